/*
 * Top-level Kotlin extension helpers for an Android shopping app. They format shipping text,
 * decode images, parse colors, toggle window and keyboard state, build intents to open other apps,
 * show dialogs and map product and SKU domain objects into view models, stock records and shipping
 * requests. The functions hold no shared state apart from the MAX_IMAGE_SIZE constant. Some
 * mapping helpers chain: getFirstItemDordeTro calls getParentValid, then getFirstPrice, then
 * transformToAttributesViewModel. The JvmName annotation lets Java callers reach all of them as
 * static methods of FunctionExtensionKt.
 */
@file:JvmName("FunctionExtensionKt")

package talbetra.com.napps.core

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import timber.log.Timber
import app.util.DateUtils2
import app.util.FeatureToggleChecker
import app.util.formatPrice
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.model.config.TrackingStage
import br.com.talbetra.productlist.model.Stamp
import br.com.talbetra.shipping.model.Shipping
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.ui.custom.manager.SharedPreferencesManager
import br.com.talbetra.ui.custom.utils.NStyleUtils
import br.com.talbetra.uicomponents.animation.AnimationUtils
import br.com.talbetra.uicomponents.text.MaskUtil

import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.shoestock.R

import kotlin.Pair

import talbetra.com.napps.model.bravovel.Preferences
import talbetra.com.napps.network.api.model.response.ImageSearchResponse
import talbetra.com.napps.network.api.model.response.SearchResponse
import talbetra.com.napps.network.api.model.response.Sku
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel
import talbetra.com.napps.pdp.dordetro.presentation.view.model.ProductDordeTroViewModel
import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.pdp.domain.TemplateAttributeDomain
import talbetra.com.napps.pdp.stock.Stock

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.Normalizer

/**
 * Pixel limit on either side that bitmapFromUri uses by default when it picks a sample size.
 */
private const val MAX_IMAGE_SIZE = 1280

/**
 * Turns the image search response into JSON with the app's Gson instance, then parses that JSON as
 * a SearchResponse, so fields carry over by matching JSON name. A parse failure gives null through
 * fromJsonSafe.
 */
fun ImageSearchResponse.transformToSearchResponse() = CustomApplication.getInstance().getGson()!!.run {
    this.fromJsonSafe(this.toJson(this@transformToSearchResponse), SearchResponse::class.java)
}

/**
 * Reformats the raw date with the pattern from resources, then puts it into the deadline template
 * string.
 */
fun Context.deadLineCost(date: String): String {
    val final = DateUtils2.convertDate(date, getString(R.string.query_shipping_date_pattern))
    return getString(R.string.query_shipping_deadline_time, final)
}

/**
 * Fills the template's four slots in order: description, the reformatted date, the zip code masked
 * with zip_mask, and the localized shipping type name.
 */
fun TextView.deadLineWithZipCode(date: String, zipCode: String, shippingType: String, description: String) {
    text = context.getString(
        R.string.query_shipping_deadline_code,
        description,
        DateUtils2.convertDate(date, context.getString(R.string.query_shipping_date_pattern)),
        MaskUtil.transformTypeZipCode(zipCode, context.getString(R.string.zip_mask)),
        shippingType.mapTypeShippingLocate(context)
    )
}

fun TextView.queryShippingFormat() {
    text = context.getString(R.string.query_shipping_cost)
}

fun TextView.queryShippingToZipCode(zipCode: String) {
    text = context.getString(
        R.string.query_shipping_to_delivery_zipcode,
        MaskUtil.transformTypeZipCode(zipCode, context.getString(R.string.zip_mask))
    )
}

/**
 * Decodes in two passes, and each pass opens its own stream because the first pass reads the
 * stream to its end. The first pass reads only the bounds. The second pass decodes pixels at the
 * chosen sample size. Any exception gives null.
 */
