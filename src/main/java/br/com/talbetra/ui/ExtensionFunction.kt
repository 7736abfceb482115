/*
 * Collects Android view and context helpers: visibility toggles, text styling, colour filters,
 * unit conversions, keyboard hiding, debounced clicks and a themed Snackbar builder. Several
 * visibility helpers accept a null receiver and then do nothing, so callers can pass optional
 * views. Theme colours come from the stored styleable configuration through NStyleUtils and are
 * parsed with Color.parseColor. setTextOrHide delegates to setTextOrHideIfEmptyText, which in turn
 * relies on hide and show.
 */
package br.com.talbetra.ui

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView

import br.com.talbetra.ui.custom.manager.SharedPreferencesManager
import br.com.talbetra.ui.custom.snackbar.SnackBarStyleModel
import br.com.talbetra.ui.custom.utils.NStyleUtils

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import timber.log.Timber

fun CharSequence.bold(start: Int, end: Int): SpannableStringBuilder {
    val spanArrayBold = StyleSpan(android.graphics.Typeface.BOLD)
    val spannableBold = SpannableStringBuilder(this)
    // SPAN_INCLUSIVE_INCLUSIVE also makes text inserted at either boundary bold. end is exclusive,
    // so bold(0, 3) on "Hello" bolds "Hel".
    spannableBold.setSpan(spanArrayBold, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    return spannableBold
}

fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {

        // Each call installs a new listener with its own timestamp, which starts at 0.
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // Clicks within debounceTime of the last accepted click are dropped. With 600 ms, a
            // click 400 ms after an accepted one is ignored and does not reset the timer, while a
            // click at 700 ms runs action.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            // The timestamp is taken after action returns, so a slow action extends the blocked
            // window.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun View.disable() {
    this.isEnabled = false
}

fun View.enable() {
    this.isEnabled = true
}

fun Drawable.setColorCompatibility(color: Int) {
    // BlendModeColorFilter exists only from API 29 (Q). Older versions use the PorterDuff overload
    // with the same SRC_ATOP mode.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

/**
 * A null text hides the view. A non-null text is shown, or the view is hidden if the text is
 * empty.
 */
fun TextView.setTextOrHide(text: String?) {
    text?.let {
        setTextOrHideIfEmptyText(it)
    } ?: hide()
}

fun TextView.setTextOrHideIfEmptyText(text: String) {
    if (text.isEmpty()) {
        hide()
    } else {
        this.text = text
        show()
    }
}

fun TextView.bold() {
    setTypeface(typeface, Typeface.BOLD)
}

fun View?.hide() {
    this?.visibility = View.GONE
}

fun View?.show() {
    this?.visibility = View.VISIBLE
}

/**
 * A null view compares null with VISIBLE, so the result is false.
 */
fun View?.isVisible() = this?.visibility == View.VISIBLE

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun View.visibleOrGone(flag: Boolean) {
    this.visibility = if (flag) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(flag: Boolean) {
    this.visibility = if (flag) View.VISIBLE else View.INVISIBLE
}

fun pixelsToDp(px: Int, context: Context): Float {
    val displayMetrics = context.resources.displayMetrics
    // Divides by densityDpi / 160, the density scale. For example, 300 px at 480 dpi gives 300 / 3
    // = 100 dp.
    return px.toFloat() / (displayMetrics.densityDpi / 160f)
}

fun View.hideKeyboard() {
    try {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    } catch (ex: Exception) {
        Timber.e("Could not hide soft keyboard : %s", ex.localizedMessage)
    }
}

/**
 * Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density 2.625 is
 * 26.25 + 0.5 = 26.75, which becomes 26 px.
 */
fun Context.dp(dp: Int) =
    (dp * resources.displayMetrics.density + 0.5f).toInt()

fun Context.getColorFromProperties(colorName: String, fallbackColor: Int): Int =
    NStyleUtils.getColorFromProperties(this, colorName, fallbackColor)


/**
 * Reads the background property of the style whose name is the string resId. If that property is
 * null, fallBackColor is parsed instead, so it must be a valid colour string.
 */
fun Context.getStyleColor(resId: Int, fallBackColor: String): Int {
    val list = NStyleUtils.getThemeProperty(getString(resId), SharedPreferencesManager.getStyleableConfiguration(this))
    val colorProperty = NStyleUtils.getProperty("background", list)
    return Color.parseColor(colorProperty ?: fallBackColor)
}

fun Context.getComboAdapter(items: List<String>, layout: Int = android.R.layout.simple_list_item_1) =
    ArrayAdapter(this, layout, items)

fun Context.getStringColor(colorTextTag: Int): String =
    "#" + Integer.toHexString(getColor(colorTextTag)).replace("FF", "")

fun View?.snackBar(
    message: Int,
    style: SnackBarStyleModel,
    duration: Int = Snackbar.LENGTH_LONG,
    action: CharSequence? = null,
    anchor: View? = null,
    snackBarCallback: Snackbar.Callback? = null,
    actionClick: View.OnClickListener? = null) {
    // Does nothing when the view or its context is null.
    if (this != null && context != null) {
        val snackbar = Snackbar.make(this, resources.getText(message), duration)
        // Reaches the action button through the Snackbar's first child, a SnackbarContentLayout,
        // so it can be hidden when no action applies.
        val actionText = ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
        // An action is set only when a non-empty label and a click listener are both given.
        // Otherwise the button is hidden and its listener is cleared.
        if (action?.isNotEmpty() == true && actionClick != null) {
            snackbar.setAction(action, actionClick)
        }else {
            actionText.apply {
                visibility = View.GONE
                setOnClickListener(null)
            }
            snackbar.setAction(null, null)
        }
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(style.actionButtonColor)
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(style.textColor)
        snackbar.setBackgroundTint(style.backgroundColor)
        // Without an anchor, the Snackbar keeps its default position.
        if(anchor != null) snackbar.anchorView = anchor
        snackBarCallback?.let { snackbar.addCallback(it) }
        // show comes last, so the colours, anchor and callback are all in place before display.
        snackbar.show()
    }
}
