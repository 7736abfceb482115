/*
 * Implements the memberless interface and adds no members itself.
 */
package br.com.talbetra.domain.config

class SaveLocalUserConfigUseCaseImpl : SaveLocalUserConfigUseCase
