/*
 * Widget that shows an installments entry for the current SKU when a feature toggle is on, acting
 * as the presenter's view. updateSku forwards SKU changes. A click tracks an analytics event and
 * has the presenter open the simulation screen with the stored price, SKU and seller. pageSource
 * labels both the event and the product type.
 */
package productdetail

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import app.util.FeatureToggleChecker
import analytics.AnalyticsTracker
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.simulateInstallment.SimulateInstallmentsActivity_

open class InstallmentsWidget(context: Context, attrs: AttributeSet?)
    : RelativeLayout(context, attrs, 0), InstallmentView {

    var pageSource = ""

    private val mPresenter: InstallmentPresenter by lazy { InstallmentPresenterImpl(this) }

    private val mStoreConfig: StoreConfig by lazy {
        // Throws if the application has no store config; it is first read when the toggle or
        // minimum value is needed.
        CustomApplication.getInstance().storeConfig!!
    }

    private val mInstallmentsEnabled: Boolean by lazy {
        FeatureToggleChecker.isToggleEnabled(mStoreConfig, 41)
    }

    fun updateSku(sku: SkuDomain) {
        // With the toggle off, the presenter is never told, so visibility stays unchanged and a
        // click still tracks the event but opens nothing.
        if(mInstallmentsEnabled) {
            mPresenter.onSkuSelected(sku)
        }
    }

    open fun onSeeInstallmentsClicked() {
        AnalyticsTracker.trackEvent(context, "veja_parcelas", pageSource);

        mPresenter.onSeeInstallments()
    }

    override fun hideInstallments() {
        hide()
    }

    override fun showInstallments() {
        show()
    }

    override fun getMinInstallmentValue(): Int {
        return mStoreConfig.configuration.installments.minValueInCents
    }

    override fun openSimulateInstallments(valueInCents: Int, skuChild: String, sellerId: String) {
        SimulateInstallmentsActivity_
                .SimulateInstallmentsActivityBuilder(context)
                .setSkuChild(skuChild)
                .setSellerId(sellerId)
                .setValueInCents(valueInCents)
                .setTypeProduct(pageSource).start()
    }
}
