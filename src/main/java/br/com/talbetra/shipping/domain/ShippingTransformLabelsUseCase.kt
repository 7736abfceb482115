package br.com.talbetra.shipping.domain

interface ShippingTransformLabelsUseCase {
    /**
     * Only the strategy label and the two dates may be null; type may not.
     */
    fun execute(strategyLabel: String?,
                date: String?,
                dateWithLimit: String?,
                minDay: Int,
                maxDay: Int,
                type: String): String
}
