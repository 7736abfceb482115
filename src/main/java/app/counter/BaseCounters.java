/*
 * Holds one shared int counter that threads can update atomically without locks.
 */
package app.counter;

import java.util.concurrent.atomic.AtomicInteger;

public class BaseCounters
{
	public final AtomicInteger intCount = new AtomicInteger();
}
