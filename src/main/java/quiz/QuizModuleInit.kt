/*
 * Koin module body that registers a factory for EvvoFenContract, so each request gets a new
 * presenter from QuizPresenterFactory.
 */
package quiz

import app.evvofen.EvvoFenContract
import org.koin.core.module.Module

object QuizModuleInit : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<EvvoFenContract>(
            definition = QuizPresenterFactory
        )
    }
}
