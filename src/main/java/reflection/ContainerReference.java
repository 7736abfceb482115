/*
 * A function reference with no bound receiver in two of its three constructors. It is built either
 * from a declaration container or from an explicit Java class with a flag mask. Every constructor
 * passes its values up to FunctionRefBase.
 */
package reflection;

import app.reflect.Matcher2;

import kotlin.reflect.KDeclarationContainer;

public class ContainerReference extends FunctionRefBase {

	public ContainerReference(
			final int arity,
			final KDeclarationContainer container,
			final String name,
			final String signature
	) {
		// The container must be a JavaClassProvider, or the cast throws, and its Java class
		// becomes the owner. The last argument is 0 when the container is a Matcher2 and 1
		// otherwise.
		super(arity,
				CallableReceivers.NO_RECEIVER,
				((JavaClassProvider) container).getJavaClass(),
				name, signature,
				!(container instanceof Matcher2) ? 1 : 0);
	}

	public ContainerReference(final int paramCount, final Class containerClass, final String methodName,
							  final String desc, final int paramMask) {
		super(paramCount, CallableReceivers.NO_RECEIVER, containerClass, methodName, desc, paramMask);
	}

	/**
	 * Only this constructor passes a receiver, using containerObject.
	 */
	public ContainerReference(final int paramCount, final Object containerObject, final Class containerClass,
							  final String methodName, final String desc, final int paramMask) {
		super(paramCount, containerObject, containerClass, methodName, desc, paramMask);
	}

}
