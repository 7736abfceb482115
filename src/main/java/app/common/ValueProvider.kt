/*
 * Declares a single contract for supplying an integer count.
 */
package app.common

interface ValueProvider {
    fun getCount(): Int
}
