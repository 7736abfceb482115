/*
 * Declares the tutorial screen's view states and the presenter calls that fetch its questions and
 * release subscriptions.
 */
package br.com.talbetra.bravovel

import br.com.talbetra.bravovel.domain.model.AllItemsBody

interface BravoVelTutorialContract {

    interface View {

        fun showLoading()

        fun hideLoading()

        fun showErrorMessage()

        fun setUpAdapter(list: List<AllItemsBody>)
    }

    interface Presenter {

        fun getQuestions()

        fun unBind()

    }

}
