// Object identifiers that CryptoAlgorithmProvider appends to its alias keys.
// The real identifiers are not in the source: each value here is a distinct placeholder
// under the documentation arc 1.3.6.1.4.1.32473, not a registered algorithm.
public final class ExtendedOids
{
	public static final VersionString eighthKeyAlgorithm = new VersionString("1.3.6.1.4.1.32473.3.1");
	public static final VersionString fifthKeyAlgorithm = new VersionString("1.3.6.1.4.1.32473.3.2");
	public static final VersionString firstLegacyAlgorithm = new VersionString("1.3.6.1.4.1.32473.3.3");
	public static final VersionString fourthLegacyAlgorithm = new VersionString("1.3.6.1.4.1.32473.3.4");
	public static final VersionString secondLegacyAlgorithm = new VersionString("1.3.6.1.4.1.32473.3.5");
	public static final VersionString seventhKeyAlgorithm = new VersionString("1.3.6.1.4.1.32473.3.6");
	public static final VersionString sixthKeyAlgorithm = new VersionString("1.3.6.1.4.1.32473.3.7");
	public static final VersionString thirdLegacyAlgorithm = new VersionString("1.3.6.1.4.1.32473.3.8");
}
