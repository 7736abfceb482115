/*
 * Marker type for a function of eleven parameters returning R; it declares no invoke of its own.
 */
package function.types

public interface `Function11`<out P1, out P2, out P3, out P4, out P5, out P6, out P7, out P8, out P9, out P10, out P11, out R> : Function<R>
