/*
 * Represents a cluster linked to a storeId, with a status string and an active flag.
 */
package talbetra.com.napps.network.api.model.response.softlogin

import androidx.annotation.Keep

@Keep
data class Cluster(

    val id: String?,
    val name: String?,
    val storeId: String?,
    val description: String?,
    val status: String?,
    val active: Boolean?
)
