/*
 * Stand-in for the Decidir Android SDK's document types (see DecidirPaymentToken).
 */
package com.android.decidir.sdk.dto;

public enum IdentificationType {
    DNI
}
