package br.com.talbetra.bravovel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * An RxJava mapping function whose behaviour is chosen by mapperId. Both branches pass the wrapped
 * function and the emitted item to presenter helpers.
 */
public final class BravoVelMapper implements Function {
    public final int mapperId;
    public final Function1 function;

    public BravoVelMapper(Function1 function1, int i) {
        this.mapperId = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // 0 calls toPair, and every other value calls toObservableSource.
        switch (this.mapperId) {
            case 0:
                return BravoVelPresenter$loadBravoVelQuestions$disposable$2.toPair(this.function, obj);
            default:
                return BravoVelPresenter.toObservableSource(this.function, obj);
        }
    }
}
