/*
 * Holds a view and a settings repository together; it has no behaviour of its own.
 */
package app.newsfeed.web

import newsfeed.settings.NewsFeedSettings

internal class NewsFeedPresenter(
    val view: NewsFeedView,
    val repository: NewsFeedSettings
)
