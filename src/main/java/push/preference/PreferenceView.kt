package push.preference

import br.com.talbetra.user.model.Preference
import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.model.register.CustomerResponse
import talbetra.com.napps.model.settings.PushSetting

/**
 * View of the preference center answers: receives the saved customer, the answered preferences
 * and the push settings that PreferencePresenter and the questionnaire screen hand over.
 */
interface PreferenceView : BaseContract.BaseView {

    fun showCustomerPreferences(customerResponse: CustomerResponse?)

    fun showPushPreferences(preferences: MutableList<Preference>)

    fun showAllPreferences(preferences: MutableList<Preference>)

    fun showPreferences(preferences: MutableList<Preference>)

    fun showPushSetting(pushSetting: PushSetting, message: String)

    fun showPreferencesForStore(preferences: MutableList<Preference>?, advertiserCode: String?)

    fun showLoadError()
}
