/*
 * An abstract base for one-argument property references. computeReflected returns the reference
 * itself. Both invoke and getGetter go through getReflected to a PropertyAccessor's getter, and
 * invoke calls that getter with its argument as the receiver.
 */
package reflection;

import java.util.Objects;

import app.reflect.PropertyAccessor;

import kotlin.reflect.KCallable;

public abstract class OneArgReference extends CallableBase implements PropertyAccessor {

    public OneArgReference() {}

    public OneArgReference(
            final Object callableReceiver,
            final Class callableClass,
            final String callableName,
            final String callableDescription,
            final int callableTypeAndParamBitMask
    ) {
        super(callableReceiver, callableClass, callableName, callableDescription, callableTypeAndParamBitMask);
    }

    @Override
    public KCallable computeReflected() {
        Objects.requireNonNull(Reflection.REFLECTION_FACTORY);
        return this;
    }

    @Override
    public Object invoke(final Object receiver) {
        // This cast to OneArgReferenceImpl means invoke works only on that class and its
        // subclasses; on any other subclass it throws ClassCastException.
        final Getter getter = ((PropertyAccessor) ((OneArgReferenceImpl) this).getReflected()).getGetter();
        return getter.call(receiver);
    }

    @Override
    public Getter getGetter() {
        return ((PropertyAccessor) getReflected()).getGetter();
    }
}
