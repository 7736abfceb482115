package cardpayment;

import android.content.Context;

import br.com.talbetra.remoteconfig.model.RangeBin;

import cardbrand.CardBrandUtils;

import com.shoestock.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.CheckoutUpdateRequest;
import talbetra.com.napps.model.checkout.Installment;
import talbetra.com.napps.model.checkout.Payment;
import talbetra.com.napps.model.checkout.SelectedPaymentItem;
import talbetra.com.napps.model.checkout.schedule.PaymentCheckout;
import talbetra.com.napps.model.simulateInstallment.Bank;
import talbetra.com.napps.network.api.model.response.pdp.PaymentBenefitResponse;

import util.StoresSuccessConsumer;

/**
 * The checkout's credit card form: shows the card brand as the number is typed, loads the
 * installments of the card (its first six digits, or its bank) from the checkout, and checks the
 * fields before the payment goes on.
 */
public class CardInputPresenter extends BasePresenter<CheckoutResponse, CardPaymentView> {

    /** Digits of a card number that name its issuer (the BIN) and pick its installments. */
    public static final int BIN_LENGTH = 6;

    public final StoresSuccessConsumer checkoutHelper;
    /** The outcome of the last validate. */
    public boolean fieldsValid;
    /** A card number whose installments are loaded by its bank; cleared once they are shown. */
    public String pendingCardNumber;
    /** Spinner position (hint = 0) to select once the installments are shown. */
    public int installmentPosition;
    public String cardNumber;
    public Bank bank;
    /** The BIN whose installments were last asked for. */
    private String loadedBin;

    public CardInputPresenter(RestClient api, CardPaymentView view, StoresSuccessConsumer checkoutHelper) {
        super(api, view);
        this.checkoutHelper = checkoutHelper;
    }

