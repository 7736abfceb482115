package exchangelist

import java.io.Serializable

/**
 * The product given in exchange, carried by DetailsExchangeViewModel.
 */
class ExchangeProductViewModel : Serializable
