/*
 * Single-method interface whose invoke takes no arguments and returns nothing, so callers get no
 * result back.
 */
package com.zenmero.ads.domain.usecases.interfaces;

public interface ScheduleSendEventsUseCase {
    void invoke();
}
