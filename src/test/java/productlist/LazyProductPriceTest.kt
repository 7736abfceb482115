/*
 * A search reply whose one product has no price is bound into a product list cell, and the test
 * waits until the cell shows the price served by a local back end. The LocalBackEndRule serves one
 * canned JSON body at the product's lazy-price path, and useServicesRetrofitAt points the app's
 * services at it. Gson builds the SearchResponse, and SearchResultFromResponse turns it into item
 * view models using the toggle repository and promo use case from the running Koin. The adapter
 * then creates and binds the holder for position 0, and waitFor polls the cell's price text until
 * the fetched price appears.
 */
package productlist

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import app.product.longpress.ProductListItemView
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.productlist.model.SearchResultFromResponse
import com.google.gson.Gson
import com.shoestock.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pellenia.ProductListAdapter
import talbetra.com.napps.network.api.model.response.SearchResponse
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.useServicesRetrofitAt

/** A product of the search reply that comes without a price: its list cell asks the back end for the product's price and shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class LazyProductPriceTest {

    @get:Rule val backEnd = LocalBackEndRule()

    @Test
    fun aCellWithoutPriceShowsThePriceTheBackEndGives() {
        val app = RuntimeEnvironment.getApplication()
        // The back end answers the path built from the parent SKU's code in the reply below. The
        // expected "R$ 150,00" comes from salePrice 15000, so the amount is read in cents and the
        // sale price, not listPrice 20000, is the one shown.
        useServicesRetrofitAt(backEnd.start("/prices/ABC-1234/lazy" to """{"sku":"ABC-1234-38","listPrice":20000,"salePrice":15000}""").baseUrl())
        // The parent SKU carries only its id, code and name and no price fields, which is what
        // leaves the cell to ask the back end.
        val reply = Gson().fromJson("""{"total":1,"parentSkus":[{"id":"ABC-1234","code":"ABC-1234","name":"Tênis de Corrida Leve"}]}""", SearchResponse::class.java)
        val koin = GlobalContext.get()
        val items = SearchResultFromResponse(reply, koin.get<ToggleRepository>(), koin.get<GetPaymentPromoTypeUseCase>()).productItemViewModel
        val adapter = ProductListAdapter<ProductListItemView>(items.toMutableList(), "", "", null, "", "", 0, 0, null, 0)
        // Set before getItemViewType(0) is read, so the holder below is created for the view type
        // this mode selects.
        adapter.isBannerMode = true
        // The FrameLayout only serves as the parent for inflation; the ContextThemeWrapper
        // supplies AppTheme so the cell's themed attributes resolve under Robolectric.
        val holder = adapter.createViewHolder(FrameLayout(ContextThemeWrapper(app, R.style.AppTheme)), adapter.getItemViewType(0))

        adapter.bindViewHolder(holder, 0)

        // The price arrives asynchronously, so the text is polled rather than read once.
        // Non-breaking spaces are turned into plain spaces so the formatted currency compares
        // equal to the literal.
        backEnd.waitFor { holder.itemView.findViewById<TextView>(R.id.lst_grid_price).text.toString().replace('\u00a0', ' ') == "R$ 150,00" }
    }
}
