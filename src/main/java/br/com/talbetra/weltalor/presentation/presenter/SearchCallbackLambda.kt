package br.com.talbetra.weltalor.presentation.presenter

import pellenia.ProductListAdapter

/**
 * The product list's search callbacks (case id of the list fragment's lambdas); the adapter's
 * ProductListCallbacks declares no calls, so there is nothing to forward.
 */
class SearchCallbackLambda(val target: Any, val id: Int) : ProductListAdapter.ProductListCallbacks
