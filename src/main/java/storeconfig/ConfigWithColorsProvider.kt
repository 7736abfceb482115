/*
 * Hands the config-and-colours fetch to the config repository and returns its result unchanged.
 */
package storeconfig

import talbetra.com.napps.config.repository.ConfigRepository

class ConfigWithColorsProvider(private val configRepository: ConfigRepository) : ConfigWithColorsSource {

    override suspend fun invoke() = configRepository.fetchStoreAndColors()
}
