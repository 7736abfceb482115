/*
 * Combines a Reactive Streams Subscriber of T and Publisher of R.
 */
package app.reactive;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public interface ReactiveProcessor<T, R> extends Subscriber<T>, Publisher<R> {}
