/*
 * Suspending contract for clearing all stored analytics parameters under the given
 * preferStringName.
 */
package br.com.talbetra.domain.analyticsparameters

interface ClearAnalyticsParametersUseCase {

    suspend operator fun invoke(preferStringName: String)
}
