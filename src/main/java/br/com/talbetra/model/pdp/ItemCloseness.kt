/*
 * Maps one benefit entry from JSON using Gson field names. Every property is nullable, so a
 * payload may leave out any key.
 */
package br.com.talbetra.model.pdp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The price benefit is held as whole cents, so 1990 stands for 19.90.
 */
data class ItemCloseness(

	@field:SerializedName("benefitPriceInCents")
	val benefitPriceInCents: Int?,

	@field:SerializedName("benefitPercent")
	val benefitPercent: Int?,

	@field:SerializedName("promotionUnit")
	val promotionUnit: String?,

	@field:SerializedName("promotionType")
	val promotionType: String?,

	@field:SerializedName("additionalAttributes")
	val additionalAttributes: AdditionalAttributesItemCloseness?,

	@field:SerializedName("listUrl")
	val listUrl: String?
) : Serializable
