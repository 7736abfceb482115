/*
 * Adapts a stored target and a case number into an RxJava Function, with caseIndex fixed at
 * construction choosing the branch that each apply call uses on the emitted value t. Low indices
 * pass target, as a one-argument function, to mapping helpers on other classes, and the next range
 * invokes target on t directly. Every other index treats the pair as an impression repository and
 * a record to save. Each index must be paired with a target of the matching shape, because nothing
 * is checked until a cast runs.
 */
package br.com.talbetra.cluster

import br.com.talbetra.weltalor.repository.WeltaLorRepositoryImpl
import br.com.talbetra.otpauthentication.presenter.OTPAuthenticationPresenter
import br.com.talbetra.bravovel.data.BravoVelRepositoryImpl
import br.com.talbetra.productlist.ProductsPresenter
import br.com.talbetra.productlist.usecase.GetProductLstUseCaseImpl
import br.com.talbetra.remotedatasource.fulfillment.FulfillmentRemoteDataSourceImpl
import br.com.talbetra.repository.postalcode.PostalCodeRepositoryImpl
import br.com.talbetra.sellerpage.data.SellerPageRepositoryImpl
import br.com.talbetra.sellerpage.presentation.presenter.SellerHeaderSimplePresenter
import br.com.talbetra.shipping.domain.CalculateShippingUsecaseImp
import br.com.talbetra.wishlist.add.WishlistAddAction
import productlist.dordetro.DiscountState
import callbacks2.ImpressionRecord
import callbacks2.ImpressionRepository
import com.example.feature_webview.services.model.AppsFlyerModel
import app.filter.model.FilterOption
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import app.notification2.AppNotificationEntity
import java.io.Serializable

/**
 * Rx mapping function that runs one of several mappings, chosen by [caseIndex], on [target].
 */
class CaseDispatchFunction(
    private val target: Any,
    private val caseIndex: Int
) : Function<Any, Any> {
    /**
     * RxJava's Function.apply declares Exception, so Java callers see it too; a failed cast here
     * surfaces as a ClassCastException, which Rx operators deliver as onError.
     */
    @Throws(Exception::class)
    override fun apply(t: Any) = when (caseIndex) {
        // For indices 0 to 10, target is not called here; the named helper receives it alongside t
        // and decides how to combine them.
        0 -> ClusterManager.mapUpdateCluster(target as (Any?) -> Any?, t)
        1 -> WeltaLorRepositoryImpl.mapLocalVersionToCompletable(target as (Any?) -> Any?, t)
        2 -> OTPAuthenticationPresenter.transformToUiModel(target as (Any?) -> Any?, t)
        3 -> BravoVelRepositoryImpl.transformItems(target as (Any?) -> Any?, t)
        4 -> ProductsPresenter.mapToUpdatedProducts(target as (Any?) -> Any?, t)
        5 -> GetProductLstUseCaseImpl.mapToSingleSource(target as (Any?) -> Any?, t)
        6 -> FulfillmentRemoteDataSourceImpl.applyListFunction(target as (Any?) -> Any?, t)
        7 -> PostalCodeRepositoryImpl.mapEligible(target as (Any?) -> Any?, t)
        8 -> SellerPageRepositoryImpl.mapFullResponse(target as (Any?) -> Any?, t)
        9 -> SellerHeaderSimplePresenter.mapToData(target as (Any?) -> Any?, t)
        10 -> CalculateShippingUsecaseImp.mapToList(target as (Any?) -> Any?, t)
        // Function types are erased, so these casts only check that target is a one-argument
        // function; the stated return type is not verified here.
        11 -> (target as (Any?) -> AppsFlyerModel).invoke(t)
        12 -> (target as (Any?) -> Boolean).invoke(t)
        13 -> (target as (Any?) -> Serializable?).invoke(t)
        14 -> (target as (Any?) -> String).invoke(t)
        15 -> (target as (Any?) -> ObservableSource<*>).invoke(t)
        16 -> (target as (Any?) -> Pair<*, *>).invoke(t)
        // Indices 15, 17 and 19 behave identically, as do 16 and 22, and 20 and 24.
        17 -> (target as (Any?) -> ObservableSource<*>).invoke(t)
        18 -> (target as (Any?) -> FilterOption).invoke(t)
        19 -> (target as (Any?) -> ObservableSource<*>).invoke(t)
        20 -> (target as (Any?) -> List<*>).invoke(t)
        21 -> (target as (Any?) -> AppNotificationEntity).invoke(t)
        22 -> (target as (Any?) -> Pair<*, *>).invoke(t)
        23 -> (target as (Any?) -> DiscountState).invoke(t)
        24 -> (target as (Any?) -> List<*>).invoke(t)
        else -> {
            // Any index outside 0 to 24, including negative ones, lands here and requires a
            // repository target with an impression record as t.
            val repository = target as ImpressionRepository
            val record = t as ImpressionRecord

            // The wishlist action is attached with doOnComplete, so it runs only after the save
            // finishes without error.
            repository.store.save(record).doOnComplete(WishlistAddAction(repository, record, 2))
        }
    }
}
