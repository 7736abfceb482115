package app.newsfeed.web

import org.koin.core.parameter.parametersOf
import talbetra.com.napps.newfeeds.presentation.NewsFeedModule

internal class FeedModuleBinder(
    private val module: NewsFeedModule
) : Function0<Any?> {
    /**
     * The module as the only injection parameter.
     */
    override fun invoke(): Any? = parametersOf(module)
}
