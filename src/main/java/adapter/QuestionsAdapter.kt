/*
 * Binds a fixed list of QuestionsModel items to rows inflated from the last-question layout, one
 * row per entry in list order. onCreateViewHolder inflates a row and looks up its three text views
 * once, and onBindViewHolder fills them from the item at the position, reformatting the answer
 * date with the companion patterns.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.core.extensions.formatDate
import br.com.talbetra.core.extensions.setUpperCaseLetter
import br.com.talbetra.questionsanswers.questionlisting.presentation.ui.model.QuestionsModel
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R

/**
 * One row per question of the product, each shown like the product page's last question: the
 * question, its answer and the answer's date.
 */
class QuestionsAdapter(private val questions: List<QuestionsModel>) :
    RecyclerView.Adapter<QuestionsAdapter.QuestionViewHolder>() {

    class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val questionText: NStyleTextView = view.findViewById(R.id.view_questions_answers_question)
        val answerText: NStyleTextView = view.findViewById(R.id.view_questions_answers_answers)
        val dateText: NStyleTextView = view.findViewById(R.id.view_questions_answers_date)
    }

    override fun getItemCount(): Int = questions.size

    /**
     * Inflated with attachToParent false because RecyclerView adds the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
        QuestionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.questions_answers_last_question_view, parent, false)
        )

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = questions[position]
        holder.questionText.text = question.question
        holder.answerText.text = question.answer
        // The stored answer date is read with the minute-precision pattern and rewritten as day,
        // short month name and year. MONTH_INDEX 3 points at the month, which starts after the two
        // day digits and a space.
        holder.dateText.text = question.answerCreatedAt
            .formatDate(PATTERN_FORMATTED_TIME_ZONE_WITHOUT_SECONDS, PATTERN_FORMATTED_EXTENDED_DATE)
            .setUpperCaseLetter(MONTH_INDEX)
    }

    companion object {
        private const val PATTERN_FORMATTED_TIME_ZONE_WITHOUT_SECONDS = "yyyy-MM-dd'T'HH:mm"
        private const val PATTERN_FORMATTED_EXTENDED_DATE = "dd MMM yyyy"
        private const val MONTH_INDEX = 3
    }
}
