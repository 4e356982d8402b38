import java.security.Provider;

/**
 * A security Provider whose property table is filled with algorithm entries and alias keys. Every
 * key and value is taken by index from the encodedStrings table or built from it with a prefix.
 */
public final class CryptoAlgorithmProvider extends Provider implements ServiceRegistry
{
	private static String info;
	public static String providerName;
	public static int flags;

	private void registerCoreEntries() {
		// put replaces any earlier value for the same key, so when a key repeats, the last call
		// wins. Different keys may share one value, as with the three keys mapped to index 661
		// below.
		put(encodedStrings[662], encodedStrings[620]);
		put(encodedStrings[671], encodedStrings[677]);
		put(encodedStrings[679], encodedStrings[711]);
		put(encodedStrings[618], encodedStrings[689]);
		put(encodedStrings[690], encodedStrings[703]);
		put(encodedStrings[702], encodedStrings[672]);
		put(encodedStrings[693], encodedStrings[606]);
		put(encodedStrings[647], encodedStrings[686]);
		put(encodedStrings[696], encodedStrings[704]);
		put(encodedStrings[708], encodedStrings[657]);
		put(encodedStrings[616], encodedStrings[664]);
		put(encodedStrings[666], encodedStrings[652]);
		put(encodedStrings[612], encodedStrings[678]);
		put(encodedStrings[625], encodedStrings[661]);
		put(encodedStrings[629], encodedStrings[661]);
		put(encodedStrings[700], encodedStrings[661]);
		put(encodedStrings[709], encodedStrings[704]);
		put(encodedStrings[626], encodedStrings[684]);
		put(encodedStrings[710], encodedStrings[607]);
		put(encodedStrings[653], encodedStrings[623]);
		put(encodedStrings[694], encodedStrings[691]);
		put(encodedStrings[650], encodedStrings[621]);
		put(encodedStrings[713], encodedStrings[648]);
		put(encodedStrings[701], encodedStrings[608]);
		put(encodedStrings[665], encodedStrings[667]);
		put(encodedStrings[712], encodedStrings[687]);
		put(encodedStrings[655], encodedStrings[613]);
		put(encodedStrings[637], encodedStrings[649]);
		put(encodedStrings[634], encodedStrings[614]);
		put(encodedStrings[682], encodedStrings[685]);
		put(encodedStrings[622], encodedStrings[698]);
		put(encodedStrings[659], encodedStrings[699]);
		put(encodedStrings[642], encodedStrings[609]);
		put(encodedStrings[638], encodedStrings[668]);
		put(encodedStrings[624], encodedStrings[635]);
		put(encodedStrings[640], encodedStrings[692]);
		put(encodedStrings[627], encodedStrings[692]);
		put(encodedStrings[636], encodedStrings[669]);
		put(encodedStrings[643], encodedStrings[651]);
		registerKeyAliases(encodedStrings[567], encodedStrings[688], encodedStrings[631]);
		registerKeyAliases(encodedStrings[587], encodedStrings[674], encodedStrings[615]);
		registerKeyAliases(encodedStrings[573], encodedStrings[683], encodedStrings[619]);
		// Each registerAlgorithmAlias call reuses the algorithm string of the registerKeyAliases
		// call just above it, so the alias points at an entry that exists.
		registerAlgorithmAlias(encodedStrings[573], AlternateOids.thirdKeyAlgorithm);
		registerKeyAliases(encodedStrings[660], encodedStrings[707], encodedStrings[658]);
		registerAlgorithmAlias(encodedStrings[660], AlgorithmOids.fourthKeyAlgorithm);
		registerAlgorithmAlias(encodedStrings[660], AlternateOids.fourthKeyAlgorithm);
		registerKeyAliases(encodedStrings[630], encodedStrings[656], encodedStrings[675]);
		registerAlgorithmAlias(encodedStrings[630], AlgorithmOids.fifthKeyAlgorithm);
		registerKeyAliases(encodedStrings[611], encodedStrings[610], encodedStrings[706]);
		registerAlgorithmAlias(encodedStrings[611], AlgorithmOids.sixthKeyAlgorithm);
		registerKeyAliases(encodedStrings[680], encodedStrings[646], encodedStrings[676]);
		registerAlgorithmAlias(encodedStrings[680], AlgorithmOids.seventhKeyAlgorithm);
		registerKeyAliases(encodedStrings[617], encodedStrings[644], encodedStrings[714]);
		registerAlgorithmAlias(encodedStrings[617], AlgorithmOids.eighthKeyAlgorithm);
		registerKeyAliases(encodedStrings[571], encodedStrings[654], encodedStrings[681]);
		registerKeyAliases(encodedStrings[576], encodedStrings[641], encodedStrings[663]);
		registerAlgorithmAlias(encodedStrings[576], AlternateOids.tenthKeyAlgorithm);
		registerKeyAliases(encodedStrings[695], encodedStrings[697], encodedStrings[633]);
		registerAlgorithmAlias(encodedStrings[695], AlternateOids.eleventhKeyAlgorithm);
		put(encodedStrings[632], encodedStrings[628]);
		put(encodedStrings[645], encodedStrings[628]);
		put(encodedStrings[670], encodedStrings[673]);
		put(encodedStrings[705], encodedStrings[639]);
	}

