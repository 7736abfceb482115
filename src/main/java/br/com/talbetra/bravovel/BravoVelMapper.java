package br.com.talbetra.bravovel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * An RxJava mapping function whose behaviour is chosen by mapperId. Both branches apply the wrapped
 * Kotlin function to the emitted item.
 */
public final class BravoVelMapper implements Function {
    public final int mapperId;
    public final Function1 function;

    public BravoVelMapper(Function1 function, int mapperId) {
        this.mapperId = mapperId;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object item) {
        // 0 wraps the pairing map, and every other value the flatMap to an observable source.
        switch (this.mapperId) {
            case 0:
                return this.function.invoke(item);
            default:
                return this.function.invoke(item);
        }
    }
}