fun Context.bitmapFromUri(uri: Uri, maxImageSize: Int = MAX_IMAGE_SIZE): Bitmap? {
    return try {
        BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }.apply {
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, this) }
            val imageHeight = outHeight
            val imageWidth = outWidth
            var scale = 1

            if (imageHeight > maxImageSize || imageWidth > maxImageSize) {
                // Doubles the scale while half of either side, divided by the scale, is still at
                // least the limit. For example, a 4000x3000 image with limit 1280 gives 2000 ≥
                // 1280, so scale becomes 2. Then 1000 and 750 are both below the limit, so
                // decoding at inSampleSize 2 gives about 2000x1500.
                while (imageHeight / 2 / scale >= maxImageSize || imageWidth / 2 / scale >= maxImageSize) {
                    scale *= 2
                }
            }

            // These flags must be reset before the second decode, or it would again return only
            // bounds.
            inJustDecodeBounds = false
            inSampleSize = scale
            inPurgeable = true
        }.run {
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, this) }
        }
    } catch (ex: Exception) {
        null
    }
}

/**
 * A string that Color.parseColor rejects is logged, and the function returns errorColor, which is
 * white by default.
 */
fun String.toColor(errorColor: Int = Color.WHITE): Int {
    var color = errorColor
    try {
        color = Color.parseColor(this)
    } catch (ex: Exception) {
        Timber.e(ex)
    }
    return color
}

fun String.removeSpaces(): String {
    return this.replace(" ", "")
}

fun String.addPrefixIfMissing(prefix: String): String {
    var x = this
    // Compares only the first character with the prefix. For example, "FFF" with "#" becomes
    // "#FFF", "#FFF" stays as it is, and an empty string is returned unchanged.
    if (this.isNotEmpty() && this.first().toString() != prefix) {
        x = prefix + this
    }
    return x
}

fun Context.noticeShippingFormat(zip: String) : String {
    return getString(R.string.query_shipping_zipcode_notice, zip)
}

fun Context.textPatternShipping() : String{
    return getString(R.string.zip_invalid)
}

fun Context.errorZipCodeInvalid(): String {
    return getString(R.string.cart_invalid_zip_error)
}

fun Context.queryShippingCost(): String = getString(R.string.query_shipping_cost)

fun Context.noticeError(): String = getString(R.string.style_notification_error)

fun Context.errorNetwork(): String = getString(R.string.network_error)

/**
 * Any shipping type not listed here, including an empty string, maps to the normal shipping label.
 */
fun String.mapTypeShippingLocate(context: Context): String = context.getString(
    when (this) {
        "COLLECT_ZENMERO" -> R.string.shipping_zenmero
        "SCHEDULED" -> R.string.shipping_schedule
        "EXPRESS" -> R.string.shipping_express
        "SUPER_EXPRESS" -> R.string.shipping_super_express
        "SUPER_SPORTIVE" -> R.string.shipping_super_sportive
        "PICKUP_STORE" -> R.string.shipping_pickup_store
        "CASH_ON_DELIVERY" -> R.string.shipping_cash_delivery
        else -> R.string.shipping_normal
    }
)

fun EditText.textString() = this.text.toString()

/**
 * FLAG_SECURE stops screenshots and screen recording of this window's content until
 * unblockScreenshot clears the flag.
 */
fun Activity.blockScreenshot() = window.setFlags(
    WindowManager.LayoutParams.FLAG_SECURE,
    WindowManager.LayoutParams.FLAG_SECURE
)

/**
 * Does nothing when the fragment is not attached to an activity.
 */
fun Fragment.blockScreenshot() {
    activity?.window?.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
}


fun Activity.unblockScreenshot() = window.clearFlags(
    WindowManager.LayoutParams.FLAG_SECURE
)

fun Fragment.unblockScreenshot() {
    activity?.window?.clearFlags(
        WindowManager.LayoutParams.FLAG_SECURE
    )
}

fun EditText.clear() = this.setText("")

fun EditText.clearField() = this.setText("")

/**
 * Changes the last stage whose name matches, in place. Kotlin's last throws NoSuchElementException
 * when no stage matches.
 */
fun List<TrackingStage>.setDeliveredDescription(stage: String, description: String) {
    last { it.stage == stage }.description = description
}

