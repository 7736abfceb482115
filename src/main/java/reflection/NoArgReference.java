/*
 * An abstract base for zero-argument callable references built on CallableBase. computeReflected
 * checks that the reflection factory exists and returns the reference itself. invoke casts this to
 * BoundReceiver and unwraps that receiver through CoroutineSupport. Any instance that invoke is
 * called on must therefore also be a BoundReceiver, or the cast throws ClassCastException.
 */
package reflection;

import references.BoundReceiver;

import coroutines.CoroutineSupport;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KCallable;

public abstract class NoArgReference extends CallableBase implements Function0 {

    public NoArgReference() {}

    public NoArgReference(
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
    public Object invoke() {
        return CoroutineSupport.unwrap(((BoundReceiver) this).receiver);
    }
    
}
