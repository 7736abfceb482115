/*
 * Stand-in for the Decidir Android SDK's result callback (see DecidirPaymentToken): the token
 * made, or the error message.
 */
package com.android.decidir.sdk;

public interface DecidirCallback<T> {

    void onSuccess(T response);

    void onError(String message);
}
