/*
 * Holds one shared AtomicInteger so threads update a count atomically.
 */
package sequence;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceCounter {
    public final AtomicInteger counter = new AtomicInteger();
}
