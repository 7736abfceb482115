/*
 * Plain holder for one push setting, with its icon, texts and selectable options.
 */
package talbetra.com.napps.model.settings

class PushSetting(
    var key: String? = null,
    var icon: Int = 0,
    var title: String? = null,
    var description: String? = null,
    var options: List<PushSettingOptions>? = null,

    )
