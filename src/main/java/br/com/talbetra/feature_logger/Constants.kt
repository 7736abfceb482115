/*
 * Shared fallback reason text and integer log priority levels, which parsePriority turns into text
 * labels.
 */
package br.com.talbetra.feature_logger

const val NO_REASON = "No reason"

const val LOGGER_CRITICAL = 1
const val LOGGER_VERBOSE = 2
const val LOGGER_DEBUG = 3
const val LOGGER_INFO = 4
const val LOGGER_WARN = 5
const val LOGGER_ERROR = 6
const val LOGGER_ASSERT = 7
