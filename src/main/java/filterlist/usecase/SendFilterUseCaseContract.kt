package filterlist.usecase

/**
 * Sends the chosen filters (FilterSelectionStoreImpl); FilterListPresenter receives one. It
 * declares no operations.
 */
interface SendFilterUseCase
