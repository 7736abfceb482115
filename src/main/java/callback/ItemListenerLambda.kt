package callback

import pellenia.ProductListAdapter

/**
 * The product list's item action listener (case id of the list fragment's lambdas); the adapter's
 * ItemActionListener declares no calls, so there is nothing to forward.
 */
class ItemListenerLambda(val target: Any, val id: Int) : ProductListAdapter.ItemActionListener
