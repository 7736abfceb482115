/*
 * Reflective declaration container that tests whether any value, null included, matches.
 */
package app.reflect

import kotlin.reflect.KDeclarationContainer

interface Matcher2<T> : KDeclarationContainer, ReflectiveGetter {
    fun matches(value: Any?): Boolean
}
