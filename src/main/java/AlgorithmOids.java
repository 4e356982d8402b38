// Object identifiers that CryptoAlgorithmProvider appends to its alias keys.
// The real identifiers are not in the source: each value here is a distinct placeholder
// under the documentation arc 1.3.6.1.4.1.32473, not a registered algorithm.
public final class AlgorithmOids
{
	/**
	 * Each constant is built once, when the class is first used, and the same object is shared by
	 * every reader; all of them differ only in their last arc, which runs from 1 to 26 in the
	 * order declared here.
	 */
	public static final VersionString algorithmOidG = new VersionString("1.3.6.1.4.1.32473.1.1");
	public static final VersionString algorithmOidJ = new VersionString("1.3.6.1.4.1.32473.1.2");
	public static final VersionString algorithmOidP = new VersionString("1.3.6.1.4.1.32473.1.3");
	public static final VersionString algorithmOidQ = new VersionString("1.3.6.1.4.1.32473.1.4");
	public static final VersionString algorithmOidR = new VersionString("1.3.6.1.4.1.32473.1.5");
	public static final VersionString algorithmOidS = new VersionString("1.3.6.1.4.1.32473.1.6");
	public static final VersionString algorithmOidT = new VersionString("1.3.6.1.4.1.32473.1.7");
	public static final VersionString algorithmOidU = new VersionString("1.3.6.1.4.1.32473.1.8");
	public static final VersionString algorithmOidW = new VersionString("1.3.6.1.4.1.32473.1.9");
	/**
	 * From here the constants pair up by name, a Key and a Service for each ordinal from first to
	 * eighth, and sit on adjacent arcs; nothing in this class links a pair beyond that order and
	 * naming.
	 */
	public static final VersionString baseServiceAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.10");
	public static final VersionString eighthKeyAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.11");
	public static final VersionString eighthServiceAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.12");
	public static final VersionString fifthKeyAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.13");
	public static final VersionString fifthServiceAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.14");
	public static final VersionString firstKeyAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.15");
	public static final VersionString firstServiceAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.16");
	public static final VersionString fourthKeyAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.17");
	public static final VersionString fourthServiceAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.18");
	public static final VersionString secondKeyAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.19");
	public static final VersionString secondServiceAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.20");
	public static final VersionString seventhKeyAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.21");
	public static final VersionString seventhServiceAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.22");
	public static final VersionString sixthKeyAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.23");
	public static final VersionString sixthServiceAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.24");
	public static final VersionString thirdKeyAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.25");
	public static final VersionString thirdServiceAlgorithm = new VersionString("1.3.6.1.4.1.32473.1.26");
}
