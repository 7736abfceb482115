/*
 * Describes one cluster with its store id, status text and nullable active flag.
 */
package br.com.talbetra.model.response.softLogin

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
