/*
 * Adapts a Kotlin one-argument function into an RxJava ObservableTransformer that hands the
 * upstream Observable to the function.
 */
package app.filter2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import kotlin.jvm.functions.Function1;


public final class FunctionTransformer implements ObservableTransformer {
    public final Function1 function;

    @Override
    public final ObservableSource apply(Observable observable) {
        // The cast is unchecked, so a function that returns anything else fails here with
        // ClassCastException.
        return (ObservableSource) this.function.invoke(observable);
    }

    public FunctionTransformer(Function1 function) {
        this.function = function;
    }
}
