/*
 * Function of seven parameters returning R, taking its parameters contravariantly and returning a
 * covariant result through its single invoke method.
 */
package function.types

public interface `Function7`<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : Function<R> {

    public fun invoke(parameter1: P1, parameter2: P2, parameter3: P3, parameter4: P4, parameter5: P5, parameter6: P6, parameter7: P7): R

}
