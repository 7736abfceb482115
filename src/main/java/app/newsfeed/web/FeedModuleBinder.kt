package app.newsfeed.web

import app.parameters.ActivityParametersProvider
import talbetra.com.napps.newfeeds.presentation.NewsFeedModule

internal class FeedModuleBinder(
    private val module: NewsFeedModule
) : Function0<Any?> {
    /**
     * Returns whatever the provider holds for this module, which may be null.
     */
    override fun invoke(): Any? = ActivityParametersProvider.parametersFor(module)
}
