/*
 * Holds one process-wide ReflectionFactory, chosen when the class is loaded. It uses the Kotlin
 * reflection implementation if that class loads and can be instantiated, and a plain
 * ReflectionFactory otherwise.
 */
package reflection;

import java.util.Objects;

import app.reflect.Matcher2;

public class Reflection {

	public static final Matcher2[] EMPTY_K_CLASSES = new Matcher2[] {};

	public static final ReflectionFactory REFLECTION_FACTORY;

	static {
		ReflectionFactory instance = null;
		try {
			final Class<?> factoryImplClass = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
			// Any of the caught failures leaves instance null, and the fallback below replaces it,
			// so REFLECTION_FACTORY is never null.
			instance = (ReflectionFactory) factoryImplClass.newInstance();
		} catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
			// do nothing
		}
		// noinspection ConstantConditions
		REFLECTION_FACTORY = instance == null ? new ReflectionFactory() : instance;
	}

	public static Matcher2 createKotlinClass(final Class jClass) {
		Objects.requireNonNull(REFLECTION_FACTORY);
		// The factory is only checked for null here. The ClassWrapper is built directly from
		// jClass.
		return new ClassWrapper(jClass);
	}

}