	private void registerKeyAliases(final String algorithm, final String type, final String keyName) {
		// registerAlgorithmAlias builds canonicalName with the same index-4 prefix. An alias made
		// there only resolves if this method was also called with the same algorithm string.
		final String canonicalName = new StringBuilder(encodedStrings[4]).append(algorithm).toString();
		this.put(new StringBuilder(encodedStrings[2]).append(canonicalName).toString(), type);
		// The four alias keys (prefixes 6, 5, 3 and 0) all map to canonicalName. Only the keys
		// with prefixes 2 and 1 are built on canonicalName itself, and they carry type and
		// keyName.
		this.put(new StringBuilder(encodedStrings[6]).append(algorithm).toString(), canonicalName);
		this.put(new StringBuilder(encodedStrings[5]).append(algorithm).toString(), canonicalName);
		this.put(new StringBuilder(encodedStrings[1]).append(canonicalName).toString(), keyName);
		this.put(new StringBuilder(encodedStrings[3]).append(algorithm).toString(), canonicalName);
		this.put(new StringBuilder(encodedStrings[0]).append(algorithm).toString(), canonicalName);
	}

	private void registerAlgorithmAlias(final String fallback, final VersionString aliasName) {
		final String canonicalName = new StringBuilder(encodedStrings[4]).append(fallback).toString();
		this.put(new StringBuilder(encodedStrings[8]).append(aliasName).toString(), canonicalName);
		this.put(new StringBuilder(encodedStrings[7]).append(aliasName).toString(), canonicalName);
	}

