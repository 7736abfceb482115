/*
 * Shows one voucher, read from the serializable "VOUCHER_DETAIL" intent extra. init sets the title
 * from the RMA number and asks the Koin-injected presenter to load the voucher by its id. As the
 * VoucherDetailsView, the activity offers showLoading, hideLoading, showError and renderVoucher
 * for the presenter to call. renderVoucher picks a view class for each VoucherDetailViewModel
 * subtype, fills its fields and appends it to voucher_container. Tapping the buttons opens another
 * app, returns to the home screen or opens an order link, and the first two also send an analytics
 * tap. Screenshots are blocked in init and unblocked in onDestroy, where the presenter is also
 * unbound.
 */
package talbetra.com.napps.myvouchers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.text.TextUtils
import com.shoestock.R
import localization.LocaleProvider
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.core.blockScreenshot
import talbetra.com.napps.core.createIntentToOpenAnotherApp
import talbetra.com.napps.core.unblockScreenshot
import talbetra.com.napps.view.EmptyView_
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class VoucherDetailsActivity : BaseActivity(), VoucherDetailsView {
    private val actions = EventActions(
        { label -> openAnotherApp(label) },
        { label -> goToHome(label) },
        { url -> openLink(url) }
    )
    /**
     * Resolved lazily by Koin with this activity as its parameter; the first access is the load
     * call in init.
     */
    private val presenter: VoucherDetailsPresenter by inject { parametersOf(this) }

    /**
     * Set in init and read again by the retry button in showError, so it must not be touched
     * before init runs.
     */
    private lateinit var voucherDetailIdExtras: VoucherHistory

    /**
     * showLoading and hideLoading toggle the same pair of views in opposite directions, the
     * progress bar and the details container.
     */
    override fun hideLoading() {
        findViewById<ProgressBar>(R.id.voucher_detail_progress).hide()
        findViewById<LinearLayout>(R.id.voucher_details_container).show()
    }

    override fun init() {
        super.init()
        showOptionMenu(false)
        this.blockScreenshot()

        // The cast throws if the extra is missing or is not a VoucherHistory, so this screen must
        // always be started with that extra.
        this.voucherDetailIdExtras = intent.getSerializableExtra("VOUCHER_DETAIL") as VoucherHistory

        // For example, an rmaNumber of "123" fills label_voucher_rma_number with "123", and an
        // empty one uses the fallback title.
        setTitle(if (this.voucherDetailIdExtras.rmaNumber.isNotEmpty()) {
            getString(R.string.label_voucher_rma_number, this.voucherDetailIdExtras.rmaNumber)
        } else {
            getString(R.string.title_fallback_voucher_detail)
        })
        presenter.loadVoucherDetail(this.voucherDetailIdExtras.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.voucher_detail_activity)
        // init runs after setContentView, so the view lookups made later by the presenter
        // callbacks find the inflated layout.
        init()
    }

    override fun onDestroy() {
        // Unbinding comes before super.onDestroy, while the activity is still intact; unblocking
        // screenshots undoes the block set in init.
        presenter.unbind()
        this.unblockScreenshot()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow acts like back, but the super result is still returned for
        // every item.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun screenName(): String = getString(R.string.voucher_detail_screen_name)

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")

    /**
     * The elvis operator covers a null simpleName by falling back to an empty string.
     */
    override fun pageLocation(): String = this::class.simpleName ?: ""

    override fun screenClass(): String = ""

    override fun pageType(): String = ""

    /**
     * Configures the empty view as a network error; its retry button hides the view again and
     * reloads with the same voucher id before the view is made visible.
     */
    override fun showError() = findViewById<EmptyView_>(R.id.voucher_detail_empty_view).run {
        configNetworkError()
        messageText?.setText(R.string.network_error)
        setButton(
            R.string.try_again,
            DEFAULT_VALUE
        ) {
            visibility = View.GONE
            presenter.loadVoucherDetail(voucherDetailIdExtras.id)
        }
        visibility = View.VISIBLE
    }

    override fun showLoading() {
        findViewById<ProgressBar>(R.id.voucher_detail_progress).show()
        findViewById<LinearLayout>(R.id.voucher_details_container).hide()
    }

    /**
     * Each call adds a new child to voucher_container and never removes the old ones, so rendering
     * twice leaves two voucher views.
     */
    override fun renderVoucher(voucherDetailViewModel: VoucherDetailViewModel) {
        val view: View = when (voucherDetailViewModel) {
            is VoucherDetailViewModel.Credit -> CreditVoucherView(context).apply {
                findViewById<TextView>(R.id.voucher_detail_title).text = context.getString(
                    R.string.voucher_detail_created_date,
                    VoucherDateFormatter.formatDate(voucherDetailViewModel.createdDate)
                )
                findViewById<TextView>(R.id.voucher_detail_value).text =
                    voucherDetailViewModel.value.toPriceFormat(LocaleProvider.getLocale())
                findViewById<TextView>(R.id.voucher_detail_reason).text = voucherDetailViewModel.reason
                findViewById<TextView>(R.id.voucher_detail_expiration_date).text =
                    VoucherDateFormatter.formatDate(voucherDetailViewModel.expirationDate)
                findViewById<TextView>(R.id.voucher_detail_store).text = voucherDetailViewModel.store
                findViewById<AppCompatButton>(R.id.voucher_detail_see_order).setOnClickListener {
                    openLink(voucherDetailViewModel.orderLink)
                }
            }
            is VoucherDetailViewModel.Debit -> DebitVoucherView(context).apply {
                findViewById<TextView>(R.id.voucher_detail_title).text = context.getString(
                    R.string.voucher_detail_debit,
                    VoucherDateFormatter.formatDate(voucherDetailViewModel.date)
                )
                // Debit amounts get a "- " prefix in front of the locale-formatted price.
                findViewById<TextView>(R.id.voucher_detail_value).text =
                    "- " + voucherDetailViewModel.value.toPriceFormat(LocaleProvider.getLocale())
                findViewById<TextView>(R.id.voucher_detail_store).text = voucherDetailViewModel.store
                findViewById<AppCompatButton>(R.id.voucher_detail_see_order).setOnClickListener {
                    openLink(voucherDetailViewModel.orderLink)
                }
            }
            is VoucherDetailViewModel.NoValue -> NoValueVoucherView(context).apply {
                findViewById<TextView>(R.id.voucher_detail_title).text = context.getString(
                    voucherDetailViewModel.titleRes,
                    VoucherDateFormatter.formatDate(voucherDetailViewModel.date)
                )
                // NoValue always shows zero formatted in the current locale, whatever the view
                // model holds.
                findViewById<TextView>(R.id.voucher_detail_price).text =
                    0.toPriceFormat(LocaleProvider.getLocale())
            }
            is VoucherDetailViewModel.Amount -> AmountVoucherView(context).apply {
                findViewById<TextView>(R.id.voucher_detail_title).text = context.getString(
                    voucherDetailViewModel.titleRes,
                    VoucherDateFormatter.formatDate(voucherDetailViewModel.date)
                )
                findViewById<TextView>(R.id.voucher_detail_price).text =
                    voucherDetailViewModel.value.toPriceFormat(LocaleProvider.getLocale())
            }
            is VoucherDetailViewModel.Dated -> DatedVoucherView(context).apply {
                findViewById<TextView>(R.id.voucher_detail_title).text = context.getString(
                    voucherDetailViewModel.titleRes,
                    VoucherDateFormatter.formatDate(voucherDetailViewModel.date)
                )
            }
            is VoucherDetailViewModel.StoreOptions -> StoreOptionsVoucherView(context).apply {
                // Unlike the other subtypes, StoreOptions formats its title with no date argument.
                findViewById<TextView>(R.id.voucher_detail_title).text =
                    context.getString(voucherDetailViewModel.titleRes)
                val goToStoreButton = findViewById<NStyleButton>(R.id.voucher_detail_go_to_store)
                // The button's own text becomes the analytics label passed to goToHome.
                goToStoreButton.setOnClickListener { goToHome(goToStoreButton.text.toString()) }
                val goAnotherStoreButton = findViewById<NStyleButton>(R.id.voucher_detail_go_another_store)
                if (voucherDetailViewModel.showAnotherStore) {
                    goAnotherStoreButton.show()
                    // A random entry of another_store_in_groups is picked on every render, so the
                    // label can differ between visits.
                    goAnotherStoreButton.text = goAnotherStoreButton.context.getString(
                        R.string.label_go_to_store,
                        goAnotherStoreButton.context.resources.getStringArray(R.array.another_store_in_groups).random()
                    )
                    goAnotherStoreButton.setOnClickListener {
                        // The analytics label is the randomly built button text.
                        openAnotherApp(goAnotherStoreButton.text.toString())
                    }
                } else {
                    goAnotherStoreButton.hide()
                }
            }
            is VoucherDetailViewModel.Balance -> BalanceVoucherView(context).apply {
                findViewById<TextView>(R.id.voucher_detail_title).text = context.getString(
                    voucherDetailViewModel.titleRes,
                    VoucherDateFormatter.formatDate(voucherDetailViewModel.date)
                )
                findViewById<TextView>(R.id.voucher_detail_price).text =
                    voucherDetailViewModel.value.toPriceFormat(LocaleProvider.getLocale())
            }
            is VoucherDetailViewModel.Expiring -> ExpiringVoucherView(context).apply {
                val amountDay = voucherDetailViewModel.amountDay
                // Expiring today has its own text, other amounts use the plural resource
                val amountDayText = if (amountDay == 0) {
                    context.getString(R.string.voucher_amount_day_expired_today)
                } else {
                    // For example, an amountDay of 3 passes 3 both as the plural quantity and as
                    // the format argument.
                    context.resources.getQuantityString(R.plurals.voucher_amount_day_expired, amountDay, amountDay)
                }
                // The day text is inserted into the title and then highlighted within it in black.
                findViewById<TextView>(R.id.voucher_detail_title).text = TextUtils.highlight(
                    context.getString(voucherDetailViewModel.titleRes, amountDayText),
                    amountDayText,
                    ContextCompat.getColor(context, R.color.blackColor),
                    true
                )
                val goBackStoreButton = findViewById<NStyleButton>(R.id.voucher_detail_go_back_store)
                goBackStoreButton.setOnClickListener { goToHome(goBackStoreButton.text.toString()) }
                val goAnotherStoreButton = findViewById<NStyleButton>(R.id.voucher_go_another_store)
                if (voucherDetailViewModel.showAnotherStore) {
                    goAnotherStoreButton.show()
                    goAnotherStoreButton.text = goAnotherStoreButton.context.getString(
                        R.string.label_go_to_store,
                        goAnotherStoreButton.context.resources.getStringArray(R.array.another_store_in_groups).random()
                    )
                    // Here the analytics label is amountDayText and not the button text, which
                    // differs from the StoreOptions branch.
                    goAnotherStoreButton.setOnClickListener { openAnotherApp(amountDayText) }
                } else {
                    goAnotherStoreButton.hide()
                }
            }
            else -> View(context)
        }

        findViewById<LinearLayout>(R.id.voucher_container).addView(view)
    }

    private fun trackTap(context: Context, label: String) {
        // Every tap is sent under the fixed "MeusVales" category, with the caller's label.
        BaseAnalytics_.getInstance_(context).sendTap("MeusVales", label)
    }

    private fun openAnotherApp(label: String) {
        trackTap(this, label)
        // The target app's package name comes from the app_to_app_package string resource.
        startActivity(context.createIntentToOpenAnotherApp(context.getString(R.string.app_to_app_package)))
    }

    private fun goToHome(label: String) {
        trackTap(this, label)
        val intent = Intent(this, BottomNavigationActivity_::class.java)
        // NEW_TASK together with CLEAR_TOP brings the home activity to the front and clears
        // activities above it, and finish() also closes this screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    private fun openLink(url: String) {
        // Unlike the other two navigation helpers, this one sends no analytics tap; startActivity
        // throws ActivityNotFoundException if no app handles the URL.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    companion object {
        /**
         * Passed to EmptyView_.setButton as the second argument of the retry button.
         */
        private const val DEFAULT_VALUE = 0
    }
}
