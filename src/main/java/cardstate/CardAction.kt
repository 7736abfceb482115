package cardstate

import cardform.CardFormType

/**
 * What the card payment screen asks its presenter.
 */
sealed class CardAction {
    object SwitchToMultipleCards : CardAction()
    object SwitchToUniqueCard : CardAction()

    /** The next button, pressed on the form of this type. */
    data class Next(val type: CardFormType) : CardAction()
}
