package app.bravovel

import com.shoestock.R

class BravoVelQuestionPresenter(var view: BravoVelView) {

    var questionType: Int = 0
    var pendingType: String? = null

    /**
     * Only onboarding swaps the button: no answers shows skip, any answer shows continue. The cast
     * requires the view to be BravoVelQuestionFragment.
     */
    fun updateContinueButton(answered: List<String>) {
        if (questionType == BravoVelQuestionFragment.ONBOARDING) {
            val isShowinSkip = answered.isEmpty()
            if (isShowinSkip) {
                (view as BravoVelQuestionFragment).let {
                    it.actionButton.setText(R.string.preference_center_skip_button)
                    it.actionButton.setStyle(it.getString(R.string.style_preference_center_cancel_button))
                }
            } else {
                (view as BravoVelQuestionFragment).let {
                    it.actionButton.setText(R.string.preference_center_continue_button)
                    it.actionButton.setStyle(it.getString(R.string.style_preference_center_continue_button))
                }
            }
        }
    }


}
