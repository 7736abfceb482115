/*
 * Accepts non-blank questions with two or more words after trimming and at most 140 characters.
 */
package br.com.talbetra.questionsanswers.ask.usecase

private const val QUESTION_DELIMITER = " "
internal const val QUESTION_MAX_CHARACTERS = 140
private const val QUESTION_MIN_WORDS_QUANTITY = 2

internal class IsQuestionValidUseCaseImpl : IsQuestionValidUseCase {
    override fun execute(question: String): Boolean {
        return question.run {
            // Length counts the untrimmed text, and doubled spaces create empty pieces that still
            // count as words.
            isNotBlank() && trim().split(QUESTION_DELIMITER).size >= QUESTION_MIN_WORDS_QUANTITY && length <= QUESTION_MAX_CHARACTERS
        }
    }
}
