/*
 * Pairs a view that receives cluster id lists with an interactor that fetches them.
 */
package br.com.talbetra.cluster.presenter

interface ClusterContract {

    interface View {
        fun clusterList(clusterIds: List<String>)
    }

    interface Interactor {
        fun fetchClusterIdList()
        fun unbind()
    }
}