	private void registerLegacyEntries() {
		put(encodedStrings[561], encodedStrings[586]);
		put(encodedStrings[558], encodedStrings[590]);
		put(encodedStrings[602], encodedStrings[590]);
		// A key built from the index-570 prefix plus an OID value gives a numeric lookup for the
		// same value that the two name keys above map to.
		put(new StringBuilder(encodedStrings[570]).append(AdditionalOids.legacyAlgorithm).toString(), encodedStrings[590]);
		put(encodedStrings[568], encodedStrings[574]);
		put(encodedStrings[594], encodedStrings[601]);
		put(new StringBuilder(encodedStrings[570]).append(ExtendedOids.fourthLegacyAlgorithm).toString(), encodedStrings[601]);
		put(encodedStrings[575], encodedStrings[581]);
		put(encodedStrings[555], encodedStrings[572]);
		put(new StringBuilder(encodedStrings[570]).append(ExtendedOids.firstLegacyAlgorithm).toString(), encodedStrings[572]);
		put(encodedStrings[605], encodedStrings[559]);
		put(encodedStrings[582], encodedStrings[603]);
		put(new StringBuilder(encodedStrings[570]).append(ExtendedOids.secondLegacyAlgorithm).toString(), encodedStrings[603]);
		put(encodedStrings[583], encodedStrings[557]);
		put(encodedStrings[598], encodedStrings[560]);
		put(new StringBuilder(encodedStrings[570]).append(ExtendedOids.thirdLegacyAlgorithm).toString(), encodedStrings[560]);
		put(encodedStrings[599], encodedStrings[597]);
		put(new StringBuilder(encodedStrings[570]).append(AlgorithmOids.firstKeyAlgorithm).toString(), encodedStrings[567]);
		put(encodedStrings[589], encodedStrings[579]);
		put(new StringBuilder(encodedStrings[570]).append(AlgorithmOids.secondKeyAlgorithm).toString(), encodedStrings[587]);
		put(encodedStrings[585], encodedStrings[578]);
		put(new StringBuilder(encodedStrings[570]).append(AlgorithmOids.thirdKeyAlgorithm).toString(), encodedStrings[573]);
		put(encodedStrings[556], encodedStrings[577]);
		put(new StringBuilder(encodedStrings[570]).append(SupplementaryOids.ninthKeyAlgorithm).toString(), encodedStrings[571]);
		put(encodedStrings[584], encodedStrings[604]);
		put(new StringBuilder(encodedStrings[570]).append(SupplementaryOids.tenthKeyAlgorithm).toString(), encodedStrings[576]);
		put(encodedStrings[566], encodedStrings[564]);
		put(new StringBuilder(encodedStrings[570]).append(SupplementaryOids.legacyAlgorithm).toString(), encodedStrings[565]);
		put(encodedStrings[563], encodedStrings[588]);
		put(encodedStrings[593], encodedStrings[562]);
		put(encodedStrings[591], encodedStrings[580]);
		put(encodedStrings[600], encodedStrings[592]);
		put(encodedStrings[569], encodedStrings[595]);
		put(encodedStrings[596], encodedStrings[595]);
		put(new StringBuilder(encodedStrings[570]).append(KeyOids.legacyAlgorithm).toString(), encodedStrings[595]);
	}

