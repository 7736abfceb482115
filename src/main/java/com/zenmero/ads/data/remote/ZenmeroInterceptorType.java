/*
 * Enum with two constants, DEFAULT and BANNERS, naming interceptor kinds by declaration order.
 */
package com.zenmero.ads.data.remote;

public enum ZenmeroInterceptorType {
    DEFAULT,
    BANNERS
}
