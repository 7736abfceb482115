/*
 * Contract the question presenter uses for its view, adding nothing to BaseView.
 */
package app.bravovel

import talbetra.com.napps.core.BaseContract

interface BravoVelView : BaseContract.BaseView
