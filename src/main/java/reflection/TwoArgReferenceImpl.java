package reflection;

/**
 * A TwoArgReference that passes owner class, name, description and flag mask straight to the base
 * constructor.
 */
public class TwoArgReferenceImpl extends TwoArgReference {

	public TwoArgReferenceImpl(
			final Class callableClass,
			final String callableName,
			final String callableDescription,
			final int callableTypeAndParamBitMask
	) {
		super(callableClass, callableName, callableDescription, callableTypeAndParamBitMask);
	}
}
