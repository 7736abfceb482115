/*
 * An abstract base for two-argument property references with no bound receiver. computeReflected
 * returns the reference itself. Both invoke and getGetter reach a BiPropertyAccessor through
 * getReflected, and invoke passes both of its arguments to that getter.
 */
package reflection;

import java.util.Objects;

import app.reflect.BiPropertyAccessor;

import kotlin.reflect.KCallable;

public abstract class TwoArgReference extends CallableBase implements BiPropertyAccessor {

    public TwoArgReference() {}

    public TwoArgReference(
            final Class callableClass,
            final String callableName,
            final String callableDescription,
            final int callableTypeAndParamBitMask
    ) {
        super(CallableReceivers.NO_RECEIVER, callableClass, callableName, callableDescription,
                callableTypeAndParamBitMask);
    }

    @Override
    public KCallable computeReflected() {
        Objects.requireNonNull(Reflection.REFLECTION_FACTORY);
        return this;
    }

    @Override
    public Object invoke(final Object arg1, final Object arg2) {
        // This cast to TwoArgReferenceImpl means invoke works only on that class and its
        // subclasses; on any other subclass it throws ClassCastException.
        final BiGetter getter = ((BiPropertyAccessor) ((TwoArgReferenceImpl) this).getReflected()).getGetter();
        return getter.call(arg1, arg2);
    }

    @Override
    public BiGetter getGetter() {
        return ((BiPropertyAccessor) getReflected()).getGetter();
    }
}
