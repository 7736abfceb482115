package app.evvofen

/**
 * In EvvoFenPresenter, unbind clears subscriptions made by both subscribe methods.
 */
interface EvvoFenContract {

    fun subscribeMessages()
    fun subscribeTracking()
    fun unbind()
}
