/*
 * An empty implementation: it declares nothing and does nothing.
 */
package br.com.talbetra.domain.config

class SaveLocalStoreConfigUseCaseImpl : SaveLocalStoreConfigUseCase
