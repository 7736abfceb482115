package repository

import br.com.talbetra.remoteconfig.RemoteConfig
import cardbrand.CardBrandUtils
import org.koin.java.KoinJavaComponent

/** The brand icon of a card number by the remote config's BIN rules; -1 for no known brand. */
fun PaymentRepository.getFlagResource(cardNumber: String): Int =
    CardBrandUtils.getBrandIcon(getFlags(cardNumber))

/** The brand name of a card number ("visa", "mastercard", ...); "" for no known brand. */
fun PaymentRepository.getFlags(cardNumber: String): String =
    CardBrandUtils.getBrand(cardNumber, KoinJavaComponent.get<RemoteConfig>(RemoteConfig::class.java).rangeBin()).orEmpty()
