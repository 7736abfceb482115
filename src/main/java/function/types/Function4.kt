/*
 * Function of four parameters returning R, taking its parameters contravariantly and returning a
 * covariant result.
 */
package function.types

public interface `Function4`<in P1, in P2, in P3, in P4, out R> : Function<R> {

    public fun invoke(parameter1: P1, parameter2: P2, parameter3: P3, parameter4: P4): R

}
