/*
 * Declares one logging entry point per severity, each taking the caller class, an optional reason,
 * a throwable and extra key-value pairs that default to an empty list.
 */
package br.com.talbetra.feature_logger.logger

interface LoggerWrap {

    fun sendInfo(
        packageName: Class<*>,
        reason: String?,
        throwable: Throwable?,
        complement: List<Pair<String, String>> = emptyList()
    )

    fun sendWarn(
        packageName: Class<*>,
        reason: String?,
        throwable: Throwable,
        complement: List<Pair<String, String>> = emptyList()
    )

    fun sendError(
        packageName: Class<*>,
        reason: String?,
        throwable: Throwable,
        complement: List<Pair<String, String>> = emptyList()
    )

    fun sendDebug(
        packageName: Class<*>,
        reason: String?,
        throwable: Throwable?,
        complement: List<Pair<String, String>> = emptyList()
    )

    /**
     * Warn, error and critical require a non-null throwable, unlike info and debug; overriding
     * functions inherit these defaults, so callers of HandlerLogger may omit complement too.
     */
    fun sendCritical(
        packageName: Class<*>,
        reason: String?,
        throwable: Throwable,
        complement: List<Pair<String, String>> = emptyList()
    )
}
