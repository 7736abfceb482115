/*
 * An interface for types that expose a Kotlin FunctionBase through getKotlinClass.
 */
package reflection;

import kotlin.jvm.internal.FunctionBase;

public interface KClassProvider {
	FunctionBase<?> getKotlinClass();
}
