package di.views

/**
 * Presenter that DiModule builds through ViewFactory (ViewPresenter); it declares no operations.
 */
interface Presenter
