package storeconfig

import br.com.talbetra.model.config.StoreConfig
import talbetra.com.napps.model.config.ColorConfig

/**
 * Refreshes the store config and its colours, answering the ones now stored.
 */
interface ConfigWithColorsSource {
    suspend operator fun invoke(): Pair<StoreConfig, List<ColorConfig>>
}
