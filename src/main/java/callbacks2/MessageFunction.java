/*
 * One RxJava Function class with four behaviours selected by kind and exposed as shared constants.
 * listFlattener turns a List into an Observable of its elements. displayableFilter passes a
 * FreeShippingResult on only for the first four message-type ordinals. completer maps any
 * Throwable to an already completed Completable. pairMapper maps a Throwable to a Pair of an empty
 * string and an empty Bundle.
 */
package callbacks2;

import android.os.Bundle;

import app.cart.CartFragment;

import enums.EnumCompat;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Pair;

import logging.ModuleFactory;

import messages.FreeShippingResult;

public final class MessageFunction implements Function {
    public static final MessageFunction listFlattener =
        new MessageFunction(0);

    public static final MessageFunction displayableFilter =
        new MessageFunction(1);

    public static final MessageFunction completer =
        new MessageFunction(2);

    public static final MessageFunction pairMapper =
            new MessageFunction(3);

    public final int kind;

    public MessageFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object any) {
        switch (kind) {
            case 0: {
                List messages = (List) any;
                return Observable.fromIterable(messages);
            }
            case 1: {

                FreeShippingResult m = (FreeShippingResult) any;

                // Ordinals 0 to 3 are wrapped in Maybe.just; any other ordinal yields an empty
                // Maybe, so no value is emitted for that message.
                switch (EnumCompat.ordinal(m.getContent().getMessageType())) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        return Maybe.just(m);
                    default:
                        ModuleFactory.logd("Filtering non-displayable message");
                        return Maybe.empty();
                }
            }
            case 2: {

                Throwable error = (Throwable) any;
                // The error is not inspected; the result completes normally, so the failure does
                // not propagate further.
                return Completable.complete();
            }
            default: {
                Throwable error = (Throwable) any;
                int defaultRequestCode = CartFragment.defaultRequestCode;
                return new Pair<>("",
                        new Bundle());
            }
        }
    }
}
