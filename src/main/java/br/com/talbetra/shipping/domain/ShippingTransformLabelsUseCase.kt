package br.com.talbetra.shipping.domain

interface ShippingTransformLabelsUseCase {
    /**
     * Only the two hour values and arriveType may be null; serviceName may not.
     */
    fun execute(minDeliveryTimeHH: String?,
                maxDeliveryTimeHH: String?,
                arriveType: String?,
                max: Int,
                min: Int,
                serviceName: String): String
}
