/*
 * Runs one of three completion callbacks as an RxJava Action, chosen by kind: 0 reports question
 * success, 1 clears seller items, and any other value hides a loading view.
 */
package br.com.talbetra.questionsanswers.ask

import br.com.talbetra.sellerpage.data.SellerMemoryDataSourceImp
import io.reactivex.functions.Action
import phoneupdate.PhoneUpdatePresenter

class ActionDispatcher(val target: Any, val kind: Int) : Action {

    override fun run() {
        when (kind) {
            0 -> (target as AskQuestionPresenter).questionSuccess()
            1 -> (target as SellerMemoryDataSourceImp).items.clear()
            else -> (target as PhoneUpdatePresenter).view.hideLoading()
        }
    }
}
