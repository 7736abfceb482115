/*
 * Runs the checkout card entry screen in one of two modes: a single card, or a payment split
 * across two cards entered one after the other. The mode lives in cardType, which
 * onSaveInstanceState saves, onCreate restores, and onStart reads to rebuild the matching form.
 * The form views report CardFormState changes through stateListener, which routes each one to a
 * presenter.view call. The next button sends CardAction.Next with the current cardType to the
 * presenter. Screenshots are blocked from onCreate until onDestroy.
 */
package talbetra.com.napps.checkout.payment

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import br.com.talbetra.core.orZero
import br.com.talbetra.core.second
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.alert.show
import br.com.talbetra.uicomponents.cardresume.CardResumeView
import br.com.talbetra.uicomponents.progressbutton.ProgressButton
import br.com.talbetra.uicomponents.selector.SelectorView
import cardform.CardFormType
import cardinput.CardInputFormPresenter
import cardinput.CardInputFormView
import cardmask.CreditCardUtil
import cardstate.CardAction
import cardstate.CardFormState
import com.shoestock.R
import creditcard.CreditCardData
import talbetra.com.napps.core.blockScreenshot
import talbetra.com.napps.core.unblockScreenshot
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import repository.PaymentRepository
import repository.getFlagResource
import repository.getFlags
import common.CurrencyFormatter

class CardInputFormActivity : AppCompatActivity(), CardInputFormView {

    /**
     * The three form views are looked up as nullable, so the safe calls on them do nothing when an
     * id is missing from the layout.
     */
    private val oneCardView by lazy<InputCardView?> { findViewById(R.id.icv_one_card_form) }
    private val firstCardView by lazy<InputCardView?> { findViewById(R.id.icv_first_card_form) }
    private val secondCardView by lazy<InputCardView?> { findViewById(R.id.icv_second_card_form) }
    private val toggleButtons by lazy<SelectorView> { findViewById(R.id.sv_toogle_buttons) }
    private val nextButton by lazy<ProgressButton> { findViewById(R.id.bt_next_form) }
    private val cardResume by lazy<CardResumeView> { findViewById(R.id.crv_card_one_resume) }
    private val loadingView by lazy<FrameLayout> { findViewById(R.id.pb_loading) }
    private val paymentRepository: PaymentRepository by inject()
    /**
     * The presenter is resolved on first access and gets this activity as its injection parameter.
     */
    private val presenter: CardInputFormPresenter by inject { parametersOf(this) }

    /**
     * Maps each form state to a presenter.view call; any state not listed here ends in the error
     * dialog. A second-card warning both switches to the second form and shows the summary of the
     * card it carries.
     */
    private val stateListener: (CardFormState) -> Unit = {
        when (it) {
            CardFormState.Loading -> presenter.view.showLoading()
            CardFormState.Hidden -> presenter.view.hideLoading()
            is CardFormState.SecondCardWarning -> {
                presenter.view.showSecondCardWarning(it.code, it.warning)
                presenter.view.showCardSummary(it.creditCard)
            }
            CardFormState.Finished -> presenter.view.finishWithSuccess()
            else -> presenter.view.showError()
        }
    }

    /**
     * The active mode decides which form Next submits, which input the retry in showError clears,
     * and which form onStart restores; it is UNIQUE_CARD unless restored or changed.
     */
    private var cardType: CardFormType = CardFormType.UNIQUE_CARD

    override fun fillUniqueCard() {
        oneCardView?.submitCreditCard(cardType)
    }

    override fun showSingleCard(first: CreditCardData) {
        oneCardView?.switchToUniqueCard()
        oneCardView?.fillCreditCard(first)
        showUniqueCardForm()
    }

    override fun showNoCards() {
        oneCardView?.switchToUniqueCard()
        showUniqueCardForm()
    }

    override fun clearFirstCardInput() {
        firstCardView?.submitByCardType()
    }

    override fun fillFirstCard() {
        firstCardView?.submitCreditCard(cardType)
    }

    override fun selectFirstCardToggle() {
        toggleButtons.setFirstCardSelected()
    }

