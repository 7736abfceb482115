/*
 * Defines the home screen's presenter–view contract. The presenter loads the home structure,
 * checks search terms, sends analytics and in-app message requests, and starts and stops metrics.
 * The view shows progress, messages, list navigation and the built structure with its
 * recommendations. unbind releases the view.
 */
package br.com.talbetra.home.presenter

import br.com.talbetra.model.domain.home.DefaultStructure
import br.com.talbetra.model.response.recommendations.Recommendation

interface NewHomeContract {

    interface View {
        fun goList(type: String, id: String)
        fun showSalesforceInAppMessage(message: String)
        fun showProgress()
        fun hideProgress()
        fun buildStructure(
            structure: MutableList<DefaultStructure>,
            recommendations: List<Recommendation>
        )
    }

    interface Presenter {
        fun isGoListBySearchValidated(term: String)
        fun loadHomeStructure()
        fun unbind()
        fun sendBelvaRelHomeEvent()
        fun showSalesforceInAppMessage()
        fun setHomeMetricsAttribute()
        fun setNewCampaign(cpmp: String)
        fun startHomeMetrics()
        fun stopHomeMetrics()
    }
}
