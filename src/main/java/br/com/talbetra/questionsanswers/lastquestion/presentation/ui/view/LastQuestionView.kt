/*
 * Custom layout that shows a product's most recent question and answer. bind passes the domain
 * detail to a Koin-injected presenter that is built with this view as its parameter. The view then
 * acts on whichever contract callback it receives: it fills the question and answer texts and a
 * reformatted answer date, or it hides itself.
 */
package br.com.talbetra.questionsanswers.lastquestion.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.core.extensions.formatDate
import br.com.talbetra.core.extensions.setUpperCaseLetter
import br.com.talbetra.questionsanswers.R
import br.com.talbetra.questionsanswers.lastquestion.presentation.ui.model.QuestionsModel
import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class LastQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent,
    LastQuestionContract.View {

    /**
     * Lazy so the lookup happens after the init block inflates the layout; an eager findViewById
     * in a property initializer would run first and find nothing.
     */
    private val questionText: NStyleTextView by lazy { findViewById(R.id.view_questions_answers_question) }
    private val answerText: NStyleTextView by lazy { findViewById(R.id.view_questions_answers_answers) }
    private val dateText: NStyleTextView by lazy { findViewById(R.id.view_questions_answers_date) }

    private val lastQuestionPresenter: LastQuestionContract.Presenter by inject {
        parametersOf(this)
    }

    companion object {
        private const val PATTERN_FORMATTED_TIME_ZONE_WITHOUT_SECONDS = "yyyy-MM-dd'T'HH:mm"
        private const val PATTERN_FORMATTED_EXTENDED_DATE = "dd MMM yyyy"
        private const val MONTH_INDEX = 3
    }

    init {
        inflate(getContext(), R.layout.questions_answers_last_question_view, this)
    }

    fun bind(qa: QuestionsDetailDomain) {
        lastQuestionPresenter.getLastQuestion(qa)
    }

    override fun handlerLastQuestion(lastQuestion: QuestionsModel) {
        visibility = VISIBLE
        questionText.setText(lastQuestion.question)
        answerText.setText(lastQuestion.answer)
        // The answer timestamp is parsed with the minute-precision pattern and rendered as day,
        // abbreviated month and year; MONTH_INDEX is 3 because "dd " fills indices 0 to 2, so
        // index 3 is the month's first character.
        dateText.setText(
            lastQuestion.answerCreatedAt.formatDate(
                PATTERN_FORMATTED_TIME_ZONE_WITHOUT_SECONDS,
                PATTERN_FORMATTED_EXTENDED_DATE).setUpperCaseLetter(MONTH_INDEX)
        )
    }

    override fun hideLastQuestion() {
        hide()
    }
}
