/*
 * Registers the ask-question objects in a Koin module. The repository and both use cases are
 * singletons wired through get(). The presenter is a factory that takes the View as a parameter,
 * so every resolution builds a new presenter for that view.
 */
package br.com.talbetra.questionsanswers.ask.di

import br.com.talbetra.questionsanswers.ask.AskQuestionContract
import br.com.talbetra.questionsanswers.ask.AskQuestionPresenter
import br.com.talbetra.questionsanswers.ask.repository.AskQuestionRepository
import br.com.talbetra.questionsanswers.ask.repository.AskQuestionRepositoryImpl
import br.com.talbetra.questionsanswers.ask.usecase.IsQuestionValidUseCase
import br.com.talbetra.questionsanswers.ask.usecase.IsQuestionValidUseCaseImpl
import br.com.talbetra.questionsanswers.ask.usecase.SendQuestionUseCase
import br.com.talbetra.questionsanswers.ask.usecase.SendQuestionUseCaseImpl
import org.koin.dsl.module

val askQuestionDi = module {

    single<AskQuestionRepository> { AskQuestionRepositoryImpl(get()) }

    single<IsQuestionValidUseCase> { IsQuestionValidUseCaseImpl() }

    single<SendQuestionUseCase> { SendQuestionUseCaseImpl(get()) }

    // The view must be supplied as a parameter when resolving. SchedulerStrategies has no
    // definition here, so another loaded module must provide it.
    factory<AskQuestionContract.Presenter> { (view: AskQuestionContract.View) -> AskQuestionPresenter(view, get(), get(), get()) }

}