fun String.notMatcherText(textToMatch: String) : Boolean {
    return this.equals(textToMatch)
}

fun Context.color(color: Int): Int {
    return getColor(color)
}

/**
 * Replaces the view's layout params with new LinearLayout params, MATCH_PARENT wide and
 * WRAP_CONTENT tall. Any earlier size or weight is dropped, and any margin passed as null stays 0.
 */
fun View.setMargin(
    topMargin: Int? = null,
    bottomMargin: Int? = null,
    leftMargin: Int? = null,
    rightMargin: Int? = null
) {

    val params = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    topMargin?.let {
        // Each margin is taken as a dp value. It is passed as text to NStyleUtils together with
        // the screen density to get pixels.
        params.topMargin = NStyleUtils.convertDpToPixel(
            this.resources.displayMetrics.density,
            it.toString()
        )
    }
    bottomMargin?.let {
        params.bottomMargin = NStyleUtils.convertDpToPixel(
            this.resources.displayMetrics.density,
            it.toString()
        )
    }

    leftMargin?.let {
        params.leftMargin = NStyleUtils.convertDpToPixel(
            this.resources.displayMetrics.density,
            it.toString()
        )
    }

    rightMargin?.let {
        params.rightMargin = NStyleUtils.convertDpToPixel(
            this.resources.displayMetrics.density,
            it.toString()
        )
    }

    layoutParams = params
}


/**
 * Also holds for negative numbers: -4 gives true and -3 gives false, because -3 % 2 is -1.
 */
fun Int.isEven() = (this % 2 == 0)

fun View.showSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_FORCED toggles the keyboard for the whole input method, so calling this while the
    // keyboard is already shown hides it.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun View.hideSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token, so the view must be attached to a window for the hide to
    // apply.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Looks up the theme group named by the pair's first value in the stored styleable configuration.
 * It then reads the property named by the second value and falls back to black when that property
 * is missing.
 */
fun Color.getColorStyle(property: Pair<String, String>, context: Context): Int {
    val themeProperty = NStyleUtils.getThemeProperty(
        property.first,
        SharedPreferencesManager.getStyleableConfiguration(context)
    )
    val colorValue = NStyleUtils.getProperty(property.second, themeProperty)
    return if (colorValue != null) Color.parseColor(colorValue) else Color.parseColor("#000000")
}

/**
 * RoundingMode.DOWN truncates toward zero to one decimal. A comma decimal separator from the
 * locale is swapped for a dot so toFloat can parse it. For example, 4.79f gives "4.7", and 5f
 * gives "5", which comes back as "5.0".
 */
fun Float.formatToSingleDecimal() : String {
    val df = DecimalFormat("#.#")
    df.roundingMode = RoundingMode.DOWN
    return df.format(this).replace(",", ".").toFloat().toString()
}

fun grayColor(context: Context?): Int {
    return context?.getColor(R.color.gray60Color) ?: Color.GRAY
}

fun blackColor(context: Context?): Int {
    return context?.getColor(R.color.blackColor) ?: Color.BLACK
}

/**
 * Changes this intent and returns it, so the call can be chained.
 */
fun Intent.launcherApp() : Intent {
    addCategory(Intent.CATEGORY_LAUNCHER)
    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    return this
}

fun Context.isAppInstalled(linkPackage: String): Boolean {
    val pm = packageManager
    // Counts a package as installed only if it has a launcher activity, so installed packages
    // without one report false.
    return pm.getLaunchIntentForPackage(linkPackage)?.let { true } ?: kotlin.run { false }
}

