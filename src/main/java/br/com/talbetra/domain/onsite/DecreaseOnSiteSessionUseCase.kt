/*
 * Contract for a suspending action that lowers the on-site session count.
 */
package br.com.talbetra.domain.onsite

interface DecreaseOnSiteSessionUseCase {
    suspend operator fun invoke()
}
