package app.product.longpress

import android.graphics.Paint
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.productlist.model.SearchResultFromResponse
import com.google.gson.Gson
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pellenia.ProductListAdapter
import talbetra.com.napps.network.api.model.response.SearchResponse
import talbetra.com.napps.splash.AppStartTest

/**
 * The prices a product list's grid cell shows for a product of the back end's search reply, bound
 * as the list's adapter binds it (grid, so banner mode): a sale below the list price, a plain price,
 * and a parent's starting price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ProductCardPriceRulesTest {

    private val app = RuntimeEnvironment.getApplication()

    /** A sale below the list price shows the sale price, the list price struck through, the discount badge and the installments. */
    @Test
    fun saleBelowTheListPriceShowsItWithTheStruckListPriceBadgeAndInstallments() {
        val cell = boundCell(""""salePrice":15000,"listPrice":20000,"discountPercent":25,"installment":{"numberOfInstallments":3,"amountInCents":5000}""")
        assertEquals("R$ 150,00", text(cell, R.id.lst_grid_price))
        val struck = cell.findViewById<TextView>(R.id.lst_grid_discount)
        assertEquals(View.VISIBLE, struck.visibility)
        assertEquals("R$ 200,00", text(cell, R.id.lst_grid_discount))
        assertTrue(struck.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(app.getString(R.string.discount_badge_list, 25), text(cell, R.id.lst_grid_product_discount))
        assertEquals(app.getString(R.string.installments_label, 3, 5000.toPriceFormat()), text(cell, R.id.lst_grid_installments))
        assertEquals(View.GONE, cell.findViewById<View>(R.id.lst_button_cell_check_it_out).visibility)
    }

    /** A sale price equal to the list price shows that price alone: nothing struck, no badge, no single installment. */
    @Test
    fun saleEqualToTheListPriceShowsOnlyThatPrice() {
        val cell = boundCell(""""salePrice":20000,"listPrice":20000,"installment":{"numberOfInstallments":1,"amountInCents":20000}""")
        assertEquals("R$ 200,00", text(cell, R.id.lst_grid_price))
        for (id in listOf(R.id.lst_grid_discount, R.id.lst_grid_product_discount, R.id.lst_grid_installments, R.id.lst_grid_start_at_lable)) {
            assertTrue(app.resources.getResourceEntryName(id), cell.findViewById<View>(id).visibility != View.VISIBLE)
        }
    }

    /** A parent sold from a starting price shows that price with the start-at label, not its sale price. */
    @Test
    fun startingPriceIsShownWithTheStartAtLabel() {
        val cell = boundCell(""""salePrice":15000,"listPrice":20000,"startingAt":9990""")
        assertEquals("R$ 99,90", text(cell, R.id.lst_grid_price))
        assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.lst_grid_start_at_lable).visibility)
        assertTrue(cell.findViewById<View>(R.id.lst_grid_discount).visibility != View.VISIBLE)
    }

    /** The grid cell of the search reply's one product, created and bound by the list's adapter. */
    private fun boundCell(prices: String): View {
        val reply = Gson().fromJson("""{"total":1,"parentSkus":[{"id":"ABC-1234","code":"ABC-1234","name":"Tênis de Corrida Leve",$prices}]}""",
            SearchResponse::class.java)
        val koin = GlobalContext.get()
        val items = SearchResultFromResponse(reply, koin.get<ToggleRepository>(), koin.get<GetPaymentPromoTypeUseCase>()).productItemViewModel
        val adapter = ProductListAdapter<ProductListItemView>(items.toMutableList(), "", "", null, "", "", 0, 0, null, 2)
        adapter.isBannerMode = true
        val holder = adapter.createViewHolder(FrameLayout(ContextThemeWrapper(app, R.style.AppTheme)), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        return holder.itemView
    }

    private fun text(cell: View, id: Int) = cell.findViewById<TextView>(id).text.toString().replace('\u00a0', ' ')
}
