/*
 * Rx contract that fetches custom content for one product SKU as a Single.
 */
package br.com.talbetra.domain.customcontent

import br.com.talbetra.model.response.customcontent.CustomContentResponse
import io.reactivex.Single

interface GetCustomContentUseCase {

    fun execute(productSku: String): Single<CustomContentResponse>
}
