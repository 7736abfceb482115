/*
 * Pairs the given string with whether the lookup state's zipCode length equals zipLength, which
 * the string itself does not affect.
 */
package app.shipping2

import kotlin.Pair

class ZipCodeWithValidity(
  private val state: ZipCodeLookup
) : (String) -> Pair<String, Boolean> {
    override fun invoke(s: String): Pair<String, Boolean> {
        return Pair(
            s,
            state.zipCode.length == state.zipLength
        )
    }

}
