package di.views

/**
 * The view a ViewPresenter is built for; it declares no operations.
 */
interface View
