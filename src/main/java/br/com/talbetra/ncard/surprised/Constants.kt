/*
 * String extra keys and one integer request code, declared as top-level constants for this
 * package.
 */
package br.com.talbetra.ncard.surprised

const val NCARD_FORM_EXTRA = "ncard_form"

const val NCARD_FORM_FEEDBACK_EXTRA = "ncard_form_feedback_extra"

const val NCARD_FORM_PROFESSION_RESULT_EXTRA = "profession_result_extra"

const val PROFESSION_REQUEST_CODE = 388
