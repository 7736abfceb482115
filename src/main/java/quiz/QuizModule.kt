/*
 * Exposes the quiz Koin module, built by QuizModuleInit with createdAtStart off, as a static field
 * for Java callers.
 */
package quiz

import org.koin.dsl.module

object QuizModule {
    @JvmStatic
    val quizModule = module(false, QuizModuleInit)
}
