/*
 * Producer that stands between a subscriber and a switchable upstream Producer, keeping a running
 * count of outstanding demand so a newly set producer is asked for exactly what is still owed. The
 * emitting flag lets one thread at a time do the work; calls arriving meanwhile only add to the
 * missed fields, which drain applies in a loop until none are left.
 */
package rx.internal;

import rx.Producer;

public final class SubscriptionArbiter implements Producer {

    public boolean    emitting;

    /**
     * Outstanding demand; Long.MAX_VALUE means unbounded and is never reduced.
     */
    public long       requested;

    public long       missedProduced;

    public long       missedRequested;

    public Producer   missedSubscription;

    public Producer   current;

    public final void drain() {

        long localRequested;
        long localProduced;
        Producer localSubscription;

        for (;;) {
            synchronized (this) {
                localRequested = missedRequested;
                localProduced = missedProduced;
                localSubscription = missedSubscription;

                if (localRequested == 0L && localProduced == 0L && localSubscription == null) {
                    emitting = false;
                    break;
                }

                missedRequested = 0L;
                missedProduced = 0L;
                missedSubscription = null;
            }

            long r = requested;
            if (r != Long.MAX_VALUE) {
                // Missed requests add to demand and missed production subtracts from it; e.g.
                // requested 5, missed requests 3 and missed produced 2 leave 6, while an
                // overflowing sum turns demand unbounded.
                long u = r + localRequested;
                // unbounded?
                if (u < 0 || u == Long.MAX_VALUE) {
                    r = Long.MAX_VALUE;
                    requested = Long.MAX_VALUE;
                } else {
                    // we got a bounded request
                    long v = u - localProduced;
                    if (v < 0) {
                        // produced more than there was requested
                        throw new IllegalStateException("more produced than requested");
                    }
                    r = v;
                    requested = v;
                }
            }

            if (localSubscription != null) {
                // new Producer arrived
                if (localSubscription == EMPTY) {
                    // switching to a null subscription is forced
                    current = null;
                } else {
                    current = localSubscription;
                    // the switch, however, is bounded by the accumulated requests so far
                    localSubscription.request(r);
                }
            } else {
                Producer currentProducer = current;
                // With no new producer, only the newly missed amount is forwarded, since the
                // current producer already received the earlier requests.
                if (currentProducer != null && localRequested != 0L) {
                    currentProducer.request(localRequested);
                }
            }
        }
    }

    public static final Producer EMPTY = new Producer() {
        @Override
        public void request(long n) {
        }
    };

    @Override
    public void request(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        if (n == 0) {
            return;
        }
        synchronized (this) {
            if (emitting) {
                missedRequested += n;
                return;
            }
            emitting = true;
        }

        boolean skipFinal = false;
        try {
            long r = requested;
            // An overflowing sum is capped to Long.MAX_VALUE, the unbounded marker.
            long u = r + n;
            if (u < 0) {
                u = Long.MAX_VALUE;
            }
            requested = u;

            Producer currentProducer = current;

            if (currentProducer != null) {
                currentProducer.request(n);
            }

            // drain then applies whatever other threads recorded while this call held emitting,
            // and clears the flag itself when nothing is left.
            drain();
            skipFinal = true;
        } finally {
            // emitting is reset here only when an exception escaped before drain finished, so
            // later requests are not stuck behind a flag left set.
            if (!skipFinal) {
                synchronized (this) {
                    emitting = false;
                }
            }
        }
    }
}
