/*
 * Contract for recording whether the on-site animation has already played.
 */
package br.com.talbetra.domain.onsite

interface SetOnSiteAlreadyAnimatedUseCase {
    operator fun invoke(alreadyAnimated: Boolean)
}
