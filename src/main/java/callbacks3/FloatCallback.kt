/*
 * Callback that receives a single Float value through accept.
 */
package callbacks3

interface FloatCallback {
  fun accept(value: Float)
}
