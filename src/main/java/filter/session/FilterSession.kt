package filter.session

/**
 * Filter state shared by the filter screens (BannerDiModule binds one instance); it declares no
 * operations.
 */
interface FilterSession