	private void registerServiceEntries() {
		this.put(encodedStrings[793], encodedStrings[874]);
		this.put(encodedStrings[726], encodedStrings[778]);
		this.put(encodedStrings[835], encodedStrings[850]);
		this.put(encodedStrings[766], encodedStrings[745]);
		this.put(encodedStrings[846], encodedStrings[722]);
		this.put(encodedStrings[718], encodedStrings[800]);
		this.put(encodedStrings[827], encodedStrings[816]);
		this.put(encodedStrings[794], encodedStrings[864]);
		this.put(encodedStrings[775], encodedStrings[769]);
		this.put(encodedStrings[791], encodedStrings[744]);
		this.put(encodedStrings[851], encodedStrings[863]);
		this.put(encodedStrings[782], encodedStrings[804]);
		this.put(encodedStrings[803], encodedStrings[855]);
		this.put(encodedStrings[771], encodedStrings[770]);
		this.put(encodedStrings[869], encodedStrings[808]);
		this.put(encodedStrings[811], encodedStrings[871]);
		this.put(encodedStrings[784], encodedStrings[837]);
		// The index-868 prefix is the same one registerServiceAliases uses for its canonical
		// entry, here keyed by an OID value instead of a name.
		this.put(new StringBuilder(encodedStrings[868]).append(AlgorithmOids.baseServiceAlgorithm).toString(), encodedStrings[837]);
		this.put(encodedStrings[861], encodedStrings[822]);
		this.put(encodedStrings[823], encodedStrings[844]);
		this.put(encodedStrings[734], encodedStrings[814]);
		this.put(encodedStrings[834], encodedStrings[768]);
		this.put(encodedStrings[747], encodedStrings[859]);
		this.put(encodedStrings[842], encodedStrings[839]);
		this.put(encodedStrings[826], encodedStrings[841]);
		this.put(encodedStrings[776], encodedStrings[730]);
		this.put(encodedStrings[777], encodedStrings[760]);
		this.put(encodedStrings[836], encodedStrings[753]);
		this.put(encodedStrings[751], encodedStrings[743]);
		this.put(encodedStrings[729], encodedStrings[854]);
		this.put(encodedStrings[757], encodedStrings[727]);
		this.put(encodedStrings[731], encodedStrings[867]);
		this.put(encodedStrings[728], encodedStrings[853]);
		this.put(encodedStrings[795], encodedStrings[756]);
		this.put(encodedStrings[732], encodedStrings[762]);
		this.put(encodedStrings[812], encodedStrings[720]);
		this.put(encodedStrings[796], encodedStrings[797]);
		this.put(encodedStrings[786], encodedStrings[762]);
		this.put(encodedStrings[824], encodedStrings[720]);
		this.put(encodedStrings[785], encodedStrings[797]);
		this.put(encodedStrings[723], encodedStrings[762]);
		this.put(encodedStrings[717], encodedStrings[720]);
		this.put(encodedStrings[875], encodedStrings[797]);
		this.put(encodedStrings[849], encodedStrings[765]);
		// Keys with the index-781 prefix map to the same value that several plain name keys in
		// this method also map to, here index 854.
		this.put(new StringBuilder(encodedStrings[781]).append(AlgorithmOids.firstServiceAlgorithm).toString(), encodedStrings[854]);
		this.put(encodedStrings[847], encodedStrings[854]);
		this.put(encodedStrings[858], encodedStrings[854]);
		this.put(encodedStrings[799], encodedStrings[854]);
		this.put(encodedStrings[792], encodedStrings[867]);
		this.put(encodedStrings[772], encodedStrings[867]);
		this.put(encodedStrings[818], encodedStrings[867]);
		this.put(new StringBuilder(encodedStrings[781]).append(AlgorithmOids.thirdServiceAlgorithm).toString(), encodedStrings[867]);
		this.put(encodedStrings[733], encodedStrings[727]);
		this.put(encodedStrings[754], encodedStrings[727]);
		this.put(encodedStrings[736], encodedStrings[727]);
		this.put(new StringBuilder(encodedStrings[781]).append(AlgorithmOids.secondServiceAlgorithm).toString(), encodedStrings[727]);
		this.put(encodedStrings[865], encodedStrings[853]);
		this.put(encodedStrings[742], encodedStrings[853]);
		this.put(encodedStrings[830], encodedStrings[756]);
		this.put(encodedStrings[802], encodedStrings[756]);
		this.put(encodedStrings[750], encodedStrings[762]);
		this.put(encodedStrings[719], encodedStrings[762]);
		this.put(encodedStrings[749], encodedStrings[720]);
		this.put(encodedStrings[774], encodedStrings[720]);
		this.put(encodedStrings[755], encodedStrings[797]);
		this.put(encodedStrings[838], encodedStrings[797]);
		this.put(encodedStrings[825], encodedStrings[853]);
		this.put(encodedStrings[737], encodedStrings[853]);
		this.put(new StringBuilder(encodedStrings[781]).append(AlgorithmOids.fourthServiceAlgorithm).toString(), encodedStrings[853]);
		this.put(new StringBuilder(encodedStrings[781]).append(AlgorithmOids.fifthServiceAlgorithm).toString(), encodedStrings[756]);
		this.put(new StringBuilder(encodedStrings[781]).append(AlgorithmOids.sixthServiceAlgorithm).toString(), encodedStrings[762]);
		this.put(new StringBuilder(encodedStrings[781]).append(AlgorithmOids.seventhServiceAlgorithm).toString(), encodedStrings[720]);
		this.put(new StringBuilder(encodedStrings[781]).append(AlgorithmOids.eighthServiceAlgorithm).toString(), encodedStrings[797]);
		this.put(encodedStrings[724], encodedStrings[853]);
		this.put(encodedStrings[721], encodedStrings[853]);
		this.put(encodedStrings[716], encodedStrings[867]);
		this.put(encodedStrings[801], encodedStrings[765]);
		this.put(encodedStrings[752], encodedStrings[765]);
		this.put(encodedStrings[779], encodedStrings[832]);
		this.put(encodedStrings[876], encodedStrings[832]);
		this.put(encodedStrings[790], encodedStrings[805]);
		this.put(encodedStrings[820], encodedStrings[805]);
		this.put(encodedStrings[780], encodedStrings[765]);
		this.put(encodedStrings[735], encodedStrings[765]);
		this.put(encodedStrings[866], encodedStrings[765]);
		this.put(encodedStrings[773], encodedStrings[765]);
		this.put(encodedStrings[870], encodedStrings[832]);
		this.put(encodedStrings[739], encodedStrings[805]);
		this.put(new StringBuilder(encodedStrings[781]).append(AdditionalOids.serviceAlgorithm).toString(), encodedStrings[853]);
		this.put(encodedStrings[763], encodedStrings[854]);
		this.put(encodedStrings[809], encodedStrings[867]);
		this.put(encodedStrings[877], encodedStrings[853]);
		this.put(encodedStrings[833], encodedStrings[765]);
		this.put(encodedStrings[857], encodedStrings[867]);
		this.put(encodedStrings[725], encodedStrings[853]);
		this.put(encodedStrings[715], encodedStrings[765]);
		this.put(encodedStrings[789], encodedStrings[765]);
		// This repeats an earlier put of the same key and value, so the table holds the same
		// content after it.
		this.put(encodedStrings[715], encodedStrings[765]);
		// These four service names match ones passed to registerKeyAliases, each paired here with
		// the algorithm name at index 101 and the matching ExtendedOids value as an extra alias.
		registerServiceAliases(encodedStrings[630], encodedStrings[101], encodedStrings[815], ExtendedOids.fifthKeyAlgorithm);
		registerServiceAliases(encodedStrings[611], encodedStrings[101], encodedStrings[748], ExtendedOids.sixthKeyAlgorithm);
		registerServiceAliases(encodedStrings[680], encodedStrings[101], encodedStrings[843], ExtendedOids.seventhKeyAlgorithm);
		registerServiceAliases(encodedStrings[617], encodedStrings[101], encodedStrings[848], ExtendedOids.eighthKeyAlgorithm);
		// These ten keys all map to the algorithm name at index 101, the same one the
		// registerServiceAliases calls above pair with each service.
		this.put(encodedStrings[798], encodedStrings[101]);
		this.put(encodedStrings[845], encodedStrings[101]);
		this.put(encodedStrings[761], encodedStrings[101]);
		this.put(encodedStrings[873], encodedStrings[101]);
		this.put(encodedStrings[806], encodedStrings[101]);
		this.put(encodedStrings[741], encodedStrings[101]);
		this.put(encodedStrings[829], encodedStrings[101]);
		this.put(encodedStrings[783], encodedStrings[101]);
		this.put(encodedStrings[807], encodedStrings[101]);
		this.put(encodedStrings[860], encodedStrings[101]);
		this.put(encodedStrings[746], encodedStrings[840]);
		this.put(encodedStrings[817], encodedStrings[819]);
		this.put(encodedStrings[831], encodedStrings[810]);
		this.put(encodedStrings[872], encodedStrings[738]);
		this.put(encodedStrings[759], encodedStrings[852]);
		this.put(encodedStrings[767], encodedStrings[852]);
		this.put(encodedStrings[764], encodedStrings[852]);
		this.put(encodedStrings[856], encodedStrings[852]);
		this.put(encodedStrings[787], encodedStrings[852]);
		this.put(new StringBuilder(encodedStrings[781]).append(KeyOids.serviceAlgorithm).toString(), encodedStrings[852]);
		this.put(encodedStrings[862], encodedStrings[758]);
		this.put(encodedStrings[828], encodedStrings[24]);
		this.put(encodedStrings[788], encodedStrings[24]);
		this.put(encodedStrings[821], encodedStrings[24]);
		this.put(encodedStrings[740], encodedStrings[24]);
		this.put(encodedStrings[813], encodedStrings[24]);
		this.put(new StringBuilder(encodedStrings[781]).append(KeyOids.alternateServiceAlgorithm).toString(), encodedStrings[24]);
	}

