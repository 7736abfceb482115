package cardform

import android.content.Context
import br.com.talbetra.remoteconfig.RemoteConfig
import cardbrand.CardBrandUtils
import cardpayment.CardInputPresenter
import cardstate.CardFormState
import com.shoestock.R
import common.CurrencyFormatter
import creditcard.CreditCardData
import creditcard.CreditCardStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import repository.PaymentRepository
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.checkout.CheckoutResponse
import talbetra.com.napps.model.checkout.CheckoutUpdateRequest
import talbetra.com.napps.model.checkout.schedule.PaymentCheckout
import talbetra.com.napps.model.database.Prefs_
import util.StoresSuccessConsumer

/**
 * A card form of the card payment screen: shows the brand flag as the number is typed, asks the
 * checkout for the installments of the card once its BIN is typed (for the value paid with it in a
 * two-card payment), checks the fields on submit and keeps the accepted cards in the store.
 */
class CardFormPresenter(
    val view: CardFormView,
    private val api: RestClient,
    private val checkoutHelper: StoresSuccessConsumer,
    private val prefs: Prefs_,
    private val paymentRepository: PaymentRepository,
    private val remoteConfig: RemoteConfig,
    private val store: CreditCardStore,
    private val context: Context
) {

    val subscriptions = CompositeDisposable()

    /** Card number rules (length, brand, Luhn check digit) of the checkout's card form. */
    private val cardRules = CardInputPresenter(null, null, null)

    /** BIN, card id and value of the installments asked for last; null until asked. */
    private var loadedKey: String? = null

    /** Value (cents) left for the second card. */
    private var missingPrice: Int = 0

    fun process(action: CardFormAction) {
        when (action) {
            is CardFormAction.NumberChanged -> {
                val icon = CardBrandUtils.getBrandIcon(CardBrandUtils.getBrand(action.cardNumber, remoteConfig.rangeBin()))
                if (icon != -1) view.showCardFlag(icon) else view.hideCardFlag()
            }
            CardFormAction.UniqueCard, CardFormAction.FirstCardSelected -> {
                view.hideCardFlag()
                view.hidePromoDiscount()
                if (action == CardFormAction.FirstCardSelected) {
                    view.showFirstCardWarning(
                        context.getString(R.string.payment_first_card_warning, CurrencyFormatter.format(orderTotal()))
                    )
                }
            }
            is CardFormAction.UniqueCardInput ->
                loadInstallments(action.data.cardNumber, action.data.payment.method, null, null)
            is CardFormAction.ValidateCard ->
                loadInstallments(action.data.cardNumber, action.data.payment.method, action.data.optionalId, action.data.paymentValue)
            is CardFormAction.SubmitNumber -> loadInstallments(action.cardNumber, null, SECOND_CARD, missingPrice)
            is CardFormAction.SecondCard -> loadInstallments(action.cardNumber, null, SECOND_CARD, missingPrice)
            is CardFormAction.SelectCard -> {
                missingPrice = action.missingPrice
                view.setPaymentValueAmount(action.missingPrice)
                view.showSecondCardMessage(action.missingPrice, action.warning)
            }
            is CardFormAction.SubmitUniqueCard -> submit(action.creditCard, false) {
                store.save(listOf(it))
                view.renderState(CardFormState.Finished)
            }
            is CardFormAction.SubmitFirstCard -> submit(action.creditCard, true) {
                store.save(listOf(it))
                val missing = orderTotal() - it.valueInCents
                view.renderState(
                    CardFormState.SecondCardWarning(
                        missing,
                        context.getString(R.string.payment_second_card_warning, CurrencyFormatter.format(missing)),
                        it
                    )
                )
            }
            is CardFormAction.SubmitSecondCard -> submit(action.creditCard, false) {
                store.save(store.list().take(1) + it)
                view.renderState(CardFormState.Finished)
            }
        }
    }

    /** The order's total (cents) from the checkout saved last; 0 when none. */
    private fun orderTotal(): Int = paymentRepository.getCheckoutTemp()?.totalPrice?.finalInCents ?: 0

    /**
     * Shows the errors of the card's wrong fields, or hands the card on when none is wrong.
     */
    private fun submit(card: CreditCardData, checkValue: Boolean, accepted: (CreditCardData) -> Unit) {
        val errors = validate(card, checkValue)
        if (errors.isEmpty()) accepted(card) else view.setError(errors)
    }

    /**
     * The wrong fields of a card: the number (13 to 19 digits of a known brand with a right check
     * digit), a holder name, a CVV of 3 digits (4 for American Express), an expiry "MM/YY" not
     * before this month, a chosen installment and, for the first of two cards, a value above zero
     * and below the order's total.
     */
    fun validate(card: CreditCardData, checkValue: Boolean): List<FieldError> {
        val rangeBin = remoteConfig.rangeBin()
        val digits = card.cardNumber.replace(" ", "")
        val errors = mutableListOf<FieldError>()
        if (!cardRules.isValidCardNumber(digits, emptyList(), rangeBin)) {
            errors += FieldError("cardNumber", R.string.card_invalid_number)
        }
        if (card.cardName.isBlank()) errors += FieldError("cardName", R.string.error_invalid_name)
        if (!CardInputPresenter.isValidSecurityCode(card.cvv, CardBrandUtils.getBrand(digits, rangeBin))) errors += FieldError("cardCVV", R.string.error_invalid_field)
        if (!CardInputPresenter.isValidExpiration(card.validDate)) errors += FieldError("cardExpiration", R.string.error_invalid_field)
        if (checkValue && card.valueInCents !in 1 until orderTotal()) {
            errors += FieldError("cardValue", R.string.error_invalid_field)
        }
        if (card.cardInstallment <= 0) errors += FieldError("installmentField", R.string.checkout_error_installment)
        return errors
    }

    /**
     * Asks the checkout for the installments of the card once its BIN is typed, again only when
     * the BIN, card id or value changes; fewer digits leave the spinner empty.
     */
    private fun loadInstallments(cardNumber: String, method: String?, optionalId: String?, paymentValue: Int?) {
        val digits = cardNumber.filter { it.isDigit() }
        if (digits.length < BIN_LENGTH) {
            loadedKey = null
            view.setInstallments(emptyList())
            return
        }
        val bin = digits.take(BIN_LENGTH)
        val key = "$bin/$optionalId/$paymentValue"
        if (key == loadedKey) return
        loadedKey = key
        val card = PaymentCheckout(
            bin, CardBrandUtils.getBrand(digits, remoteConfig.rangeBin()), method ?: CREDIT_CARD, null, optionalId, paymentValue
        )
        val request = checkoutHelper.buildUpdateRequest(prefs) ?: CheckoutUpdateRequest()
        request.setPayments(listOf(card))
        val services = api.getServices()
        if (services == null) {
            loadedKey = null
            view.showError()
            return
        }
        view.showLoading()
        subscriptions.add(
            services.updateCheckout(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showInstallments(it) }, {
                    loadedKey = null
                    view.showError()
                })
        )
    }

    /**
     * Lists the installments of the returned checkout and shows the payment promotion when it
     * gives a discount, up to the most installments that keep it.
     */
    private fun showInstallments(response: CheckoutResponse) {
        val installments = response.selectedPaymentItem?.installments.orEmpty()
        view.setInstallments(installments.map {
            Installment(it.number, it.valueInCents, it.totalInCents, R.plurals.payment_amount)
        })
        val discount = response.paymentBenefit?.totalDiscountInCents ?: 0
        val lastDiscounted = installments.filter { it.discountPercentage > 0 }.maxOfOrNull { it.number } ?: 0
        if (discount > 0 && lastDiscounted > 0) view.showPromoDiscount(discount, lastDiscounted) else view.hidePromoDiscount()
        view.hideLoading()
    }

    companion object {
        private const val BIN_LENGTH = 6
        private const val SECOND_CARD = "CARD_2"
        private const val CREDIT_CARD = "CREDIT_CARD"
    }
}
