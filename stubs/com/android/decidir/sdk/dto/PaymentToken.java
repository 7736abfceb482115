/*
 * Stand-in for the Decidir Android SDK's token request (see DecidirPaymentToken): the card data
 * to tokenize, field names as the SDK's JSON has them.
 */
package com.android.decidir.sdk.dto;

public class PaymentToken {

    private String card_number;
    private String security_code;
    private String card_expiration_month;
    private String card_expiration_year;
    private String card_holder_name;
    private CardHolderIdentification card_holder_identification;

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setSecurity_code(String security_code) {
        this.security_code = security_code;
    }

    public void setCard_expiration_month(String card_expiration_month) {
        this.card_expiration_month = card_expiration_month;
    }

    public void setCard_expiration_year(String card_expiration_year) {
        this.card_expiration_year = card_expiration_year;
    }

    public void setCard_holder_name(String card_holder_name) {
        this.card_holder_name = card_holder_name;
    }

    public void setCard_holder_identification(CardHolderIdentification card_holder_identification) {
        this.card_holder_identification = card_holder_identification;
    }
}
