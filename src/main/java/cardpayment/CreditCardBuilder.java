package cardpayment;

import br.com.talbetra.remoteconfig.RemoteConfig;

import cardbrand.CardBrandUtils;

import org.koin.java.KoinJavaComponent;

import talbetra.com.napps.model.checkout.CreditCard;

/**
 * Builds the CreditCard of the card form from what was typed: the number (formatted, when set),
 * the holder, the CVV, the expiry "MM/YY" split into month and year, the opt-in to keep the card
 * (only where supported) and the chosen installment count.
 */
public class CreditCardBuilder {

    private final String number;
    private final String holder;
    private final String securityCode;
    public String formattedNumber;
    public String expiration;
    public boolean optIn;
    public boolean optInSupported;
    public int installmentNumber;

    public CreditCardBuilder(String number, String holder, String securityCode) {
        this.number = number;
        this.holder = holder;
        this.securityCode = securityCode;
    }

    public CreditCard build() {
        CreditCard card = new CreditCard();
        String cardNumber = formattedNumber != null ? formattedNumber : number.replaceAll("\\s", "");
        card.setNumber(cardNumber);
        card.setCardBrand(CardBrandUtils.getBrand(cardNumber,
                KoinJavaComponent.<RemoteConfig>get(RemoteConfig.class).rangeBin()));
        card.setCardHolder(holder.trim());
        card.setSecurityCode(securityCode);
        if (expiration != null && expiration.contains("/")) {
            card.setExpirationMonth(expiration.substring(0, expiration.indexOf('/')));
            card.setExpirationYear(expiration.substring(expiration.indexOf('/') + 1));
        }
        card.setOptIn(optInSupported && optIn);
        card.setInstallmentsNumber(installmentNumber);
        return card;
    }
}
