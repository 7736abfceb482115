/*
 * Contract for a presenter's view: open a given URL or show an error.
 */
package app.newsfeed.web

internal interface NewsFeedView {
    fun openUrl(url: String)
    fun showError()
}
