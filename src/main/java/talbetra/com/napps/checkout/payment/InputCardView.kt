/*
 * A ConstraintLayout card-entry form that turns user edits into CardFormAction values for an
 * injected CardFormPresenter, and implements CardFormView so the presenter can call back to show
 * card flags, installments, warnings and field errors. The form runs in one of three modes held in
 * cardFormType (unique card, first or second of two cards). switchToUniqueCard,
 * bindFirstCardListeners and showSecondCardMessage set that mode, and the bind and switch methods
 * attach the matching TextWatchers. Loading, hidden, error, back and rendered states leave the
 * view through stateConsumer. unbind detaches every watcher and clears the presenter's
 * subscriptions.
 */
package talbetra.com.napps.checkout.payment

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.edittext.getPriceTextReplaceToInt
import br.com.talbetra.uicomponents.edittext.getTextReplace
import br.com.talbetra.uicomponents.edittext.getTextTrim
import br.com.talbetra.uicomponents.edittext.setColorStoreConfig

import com.shoestock.R

import cardform.CardFormData
import cardform.CardFormPresenter
import cardform.CardFormType
import cardform.CardFormType.FIRST_MULTIPLE_CARD
import cardform.CardFormType.SECOND_MULTIPLE_CARD
import cardform.CardFormType.UNIQUE_CARD
import cardform.CardFormView
import cardform.CardNumberWatcher
import cardform.Installment
import cardform.ValidDateWatcher
import cardform.CardFormAction
import cardstate.CardFormState
import creditcard.CreditCardData
import cardform.FieldError
import common.CurrencyFormatter
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import br.com.talbetra.ncard.form.validation.CurrencyTextWatcher
import br.com.talbetra.ui.custom.customview.NStyleTextView

