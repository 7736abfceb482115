package br.com.talbetra.reviews.views;

import br.com.talbetra.reviews.R;
import br.com.talbetra.reviews.model.ReviewHistogram;

import java.util.List;

/**
 * Interaction between View and Presenter.
 */
public class RatingSummaryPresenter implements RatingSummaryContract.Interaction {

    public RatingSummaryContract.View mView;
    /**
     * Only SUMMARY_TYPE_REVIEW is tested. Any other summaryType, not just SUMMARY_TYPE_PDP, takes
     * the PDP path.
     */
    public static int SUMMARY_TYPE_REVIEW = 1;
    public static int SUMMARY_TYPE_PDP = 0;

    /**
     * Constructor of class. Set the View.
     * @param view Parameter of RatingSummaryContract View.
     */
    public RatingSummaryPresenter(RatingSummaryContract.View view) {
        mView = view;
    }

    /**
     * Parse ReviewHistogram into View.
     * @param histogram Parameter of list of ReviewHistogram.
     * @param totalCount Parameter of total number of reviews.
     * @param totalRec Parameter of total number of recomendation.
     */
    @Override
    public void parseSummary(List<ReviewHistogram> histogram, int totalCount, int totalRec, int summaryType) {
        int sum = 0;
        // Reads exactly five entries, one per star. A shorter histogram throws
        // IndexOutOfBoundsException, and extra entries are ignored.
        for (int position = 0; position < 5; position++) {
            ReviewHistogram item = histogram.get(position);
            int starNumber = item.getStarNumber();
            if (summaryType == SUMMARY_TYPE_REVIEW) {
                mView.addRatingBar(starNumber, item.getNumberOfVotes(), totalCount);
            }
            sum += item.getStarNumber() * item.getNumberOfVotes();
        }
        // Floating-point division keeps the fraction, e.g. a sum of 17 over 4 reviews gives 4.25.
        // Zero reviews show 0 instead of dividing.
        float average = totalCount == 0 ? 0 : (float) sum / totalCount;
        mView.showAverage(average);

        if (summaryType == SUMMARY_TYPE_REVIEW) {
            // totalCount both selects the plural form and fills the format argument.
            mView.showTitle(mView.getContext().getResources().getQuantityString(R.plurals.rating_total_based, totalCount, totalCount));
            mView.showTotalRecomendation(mView.getContext().getString(R.string.review_total_recommendation, totalCount));
        } else {
            mView.showTitle(mView.getContext().getString(R.string.rating_title, totalCount));
            mView.showTotalRecomendation(mView.getContext().getString(R.string.review_total_recommendation, totalCount));
        }
    }
}
