package filterlist.usecase

/**
 * The filter query store bound in Koin (FilterQueryStore); it declares no operations.
 */
interface KoinHelper