import talbetra.com.napps.core.clearField
import talbetra.com.napps.model.checkout.Payment

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class InputCardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), KoinComponent, CardFormView {

  /**
   * The character class strips R, $, commas, dots and spaces, so text such as "R$ 1.234,56" leaves
   * only the digits "123456" for getPriceTextReplaceToInt.
   */
  private val priceCleanupRegex = Regex("[R$,. ]")

  /**
   * Every view lookup is lazy, so it resolves on first use, after init has inflated
   * view_input_card into this layout.
   */
  private val cardTitle by lazy { findViewById<TextView>(R.id.tv_card_title) }

  private val paymentValue by lazy { findViewById<EditText>(R.id.et_payment_value) }

  private val cardNumber by lazy { findViewById<EditText>(R.id.et_card_number) }

  private val cardName by lazy { findViewById<EditText>(R.id.et_card_name) }

  private val validDate by lazy { findViewById<EditText>(R.id.et_valid_date) }

  private val cvv by lazy { findViewById<EditText>(R.id.et_cvv) }

  private val installmentsSpinner by lazy { findViewById<Spinner>(R.id.sp_installments) }

  private val cardInfo by lazy { findViewById<TextView>(R.id.tv_card_info) }

  private val saveCard by lazy { findViewById<CheckBox>(R.id.cb_save_card) }

  private val paymentMissing by lazy { findViewById<TextView>(R.id.tv_payment_missing) }

  private val paymentContainer by lazy { findViewById<View>(R.id.cl_payment_container) }

  private val paymentValueInputLayout by lazy { findViewById<View>(R.id.til_payment_value) }

  private val cardFlag by lazy { findViewById<ImageView>(R.id.iv_card_flag) }

  private val promoDiscountLabel by lazy { findViewById<NStyleTextView>(R.id.tv_promo_discount_label) }

  /**
   * Holds the list last passed to setInstallments; entry i matches spinner position i + 1, because
   * position 0 holds the hint.
   */
  private var installments: List<Installment> = emptyList()

  /**
   * A spinner position, restored from fillCreditCard and reset to 0 by showError; setInstallments
   * is what applies it to the spinner.
   */
  private var selectedInstallment: Int = 0

  /**
   * Koin builds the presenter with this view as its parameter, and the presenter reports back
   * through the CardFormView overrides below.
   */
  private val presenter: CardFormPresenter by inject { parametersOf(this) }

  /**
   * Starts as a no-op, so any state emitted before setStateConsumer is called is dropped.
   */
  private var stateConsumer: (CardFormState) -> Unit = {}

  /**
   * submitByCardType reads this at call time to decide which action to send.
   */
  var cardFormType = UNIQUE_CARD

  /**
   * A single lazy instance, so the remove and add calls in clearForm, bindFirstCardListeners and
   * unbind all refer to the same watcher object.
   */
  private val priceFormatWatcher: TextWatcher by lazy { CurrencyTextWatcher(paymentValue) }

  /**
   * Each mode gets its own watcher instance, so one mode's watcher can be detached without
   * touching the others; the first callback forwards the number and the second runs
   * submitByCardType.
   */
  private val uniqueCardWatcher =
    CardNumberWatcher(
      { presenter.process(CardFormAction.NumberChanged(it)) },
      { submitByCardType() }
    )

  private val firstCardWatcher =
    CardNumberWatcher(
      { presenter.process(CardFormAction.NumberChanged(it)) },
      { submitByCardType() }
    )

  /**
   * Ignores the first callback and only triggers submitByCardType.
   */
  private val paymentValueWatcher = CardNumberWatcher({}, { submitByCardType() })

  private val secondCardWatcher =
    CardNumberWatcher(
      { presenter.process(CardFormAction.NumberChanged(it)) },
      { submitByCardType() }
    )

  init {
    // Inflation must come before any lazy view property is read, or findViewById finds nothing.
    ViewGroup.inflate(context, R.layout.view_input_card, this)
    validDate.addTextChangedListener(ValidDateWatcher)
  }

  override fun hideCardFlag() {
    cardFlag.hide()
  }

  override fun focusCardNumber() {
    cardNumber.requestFocus()
  }

  override fun showFirstCardWarning(warning: String) {
    cardTitle.show()
    paymentValueInputLayout.show()
    cardInfo.show()
    paymentContainer.show()
    cardFlag.hide()
    paymentMissing.hide()
    cardTitle.text = context.getString(R.string.add_card_first_title)
    cardInfo.text = warning
  }

  override fun showCardFlag(drawableId: Int) {
    cardFlag.run {
      show()
      setImageDrawable(context.getDrawable(drawableId))
    }
  }

  fun createInstallmentAdapter(installments: List<String>) =
    ArrayAdapter(context, R.layout.custom_simple_spinner_item, installments)

  fun clearForm() {
    cardNumber.clearField()
    cardName.clearField()
    cvv.clearField()
    validDate.clearField()

    paymentValue.let {
      // The formatter is detached while the field is cleared, so the clearing edit is not
      // reformatted, and then it is attached again, even if no mode had bound it before.
      it.removeTextChangedListener(priceFormatWatcher)
      it.clearField()
      it.addTextChangedListener(priceFormatWatcher)
    }

    saveCard.isChecked = false

    // Leaves the spinner with only the hint item, unlike resetInstallments, which leaves it empty.
    val hintInstallment = arrayListOf<String>()
      .apply { add(0, context.getString(R.string.hint_installment_payment)) }

    installmentsSpinner.adapter = createInstallmentAdapter(hintInstallment)
  }

  fun fillCreditCard(creditCard: CreditCardData) {
    // The selected installment is only stored here; the spinner shows it on the next
    // setInstallments call.
    paymentValue.setText(creditCard.valueInCents.toString())
    cardNumber.setText(creditCard.cardNumber)
    cardName.setText(creditCard.cardName)
    cvv.setText(creditCard.cvv)
    validDate.setText(creditCard.validDate)
    selectedInstallment = creditCard.installmentPosition()
    saveCard.isChecked = creditCard.saveCard
  }

  fun setPaymentValueFocusListener() {
    paymentValue.setOnFocusChangeListener { _, hasFocus ->

      if (!hasFocus) {
        // On losing focus, the first card is validated as CARD_1 using the trimmed number, while
        // submitByCardType sends the raw number text.
        val creditCard = CardFormData(
          cardNumber.getTextTrim(),
          Payment.creditCardPaymentCreate(),
          optionalId = "CARD_1",
          paymentValue = paymentValue.getPriceTextReplaceToInt(priceCleanupRegex, "")
        )
        presenter.process(CardFormAction.ValidateCard(creditCard))
      }
    }
  }

  fun setStateConsumer(state: (CardFormState) -> Unit) {
    stateConsumer = state
    // Attaching a consumer also empties the installment spinner.
    resetInstallments()
  }

  fun resetInstallments() {
    // An empty list shows no hint at all, and it makes adapter.isEmpty() true in submitCreditCard.
    val hintInstallment = listOf<String>()
    installmentsSpinner.adapter = createInstallmentAdapter(hintInstallment)
  }

  fun switchToUniqueCard() {
    cardFormType = UNIQUE_CARD
    // Removing before adding stops a double registration; the first-card and second-card watchers
    // stay attached if they were bound.
    cardNumber.removeTextChangedListener(uniqueCardWatcher)
    cardNumber.addTextChangedListener(uniqueCardWatcher)
    presenter.process(CardFormAction.UniqueCard)
  }

  override fun showPromoDiscount(priceDiscount: Int, installments: Int) {
    promoDiscountLabel.text = context.getString(
      R.string.label_promo_checkout_installments,
      CurrencyFormatter.format(priceDiscount),
      installments
    )

    promoDiscountLabel.setColorStoreConfig("promotionColor")
    promoDiscountLabel.show()
  }

  override fun hidePromoDiscount() {
    promoDiscountLabel.hide()
  }

  override fun renderState(viewState: CardFormState) {
    stateConsumer.invoke(viewState)
  }

  override fun goBack() {
    stateConsumer(CardFormState.Back)
  }

  override fun setInstallments(installments: List<Installment>) {

    this.installments = installments

    // Each label is a plural resource picked by numberInstallment and given the count, price and
    // discounted price; the hint is then put at index 0.
    val installmentsString = installments
      .map { installmentData ->

        val price = CurrencyFormatter.format(installmentData.price)
        val priceDiscount = CurrencyFormatter.format(installmentData.priceDiscount)

        resources
          .getQuantityString(
            installmentData.labelId, installmentData.numberInstallment,
            installmentData.numberInstallment, price, priceDiscount
          )
      }
      .toMutableList()
      .apply {
        val hint = context.getString(R.string.hint_installment_payment)
        add(0, hint)
      }

    installmentsSpinner.adapter = createInstallmentAdapter(installmentsString)

    presenter.apply {
      // Spinner positions run from 0 to installments.size, so position size is the last entry; for
      // example, with 3 installments a stored 3 selects the last one and a stored 4 falls back to
      // the hint at 0.
      if (installments.size >= selectedInstallment) view.setInstallmentSelected(selectedInstallment)
      else view.setInstallmentSelected(0)
    }
  }

  override fun setInstallmentSelected(position: Int) {
    installmentsSpinner.setSelection(position)
  }

  override fun setPaymentValueAmount(value: Int) {
    paymentValue.setText(value.toString())
  }

  override fun showError() {
    // The consumer receives Hidden (from hideLoading) and then Error, after the selection and
    // spinner are reset.
    selectedInstallment = 0
    resetInstallments()
    hideLoading()
    stateConsumer.invoke(CardFormState.Error(context.getString(R.string.checkout_info_error)))
  }

  override fun setError(fieldErrors: List<FieldError>) {
    // Field names that match no case are ignored.
    fieldErrors.forEach { fieldError ->

      when (fieldError.field) {
        "cardNumber" -> showFieldError(cardNumber, fieldError)
        "cardName" -> showFieldError(cardName, fieldError)
        "cardCVV" -> showFieldError(cvv, fieldError)
        "cardExpiration" -> showFieldError(validDate, fieldError)
        "cardValue" -> showFieldError(paymentValue, fieldError)
        "installmentField" -> showFieldError(installmentsSpinner.selectedView as TextView?, fieldError)
      }
    }
  }

  fun showFieldError(
    view: TextView?,
    fieldError: FieldError
  ) {
    view?.error = context.getString(fieldError.messageId)
  }

  override fun showLoading() {
    stateConsumer.invoke(CardFormState.Loading)
  }

  override fun hideLoading() {
    stateConsumer.invoke(CardFormState.Hidden)
  }

  fun dispatchSelectedCard(position: Int, timeStamp: String) {
    presenter.process(CardFormAction.SelectCard(position, timeStamp))
  }

  override fun showSecondCardMessage(missingPrice: Int, warning: String) {

    cardFormType = SECOND_MULTIPLE_CARD
    // Spaces are stripped from the number before it is sent with SecondCard and stripped again
    // afterwards.
    cardNumber.setText(cardNumber.getTextReplace(" ", ""))

    cardTitle.show()
    paymentMissing.show()
    paymentContainer.show()
    cardFlag.hide()
    // The payment value input and cardInfo are hidden, yet cardInfo still receives the warning
    // text.
    paymentValueInputLayout.hide()
    cardInfo.hide()

    cardTitle.text = context.getString(R.string.payment_second_card_title)
    paymentMissing.text = CurrencyFormatter.format(missingPrice)
    cardInfo.text = warning

    presenter.process(CardFormAction.SecondCard(cardNumber.getTextReplace(" ", "")))

    cardNumber.setText(cardNumber.getTextReplace(" ", ""))
  }

  /**
   * Returns this so calls can be chained.
   */
  fun bindFirstCardListeners(): InputCardView {
    cardFormType = FIRST_MULTIPLE_CARD

    // Each watcher is removed before being added, so repeated binding registers none twice.
    cardNumber.removeTextChangedListener(firstCardWatcher)
    paymentValue.removeTextChangedListener(priceFormatWatcher)
    paymentValue.removeTextChangedListener(paymentValueWatcher)

    cardNumber.addTextChangedListener(firstCardWatcher)
    paymentValue.addTextChangedListener(priceFormatWatcher)
    paymentValue.addTextChangedListener(paymentValueWatcher)

    presenter.process(CardFormAction.FirstCardSelected)
    return this
  }

  /**
   * Leaves cardFormType unchanged; showSecondCardMessage is what sets SECOND_MULTIPLE_CARD.
   */
  fun bindSecondCardListeners() {
    cardNumber.removeTextChangedListener(secondCardWatcher)
    cardNumber.addTextChangedListener(secondCardWatcher)
  }

  fun unbind() {
    paymentValue.removeTextChangedListener(priceFormatWatcher)
    paymentValue.removeTextChangedListener(paymentValueWatcher)
    cardNumber.removeTextChangedListener(firstCardWatcher)
    cardNumber.removeTextChangedListener(uniqueCardWatcher)
    cardNumber.removeTextChangedListener(secondCardWatcher)
    presenter.subscriptions.clear()
  }

  // Returns true only when no field has been filled in and saving the card is off
  fun isFormEmpty(): Boolean {
    if (cardNumber.text.isNullOrEmpty()
      && cardName.text.isNullOrEmpty()
      && cvv.text.isNullOrEmpty()
      && validDate.text.isNullOrEmpty()
      && !saveCard.isChecked
      && paymentValue.text.isNullOrEmpty()
    ) {
      return true
    }

    return false
  }

  fun submitByCardType() {
    // The unique mode sends the raw number, the first card sends a ValidateCard with CARD_1 and
    // the cleaned price, and the second card sends only the number.
    when (cardFormType) {
      UNIQUE_CARD -> {
        presenter.process(
          CardFormAction.UniqueCardInput(
            CardFormData(cardNumber.text.toString(), Payment.creditCardPaymentCreate())
          )
        )
      }
      FIRST_MULTIPLE_CARD -> {
        presenter.process(
          CardFormAction.ValidateCard(
            CardFormData(
              cardNumber.text.toString(),
              Payment.creditCardPaymentCreate(),
              optionalId = "CARD_1",
              paymentValue =
              paymentValue.getPriceTextReplaceToInt(priceCleanupRegex, "")
            )
          )
        )
      }
      SECOND_MULTIPLE_CARD -> {
        presenter.process(CardFormAction.SubmitNumber(cardNumber.text.toString()))
      }
    }
  }

  fun submitCreditCard(typeForm: CardFormType) {
    val cardNumberText = cardNumber.getTextReplace(" ", "")
    var installmentPosition = installmentsSpinner.selectedItemPosition
    val cardNameText = cardName.getTextTrim()
    val cvvText = cvv.getTextTrim()
    // The unique card carries an empty type, while the two multiple cards are tagged CARD_1 and
    // CARD_2.
    val cardType = when (typeForm) {
      UNIQUE_CARD -> ""
      FIRST_MULTIPLE_CARD -> "CARD_1"
      SECOND_MULTIPLE_CARD -> "CARD_2"
    }
    val validDateText = validDate.text.toString()
    // Captured before the decrement below, so cardInstallment keeps the spinner position: position
    // 2 gives cardInstallment 2 and installmentValue from installments[1], while position 0 (the
    // hint) becomes -1 and gives null.
    val selectedPosition = installmentPosition
    val paymentTotalValue = paymentValue.getPriceTextReplaceToInt(priceCleanupRegex, "")
    // The first spinner item is the hint, so the installment index is one less than the position
    val paymentInstallmentValue =
      if (--installmentPosition >= 0 && installments.size >= installmentPosition) installments[installmentPosition].price
      else null
    val saveCardChecked = saveCard.isChecked

    val creditCard =
      CreditCardData(
        cardNumber = cardNumberText,
        cardName = cardNameText,
        cvv = cvvText,
        cardType = cardType,
        validDate = validDateText,
        cardInstallment = selectedPosition,
        valueInCents = paymentTotalValue,
        installmentValue = paymentInstallmentValue,
        saveCard = saveCardChecked
      )

    val adapter = installmentsSpinner.adapter
    // True when the spinner adapter has no items, as after resetInstallments; the hint-only list
    // from clearForm does not count as empty.
    val hasPrice = adapter.isEmpty()

    val isFocused = paymentValue.isFocused

    presenter.apply {
      // For the first card, with an empty spinner and focus still in the value field, focus moves
      // to the card number before the submit.
      if (typeForm == FIRST_MULTIPLE_CARD && hasPrice && isFocused) {
        view.focusCardNumber()
      }

      // The same CreditCardData goes into a different submit action for each mode.
      when (typeForm) {
        UNIQUE_CARD -> process(CardFormAction.SubmitUniqueCard(creditCard))
        FIRST_MULTIPLE_CARD -> process(CardFormAction.SubmitFirstCard(creditCard))
        SECOND_MULTIPLE_CARD -> process(CardFormAction.SubmitSecondCard(creditCard))
      }
    }
  }
}
