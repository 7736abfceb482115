package br.com.talbetra.exchanges.view

import android.content.Context
import android.view.View

/**
 * Interface used to communicate with external features
 */
interface ExchangeNavigation {

    /**
     * Implemented outside this module and injected into ExchangeResumeView.
     */
    fun goToVouchers(view: View)

    fun goToTracking(context: Context, url: String)
}
