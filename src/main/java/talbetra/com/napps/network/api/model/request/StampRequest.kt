/*
 * Request model for a stamp: its code and name, the sellers and SKUs it covers, style, priority,
 * type and display flags, as Java-serializable data.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every field is nullable and has a default, so any may be left out; only visible can change after
 * construction.
 */
@Keep
data class StampRequest(
    val active: Boolean? = false,
    val code: String? = null,
    val sellers: List<String>? = arrayListOf(),
    val skus: List<String>? = arrayListOf(),
    val name: String? = null,
    var visible: Boolean? = false,
    val style: StampStyleRequest? = null,
    val priority: String? = null,
    val description: String? = null,
    val type: String? = null,
    val interactive: Boolean? = false
) : Serializable
