/*
 * Synchronous contract that returns the local StoreConfig, with no suspending or Rx.
 */
package br.com.talbetra.domain.config

import br.com.talbetra.model.config.StoreConfig

interface GetLocalStoreConfigUseCase {

    operator fun invoke(): StoreConfig
}
