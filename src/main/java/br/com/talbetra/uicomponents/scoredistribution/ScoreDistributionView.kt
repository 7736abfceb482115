package br.com.talbetra.uicomponents.scoredistribution

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.R

/**
 * This is a View that is responsible for display a card that informs how many users scored from 1 to 5 stars.
 * Example of call this View:
 * val scoreView = ScoreDistributionView(contextOfscoreView)
 * scoreView.create(
 * 		oneStarPercentage = 20,
 * 		twoStarsPercentage = 40,
 * 		threeStarsPercentage = 20,
 * 		fourStarsPercentage = 10,
 * 		fiveStarsPercentage = 10
 * 	), we can call the view of this class using XML as well.
 */
class ScoreDistributionView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	/**
	 * These lookups run on first access, which comes after init has inflated
	 * view_score_distribution, so the ids resolve against that layout.
	 */
	private val scoreDistributionTitleTextView by lazy {
		findViewById<NStyleTextView>(R.id.score_distribution_title)
	}
	private val oneStarPercentageTextView by lazy { findViewById<NStyleTextView>(R.id.one_star_percentage) }
	private val twoStarsPercentageTextView by lazy { findViewById<NStyleTextView>(R.id.two_stars_percentage) }
	private val threeStarsPercentageTextView by lazy { findViewById<NStyleTextView>(R.id.three_stars_percentage) }
	private val fourStarsPercentageTextView by lazy { findViewById<NStyleTextView>(R.id.four_stars_percentage) }
	private val fiveStarsPercentageTextView by lazy { findViewById<NStyleTextView>(R.id.five_stars_percentage) }

	/**
	 * Inflates the score distribution layout into this view
	 */
	init {
		// Attaches the layout to this view as root; it must run before any of the lazy view
		// properties above are read.
		LayoutInflater.from(context).inflate(R.layout.view_score_distribution, this)
	}

	/**
	 * Creates the score distribution view, setting the percentage values of each score card
	 * @param oneStarPercentage the amount in % of people who based their score on one star feedback
	 * @param twoStarsPercentage the amount in % of people who based their score on two stars feedback
	 * @param threeStarsPercentage the amount in % of people who based their score on three stars feedback
	 * @param fourStarsPercentage the amount in % of people who based their score on four stars feedback
	 * @param fiveStarsPercentage the amount in % of people who based their score on five stars feedback
	 */
	fun create(
		oneStarPercentage: Int,
		twoStarsPercentage: Int,
		threeStarsPercentage: Int,
		fourStarsPercentage: Int,
		fiveStarsPercentage: Int
	) {
		// Values are shown as given and wrapped as "(n%)", so 20 becomes "(20%)". There is no
		// range check, and the five values need not sum to 100.
		oneStarPercentageTextView.text = "($oneStarPercentage%)"
		twoStarsPercentageTextView.text = "($twoStarsPercentage%)"
		threeStarsPercentageTextView.text = "($threeStarsPercentage%)"
		fourStarsPercentageTextView.text = "($fourStarsPercentage%)"
		fiveStarsPercentageTextView.text = "($fiveStarsPercentage%)"
	}

	/**
	 * If it's needed to create a score view with a different title then the default one, this method should be called
	 * in order to include into the view this new title.
	 * @param title the title to be included in the view
	 */
	fun setTitle(title: String) {
		// Replaces the title text from the layout and can be called before or after create.
		scoreDistributionTitleTextView.text = title
	}

}
