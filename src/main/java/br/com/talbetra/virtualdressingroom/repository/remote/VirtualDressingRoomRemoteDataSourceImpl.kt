/*
 * Builds request URLs from formatted string resources, calls the Retrofit service and passes each
 * Single through the shared scheduler strategy.
 */
package br.com.talbetra.virtualdressingroom.repository.remote

import android.content.Context
import br.com.talbetra.virtualdressingroom.R
import io.reactivex.Single
import talbetra.com.napps.localdatasource.SchedulerStrategies
import talbetra.com.napps.network.api.service.ServicesRetrofit

class VirtualDressingRoomRemoteDataSourceImpl(
    private val context: Context,
    private val service: ServicesRetrofit,
    private val schedulerStrategies: SchedulerStrategies
) : VirtualDressingRoomRemoteDataSource {

    override fun fetchVirtualDressingRoomExistForProductUrl(
        sessionId: String,
        productGrandParentSku: String
    ): Single<String> {
        // The SKU is formatted into the permalink, and the session id and that permalink are then
        // formatted, in that order, into the lookup URL.
        val productPermalink = context.getString(R.string.product_permalink, productGrandParentSku)
        val url = context.getString(
            R.string.url_product_has_virtual_dressing_room,
            sessionId,
            productPermalink
        )

        return service.getVirtualDressingRoomProductExists(url)
            .compose { schedulerStrategies.applySchedulers(it) }
            .map {
                // Only the productId field of the response reaches the caller.
                it.productId
            }
    }

    override fun fetchVirtualDressingRoomUserId(): Single<String> {
        // The result of getContentByUrl is returned unmapped as the id string.
        return service.getContentByUrl(context.getString(R.string.url_sid))
            .compose { schedulerStrategies.applySchedulers(it) }
    }
}
