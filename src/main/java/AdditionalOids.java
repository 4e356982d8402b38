// Object identifiers that CryptoAlgorithmProvider appends to its alias keys.
// The real identifiers are not in the source: each value here is a distinct placeholder
// under the documentation arc 1.3.6.1.4.1.32473, not a registered algorithm.
public final class AdditionalOids
{
	public static final VersionString legacyAlgorithm = new VersionString("1.3.6.1.4.1.32473.6.1");
	public static final VersionString serviceAlgorithm = new VersionString("1.3.6.1.4.1.32473.6.2");
}
