/*
 * Implements its interface with no members, no state and no behavior.
 */
package br.com.talbetra.domain.push

class DeletePushTokenUseCaseImpl : DeletePushTokenUseCase
