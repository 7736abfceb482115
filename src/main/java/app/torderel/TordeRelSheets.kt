/*
 * A FragmentManager extension that configures and shows a TordeRelBottomSheet for an
 * ItemClosenessDomain, choosing texts and deep-link actions by the activated flag. When activated,
 * the subtitle comes from formatMessage, the primary button opens the listUrl path and the
 * secondary button opens the cart. Otherwise the subtitle is built from the matched discount type
 * and the allowed quantity, the primary button opens the triggerListUrl path and the secondary
 * button opens the listUrl path. All values are set on the sheet before show is called, because
 * the sheet reads them when it builds its view.
 */
@file:JvmName("TordeRelSheets")

package app.torderel

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import app.syvatec.formatMessage
import app.deeplink2.openCart
import app.deeplink2.openDeepLink
import br.com.talbetra.analytics.AnalyticsHelper
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.core.util.getHtmlStyledText
import br.com.talbetra.model.domain.torderel.ItemClosenessDomain
import br.com.talbetra.util.handlerDeepLinkPath
import com.shoestock.R

fun FragmentManager.show(context: Context, activated: Boolean, itemCloseness: ItemClosenessDomain) {
    val sheet = TordeRelBottomSheet()
    @StringRes val title = if (activated) {
        R.string.buy_take_activated_title
    } else {
        R.string.buy_take_activator_title
    }
    val subtitle = if (activated) {
        context.formatMessage(itemCloseness)
    } else {
        // An allowedQuantity above 1 selects each plural resource; 1 or less selects the singular
        // one.
        val allowedQuantity = itemCloseness.additionalAttributes.allowedQuantity
        val promotionUnit = itemCloseness.promotionUnit
        // First discount type whose text matches the promotion unit; no match leaves the subtitle empty
        val discountType = AnalyticsHelper.getDiscountTypes()
            .firstOrNull { AnalyticsHelper.getDiscountTypeName(it) == promotionUnit }
        // Each matched type uses its own pair of string resources, and the format arguments follow
        // each resource's order.
        when (discountType) {
            3 -> {
                if (allowedQuantity > 1) {
                    context.getHtmlStyledText(
                        R.string.buy_take_activator_subtitle_nominal_price_plural,
                        itemCloseness.benefitPriceInCents.toPriceFormat(),
                        allowedQuantity
                    )
                }
                else {
                    context.getHtmlStyledText(
                        R.string.buy_take_activator_subtitle_nominal_price_singular,
                        itemCloseness.benefitPriceInCents.toPriceFormat()
                    )
                }
            }
            2 -> {
                if (allowedQuantity > 1) {
                    // The argument order here is quantity then price, the reverse of the
                    // nominal-price plural call.
                    context.getHtmlStyledText(
                        R.string.buy_take_activator_subtitle_fixed_price_plural,
                        allowedQuantity,
                        itemCloseness.benefitPriceInCents.toPriceFormat()
                    )
                }
                else {
                    context.getHtmlStyledText(
                        R.string.buy_take_activator_subtitle_fixed_price_singular,
                        itemCloseness.benefitPriceInCents.toPriceFormat()
                    )
                }
            }
            1 -> {
                if (allowedQuantity > 1) {
                    context.getHtmlStyledText(
                        R.string.buy_take_activator_subtitle_percent_plural,
                        "${itemCloseness.benefitPercent}%",
                        allowedQuantity
                    )
                }
                else {
                    context.getHtmlStyledText(
                        R.string.buy_take_activator_subtitle_percent_singular,
                        "${itemCloseness.benefitPercent}%"
                    )
                }
            }
            else -> ""
        }
    }
    @StringRes val primaryButtonText = if (activated) {
        R.string.buy_take_choose_products
    } else {
        R.string.buy_take_see_activation_list
    }
    @StringRes val secondaryButtonText = if (activated) {
        R.string.go_to_cart
    } else {
        R.string.buy_take_see_promotional_list
    }

    // handlerDeepLinkPath yields a pair, and each openDeepLink call below passes its second
    // element before its first.
    val activationList = itemCloseness.listUrl.handlerDeepLinkPath()
    val promotionalList = if (activated) {
        activationList
    } else {
        // A non-activated sheet opens this trigger list from its primary button.
        itemCloseness.additionalAttributes.triggerListUrl.handlerDeepLinkPath()
    }

    // The lambdas capture context, so each click runs openDeepLink with it after the sheet is
    // shown.
    val onPrimaryClick: () -> Unit = if (activated) {
        {
            openDeepLink(context, activationList.second, activationList.first, false)
        }
    } else {
        {
            openDeepLink(context, promotionalList.second, promotionalList.first, false)
        }
    }
    val onSecondaryClick: (() -> Unit)? = if (activated) {
        { openCart(context) }
    } else {
        {
            openDeepLink(context, activationList.second, activationList.first, false)
        }
    }
    // The title resource is turned into styled text here, while the button texts go to the sheet
    // as resource IDs.
    sheet.title = context.getHtmlStyledText(title)
    subtitle?.let { subtitle ->
        sheet.subtitle = subtitle
    }
    sheet.primaryButtonText = primaryButtonText
    secondaryButtonText?.let { secondaryButtonText ->
        sheet.secondaryButtonText = secondaryButtonText
    }
    sheet.onPrimaryClick = onPrimaryClick
    sheet.onSecondaryClick = onSecondaryClick
    // The class's simple name serves as the fragment tag.
    sheet.show(this, TordeRelBottomSheet::class.simpleName)
}
