package shipping

/**
 * The data the product page's shipping block starts from, as the page resolves it from Koin with
 * its parameters.
 */
interface ShippingInitialData