	private void registerServiceAliases(final String serviceName, final String algorithmName, final String backupName, final VersionString aliasName) {
		// The canonical name and the first two alias spellings differ only in the separator placed
		// between the service and algorithm names; the third uses "/". String.valueOf turns a null
		// serviceName into "null" instead of throwing.
		final String canonicalName = new StringBuilder(String.valueOf(serviceName)).append(encodedStrings[881]).append(algorithmName).toString();
		final String firstAlias = new StringBuilder(String.valueOf(serviceName)).append(encodedStrings[879]).append(algorithmName).toString();
		final String secondAlias = new StringBuilder(String.valueOf(serviceName)).append(encodedStrings[878]).append(algorithmName).toString();
		final String slashAlias = new StringBuilder(String.valueOf(serviceName)).append("/").append(algorithmName).toString();
		// Only the canonical form is keyed to backupName. Every other key here points back to
		// canonicalName, so a lookup by any separator spelling or by aliasName resolves to that
		// one entry.
		this.put(new StringBuilder(encodedStrings[868]).append(canonicalName).toString(), backupName);
		this.put(new StringBuilder(encodedStrings[781]).append(firstAlias).toString(), canonicalName);
		this.put(new StringBuilder(encodedStrings[781]).append(secondAlias).toString(), canonicalName);
		this.put(new StringBuilder(encodedStrings[781]).append(slashAlias).toString(), canonicalName);
		this.put(new StringBuilder(encodedStrings[781]).append(aliasName).toString(), canonicalName);
		// aliasName goes through StringBuilder.append(Object), so its toString() is used, and a
		// null gives the text "null".
		this.put(new StringBuilder(encodedStrings[880]).append(aliasName).toString(), canonicalName);
	}

	// Single-character strings get an extra XOR before the main decoding pass
	private static char[] toXorChars(final String s) {
		final char[] array = s.toCharArray();
		if (array.length < 2) {
			final char[] array2 = array;
			final int n = 0;
			// With a length below 2 this also runs for an empty string, where reading index 0
			// throws ArrayIndexOutOfBoundsException. A one-char string gets 0x36 here and then 36
			// (0x24) from the pass in decryptString, a net XOR of 0x12.
			array2[n] ^= 0x36;
		}
		return array;
	}

	// XORs every char with a repeating five-value key
	private static String decryptString(final char[] array) {
		// The array is changed in place, so the caller's array holds the result afterwards. The
		// key cycles with the index: index 7 gives 7 % 5 = 2, so key 76, and index 10 wraps back
		// to key 36. XOR with a fixed key undoes itself, so running this pass twice restores the
		// input.
		for (int length = array.length, i = 0; i < length; ++i) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 36;
					break;
				case 1:
					key = 99;
					break;
				case 2:
					key = 76;
					break;
				case 3:
					key = 60;
					break;
				default:
					key = 54;
					break;
			}
			array[i] ^= key;
		}
		// Interning makes equal results share one pooled String instance.
		return new String(array).intern();
	}

}
