package functions;

import rx.functions.Func0;
import rx.functions.Func1;

/**
 * Holds a predicate that always returns {@code true}.
 */
public final class Predicates {
    /**
     * A predicate that always returns {@code true}.
     */
    public static final Func1<Object, Boolean> ALWAYS_TRUE = new ConstantTrue<>(Boolean.TRUE);

    /**
     * Both call forms return Boolean.TRUE, cast unchecked to T, whatever argument or constructor
     * value is given.
     */
    public static final class ConstantTrue<T> implements Func1<Object, T>, Func0<T> {
        public ConstantTrue(T defaultValue) {
        }

        @Override
        public T call(Object t) {
            return (T) Boolean.TRUE;
        }

        @Override
        public T call() {
            return (T) Boolean.TRUE;
        }
    }

}
