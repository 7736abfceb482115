/*
 * An empty class with no state and nothing to call.
 */
package br.com.talbetra.domain.core

class GetCoreVersionUseCaseImpl : GetCoreVersionUseCase