fun Intent.createOpenAppStore(linkPackage: String): Intent {
    apply {
        data = Uri.parse("https://play.google.com/store/apps/details?id=$linkPackage")
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
    return this
}

/**
 * Uses the package's own launch intent with launcher flags when one exists. Otherwise it opens the
 * package's store details page.
 */
fun Context.createIntentToOpenAnotherApp(linkPackage: String): Intent {
    val openAnotherApp = packageManager.getLaunchIntentForPackage(linkPackage)

    return if (openAnotherApp != null) {
        openAnotherApp.launcherApp() ?: Intent(Intent.ACTION_VIEW).createOpenAppStore(linkPackage)
    } else {
        Intent(Intent.ACTION_VIEW).createOpenAppStore(linkPackage)
    }
}

fun List<Stamp>.isFirstItemInteractive() = firstOrNull()?.interactive ?: false

fun Sku.isTalbetraProduct() = "0" == prices?.first()?.seller?.id

/**
 * Calls the member copy with a named prices argument, so every other field is kept and the price
 * list becomes just the given price.
 */
fun SkuDomain.copy(price: PriceDomain): SkuDomain {
    return this.copy(
        prices = listOf(price)
    )
}

/**
 * Any exception from parsing, including malformed JSON, gives null instead of being thrown.
 */
fun <T> Gson.fromJsonSafe(json: String, type: Class<T>): T? {
    return try {
        this.fromJson(json, type)
    } catch (ex: Exception) {
        null
    }
}

fun parseColorSave(color: String): Int {
    // An empty string gives blue. Any other string goes straight to Color.parseColor.
    return if (color.isEmpty()) {
        Color.BLUE
    } else {
        Color.parseColor(color)
    }
}

fun Context.copyCoupon(code: String, label: Int) {
    val clipBoard: ClipboardManager =
        this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The label argument is a string resource id. Its text becomes the clip's label, and the code
    // is the copied content.
    val clip = ClipData.newPlainText(this.getString(label), code)
    clipBoard.setPrimaryClip(clip)
}

fun PriceDomain.priceFormat(): String {
    return formatPrice(saleInCents)
}

fun talbetra.com.napps.model.pdp.Price.priceFormat(): String {
    return formatPrice(saleInCents)
}

/**
 * Paints the range from 0 to startIndex with color and the range from startIndex to endIndex with
 * colorAccent, leaving text after endIndex unchanged. For example, with "Get 10% off", 4 and 7,
 * "Get " gets color and "10%" gets the accent. Indices outside the text make setSpan throw.
 */
fun SpannableStringBuilder.setStyle(
    startIndex: Int,
    endIndex: Int,
    color: Int,
    colorAccent: Int
): SpannableStringBuilder {
    setSpan(ForegroundColorSpan(color), 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(
        ForegroundColorSpan(colorAccent),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Wraps the string in a builder and hands the index and builder to the action, which does the
 * styling, for example through setStyle. It then returns that same builder.
 */
fun String.setTwoColorsText(
    index: Int,
    action: (Int, SpannableStringBuilder) -> Unit
): SpannableStringBuilder {
    val styleText = SpannableStringBuilder(this)
    action(index, styleText)
    return styleText
}

fun SkuDomain.isAvailable() = prices.firstOrNull()?.available ?: false

fun SkuDomain.hasStamp(stampName: String) = stamps.any { it.name == stampName }

fun SkuDomain.sellerName(): String {
    // Returns an empty string when there are no prices or when the first price has no seller or
    // seller name.
    return if (prices.isNotEmpty()) prices[0]?.seller?.name ?: "" else ""
}

fun ViewGroup.onAttachToScreen(
    view: View,
    scrollBounds: Rect,
    action: () -> Unit
) {
    // getHitRect fills scrollBounds first, then getLocalVisibleRect overwrites it with the visible
    // part of the view. The action runs on every call in which any part of the view is visible.
    getHitRect(scrollBounds)
    if (view.getLocalVisibleRect(scrollBounds)) {
        action.invoke()
    }
}

fun AlertDialog.Builder.show(
    title: String,
    contentDescription: String = "",
    positiveButtonText: String? = null,
    positiveButtonAction: (DialogInterface) -> Unit = {},
    negativeButtonText: String? = null,
    negativeButtonAction: (DialogInterface) -> Unit = {},
    isCancelable: Boolean = true
): AlertDialog = this
    .apply {
        this.setTitle(context.getString(R.string.ops_title))
        this.setCancelable(isCancelable)
        this.setTitle(title)
        this.setMessage(contentDescription)

        // A button is added only when its text is given, so a dialog with neither text has no
        // buttons.
        positiveButtonText?.let {
            this.setPositiveButton(it) { dialog, _ -> positiveButtonAction(dialog) }
        }

        negativeButtonText?.let {
            this.setNegativeButton(it) { dialog, _ -> negativeButtonAction(dialog) }
        }
    }
    .show()

/**
 * Returns the receiver unchanged so it can be chained. ifFalse and isFalse behave the same way.
 */
fun Boolean.ifFalse(action: () -> Unit) = this.apply {
    if (!this) action.invoke()
}

fun Boolean.isFalse(block: () -> Unit) = this.apply {
    if (!this) block.invoke()
}

fun Boolean.isTrue(block: () -> Unit) = this.apply {
    if (this) block.invoke()
}

fun String.toHtml() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        /**
         * From API 24, flag 0 asks for legacy HTML parsing. Older versions use the one-argument
         * overload.
         */
        Html
            .fromHtml(this, 0)
    else
        Html.fromHtml(this)

/**
 * NFD splits accented letters into a base letter and a combining mark. Removing non-ASCII then
 * drops the marks, so "Tênis Casual" becomes "tenis_casual". Characters with no ASCII base are
 * removed entirely.
 */
fun String.normalizeForAnalytics() : String {
    return Normalizer
        .normalize(this, Normalizer.Form.NFD)
        .replace("[^\\p{ASCII}]".toRegex(), "")
        .replace(" ", "_")
        .lowercase()
}

/**
 * Multiplies dp by the display density. For example, 8dp at density 2.0 gives 16 pixels.
 */
fun View.dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
    )
}

/**
 * Returns the receiver minus retailValue. For example, 5000.setDelimiter(3000) gives 2000.
 */
fun Int.setDelimiter(retailValue: Int): Int {
    return this - retailValue
}

fun ProductDomain.getGuarantee(): List<TemplateAttributeDomain> {
    return templateAttributes.filter { it.code == "108" }
}

fun View.isVisible() = visibility == View.VISIBLE

fun ImageView.startFrameAnimation(color: String) {
    // The color string goes through parseColorSave, so an empty string gives a blue animation.
    background = AnimationUtils.progressButton(context, parseColorSave(color))
    (background as AnimationDrawable).start()
    show()
}

fun ImageView.stopFrameAnimation() {
    // Does nothing unless startFrameAnimation put an AnimationDrawable in place, so the view's
    // visibility stays as it was in that case.
    if (background is AnimationDrawable) {
        (background as AnimationDrawable).stop()
        hide()
    }
}

/**
 * Picks the first stamp that is both visible and interactive, with null flags counting as false.
 * Returns an empty string when no stamp qualifies or its description is null.
 */
fun ParentDomain.skuCouponValue() =
    this.stamps.find { (it.visible ?: false) && (it.interactive ?: false) }?.description ?: ""

fun List<String>?.containType(type: String): Boolean = this?.contains(type) ?: false

fun List<Preferences>.sortByName() = this.sortedBy { it.name }

/**
 * Relies on price(), so a SKU without prices reads the seller of a default PriceDomain.
 */
fun SkuDomain.firstSellerId(): String = price().seller.id

fun SkuDomain.price() = if (this.prices.isNotEmpty()) prices.first() else PriceDomain()

/**
 * Builds the main-product card from the first parent that has SKUs. The price comes from that
 * parent's first available SKU, and only available SKUs become selectable attributes.
 */
fun ProductDomain.getFirstItemDordeTro(): ProductDordeTroViewModel {
    val parent = getParentValid()
    val price = parent.getFirstPrice()
    val skus = parent.skus ?: emptyList()

    val image = parent.images?.details?.first() ?: ""
    val stars = reviewsDetail.rating.stars
    val idProduct = parent.code ?: ""
    val brand = name ?: ""
    val valueIn = price.saleInCents
    val valueFor = price.listInCents
    val attributes = skus.transformToAttributesViewModel(name).toMutableList()

    // The message depends on which attribute the first SKU of the first parent has
    val firstSku = parents?.firstOrNull()?.skus?.firstOrNull()
    val stringTemplate = if (firstSku != null) {
        if (firstSku.size?.code != "") {
            R.string.attribute_select_size
        } else if (firstSku.voltageResponse?.code != "") {
            R.string.attribute_select_voltage
        } else {
            R.string.empty
        }
    } else {
        R.string.empty
    }

    return ProductDordeTroViewModel(
        image = image,
        ratting = stars,
        code = idProduct,
        name = brand,
        priceFull = valueIn,
        priceDiscount = valueFor,
        selecteble = true,
        isMainProduct = true,
        attributes = attributes,
        attributeTitle = stringTemplate
    )
}

fun ParentDomain.getFirstPrice(): PriceDomain {
    // Uses the first price of the first available SKU. It returns a default PriceDomain when there
    // are no SKUs or none is available.
    return skus
        ?.firstOrNull { it.available }
        ?.prices
        ?.first() ?: PriceDomain()
}

fun ProductDomain.getParentValid(): ParentDomain {
    // Skips parents whose SKU list is null or empty. It returns an empty ParentDomain when every
    // parent is skipped.
    return parents
        .find { !it.skus.isNullOrEmpty() }
        ?: ParentDomain()
}

fun List<SkuDomain>.transformToAttributesViewModel(name: String): List<AttributesViewModel> {
    // Unavailable SKUs are dropped. Each remaining SKU takes its prices and seller from its first
    // price, and the seller id is parsed as an Int.
    return filter {
        it.available
    }.map {
        AttributesViewModel(
            label = it.attribute.label ?: "",
            code = it.sku,
            selected = false,
            priceFull = it.prices.first().saleInCents,
            priceDiscount = it.prices.first().listInCents,
            seller = it.prices.first().seller.id.toInt(),
            name = name
        )
    }
}

fun SkuDomain.transformToStock(): Stock {
    return Stock(
        skuCode = sku,
        sellerId = prices?.get(0)?.seller?.id ?: "",
        quantity = stockInfo.quantity,
        lastUnits = stockInfo.lastUnits,
        hasShowStockStamp = stamps?.any { it.name == "showStock" } ?: false
    )
}

fun SkuDomain.transformToShipping() = Shipping(
    sku = sku,
    sellerId = prices.getOrNull(0)?.seller?.id?.toInt() ?: 0,
    width = widthInCm,
    height = heightInCm,
    depth = depthInCm,
    weight = weightInGrams,
    preSale = false,
    priceWithDiscounts = prices.getOrNull(0)?.saleInCents ?: 0
)

/**
 * Same mapping as the overload above, except that the seller and price come from the given price
 * instead of the SKU's first one.
 */
fun SkuDomain.transformToShipping(price: PriceDomain) = Shipping(
    sku = sku,
    sellerId = price.seller.id.toInt(),
    width = widthInCm,
    height = heightInCm,
    depth = depthInCm,
    weight = weightInGrams,
    preSale = false,
    priceWithDiscounts = price.saleInCents
)



fun View.enable() {
    this.isEnabled = true
}
fun View.disable() {
    this.isEnabled = false
}

fun TextInputLayout.cleanError() {
    this.error = ""
    // Turning the error off as well as clearing the text takes away the space reserved for the
    // error line.
    this.isErrorEnabled = false
}

fun TextInputLayout.enableError(messageError: String) {
    this.error = messageError
    this.isErrorEnabled = true
}

/**
 * Returns the opposite of the feature toggle check for this store config.
 */
fun StoreConfig.isModuleDisable(feature: Int): Boolean = !FeatureToggleChecker.isToggleEnabled(this, feature)

fun String.getParameterFromUrl(parameter: String) : String {
    val tokenUri = Uri.parse(this).getQueryParameter(parameter)
    // Goes through a string template, so a missing parameter gives the text "null" instead of a
    // null value.
    return "$tokenUri"
}
