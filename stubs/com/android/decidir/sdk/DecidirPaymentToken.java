/*
 * Stand-in for the Decidir Android SDK's com.android.decidir.sdk.DecidirPaymentToken (Decidir's
 * card tokenization service for Argentina, which no registry here serves). There is no Decidir
 * service here, so every token request ends in the callback's onError: no token is ever made up.
 */
package com.android.decidir.sdk;

import android.content.Context;

import com.android.decidir.sdk.dto.PaymentToken;
import com.android.decidir.sdk.dto.PaymentTokenResponse;

public class DecidirPaymentToken {

    private final String apiKey;
    private final String url;
    private final int timeout;

    public DecidirPaymentToken(String apiKey, String url, Integer timeout) {
        this.apiKey = apiKey;
        this.url = url;
        this.timeout = timeout;
    }

    public void createPaymentToken(PaymentToken paymentToken, Context context, Boolean withCybersource,
                                   Integer profileTimeout, DecidirCallback<PaymentTokenResponse> callback) {
        callback.onError("No Decidir tokenization service in this build (" + url + ")");
    }
}
