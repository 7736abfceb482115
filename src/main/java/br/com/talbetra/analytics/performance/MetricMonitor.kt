/*
 * Start a tagged trace, chain attributes and metrics, then stop it.
 */
package br.com.talbetra.analytics.performance

interface MetricMonitor {
    fun start(tag: String)
    fun stop()
    fun attribute(key: String, attribute: String): MetricMonitor
    fun metric(key: String, value: Long = 0): MetricMonitor
}
