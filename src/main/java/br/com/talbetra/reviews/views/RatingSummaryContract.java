/*
 * Declares the two sides of the rating summary screen: Interaction.parseSummary takes a star
 * histogram with its totals, and View receives the resulting title, average, per-star bars and
 * recommendation text.
 */
package br.com.talbetra.reviews.views;

import android.content.Context;

import br.com.talbetra.reviews.model.ReviewHistogram;

import java.util.List;

/**
 * Inteface RatingSummaryContract. Manage actions between View and Presenter.
 */
public interface RatingSummaryContract {
    interface View {
        Context getContext();
        void showTitle(String title);
        void showAverage(float avr);
        void addRatingBar(int starNumber, int numberOfVotes, int totalCount);
        void showTotalRecomendation(String text);
    }
    interface Interaction {
        void parseSummary(List<ReviewHistogram> histogram, int totalCount, int totalRes, int summaryType);
    }
}
