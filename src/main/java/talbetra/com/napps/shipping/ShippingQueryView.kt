/*
 * A zip-code shipping lookup view: the user types a zip code, an injected presenter runs the
 * quote, and the returned options are listed as alternating rows. searchShipping must be called
 * first. It attaches this view to the presenter, fills the field and wires two Rx streams, the
 * keyboard's done action and debounced text changes, into the request chain. The presenter then
 * drives the view through the contract callbacks for loading, results, empty, error and retry.
 * Every result, and an empty pair on empty or network-error outcomes, is pushed to
 * updateShippingObservable, and disposeSearch drops the streams.
 */
package talbetra.com.napps.shipping

import analytics.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.shipping.model.Shipping
import br.com.talbetra.shipping.model.ShippingModel
import br.com.talbetra.ui.custom.customview.NStyleEditText
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.custom.manager.SharedPreferencesManager
import br.com.talbetra.ui.custom.utils.NStyleUtils
import br.com.talbetra.uicomponents.text.MaskUtil
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.google.android.material.textfield.TextInputLayout
import com.shoestock.R
import app.binding.FormBinding
import talbetra.com.napps.core.cleanError
import talbetra.com.napps.core.disable
import talbetra.com.napps.core.clear
import talbetra.com.napps.core.enable
import talbetra.com.napps.core.enableError
import talbetra.com.napps.core.errorNetwork
import talbetra.com.napps.core.errorZipCodeInvalid
import talbetra.com.napps.core.hideSoftKeyboard
import talbetra.com.napps.core.noticeShippingFormat
import talbetra.com.napps.core.showSoftKeyboard
import talbetra.com.napps.core.startFrameAnimation
import talbetra.com.napps.core.stopFrameAnimation
import talbetra.com.napps.core.textPatternShipping
import talbetra.com.napps.model.database.Prefs_
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.shipping2.ShippingItemView
import app.shipping2.ShippingQueryPresenter
import app.shipping2.ShippingQueryRequest
import app.shipping2.ShippingQueryViewContract
import app.shipping2.ZipCodeChangedFilter
import app.shipping2.ZipCodeTextSetter
import app.shipping2.ZipCodeTextTransformer
import app.shipping2.ZipCodeUnmasker
import java.io.Serializable
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding.widget.RxTextView
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class ShippingQueryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT
) : RelativeLayout(context, attrs, defStyleAttr), ShippingQueryViewContract, Serializable, KoinComponent {

    companion object {
        internal const val DEFAULT_INT = 0

        /**
         * Exposes the private binding to other code in the same module, such as the helper stages
         * used in the request chain.
         */
        internal fun bindingOf(view: ShippingQueryView): FormBinding = view.binding
    }

    /**
     * NONE skips locking, so the first access must happen on one thread; init touches it during
     * construction on the UI thread. It inflates without attaching because init adds the root
     * itself.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FormBinding.inflate(
            LayoutInflater.from(this.context),
            this,
            false
        )
    }
    private val mZipCodeInputContainer
            by lazy { binding.textInputEndereco }

    internal val mZipCodeTextView
            by lazy { binding.editTextQuery }

    private val mShippingCostContainer
            by lazy { binding.verticalLayout }

    private val mZipCodeInputText
            by lazy { binding.fieldContainer }

    private val mResultValue
            by lazy { binding.visitorRegistration }

    private val noticeZipCodeCost
            by lazy { binding.editTextLabel }

    /**
     * mInputClearButton and clearButton both resolve to the same logoWebview view, so the
     * presenter's visibility toggle and the clear click act on one widget.
     */
    private val mInputClearButton
            by lazy { binding.logoWebview }

    private val mProgress
            by lazy { binding.clearEdittext }

    private val clearButton
            by lazy { binding.logoWebview }

    private val revisitsButton
            by lazy { binding.createAccountLink }

    internal val mZipLength by lazy {
        resources.getInteger(R.integer.zip_code_length)
    }

    internal val mMaskFormat by lazy {
        context.getString(R.string.mask_zip_code)
    }

    private var productType: String =
        ""
    /**
     * Read by showResults to build the notice text; the done action resets it to empty before
     * re-applying the field text.
     */
    internal var mZipCodeTemp: String = ""
    private var disposables =
        CompositeSubscription()
    internal var isRequested: Boolean = false
    /** Set by the shipping sheet before a search starts. */
    var editable: Boolean = false
    internal val mPresenter by inject<ShippingQueryPresenter>()
    /**
     * A PublishSubject has no replay, so a subscriber sees only emissions made after it
     * subscribes.
     */
    private val mShippingObservable: PublishSubject<Pair<String, List<ShippingModel>>> by lazy { PublishSubject.create() }

    /**
     * Recomputed on each read from the stored style configuration; falls back to an empty string
     * when no background property is found.
     */
    private val color: String
        get() {
            val loadingProgress = context.getString(R.string.style_loading_progress)
            val apply = SharedPreferencesManager.getStyleableConfiguration(context)
            val styleable =
                NStyleUtils.getThemeProperty(
                    loadingProgress,
                    apply
                )
            return NStyleUtils.getProperty("background", styleable) ?: ""
        }

    /**
     * Returns the context's shipping text pattern, not the field's current text.
     */
    override fun getZipCode(): String = context.textPatternShipping()

    init {
        Prefs_(context)
        addView(binding.root)
        // Listeners are set here as well as in onAttachedToWindow, so they work before the first
        // attach and after any reattach.
        clearButton.setOnClickListener { onClearClicked(it) }
        revisitsButton.setOnClickListener { onRevisitsClicked(it) }
    }

    internal fun onClearClicked(view: View) {
        mPresenter.clear()
        mZipCodeInputContainer.cleanError()
    }

    fun searchShipping(
        shipping: Shipping,
        typeProduct: String,
        zipCode: String,
        function: (() -> Unit)?
    ) {
        productType = typeProduct
        // The view must be attached before executeWhenReady, since the presenter calls back into
        // it; function may be null.
        mPresenter.attachView(this)
        mPresenter.executeWhenReady(function)
        // With state saving off, a restored instance state cannot overwrite the zip code set on
        // the next line.
        mZipCodeTextView.isSaveEnabled = false
        mZipCodeTextView.setText(zipCode)
        showErrorState()
        // The keyboard's done action re-applies the typed text
        disposables.add(
            RxTextView.editorActions(mZipCodeTextView)
                .filter { actionId: Int? -> actionId == EditorInfo.IME_ACTION_DONE }
                .subscribe {
                    mZipCodeTemp = ""
                    // Setting the same text again fires a new textChanges event, which re-runs the
                    // debounced query below.
                    mZipCodeTextView.setText(mZipCodeTextView.text.toString())
                }
        )
        // Debounced text changes drive the shipping query
        disposables.add(
            RxTextView.textChanges(mZipCodeTextView)
                .debounce(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(ZipCodeUnmasker)
                .filter(ZipCodeChangedFilter(this))
                .switchMap(ShippingQueryRequest(this, shipping))
                .map(ZipCodeTextTransformer(this))
                .subscribe(ZipCodeTextSetter(this))
        )
    }

    override fun showResults(data: Pair<String, List<ShippingModel>>) {

        mZipCodeInputText.hide()
        mShippingCostContainer.show()


        mResultValue.removeAllViews()

        // Indexes count only the rows that survive the CLICK_AND_COLLECT filter, so three shown
        // options come out dark, light, dark.
        data.second.filterNot { it.type == "CLICK_AND_COLLECT" }
            .map { shippingModel: ShippingModel ->
            ShippingItemView(context).apply {
                showShipping(shippingModel)
            }
        }.forEachIndexed { index, view ->
            when {
                index % 2 > 0 -> view.useLightBackground()

                else -> view.useDarkBackground()
            }
            mResultValue.addView(view)
        }

        // The notice masks the stored zip code with the resource mask format, not the field's raw
        // text.
        noticeZipCodeCost.text = context.noticeShippingFormat(
            MaskUtil.transformTypeZipCode(
                mZipCodeTemp,
                mMaskFormat
            )
        )

        // Emitted only after the rows and notice are in place, so observers see a finished view.
        mShippingObservable.onNext(data)

    }

    fun disposeSearch() {
        mZipCodeTextView.hideSoftKeyboard()
        // clear unsubscribes but leaves the composite usable, so a later searchShipping can add
        // new streams to it.
        disposables.clear()
    }

    override fun getStoreConfig(): StoreConfig = TODO("not implemented")

    val updateShippingObservable: PublishSubject<Pair<String, List<ShippingModel>>>
        get() = mShippingObservable

    override fun showLoading() {
        // The field stays disabled until hideLoading, which every success path must reach through
        // the presenter.
        mProgress.startFrameAnimation(color)
        mZipCodeTextView.disable()

    }

    override fun hideLoading() {
        mZipCodeTextView.enable()
        mProgress.stopFrameAnimation()
    }

    override fun showEmptyState() {
        mZipCodeInputContainer.enableError(context.errorZipCodeInvalid())
        // An empty zip code and list tell observers that no result exists.
        mShippingObservable.onNext(Pair("", ArrayList()))
    }

    override fun showErrorState() {
        mZipCodeTextView.showSoftKeyboard()
        mZipCodeTextView.requestFocus()
    }

    override fun showRetry() {
        mZipCodeInputContainer.cleanError()
    }

    override fun showResultContainer() {
        mZipCodeTextView.hideSoftKeyboard()
    }

    internal fun onRevisitsClicked(view: View) {
        mZipCodeInputText.show()
        mShippingCostContainer.hide()
        showErrorState()
        // Uses the product type from the last searchShipping call, or an empty string if none has
        // run yet.
        AnalyticsTracker.trackEvent(context, "entrega_alterar_cep", productType)
    }

    override fun showNetworkError(requestId: Int) {
        // Re-enables the field and stops the animation itself, since this error path may not pass
        // through hideLoading otherwise.
        hideLoading()
        mZipCodeInputContainer.enableError(context.errorNetwork())
        mShippingObservable.onNext(Pair("", ArrayList()))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clearButton.setOnClickListener { onClearClicked(it) }
        revisitsButton.setOnClickListener { onRevisitsClicked(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing listeners on detach drops the view's references from the buttons;
        // onAttachedToWindow restores them.
        clearButton.setOnClickListener(null)
        revisitsButton.setOnClickListener(null)
    }

    override fun resetState() {
        mZipCodeTextView.clear()
    }

    override fun setClearButtonVisible(value: Boolean) {
        if (value) {
            mInputClearButton.show()
        } else {
            mInputClearButton.hide()
        }
    }
}
