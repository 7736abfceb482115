/*
 * Final unchecked exception extending IllegalArgumentException; only the implicit no-argument
 * constructor exists, so it carries no message.
 */
package com.zenmero.ads.domain.exceptions;

public final class TrackNotSavedException extends IllegalArgumentException {}
