/*
 * Adds a long counter to the inherited int one; both update atomically without locks.
 */
package app.counter;

import java.util.concurrent.atomic.AtomicLong;

public class ExtendedCounters extends BaseCounters
{
	public final AtomicLong longCount = new AtomicLong();
}