    public void setBank(Bank bank) {
        this.bank = bank;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Shows the flag of the typed card's brand (hidden while no brand matches) and puts a space
     * after every fourth digit as the number is typed.
     */
    public void onNumberChanged(String number, List<String> bankNames, RangeBin rangeBin) {
        String brand = CardBrandUtils.getBrand(digits(number), rangeBin);
        int icon = brand == null ? -1 : CardBrandUtils.getBrandIcon(brand);
        if (icon != -1) {
            mView.showCardFlag(icon);
        } else {
            mView.hideCardFlag();
        }
        int length = number.length();
        if (length > 4 && length % 5 == 0 && number.charAt(length - 1) != ' ') {
            mView.insertSpace(length - 1);
        }
    }

    /**
     * Asks the checkout for the installments of the card once its BIN is typed, and again only
     * when the BIN changes. Fewer digits leave the installment spinner with its hint only.
     */
    public void loadInstallments(String number, Payment payment, List<String> bankNames, RangeBin rangeBin) {
        String digits = digits(number);
        if (digits.length() < BIN_LENGTH) {
            loadedBin = null;
            mView.setupInstallmentSpinner();
            return;
        }
        String bin = digits.substring(0, BIN_LENGTH);
        if (bin.equals(loadedBin)) {
            return;
        }
        loadedBin = bin;
        updateCheckout(bin, CardBrandUtils.getBrand(digits, rangeBin), null, payment);
    }

    /** Asks the checkout for the installments of the bank, for the card parked in pendingCardNumber. */
    public void loadInstallmentsByBank(String bankCode, Payment payment, RangeBin rangeBin) {
        String digits = pendingCardNumber == null ? "" : digits(pendingCardNumber);
        String bin = digits.length() < BIN_LENGTH ? null : digits.substring(0, BIN_LENGTH);
        loadedBin = bin;
        updateCheckout(bin, CardBrandUtils.getBrand(digits, rangeBin), bankCode, payment);
    }

    private void updateCheckout(String bin, String brand, String bankCode, Payment payment) {
        PaymentCheckout card = new PaymentCheckout(bin, brand, payment == null ? "CREDIT_CARD" : payment.getMethod(), null, null, null);
        card.setBankCode(bankCode);
        List<PaymentCheckout> payments = new ArrayList<>();
        payments.add(card);
        if (mView.getVoucher() != null) {
            payments.add(mView.getVoucher());
        }
        if (mView.getGift() != null) {
            payments.add(mView.getGift());
        }
        CheckoutUpdateRequest request = checkoutHelper.buildUpdateRequest(mView.getPrefs());
        if (request == null) {
            request = new CheckoutUpdateRequest();
        }
        request.setPayments(payments);
        execute(mApi.getServices().updateCheckout(request));
    }

    /**
     * Lists the installments of the card's payment from the returned checkout, selecting
     * installmentPosition when the list has it, and shows the payment promotion when the checkout
     * gives a discount.
     */
    @Override
    public void handleResponse(CheckoutResponse result) {
        pendingCardNumber = null;
        mView.setCheckoutResponse(result);
        SelectedPaymentItem item = result.getSelectedPaymentItem();
        List<Installment> installments = item == null ? null : item.getInstallments();
        if (installments == null || installments.isEmpty()) {
            mView.setupInstallmentSpinner();
            mView.hidePromo();
            return;
        }
        Context context = mView.getContext();
        List<String> labels = new ArrayList<>();
        int lastDiscounted = 0;
        for (Installment installment : installments) {
            labels.add(context.getResources().getQuantityString(R.plurals.payment_amount, installment.getNumber(),
                    installment.getNumber(), common.CurrencyFormatter.format(installment.getValueInCents())));
            if (installment.getDiscountPercentage() > 0) {
                lastDiscounted = Math.max(lastDiscounted, installment.getNumber());
            }
        }
        mView.showInstallments(labels, installments, installmentPosition <= installments.size() ? installmentPosition : 0);
        PaymentBenefitResponse benefit = result.getPaymentBenefit();
        Integer discount = benefit == null ? null : benefit.getTotalDiscountInCents();
        if (discount != null && discount > 0 && lastDiscounted > 0) {
            mView.showPromo(discount, lastDiscounted);
        } else {
            mView.hidePromo();
        }
    }

    @Override
    public void handleResponseError(CheckoutResponse errorResult) {
        loadedBin = null;
        mView.showNetworkError(0);
    }

    /**
     * A card number is valid with 13 to 19 digits, a known brand and a right check digit (Luhn).
     */
    public boolean isValidCardNumber(String digits, List<String> bankNames, RangeBin rangeBin) {
        if (!digits.matches("\\d{13,19}") || CardBrandUtils.getBrand(digits, rangeBin) == null) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * Checks every field and shows the error of each wrong one: the number (see
     * isValidCardNumber), a holder name, a CVV of 3 digits (4 for American Express), an expiry
     * "MM/YY" not before this month, a chosen installment (index >= 0) and, on layouts with the
     * bank field, a chosen bank. The outcome is kept in fieldsValid.
     */
    public boolean validate(String number, String holder, String securityCode, String expiration, int selectedInstallment,
                            int selectedBank, List<String> bankNames, RangeBin rangeBin) {
        boolean valid = true;
        String digits = digits(number);
        if (!isValidCardNumber(digits, bankNames, rangeBin)) {
            showError("cardNumber", R.string.card_invalid_number);
            valid = false;
        }
        if (holder.trim().isEmpty()) {
            showError("cardName", R.string.error_invalid_name);
            valid = false;
        }
        if (!isValidSecurityCode(securityCode, CardBrandUtils.getBrand(digits, rangeBin))) {
            showError("cardCVV", R.string.error_invalid_field);
            valid = false;
        }
        if (!isValidExpiration(expiration)) {
            showError("cardExpiration", R.string.error_invalid_field);
            valid = false;
        }
        Context context = mView.getContext();
        if (selectedInstallment < 0) {
            mView.setInstallmentError(context.getString(R.string.checkout_error_installment));
            valid = false;
        }
        if (context.getResources().getBoolean(R.bool.has_bank_field) && selectedBank < 0) {
            mView.setBankError(context.getString(R.string.error_invalid_bank));
            valid = false;
        }
        fieldsValid = valid;
        return valid;
    }

    /** A CVV of 3 digits, 4 for American Express. */
    public static boolean isValidSecurityCode(String securityCode, String brand) {
        int cvvLength = "american express".equals(brand) ? 4 : 3;
        return securityCode.matches("\\d{" + cvvLength + "}");
    }

    public static boolean isValidExpiration(String expiration) {
        if (!expiration.matches("\\d{2}/\\d{2}")) {
            return false;
        }
        int month = Integer.parseInt(expiration.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiration.substring(3));
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        return month >= 1 && month <= 12 && (year > currentYear || (year == currentYear && month >= currentMonth));
    }

    public void showError(String key, int messageRes) {
        mView.showFieldError(key, mView.getContext().getString(messageRes));
    }

    private static String digits(String number) {
        return number == null ? "" : number.replaceAll("\\s", "");
    }
}
