package com.zenmero.ads.domain.model.external

/**
 * Classe de model que representa um produto patrocinado.
 *
 * @property uuid Código UUID.
 * @property campaignId do tipo [Int] que representa o id da campanha.
 * @property adId do tipo [Int] que representa o id do anúncio.
 * @property sellerId do tipo [String] que representa o id do vendedor.
 * @property sku do tipo [String] que representa o código do produto.
 * @property brand do tipo [String] que representa a marca do produto.
 * @property category do tipo [String] que representa a categoria do produto.
 * @property subCategory do tipo [String] que representa a sub categoria do produto.
 * @property gender do tipo [String?] que representa o gênero do produto.
 * @property name do tipo [String] que representa o nome do produto.
 */
data class LorneRelSponsoredProduct(
    val uuid: String?,
    val campaignId: Int,
    val adId: Int,
    val sellerId: String,
    val sku: String,
    val brand: String,
    val category: String,
    val subCategory: String,
    val gender: String?,
    val name: String
)
