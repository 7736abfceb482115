/*
 * Shows a product list in the layout given to the constructor and fills it through a presenter.
 * onCreate asks the presenter to fetch a fixed search URL. The activity, passed to the presenter
 * as a Koin parameter, gets the outcome through its ProductsContract.View methods. A list goes to
 * the ProductListModule with click handlers that only log, and an error shows a short toast.
 */
package br.com.talbetra.sellerpage

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.productlist.ProductListModule
import br.com.talbetra.productlist.ProductsContract
import br.com.talbetra.uicomponents.productlist.ProductListModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class EmptySellerActivity : AppCompatActivity(R.layout.activity_seller_empty_test), ProductsContract.View {

    private val toggleRepository: ToggleRepository by inject()
    /**
     * Koin resolves this on first access, during the fetch in onCreate, and hands the presenter
     * this activity as its parameter.
     */
    private val pre: ProductsContract.Presenter by inject { parametersOf(this@EmptySellerActivity) }
    /**
     * Lazy so the lookup runs after super.onCreate has inflated the constructor's layout.
     */
    private val productListModule: ProductListModule by lazy { findViewById(R.id.product_list_module) }

    private fun showList(list: List<ProductListModel> = emptyList()) {
        productListModule.showStaticList(list)
            .addOnProductClick { t, s ->
                Timber.d("e.g.: send analytics for product click $t - $s")
            }
            .addOnWishListClick { t, s ->
                Timber.d("e.g.: send analytics for wishlist $t - $s")
            }
    }

    override fun errorLoadingProducts() {
        Toast.makeText(this, "ops", Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        testSimpleProductListFetch()
    }

    override fun showProducts(products: List<ProductListModel>) {
        showList(products)
    }

    fun testSimpleProductListFetch() {
        pre.fetchProducts("https://catalog-api.example/search?pageSize=6&brand=examplebrand&q=camisa")
    }
}
