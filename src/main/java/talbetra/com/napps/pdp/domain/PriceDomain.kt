/*
 * Holds one product's price data: amounts in integer cents, seller, benefit and installment
 * details, and prices per payment method keyed by string. Every property has a default, so the
 * class can be built with no arguments. All properties are read-only except discountBadge, which
 * can be reassigned after construction.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import br.com.talbetra.model.domain.product.InstallmentDomain
import br.com.talbetra.model.domain.storeconfig.PaymentBenefitDomain
import java.io.Serializable

@Keep
data class PriceDomain(
    val saleInCents: Int = 0,
    val listInCents: Int = 0,
    val ncardInCents: Int = 0,
    val margin: Int = 0,
    val minPrice: Int = 0,
    val seller: SellerDomain = SellerDomain(),
    val benefit: BenefitDomain = BenefitDomain(),
    val benefitWithNcard: BenefitDomain = BenefitDomain(),
    val installment: InstallmentDomain = InstallmentDomain(),
    val ncardInstallment: InstallmentDomain = InstallmentDomain(),
    var discountBadge: DiscountBadgeDomain = DiscountBadgeDomain(),
    val available: Boolean = false,
    val paymentMethodPrice: Map<String, Int> = mapOf(),
    val paymentBenefit: List<PaymentBenefitDomain> = listOf(),
    val paymentMethod: String = "",
    val paymentMethodInstallment: Int = 0,
    val totalDiscountInCents: Int = 0,
    val finalPriceWithoutPaymentBenefitDiscount: Int = 0
): Serializable
