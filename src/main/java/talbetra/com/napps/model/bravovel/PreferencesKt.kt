/*
 * Converts domain-layer Preferences into this package's Preferences, either one item or a whole
 * list.
 */
@file:JvmName("PreferencesKt")

package talbetra.com.napps.model.bravovel

import br.com.talbetra.bravovel.domain.model.Preferences as DomainPreferences

/**
 * Arguments are positional, so they must stay in the constructor's field order.
 */
fun DomainPreferences.transformTo(): Preferences = Preferences(
    this.id,
    this.code,
    this.name,
    this.image,
    this.value,
    this.type,
    this.storeIds
)

/**
 * Keeps list order and size, and an empty list gives an empty list.
 */
fun List<DomainPreferences>.transformTo(): List<Preferences> = this.map { preference ->
    preference.transformTo()
}
