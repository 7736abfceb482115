package app.di.service

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.java.KoinJavaComponent

/**
 * Lazy look-ups in the global Koin context that CustomApplication starts (setupDI), for classes
 * that cannot use Koin's Kotlin delegates. Each variant resolves on the first access to value.
 */
@Suppress("UNCHECKED_CAST")
object ServiceLocator {

    @JvmStatic
    @JvmOverloads
    fun <T> inject(clazz: Class<T>, qualifier: Qualifier? = null, parameters: Function0<*>? = null): Lazy<T> =
        KoinJavaComponent.inject(clazz, qualifier, parameters as ParametersDefinition?)

    @JvmStatic
    fun <T> injectWith(clazz: Class<T>, qualifier: Qualifier?, parameters: Function0<*>?): Lazy<T> =
        inject(clazz, qualifier, parameters)

    @JvmStatic
    fun <T> injectWithParameters(clazz: Class<T>, qualifier: Qualifier?, parameters: Function0<*>?): Lazy<T> =
        inject(clazz, qualifier, parameters)

    @JvmStatic
    fun <T> lazyLocator(clazz: Class<T>): Lazy<T> = inject(clazz)

    @JvmStatic
    fun <T> lazyLocatorWithParameters(clazz: Class<T>, qualifier: Qualifier?, parameters: Function0<*>?): Lazy<T> =
        inject(clazz, qualifier, parameters)

    @JvmStatic
    fun <T> lazyParams(clazz: Class<T>): Lazy<T> = inject(clazz)

    @JvmStatic
    fun <T> lazy(clazz: Class<T>): Lazy<T> = inject(clazz)

    @JvmStatic
    fun <T> get(clazz: Class<T>): Lazy<T> = inject(clazz)
}