    /**
     * Both toggle buttons open this dialog; confirming asks the presenter for the opposite of the
     * current mode and clears all three forms, whatever mode is chosen.
     */
    override fun showTwoCardsDialog() {
        val builder = AlertDialog.Builder(this, R.style.DialogTheme)
        builder.show(
            title = "",
            contentDescription = getString(R.string.two_cards_dialog),
            positiveButtonText = getString(R.string.ok),
            positiveButtonAction = {
                if (cardType == CardFormType.UNIQUE_CARD) {
                    // cardType is not changed here; it only changes when one of the show methods
                    // later runs.
                    presenter.onAction(CardAction.SwitchToMultipleCards)
                } else {
                    presenter.onAction(CardAction.SwitchToUniqueCard)
                }
                oneCardView?.clearForm()
                firstCardView?.clearForm()
                secondCardView?.clearForm()
            },
            negativeButtonText = getString(R.string.cancel),
            negativeButtonAction = { dialog ->
                // Puts the toggle back on the mode that is still active
                if (cardType == CardFormType.UNIQUE_CARD) {
                    presenter.view.selectFirstCardToggle()
                } else {
                    presenter.view.selectSecondCardToggle()
                }
                dialog?.dismiss()
            }
        )
    }

    /**
     * first() throws on an empty list; onStart only calls this with two or more cards, and any
     * card after the second is not shown.
     */
    override fun showTwoCards(fillFields: List<CreditCardData>) {
        toggleButtons.setSecondCardSelected()
        // startMultipleCards sets cardType to FIRST_MULTIPLE_CARD before the two forms are filled.
        startMultipleCards()
        firstCardView?.fillCreditCard(fillFields.first())
        secondCardView?.fillCreditCard(fillFields.second())
    }

    override fun showSecondCardForm() {
        // Listeners are bound again on every call, because onStop unbinds every form.
        secondCardView?.bindSecondCardListeners()
        oneCardView.hide()
        firstCardView.hide()
        secondCardView.show()
        nextButton.setText(R.string.payment_button_label_second_card_title)
    }

    override fun showSecondCardWarning(code: Int, warning: String) {
        // The mode is set before the form is shown, so a later Next or retry targets the second
        // card.
        cardType = CardFormType.SECOND_MULTIPLE_CARD
        secondCardView?.dispatchSelectedCard(code, warning)
        showSecondCardForm()
    }

    override fun clearUniqueCardInput() {
        oneCardView?.submitByCardType()
    }

    override fun selectSecondCardToggle() {
        toggleButtons.setSecondCardSelected()
    }

    override fun clearSecondCardInput() {
        secondCardView?.submitByCardType()
    }

    override fun hideLoading() {
        loadingView.hide()
    }

