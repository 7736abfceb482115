/*
 * Shows a product's questions and answers. onCreate sets up the layout and toolbar, then asks the
 * Koin-injected presenter to load questions for the QuestionsDetailDomain sent in the intent. The
 * presenter is built with this activity as its view. It answers through handlerListing, which
 * fills the RecyclerView. onResume records a screen view from user data each time the screen
 * returns to the foreground.
 */
package talbetra.com.napps.questionsanswers

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain
import br.com.talbetra.questionsanswers.questionlisting.presentation.ui.QuestionsListingContract
import br.com.talbetra.questionsanswers.questionlisting.presentation.ui.model.QuestionsModel
import br.com.talbetra.ui.custom.customview.NStyleToolbar
import br.com.talbetra.user.UserRepository

import com.shoestock.R

import adapter.QuestionsAdapter

import app.util.CustomerPreferences

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class QuestionsListingActivity : AppCompatActivity(), QuestionsListingContract.View {
    /**
     * Views are looked up lazily, so they must not be touched before setContentView runs in
     * onCreate.
     */
    private val rootToolbar by lazy { findViewById<NStyleToolbar>(R.id.questions_answers_toolbar) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.questions_answers_recycler_view_listing) }
    private val userRepository : UserRepository  by inject()
    /**
     * Read on first use. A missing or wrongly typed "questionsDetails" extra makes the cast throw.
     */
    private val questionsDetails by lazy {
        intent.getSerializableExtra("questionsDetails") as QuestionsDetailDomain
    }
    private val presenter: QuestionsListingContract.Presenter by inject {
        parametersOf(this@QuestionsListingActivity)
    }

    override fun handlerListing(questionsList: List<QuestionsModel>) {
        with(recyclerView) {
            // The layout manager and adapter are rebuilt on every call, replacing any earlier
            // list.
            layoutManager = LinearLayoutManager(
                this@QuestionsListingActivity,
                LinearLayoutManager.VERTICAL, false
            )
            setHasFixedSize(true)
            adapter = QuestionsAdapter(questionsList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questions_listing)
        setSupportActionBar(rootToolbar)
        // The presenter is created on this first access, after the content view and toolbar are
        // ready.
        presenter.getQuestionsList(questionsDetails)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Home is the toolbar's up button. It goes back, and the method still returns the
        // superclass result.
        if (id == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Empty strings fill the analytics fields this screen has no value for. userId is passed
        // in two positions.
        BaseAnalytics.screenViewForNoBasedClass(
            userRepository.userId,
            CustomerPreferences.slugify(userRepository.city, userRepository.uf),
            "product-questions",
            userRepository.currentPostalCode,
            CurrentCampaign.instance.currentCampaign,
            "",
            "",
            "",
            "",
            userRepository.cnpj,
            userRepository.gender,
            userRepository.userId,
            "",
            "/product-questions",
            QuestionsListingActivity::class.java.simpleName,
            System.currentTimeMillis()
        )
    }
}
