/*
 * Registers a Koin module that builds each presenter from a view passed in as a parameter and
 * exposes it as its contract's Presenter type. Because these are factory definitions, every lookup
 * creates a new presenter.
 */
package br.com.talbetra.questionsanswers.di

import br.com.talbetra.questionsanswers.QuestionsAnswersModuleContract
import br.com.talbetra.questionsanswers.QuestionsAnswersModulePresenter
import br.com.talbetra.questionsanswers.lastquestion.presentation.presenter.LastQuestionPresenter
import br.com.talbetra.questionsanswers.lastquestion.presentation.ui.view.LastQuestionContract
import br.com.talbetra.questionsanswers.questionlisting.presentation.presenter.QuestionsListingPresenter
import br.com.talbetra.questionsanswers.questionlisting.presentation.ui.QuestionsListingContract
import org.koin.dsl.module

val questionsAnswersModule = module {

    // The view is destructured from the parameters, so a caller must supply it when resolving.
    factory { (view: LastQuestionContract.View) -> LastQuestionPresenter(view) as LastQuestionContract.Presenter }
    factory { (view: QuestionsListingContract.View) -> QuestionsListingPresenter(view) as QuestionsListingContract.Presenter }
    factory { (view: QuestionsAnswersModuleContract.View) -> QuestionsAnswersModulePresenter(view) as QuestionsAnswersModuleContract.Presenter }

}
