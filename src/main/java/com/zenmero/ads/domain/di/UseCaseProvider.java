/*
 * Empty final class with no members; it cannot be subclassed or extended.
 */
package com.zenmero.ads.domain.di;

public final class UseCaseProvider {}
