package com.zenmero.ads.domain.model.external

/**
 * Classe de model que representa a informação do usuário.
 *
 * @property id do usuário.
 * @property navigationId id de navegação do usuário.
 * @property zipCode código postal.
 */
data class LorneRelUser(
    val id: String,
    val navigationId: String,
    val zipCode: String?
)
