/*
 * Plain holder for one choice of a push setting and whether it's selected.
 */
package talbetra.com.napps.model.settings

class PushSettingOptions(
    var title: String? = null,
    var description: String? = null,
    var value: String? = null,
    var selected: Boolean = false,
)
