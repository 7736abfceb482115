package app.lorsarex

/**
 * View of [presenter.DirectTalkPresenter]; LorsaRexActivity is the one implementation.
 */
interface LorsaRexContract
