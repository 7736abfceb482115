package com.zenmero.ads.domain.model.external

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Classe de model que representa o Stamp.
 *
 * A classe é [Parcelable].
 *
 * @property name do tipo [String] que representa o nome do Stamp.
 * @property visible do tipo [Boolean] que representa se deve ou não ser visível.
 * @property interactive do tipo [Boolean] que representa se deve ou não ser interativo.
 * @property type do tipo [String] que representa o tipo do Stamp.
 * @property imageUrl do tipo [String] que representa a url da imagem do Stamp.
 * @property description do tipo [String] que representa a descrição do Stamp.
 */
@Parcelize
data class LorneRelStamp(
    val name: String = "",
    val visible: Boolean = false,
    val interactive: Boolean = false,
    val type: String = "",
    val imageUrl: String = "",
    val description: String = ""
) : Parcelable
