package br.com.talbetra.domain.config

import br.com.talbetra.model.config.StoreConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import talbetra.com.napps.config.repository.ConfigRepository

/**
 * Answers the store configuration saved on the device, through the ConfigRepository bound in Koin.
 */
class GetLocalStoreConfigUseCaseImpl : GetLocalStoreConfigUseCase, KoinComponent {

    private val repository: ConfigRepository by inject()

    override operator fun invoke(): StoreConfig = repository.getStoreConfig()
}
