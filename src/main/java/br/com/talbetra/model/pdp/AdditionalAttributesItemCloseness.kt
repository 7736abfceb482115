/*
 * Plain Gson-mapped, Serializable holder for two optional attributes nested inside ItemCloseness;
 * either may be null.
 */
package br.com.talbetra.model.pdp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdditionalAttributesItemCloseness(

	@field:SerializedName("allowedQuantity")
	val allowedQuantity: Int?,

	@field:SerializedName("triggerListUrl")
	val triggerListUrl: String?
) : Serializable
