/*
 * Shows every product of one seller in a product list module. onCreate reads the seller id and
 * asks the injected presenter for products. The presenter answers through showProducts or
 * errorLoadingProducts. showProducts wires per-item price loading and product clicks to the same
 * seller id. The presenter is unbound when the activity is destroyed.
 */
package talbetra.com.napps.sellerpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import br.com.talbetra.productlist.ProductListModule
import br.com.talbetra.productlist.ProductsContract
import br.com.talbetra.ui.custom.customview.NStyleToolbar
import br.com.talbetra.uicomponents.productlist.ProductListModel
import com.shoestock.R
import app.deeplink2.openProductDetail
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The full product list of one seller, opened by the seller page's "show more" button (the seller
 * page itself shows only the remote-config preview count).
 */
class SellerProductListActivity : AppCompatActivity(), ProductsContract.View, KoinComponent {

    /**
     * Koin builds the presenter on first access, passing this activity as its parameter so the
     * presenter can call back into the view.
     */
    private val productsPresenter: ProductsContract.Presenter by inject { parametersOf(this) }

    private val sellerProductListModule by lazy {
        findViewById<ProductListModule>(R.id.seller_product_list_module)
    }

    /**
     * Read once on first use. A missing extra gives 0, and that 0 is then sent to both the product
     * fetch and the price requests.
     */
    val sellerId: Int by lazy {
        intent.getIntExtra(SellerPageActivity.SELLER_ID_EXTRA, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seller_product_list)
        setSupportActionBar(findViewById<NStyleToolbar>(R.id.seller_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.partner_seller)
        // No page size is sent, so the whole list of the seller comes back.
        productsPresenter.fetchProducts(sellerId, 0)
    }

    override fun showProducts(products: List<ProductListModel>) {
        // As on the seller page, prices are fetched for this seller.
        sellerProductListModule.getPriceLazy = { itemViewModel, itemView, onComplete ->
            productsPresenter.getProductPriceBySeller(itemViewModel, sellerId, ProductClickAction(onComplete, itemViewModel, itemView))
        }
        sellerProductListModule.addPriceLayRequestToAdapter()
            .showStaticList(products)
            .addOnProductClick { product: ProductListModel, _: Int ->
                openProductDetail(sellerId.toString(), productCode = ProductCodeGetter(product))
            }
    }

    override fun errorLoadingProducts() {
        // The list stays empty.
    }

    /**
     * Every menu item, not only the home arrow, leads to back navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Unbinding before super.onDestroy keeps the presenter from calling back into an activity
        // that is being torn down.
        productsPresenter.unBind()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun openSellerProductList(context: Context, sellerId: Int) {
            context.startActivity(
                Intent(context, SellerProductListActivity::class.java)
                    .putExtra(SellerPageActivity.SELLER_ID_EXTRA, sellerId)
            )
        }
    }
}
