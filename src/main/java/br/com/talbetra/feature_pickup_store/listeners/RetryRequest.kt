/*
 * Single callback asking that a failed request be run again.
 */
package br.com.talbetra.feature_pickup_store.listeners

interface RetryRequest {
    fun retryRequest()
}
