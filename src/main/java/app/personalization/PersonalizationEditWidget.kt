/*
 * A LinearLayout that keeps the shirt name and number under the keys "NOME_CAMISA" and
 * "NUMERO_CAMISA" in the values map, and switches between an edit-button state and a read-only
 * editor row based on them. clearValues, run by setupViews, must create that map before
 * applyValues or getPersonalizationList runs, since both dereference it with !!. applyValues
 * reaches its child views through presenter.view cast back to this widget, so the presenter must
 * be built with this widget as its view. An edit tap passes a PersonalizationEditData snapshot to
 * onSave, and a remove tap clears the values and redraws the empty state.
 */
package app.personalization

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.ui.custom.customview.NStyleEditText
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.personalizationinput.PersonalizationInputView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.shoestock.R
import app.util.FeatureToggleChecker
import app.util.CustomerPreferences
import app.pdp.listeners.PersonalizationResetHandler
import analytics.AnalyticsTracker
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.pdp.domain.ImagesDomain
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.pdp.personalization.PersonalizationEditButtonView
import talbetra.com.napps.pdp.personalization.PersonalizationEditData
import talbetra.com.napps.personalizations.usecase.model.PersonalizationDomain
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

open class PersonalizationEditWidget(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), PersonalizationEditContract, KoinComponent {
    private var listener: PersonalizationEditWidget.PersonalizationListener? = null
    var productCode: String? = null
    lateinit var productId: String
    lateinit var productName: String
    var sku: SkuDomain? = null
    var images: ImagesDomain? = null
    var reviewsDetail: ReviewsDetailDomain? = null

    /**
     * Drives the price summary in applyValues: an empty or null list hides the summary.
     */
    var selectedPersonalizations: List<ProductPersonalizationDomain>? = arrayListOf()
    lateinit var sellerId: String
    private val gson by inject<Gson>()

    @JvmField
    var callback: PersonalizationView? = null

    @JvmField
    var name: String = ""
    @JvmField
    var number: String = ""

    lateinit var imageButton: ImageView
    lateinit var editButtonView: PersonalizationEditButtonView
    private val prefs by inject<Prefs_>()

    var clickListener: View.OnClickListener? = null

    lateinit var saveButton: Button
    lateinit var nameInput: NStyleEditText
    lateinit var numberInput: NStyleEditText
    lateinit var nameLayout: TextInputLayout
    lateinit var numberLayout: TextInputLayout
    lateinit var emptyView: View
    lateinit var summaryLayout: LinearLayout
    lateinit var nameLabel: NStyleTextView
    lateinit var numberLabel: NStyleTextView
    lateinit var priceLabel: NStyleTextView
    lateinit var addButton: NStyleRelativeLayout
    lateinit var inputView: PersonalizationInputView
    lateinit var presenter: PersonalizationPresenter

    /**
     * Null until clearValues first runs, after which it always holds both keys, with null meaning
     * no value.
     */
    var values: HashMap<String, String?>? = null
    var inputs: HashMap<String, EditText>? = null
    var labels: HashMap<String, TextView>? = null
    var layouts: HashMap<String, TextInputLayout>? = null

    lateinit var editorView: PersonalizationRowLayout

    var personalizations: List<ProductPersonalizationDomain>? = null

    var personalization: PersonalizationDomain? = null

    /**
     * Defaults to a no-op; launchEditor always passes null as the second argument.
     */
    var onSave: (PersonalizationEditData, PersonalizationDomain?) -> Unit = { data: PersonalizationEditData, any: PersonalizationDomain? -> }

    open fun resetPersonalization(rowVisibility: Boolean): Unit {
        clearValues()
        applyValues(null, null, rowVisibility)
    }

    /**
     * Does nothing unless hasPersonalization is true. If either value is already set, it only
     * makes the widget VISIBLE (0); otherwise it redraws the empty state through applyValues and
     * shows the container.
     */
    open fun show(): PersonalizationEditWidget {
        if (!hasPersonalization()) {
            return this
        }
        if (values?.get("NOME_CAMISA") != null || values?.get("NUMERO_CAMISA") != null) {
            this.setVisibility(0)
        } else {
            this.applyValues(null, null, true)
        }
        return this
    }

