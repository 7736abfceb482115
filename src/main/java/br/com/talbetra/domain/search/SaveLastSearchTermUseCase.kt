/*
 * Declares a suspending action that stores a search term and returns nothing.
 */
package br.com.talbetra.domain.search

interface SaveLastSearchTermUseCase {

    suspend operator fun invoke(term: String)
}
