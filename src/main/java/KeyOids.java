// Object identifiers that CryptoAlgorithmProvider appends to its alias keys.
// The real identifiers are not in the source: each value here is a distinct placeholder
// under the documentation arc 1.3.6.1.4.1.32473, not a registered algorithm.
public final class KeyOids
{
	public static final VersionString alternateServiceAlgorithm = new VersionString("1.3.6.1.4.1.32473.4.1");
	public static final VersionString keyOidB = new VersionString("1.3.6.1.4.1.32473.4.2");
	public static final VersionString keyOidC = new VersionString("1.3.6.1.4.1.32473.4.3");
	public static final VersionString legacyAlgorithm = new VersionString("1.3.6.1.4.1.32473.4.4");
	public static final VersionString serviceAlgorithm = new VersionString("1.3.6.1.4.1.32473.4.5");
}
