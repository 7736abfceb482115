/*
 * Stand-in for the Decidir Android SDK's token answer (see DecidirPaymentToken): the token id.
 */
package com.android.decidir.sdk.dto;

public class PaymentTokenResponse {

    private String id;

    public String getId() {
        return id;
    }
}
