/*
 * Base RecyclerView adapter that starts loading a product carousel in its initializer, fetching on
 * a background coroutine when the user id is not blank. Showcase pages build the request from a
 * single product's attributes, and other pages build it from slot, page, SKUs on the page and
 * related items. After a fetch, it records impression events for sponsored products, replaces the
 * list on the main thread, saves a fill-rate record and schedules sending events. Views and clicks
 * reported later add more events. Subclasses only supply item bindings.
 */
package com.zenmero.ads.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenmero.ads.di.AppContainer
import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.external.LorneRelProductDetail
import com.zenmero.ads.domain.model.external.LorneRelRelatedProduct
import com.zenmero.ads.domain.model.external.normalize
import com.zenmero.ads.domain.model.internal.SponsoredProductList
import com.zenmero.ads.domain.model.internal.User
import com.zenmero.ads.domain.model.internal.enum_.EventType
import com.zenmero.ads.domain.usecases.interfaces.GetSponsoredProductListUseCase
import com.zenmero.ads.domain.usecases.interfaces.SaveFillRateUseCase
import com.zenmero.ads.domain.usecases.interfaces.SaveSponsoredProductEventUseCase
import com.zenmero.ads.ui.viewholder.LorneRelCarouselViewHolder
import com.zenmero.ads.util.normalize
import com.zenmero.ads.util.normalizeZipCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class LorneRelCarouselAdapter<VB : ViewBinding>(
  private val userId: String,
  private val navigationId: String,
  private val zipCode: String?,
  private val slot: Int,
  private val sku: String? = null,
  private val productName: String? = null,
  private val category: String? = null,
  private val subCategory: String? = null,
  private val brand: String? = null,
  private val gender: String? = null,
  private val sellerId: String? = null,
  private val skusOnPage: List<String>? = null,
  private val items: List<LorneRelRelatedProduct>? = null,
  private val page: LorneRelPageType,
  private val pageUri: String?
) : RecyclerView.Adapter<LorneRelCarouselViewHolder<VB>>() {

  /**
   * Replaced wholesale by addCarouselProducts, and productList exposes it as a read-only list
   * type.
   */
  private val _productList = ArrayList<LorneRelCarouselProduct>()
  val productList: List<LorneRelCarouselProduct> get() = _productList

  private val appContainer by lazy { AppContainer.instance }

  /**
   * Must be assigned before a non-empty fetch finishes, because addCarouselProducts calls it;
   * since the fetch starts during construction, callers set it right after creating the adapter.
   */
  lateinit var onProductListLoaded: () -> Unit

  /**
   * Called from Default-dispatcher coroutines, so this hop to the main thread keeps the list
   * mutation and notifyDataSetChanged on the UI thread.
   */
  private fun addCarouselProducts(list: List<LorneRelCarouselProduct>) =
    CoroutineScope(Dispatchers.Main.immediate).launch {
      _productList.clear()
      _productList.addAll(list)
      notifyDataSetChanged()
      onProductListLoaded()
    }

  private fun getSponsoredProducts() =
    CoroutineScope(Dispatchers.Default).launch {
      runCatching {
        val sponsoredProductListUseCase: GetSponsoredProductListUseCase = appContainer.getSponsoredProductListUseCase
        val sponsoredProductList: SponsoredProductList = SponsoredProductList(slot, page, userId, skusOnPage, items?.normalize())
        val carouselProductList: List<LorneRelCarouselProduct> = sponsoredProductListUseCase.getSponsoredProductList(sponsoredProductList)

        // An empty result leaves the current list and callback untouched, but the fill-rate record
        // below still stores it with a size of 0.
        if (carouselProductList.isNotEmpty()) {
          saveCarouselImpressionEvents(carouselProductList)
          addCarouselProducts(carouselProductList)
        }

        saveFillRate(carouselProductList)
        appContainer.scheduleSendEventsUseCase()
      }.onFailure {
        Timber.e("%s%s", "[LorneRel] ", it.message)
      }
    }

  private fun getSponsoredProductsShowCase() =
    CoroutineScope(Dispatchers.Default).launch {
      runCatching {
        val sponsoredProductListUseCase = appContainer.getSponsoredProductListUseCase
        // Text fields are normalized, and missing ones become empty strings; gender and seller
        // keep null as null.
        val carouselProductList = sponsoredProductListUseCase.getSponsoredProductList(
          sku = sku.orEmpty(),
          name = productName?.normalize().orEmpty(),
          category = category?.normalize().orEmpty(),
          subCategory = subCategory?.normalize().orEmpty(),
          brand = brand?.normalize().orEmpty(),
          slots = slot,
          gender = gender?.normalize(),
          seller = sellerId,
          user = User(userId, navigationId, zipCode)
        )

        if (carouselProductList.isNotEmpty()) {
          saveCarouselImpressionEvents(carouselProductList)
          addCarouselProducts(carouselProductList)
        } else {
          Timber.e("%s%s", "[LorneRel] ", "No products found")
        }

        saveFillRate(carouselProductList)
        appContainer.scheduleSendEventsUseCase()
      }.onFailure {
        Timber.e("%s%s", "[LorneRel] ", it.message)
      }
    }

  /**
   * Fire-and-forget: callers do not wait for the event to be stored.
   */
  private fun saveEvent(
    product: LorneRelCarouselProduct,
    type: EventType,
    pageType: LorneRelPageType
  ) =
    CoroutineScope(Dispatchers.Default).launch {
      val saveSponsoredProductEventUseCase: SaveSponsoredProductEventUseCase = appContainer.saveSponsoredProductEventUseCase
      saveSponsoredProductEventUseCase.saveCarouselEventWithProduct(product, type, User(userId, navigationId, zipCode), pageType)
    }

  private suspend fun saveFillRate(carouselProductList: List<LorneRelCarouselProduct>) {
    val productDetail =
      if (page == LorneRelPageType.SHOWCASE) {
        LorneRelProductDetail(
          sku = sku.orEmpty(),
          name = productName.orEmpty(),
          sellerId = sellerId.orEmpty(),
          category = category.orEmpty(),
          subCategory = subCategory.orEmpty(),
          brand = brand.orEmpty(),
          gender = gender.orEmpty()
        )
      } else null

    val saveFillRateUseCase: SaveFillRateUseCase = appContainer.saveFillRateUseCase
    // A null zip code stays null, and the list size is passed separately as the filled count
    // against the requested slot count.
    saveFillRateUseCase.saveCarouselFillRate(
      carouselProductList,
      productDetail,
      zipCode?.normalizeZipCode()?.toString(),
      page,
      carouselProductList.size,
      slot,
      pageUri
    )
  }

  /**
   * itemVisible must be a valid index into the current list, or the lookup throws inside the
   * launched coroutine.
   */
  fun validateSaveViewEvent(itemVisible: Int) {
    CoroutineScope(Dispatchers.Main.immediate).launch {

      val product: LorneRelCarouselProduct = _productList[itemVisible]
      // The visualized flag lives on the product object, so each loaded product yields at most one
      // VIEW event however often it scrolls into view.
      if (product.type == "SPONSORED_PRODUCT" && !product.visualized) {
        product.visualized = true
        saveEvent(product, EventType.VIEW, page)
        appContainer.scheduleSendEventsUseCase()
      }
    }
  }

  /**
   * Runs before the list is shown, and the printed flag keeps each product instance to a single
   * IMPRESSION event.
   */
  private fun saveCarouselImpressionEvents(carouselProductList: List<LorneRelCarouselProduct>) =
    carouselProductList.forEach { product ->
      if (product.type == "SPONSORED_PRODUCT" && !product.printed) {
        product.printed = true
        saveEvent(product, EventType.IMPRESSION, page)
      }
    }


  /**
   * Handed to every view holder; unlike views and impressions, clicks are not deduplicated, so
   * each click stores an event and schedules sending.
   */
  private val onSponsoredProductClicked: (LorneRelCarouselProduct) -> Unit = { product ->
    saveEvent(product, EventType.CLICK, page)
    appContainer.scheduleSendEventsUseCase()
  }

  // Runs after the properties above are initialized, since the launched requests use them
  init {
    // With a blank user id nothing is fetched, so the adapter stays empty and onProductListLoaded
    // never runs.
    if (userId.isNotBlank()) {
      when (page) {
        LorneRelPageType.SHOWCASE -> {
          // If any required showcase field is null, no request is made and no fill rate is saved.
          if (showCaseParamsIsValid()) getSponsoredProductsShowCase()
        }
        else -> getSponsoredProducts()
      }
    }
  }

  private fun showCaseParamsIsValid() =
    sku != null && productName != null && category != null && subCategory != null && brand != null

  /**
   * Subclasses create the item binding, which the base class wraps in a view holder.
   */
  abstract fun getItemBinding(parent: ViewGroup, viewType: Int): VB

  override fun getItemCount(): Int = _productList.size

  /**
   * Each holder receives the shared click handler, so click events use this adapter's user and
   * page.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LorneRelCarouselViewHolder<VB> =
    LorneRelCarouselViewHolder(getItemBinding(parent, viewType), onSponsoredProductClicked)
}
