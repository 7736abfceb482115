package talbetra.com.napps.myvouchers

/**
 * The three things a voucher detail can lead to: another store's app, the home screen or a link,
 * each with the label or URL it was given.
 */
class EventActions(
    val openAnotherApp: (String) -> Unit,
    val goToHome: (String) -> Unit,
    val openLink: (String) -> Unit
)
