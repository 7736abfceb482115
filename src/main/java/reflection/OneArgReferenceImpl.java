package reflection;

/**
 * A OneArgReference with no bound receiver, built from owner class, name, description and flag
 * mask.
 */
public class OneArgReferenceImpl extends OneArgReference {

	public OneArgReferenceImpl(
			final Class callableClass,
			final String callableName,
			final String callableDescription,
			final int callableTypeAndParamBitMask
	) {
		super(CallableReceivers.NO_RECEIVER, callableClass, callableName, callableDescription, callableTypeAndParamBitMask);
	}
}
