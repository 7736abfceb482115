/*
 * Declares the callbacks through which a rating summary view receives its average and
 * recommendation total.
 */
package br.com.talbetra.reviews;

public interface RatingSummaryContract {

    interface View {

        void showAverage(float averege);

        void showTotalRecomendation(String totalRecomendation);
    }
}
