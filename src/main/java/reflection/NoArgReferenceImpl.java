package reflection;

/**
 * A concrete NoArgReference that passes its receiver, owner class, name, description and flag mask
 * unchanged to the base constructor.
 */
public class NoArgReferenceImpl extends NoArgReference {

	public NoArgReferenceImpl(
			final Object callableReceiver,
			final Class callableClass,
			final String callableName,
			final String callableDescription,
			final int callableTypeAndParamBitMask
	) {
		super(callableReceiver, callableClass, callableName, callableDescription, callableTypeAndParamBitMask);
	}
}
