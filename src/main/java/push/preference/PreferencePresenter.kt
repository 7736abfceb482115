package push.preference

import br.com.talbetra.user.model.Preference
import com.shoestock.R
import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.register.CustomerResponse

/**
 * Sends the answered preferences of the preference center to the API. loaded tells whether the
 * customer is signed in (the update then goes to the API; otherwise the answers stay local).
 */
class PreferencePresenter(api: RestClient, view: PreferenceView) :
    BasePresenter<CustomerResponse, PreferenceView>(api, view) {

    @JvmField
    var loaded: Boolean = false

    @JvmField
    var pendingUpdate: List<Preference> = emptyList()

    /** A preference of this app's store, of the given type and values. */
    fun createPreference(type: String?, values: List<String>): Preference =
        Preference.create(type, values, mView.context.getString(R.string.storeId))

    override fun handleResponse(result: CustomerResponse?) {
        mView.hideLoading()
        mView.showPushPreferences(pendingUpdate.toMutableList())
        mView.showCustomerPreferences(result)
    }

    override fun handleResponseError(errorResult: CustomerResponse?) {
        mView.hideLoading()
        mView.showLoadError()
    }
}
