/*
 * Wraps a Firebase Performance trace behind MetricMonitor and keeps at most one active trace per
 * instance. start creates that trace, attribute and metric write to it, and stop ends it.
 */
package br.com.talbetra.analytics.performance

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

class FirebasePreferenceMonitor(private val firebasePreference: FirebasePerformance) :
        MetricMonitor {
    private var trace: Trace? = null

    override fun start(tag: String) {
        // A trace is created only when none exists. A second start before stop reuses the first
        // trace and ignores the new tag.
        trace ?: run {
            trace = firebasePreference.newTrace(tag)
        }

        trace?.start()
    }

    override fun stop() {
        trace?.stop()
        // Clearing the trace makes the next start create a fresh trace.
        trace = null
    }

    override fun attribute(
        key: String,
        attribute: String
    ): FirebasePreferenceMonitor {
        // When no trace exists, this call does nothing and the monitor is still returned so calls
        // can be chained.
        trace?.putAttribute(key, attribute)
        return this
    }

    override fun metric(key: String, value: Long): FirebasePreferenceMonitor {
        trace?.putMetric(key, value)
        return this
    }
}
