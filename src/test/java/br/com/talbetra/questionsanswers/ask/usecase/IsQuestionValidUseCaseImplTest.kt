/*
 * Checks the question rule: at least two words, with padding spaces not counting, and at most 140
 * characters, so "a " plus 138 letters passes and "a " plus 139 fails.
 */
package br.com.talbetra.questionsanswers.ask.usecase

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IsQuestionValidUseCaseImplTest {

    private val isValid = IsQuestionValidUseCaseImpl()

    @Test
    fun questionNeedsAtLeastTwoWords() {
        assertTrue(isValid.execute("Serve bem?"))
        assertFalse(isValid.execute("  Serve?  "))
    }

    @Test
    fun questionIsLimitedTo140Characters() {
        assertTrue(isValid.execute("a " + "b".repeat(138)))
        assertFalse(isValid.execute("a " + "b".repeat(139)))
    }
}
