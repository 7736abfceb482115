/*
 * Static helpers for carousel code: a fixed pair of layout ids, tag strings for the values 1 and
 * 2, an inflater built from a view group's context, and a store feature check.
 */
package br.com.talbetra.banner.presentation.ui.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.FeatureToggleChecker
import talbetra.com.napps.core.CustomApplication

/**
 * Static helper functions.
 */
object CarouselHelper {
    @JvmStatic
    fun getDefaultLayoutIds(): IntArray = intArrayOf(1, 2)

    @JvmStatic
    fun getTournamentTag(value: Int): String = when (value) {
        1 -> "context_choose"
        2 -> "join_tournament"
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun createInflater(viewGroup: ViewGroup, ignored: String): LayoutInflater =
        LayoutInflater.from(viewGroup.context)

    @JvmStatic
    fun isStoreFeatureEnabled(itemState: Int): Boolean {
        // The store config is read from the application singleton on every call, so the check
        // follows the config in effect at that moment.
        val featureToggles = CustomApplication.getInstance().storeConfig
        return FeatureToggleChecker.isToggleEnabled(featureToggles, itemState)
    }
}
