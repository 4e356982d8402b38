// Object identifiers that CryptoAlgorithmProvider appends to its alias keys.
// The real identifiers are not in the source: each value here is a distinct placeholder
// under the documentation arc 1.3.6.1.4.1.32473, not a registered algorithm.
public final class AlternateOids
{
	public static final VersionString eleventhKeyAlgorithm = new VersionString("1.3.6.1.4.1.32473.2.1");
	public static final VersionString fourthKeyAlgorithm = new VersionString("1.3.6.1.4.1.32473.2.2");
	public static final VersionString tenthKeyAlgorithm = new VersionString("1.3.6.1.4.1.32473.2.3");
	public static final VersionString thirdKeyAlgorithm = new VersionString("1.3.6.1.4.1.32473.2.4");
}
