/*
 * Abstract delivery estimate with nullable date bounds and strategy, and required day bounds.
 */
package br.com.talbetra.feature_pickup_store.model

abstract class DeliveryEta {
    abstract val deliveryDateMax: String?
    abstract val deliveryDateMin: String?
    abstract val deliveryDayMax: Int
    abstract val deliveryDayMin: Int
    abstract val deliveryStrategy: String?
}
