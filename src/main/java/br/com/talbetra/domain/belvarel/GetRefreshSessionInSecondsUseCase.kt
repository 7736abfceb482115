/*
 * Declares a suspending call that yields the session refresh interval.
 */
package br.com.talbetra.domain.belvarel

interface GetRefreshSessionInSecondsUseCase{
    suspend operator fun invoke(): Long
}