    /**
     * Overwrites both keys, then picks the empty state or the filled, read-only state, then sets
     * the price summary and, when showContainer is true, the widget's visibility.
     */
    open fun applyValues(nameValue: String?, numberValue: String?, showContainer: Boolean): PersonalizationEditWidget {
        values!!.put("NOME_CAMISA", nameValue)
        values!!.put("NUMERO_CAMISA", numberValue)
        editButtonView.enable()

        val currentValues = values
        if (currentValues == null) {
            (presenter.view as PersonalizationEditWidget).editButtonView.setVisibility(0)
        } else if (!currentValues.values.none { it == null } || !currentValues.values.any { if (it == null) false else it.trim().length > 0 }) {
            val view = presenter.view as PersonalizationEditWidget
            view.editButtonView.setVisibility(0)
            view.editorView.setVisibility(8)
            view.inputView.setVisibility(8)
        } else {
            // Reached only when every value is non-null, so value!! cannot fail here; an empty
            // string clears the input's text.
            for ((key, value) in currentValues) {
                if (key == null) {
                    continue
                }
                val view = presenter.view as PersonalizationEditWidget
                // Only keys that match a type in personalizations get their input filled and
                // shown, and the inputs, layouts and labels maps must hold an entry for each such
                // key.
                if (view.personalizations != null && view.personalizations!!.any { it.type == key }) {
                    val input = view.inputs!![key]!!
                    input.isFocusable = false
                    input.setText(if (value!!.isEmpty()) null else value)
                    view.layouts!![key]!!.setVisibility(0)
                    input.setEnabled(false)
                    view.labels!![key]!!.setVisibility(0)
                }
            }
            val view = presenter.view as PersonalizationEditWidget
            view.editButtonView.setVisibility(8)
            view.editorView.setVisibility(0)
            view.imageButton.setVisibility(0)
            view.saveButton.setVisibility(0)
            // This runs after the loop, so every label ends up INVISIBLE (4), keeping its space,
            // even those the loop made visible.
            view.labels?.values?.forEach { v -> v.setVisibility(4) }
            view.inputs?.values?.forEach { v -> v.setEnabled(false) }
        }
        val selected = selectedPersonalizations
        if (selected == null || selected.isEmpty()) {
            (presenter.view as PersonalizationEditWidget).hideSummary()
        } else {
            // Adds up priceInCents over the name and number entries, counting null as 0. With
            // entries of 1500 and null the total is 1500, so the summary is hidden; only a total
            // of 0 shows it.
            var totalPrice = 0
            val nonNullPersonalizations = selected.filter {
                presenter.isPersonalizationType(it.type)
            }
            nonNullPersonalizations.forEach { totalPrice += it.priceInCents ?: 0 }
            val view = presenter.view as PersonalizationEditWidget
            if (totalPrice == 0) {
                view.summaryLayout.setVisibility(0)
            } else {
                view.hideSummary()
            }
        }
        if (showContainer) {
            this.setVisibility(0)
        }

        return this
    }

    /**
     * Sends an analytics tap before acting on the edit and remove buttons; any other id is
     * forwarded to clickListener.
     */
    fun handleClick(view: View) {
        when (view.getId()) {
            R.id.button_personalization_edit -> {
                BaseAnalytics_.getInstance_(context).sendTap("Produto", "EditarPersona")
                launchEditor()
            }
            R.id.personalization_remove_button -> {
                BaseAnalytics_.getInstance_(context).sendTap("Produto", "DeletarPersona")
                clearValues()
                applyValues(null, null, true)
                // The listener must implement PersonalizationResetHandler or the cast throws. Its
                // reset also runs once inside clearValues, so a remove tap triggers it twice.
                if (listener != null) {
                    (listener as PersonalizationResetHandler).resetPersonalization()
                }
            }
            else -> {
                // productId is lateinit and must be set before any other button is tapped;
                // clickListener receives the widget, not the tapped view.
                AnalyticsTracker.trackEvent(getContext(), "personalizar_produto", productId)
                clickListener?.onClick(this)
            }
        }
    }

