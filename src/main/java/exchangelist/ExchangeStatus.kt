package exchangelist

import java.io.Serializable

/**
 * Status of an exchange, carried by ExchangeViewModel and TrackingProductViewModel.
 */
class ExchangeStatus : Serializable
