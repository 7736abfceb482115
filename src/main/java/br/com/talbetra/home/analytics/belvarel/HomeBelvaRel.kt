/*
 * Declares the one call that reports that the home screen was viewed.
 */
package br.com.talbetra.home.analytics.belvarel

interface HomeBelvaRel {
    fun sendHomeViewEvent()
}
