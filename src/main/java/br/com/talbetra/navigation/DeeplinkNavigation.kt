/*
 * Contract for any component that can act on a deep link URL string.
 */
package br.com.talbetra.navigation

interface DeeplinkNavigation {

    fun handleDeepLink(url: String)
}