    override fun finishWithSuccess() {
        // The caller receives RESULT_OK with an empty Intent.
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * A null value or installment amount is formatted as zero through orZero; the number is masked
     * with the pattern "**** ####".
     */
    override fun showCardSummary(creditCard: CreditCardData) {
        cardResume.show()
        cardResume
            .setTitle(R.string.resume_card_title)
            .setFlag(paymentRepository.getFlagResource(creditCard.cardNumber))
            .setInfo(
                getString(
                    R.string.card_brand_masked_number,
                    paymentRepository.getFlags(creditCard.cardNumber),
                    CreditCardUtil.maskCardNumber(creditCard.cardNumber, "**** ####")
                ).plus("\n").plus(CurrencyFormatter.format(creditCard.valueInCents.orZero())),
                getString(
                    R.string.installment_selected,
                    "${creditCard.cardInstallment}",
                    CurrencyFormatter.format(creditCard.installmentValue.orZero())
                )
            )
            .setEditAction {
                // Editing goes back to the first card form, which also hides this summary.
                showFirstCardForm()
            }
    }

    override fun showError() {
        val builder = AlertDialog.Builder(this, R.style.DialogTheme)
        builder.show(
            title = getString(R.string.checkout_error_title),
            contentDescription = getString(R.string.checkout_error_installment),
            positiveButtonText = getString(R.string.try_again),
            positiveButtonAction = {
                when (cardType) {
                    CardFormType.UNIQUE_CARD -> presenter.view.clearUniqueCardInput()
                    CardFormType.FIRST_MULTIPLE_CARD -> presenter.view.clearFirstCardInput()
                    CardFormType.SECOND_MULTIPLE_CARD -> presenter.view.clearSecondCardInput()
                }
            },
            negativeButtonText = getString(R.string.cancel),
            negativeButtonAction = {
                setResult(RESULT_CANCELED, Intent())
                finish()
            }
        )
    }

    override fun showLoading() {
        loadingView.show()
    }

    override fun startMultipleCards() {
        firstCardView?.bindFirstCardListeners()
        showFirstCardForm()
    }

    override fun fillSecondCard() {
        secondCardView?.submitCreditCard(cardType)
    }

    private fun showFirstCardForm() {
        // Shows only the first of the two split forms and hides the summary.
        cardType = CardFormType.FIRST_MULTIPLE_CARD
        oneCardView.hide()
        firstCardView.show()
        secondCardView.hide()
        nextButton.setText(R.string.payment_button_label_first_card_title)
        cardResume.hide()
        // The payment value focus listener is set on every call to this method.
        firstCardView?.setPaymentValueFocusListener()
    }

    private fun showUniqueCardForm() {
        // Shows only the single card form and labels the button as a confirmation.
        cardType = CardFormType.UNIQUE_CARD
        cardResume.hide()
        oneCardView.show()
        firstCardView.hide()
        secondCardView.hide()
        nextButton.setText(R.string.confirm_btn)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.form_card_input)
        blockScreenshot()
        // The mode is restored before onStart reads it; with no saved state, or no saved key, the
        // cast yields null and the mode falls back to UNIQUE_CARD.
        cardType = (savedInstanceState?.getSerializable(TYPE_FORM) as CardFormType?)
            ?: CardFormType.UNIQUE_CARD
        setSupportActionBar(findViewById(R.id.form_payment_toolbar))
        supportActionBar?.apply {
            setHomeAsUpIndicator(2131231002)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.payment_two_card_title_screen)
        }
        // cardType is read when the button is clicked, not when the listener is set, so it follows
        // later mode changes.
        nextButton.setOnClickListener { presenter.onAction(CardAction.Next(cardType)) }
        // State consumers are set once per creation, while onStop and onStart rebind the
        // listeners.
        oneCardView?.setStateConsumer(stateListener)
        firstCardView?.setStateConsumer(stateListener)
        secondCardView?.setStateConsumer(stateListener)
        nextButton.setStyleText(getString(R.string.style_buy_button_text))
        // Both toggle callbacks open the same dialog; the dialog itself picks the mode to switch
        // to.
        toggleButtons.bind(
            { showTwoCardsDialog() },
            { showTwoCardsDialog() }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unblockScreenshot()
    }

    /**
     * Each form is unbound on stop; onStart binds them again for the active mode.
     */
    override fun onStop() {
        super.onStop()
        oneCardView?.unbind()
        firstCardView?.unbind()
        secondCardView?.unbind()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the mode across recreation so onCreate can restore it.
        outState.putSerializable(TYPE_FORM, cardType)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The card list is only loaded in unique mode; the two split modes rebuild their forms
        // without reloading the list.
        when (cardType) {
            CardFormType.UNIQUE_CARD -> {
                val cards = presenter.listCards.execute()
                // The saved card count picks the layout: 0 gives an empty single form, 1 fills the
                // single form, and 2 or more switch to the two-card mode.
                when (cards.size) {
                    0 -> presenter.view.showNoCards()
                    1 -> presenter.view.showSingleCard(cards.first())
                    else -> presenter.view.showTwoCards(cards)
                }
            }
            CardFormType.FIRST_MULTIPLE_CARD -> presenter.view.startMultipleCards()
            CardFormType.SECOND_MULTIPLE_CARD -> presenter.view.showSecondCardForm()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Navigating up acts as a back press, and the superclass result is still returned.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    companion object {
        private const val TYPE_FORM = "TYPE_FORM"
    }
}
