package logging

/**
 * Fixed throwables that tag a logged warning by its subject (the throwable slot of
 * LoggerWrap.sendWarn).
 */
object LogTags {
    @JvmField
    val DEEP_LINK: Throwable = Throwable("DEEP_LINK")
}