    /**
     * Runs once the views are bound: starts the values map that applyValues relies on.
     */
    fun setupViews() {
        clearValues()
    }

    /**
     * True only when a personalization is set, enabled, and has non-empty personalizationData.
     */
    fun hasPersonalization(): Boolean {
        if (personalization != null && personalization!!.enable) {
            if (!personalization!!.personalizationData.isEmpty()) {
                return true
            }
        }
        return false
    }

    fun clearValues() {
        if (values == null) {
            // The map is created once with room for two keys; later calls reuse the same instance
            // and only reset its entries.
            values = HashMap(2)
        }
        values!!.put("NOME_CAMISA", null)
        values!!.put("NUMERO_CAMISA", null)
        if (listener != null) {
            (listener as PersonalizationResetHandler).resetPersonalization()
        }
    }

    override fun hideLoading() {

    }

    override fun showLoading() {

    }

    override fun showNetworkError(i: Int) {

    }

    /**
     * Overrides View.isEnabled to report feature toggle 28 from the store config instead of the
     * view's own enabled flag.
     */
    override fun isEnabled(): Boolean {
        return FeatureToggleChecker.isToggleEnabled(presenter.view.getStoreConfig(), 28)
    }

    private fun launchEditor() {
        // Null fields are replaced by empty defaults, but productName must be initialized and
        // personalization must be non-null. The unchecked cast keeps the null entries in values.
        this.onSave(PersonalizationEditData(
                sku ?: SkuDomain(),
                reviewsDetail ?: ReviewsDetailDomain(),
                productCode ?: "",
                productName,
                personalizations ?: ArrayList(),
                images ?: ImagesDomain(),
                @Suppress("UNCHECKED_CAST")
                ((values ?: HashMap<String, String?>()) as HashMap<String, String>),
                selectedPersonalizations ?: ArrayList(),
                personalization!!
        ), null)
    }

    fun getName(): String {
        return this.name
    }

    fun getNumber(): String {
        return this.number
    }

    /**
     * The lazy inject delegates for gson and prefs resolve from this global Koin context on first
     * use.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    override fun getStoreConfig(): StoreConfig? {
        // Reads the store config from prefs and parses it with the injected Gson.
        return CustomerPreferences.getStoreConfig(prefs, gson)
    }

    /**
     * Writes the name and number fields into values first, replacing anything applyValues stored.
     * It then builds one new entry per presenter personalization of either shirt type. The type!!
     * is safe because the filter rejects null types, and a null value becomes the text "null"
     * through toString. For example, name "ANA" and number "" give two entries, "ANA" and "".
     */
    fun getPersonalizationList(): List<ProductPersonalizationDomain> {
        values!!.put("NOME_CAMISA", this.getName())
        values!!.put("NUMERO_CAMISA", this.getNumber())
        val currentValues = values
        val seller: String = sellerId
        val list = ArrayList<ProductPersonalizationDomain>()
        // One entry per name/number personalization, carrying the value typed for its type
        presenter.personalizations?.filter { presenter.isPersonalizationType(it.type) }?.forEach { item ->
            val value = currentValues?.get(item.type!!)
            val personalizationItem = ProductPersonalizationDomain()
            personalizationItem.sku = item.sku
            personalizationItem.type = item.type
            personalizationItem.sellerIdSelected = seller
            personalizationItem.value = value.toString()
            list.add(personalizationItem)
        }
        return list
    }

    fun setListener(listener: PersonalizationEditWidget.PersonalizationListener) {
        this.listener = listener
    }

    fun setPersonalizationCallback(callback: PersonalizationView) {
        this.callback = callback
    }

    fun hideSummary() {
        summaryLayout.setVisibility(8)
    }

    companion object {
        /**
         * 0 is View.VISIBLE, the same value passed to setVisibility throughout, where 8 is GONE
         * and 4 is INVISIBLE.
         */
        const val DEFAULT_VISIBILITY: Int = 0
    }

    interface PersonalizationListener
}
