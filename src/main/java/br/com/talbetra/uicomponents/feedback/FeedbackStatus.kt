/*
 * Three outcomes FeedbackView maps to colors and an icon.
 */
package br.com.talbetra.uicomponents.feedback

enum class FeedbackStatus(val status: String) {
    SUCCESS(""),
    EXPIRED("EXPIRED"),
    ERROR("ERROR")
}
