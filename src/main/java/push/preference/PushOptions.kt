package push.preference

import android.content.Context
import talbetra.com.napps.model.settings.PushSettingOptions

/**
 * The choices a push setting offers by default: receive (selected) or not.
 */
fun defaultPushOptions(context: Context): List<PushSettingOptions> = listOf(
    PushSettingOptions(title = context.getString(android.R.string.yes), value = "true", selected = true),
    PushSettingOptions(title = context.getString(android.R.string.no), value = "false")
)
