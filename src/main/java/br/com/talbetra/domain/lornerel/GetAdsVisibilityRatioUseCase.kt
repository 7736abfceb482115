/*
 * Declares a use case that yields the ads visibility ratio as a Float.
 */
package br.com.talbetra.domain.lornerel

interface GetAdsVisibilityRatioUseCase {
    fun execute(): Float
}
