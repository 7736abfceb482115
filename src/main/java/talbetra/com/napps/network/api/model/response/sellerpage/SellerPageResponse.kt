/*
 * Describes a seller page with identity, company data, start date, logo, description, an active
 * flag and a nested distribution address, all nullable.
 */
package talbetra.com.napps.network.api.model.response.sellerpage

import androidx.annotation.Keep

@Keep
data class SellerPageResponse(
    val code: String?,
    val name: String?,
    val nameNormalized: String?,
    val companyName: String?,
    val cnpj: String?,
    val startDate: String?,
    val logoUrl: String?,
    val description: String?,
    val active: Boolean?,
    val distributionAddress: DistributionsAddressResponse?
)
