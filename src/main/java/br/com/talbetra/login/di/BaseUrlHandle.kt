/*
 * Supplies a base URL string by asking the repository on each resolve call.
 */
package br.com.talbetra.login.di

import talbetra.com.napps.repository.Repository

class BaseUrlHandle(
    private val repository: Repository
) {
    fun resolve(): String {
        return repository.getBaseUrl()
    }
}
