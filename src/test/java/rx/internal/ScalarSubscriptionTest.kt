/*
 * ScalarSubscription is checked for single-value emission, request validation and the unsubscribed
 * case, and SubscriptionArbiter for how it sums requests.
 */
package rx.internal

import org.junit.Assert.assertEquals
import org.junit.Test
import rx.Producer
import rx.observers.TestSubscriber

class ScalarSubscriptionTest {

    @Test
    fun valueIsEmittedOnceWhenARequestFindsItReady() {
        // The initial request of 0 means nothing is delivered until the producer is asked.
        val subscriber = TestSubscriber<String>(0L)
        val producer = ScalarSubscription(subscriber)
        producer.value = "done"
        producer.set(1)

        producer.request(1)
        // The repeated request must not emit again, and the state is expected to end at 3 after
        // starting at 1.
        producer.request(1)

        subscriber.assertValue("done")
        subscriber.assertCompleted()
        assertEquals(3, producer.get())
    }

    @Test(expected = IllegalArgumentException::class)
    fun negativeRequestIsRejected() {
        ScalarSubscription(TestSubscriber<String>(0L)).request(-1)
    }

    @Test
    fun unsubscribedSubscriberReceivesNothing() {
        val subscriber = TestSubscriber<String>(0L)
        subscriber.unsubscribe()
        val producer = ScalarSubscription(subscriber)
        producer.value = "done"
        producer.set(1)

        producer.request(1)

        subscriber.assertNoValues()
        subscriber.assertNotCompleted()
    }

    @Test
    fun arbiterAsksANewProducerForTheWholeOutstandingAmount() {
        val requests = ArrayList<Long>()
        val arbiter = SubscriptionArbiter()
        arbiter.request(5)
        // The producer is installed after 5 are already outstanding, so the next request(3) must
        // hand it 5 + 3 = 8 in a single call.
        arbiter.missedSubscription = Producer { requests.add(it) }

        arbiter.request(3)

        assertEquals(listOf(8L), requests)
        assertEquals(8L, arbiter.requested)
    }

    @Test
    fun arbiterRequestsSaturateAtUnbounded() {
        val arbiter = SubscriptionArbiter()
        arbiter.request(Long.MAX_VALUE - 1)
        // Adding 10 to Long.MAX_VALUE - 1 would overflow, so the total is expected to stop at
        // Long.MAX_VALUE.
        arbiter.request(10)
        assertEquals(Long.MAX_VALUE, arbiter.requested)
    }
}
