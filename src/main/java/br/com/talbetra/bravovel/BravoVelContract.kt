/*
 * Pairs a question-list screen with its presenter. The presenter switches the view between
 * loading, error and list states, and sends a chosen question back to the view to open its form.
 */
package br.com.talbetra.bravovel

import br.com.talbetra.bravovel.domain.model.AllItemsBody

interface BravoVelContract {

    interface View {

        fun showLoading()

        fun hideLoading()

        fun showQuestions(questions: List<Pair<AllItemsBody,Boolean>>)

        fun openBravoVelForm(question: AllItemsBody)

        /**
         * showOps and hideOps switch the error state that is shown when loading fails.
         */
        fun showOps()
        fun hideOps()

    }

    interface Presenter {
        fun loadBravoVelQuestions()

        fun preferenceQuestionSelected(question: AllItemsBody)

        fun unBind()
    }

}
