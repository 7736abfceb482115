package app.time

/**
 * Formats this number of seconds as "m:ss".
 */
fun Float.formatDuration(): String {
    val secs = this
    // Fractions are truncated, not rounded: 125.7 gives "2:05".
    val minutes = (secs / 60).toInt()
    val seconds = (secs % 60).toInt()

    return String.format("%d:%02d", minutes, seconds)
}
