/*
 * Defines the check that decides whether a question's text may be sent.
 */
package br.com.talbetra.questionsanswers.ask.usecase

internal interface IsQuestionValidUseCase {
    fun execute( question: String): Boolean
}
