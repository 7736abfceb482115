/*
 * Provides two shared fold steps for coroutine contexts: COUNTER counts elements, and COLLECTOR
 * captures each thread-local element's updated thread value into a CoroutineState.
 */
package app.flow;

import coroutines.internal.CoroutineState;
import coroutines.support.ThreadLocalElement;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ReducerFunction implements Function2 {
    public static final ReducerFunction COUNTER = new ReducerFunction(0);
    public static final ReducerFunction COLLECTOR = new ReducerFunction(1);
    public final int kind;

    public ReducerFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // Ignores the element, so a fold starting at 0 over three elements returns 3.
                return Integer.valueOf(((Number) p1).intValue() + 1);
            default:
                CoroutineState coroutineState = (CoroutineState) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                boolean isThreadLocal = element instanceof ThreadLocalElement;
                // Other elements leave the state unchanged.
                if (isThreadLocal) {
                    ThreadLocalElement threadLocalElement = (ThreadLocalElement) element;
                    Object updateThreadContext = threadLocalElement.updateThreadContext(coroutineState.context);
                    Object[] values = coroutineState.values;
                    int index = coroutineState.index;
                    // The values and elements arrays fill in parallel at the same index, which
                    // must stay within both arrays' bounds.
                    values[index] = updateThreadContext;
                    ThreadLocalElement[] elements = coroutineState.elements;
                    coroutineState.index = index + 1;
                    elements[index] = threadLocalElement;
                }
                return coroutineState;
        }
    }
}
