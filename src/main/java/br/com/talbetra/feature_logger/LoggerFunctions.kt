/*
 * Helpers that build a CustomLogger tagged with the caller's last package segment and class name,
 * and turn integer priorities into the labels sent to Crashlytics.
 */
package br.com.talbetra.feature_logger

import br.com.talbetra.feature_logger.model.CustomLogger

/**
 * A null reason becomes NO_REASON. The domain reads like "[feature] MyClass".
 */
fun buildCustomLogger(clazz: Class<*>, reason: String?, complement: List<Pair<String, String>> = listOf()): CustomLogger {
    return CustomLogger(
        domain = splitPackageName(clazz) + " " + clazz.simpleName,
        reason = reason ?: NO_REASON,
        complement = complement
    )
}

/**
 * Keeps only the final dotted segment, so com.example.feature gives "[feature]".
 */
fun splitPackageName(clazz: Class<*>): String {
    return "[" + clazz.`package`.name.split(".").last() + "]"
}

/**
 * LOGGER_ASSERT and any unknown value fall back to "LOG", the same label as LOGGER_VERBOSE.
 */
fun parsePriority(priority: Int) = when (priority) {
    LOGGER_VERBOSE -> "LOG"
    LOGGER_DEBUG -> "DEBUG"
    LOGGER_INFO -> "INFO"
    LOGGER_WARN -> "WARN"
    LOGGER_ERROR -> "ERROR"
    LOGGER_CRITICAL -> "CRITICAL"
    else -> "LOG"
}
