/*
 * Holds the fields of one report review, each defaulting to empty.
 */
package br.com.talbetra.feature_report_review.model

data class ReportReviewModel(
    val reviewId: String = "",
    val productCode: String = "",
    val productName: String = "",
    val userEmail: String = "",
    val source: String = "",
)
