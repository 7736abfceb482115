package presenter

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener RecommendationView adds to its carousel. It takes no state, and nothing in the
 * tree tells what it reacted to, so it keeps the base listener's behaviour.
 */
class PresenterScrollListener : RecyclerView.OnScrollListener()
