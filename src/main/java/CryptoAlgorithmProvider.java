/*
 * Fills a java.security.Provider with string-to-string entries whose keys and values are taken by
 * index from encodedStrings, some of them joined with OID fields through StringBuilder. The
 * constructor hands the static name and info to the Provider superclass, writes a long run of
 * direct entries, calls registerCoreEntries, registerServiceEntries and registerLegacyEntries in
 * that order, and then writes a final group. The helpers registerKeyAliases,
 * registerAlgorithmAlias and registerServiceAliases each turn one name into several keys that all
 * point at one built canonical string. The static name and info are made during class
 * initialisation by toXorChars and decryptString, which XOR characters with fixed keys.
 */
import java.security.Provider;

// Security provider whose constructor registers its algorithm and service entries,
// partly directly and partly through the registration helpers of this class.
public final class CryptoAlgorithmProvider extends Provider implements ServiceRegistry
{
	/**
	 * Decoded once during class initialisation, before providerName, with toXorChars running first
	 * so that a one-char input gets its extra XOR before decryptString's pass. Within the shown
	 * code it is read only by the super call in the constructor.
	 */
	private static String	info		= decryptString(toXorChars(""));
	/**
	 * Public, static and not final, so other code can reassign it before an instance is built. The
	 * super call reads whatever value it holds at that moment, and Provider stores that name in
	 * the instance it creates.
	 */
	public static String	providerName	= decryptString(toXorChars(""));

	/**
	 * Read once at the start of each construction. Any non-zero value makes that construction
	 * invert DebugFlags.debug at its end. As an int field it starts at 0, so without an assignment
	 * the inversion never happens.
	 */
	public static int		flags;

	/**
	 * Provider.put replaces the value of a key that is already present. Because of that, the order
	 * of the blocks below decides which value survives for a key written more than once. The
	 * trailing group after the three helper calls is written last, so it wins over anything
	 * earlier.
	 */
	public CryptoAlgorithmProvider()
	{
		// Provider takes the version as a double. The name and info come from statics that class
		// initialisation has already filled before any constructor body runs.
		super(providerName, 1.42d, info);

		// The local copy fixes the value read at entry, and the test at the end uses this copy
		// rather than reading the field again.
		int flgs = flags;

		// Each put stores one key/value pair in the Provider's table, with both sides picked from
		// encodedStrings by index. One value index can serve several keys, as index 384 does for
		// three keys in this run, so a lookup of any of those keys returns the same string.
		put(encodedStrings[91], encodedStrings[297]);
		put(encodedStrings[119], encodedStrings[61]);
		put(encodedStrings[222], encodedStrings[206]);
		put(encodedStrings[187], encodedStrings[431]);
		put(encodedStrings[481], encodedStrings[382]);
		put(encodedStrings[273], encodedStrings[407]);
		put(encodedStrings[345], encodedStrings[80]);
		put(encodedStrings[324], encodedStrings[19]);
		put(encodedStrings[56], encodedStrings[286]);
		put(encodedStrings[456], encodedStrings[472]);
		put(encodedStrings[208], encodedStrings[169]);
		put(encodedStrings[499], encodedStrings[346]);
		put(encodedStrings[71], encodedStrings[219]);
		put(encodedStrings[197], encodedStrings[237]);
		put(encodedStrings[177], encodedStrings[384]);
		put(encodedStrings[173], encodedStrings[384]);
		put(encodedStrings[126], encodedStrings[276]);
		put(encodedStrings[12], encodedStrings[384]);
		put(encodedStrings[471], encodedStrings[45]);
		put(encodedStrings[107], encodedStrings[276]);
		put(encodedStrings[127], encodedStrings[202]);
		put(encodedStrings[95], encodedStrings[195]);
		put(encodedStrings[551], encodedStrings[195]);
		put(encodedStrings[376], encodedStrings[195]);
		put(encodedStrings[87], encodedStrings[251]);
		put(encodedStrings[14], encodedStrings[141]);
		put(encodedStrings[165], encodedStrings[255]);
		put(encodedStrings[442], encodedStrings[138]);
		put(encodedStrings[164], encodedStrings[233]);
		put(encodedStrings[323], encodedStrings[199]);
		// Four different keys map to the value at index 288, and the next two map to 289. All keys
		// of one such group read back the same string.
		put(encodedStrings[42], encodedStrings[288]);
		put(encodedStrings[423], encodedStrings[288]);
		put(encodedStrings[38], encodedStrings[288]);
		put(encodedStrings[77], encodedStrings[288]);
		put(encodedStrings[44], encodedStrings[289]);
		put(encodedStrings[151], encodedStrings[289]);
		put(encodedStrings[480], encodedStrings[244]);
		put(encodedStrings[260], encodedStrings[24]);
		put(encodedStrings[500], encodedStrings[171]);
		put(encodedStrings[132], encodedStrings[467]);
		put(encodedStrings[314], encodedStrings[262]);
		put(encodedStrings[554], encodedStrings[244]);
		put(encodedStrings[23], encodedStrings[239]);
		put(encodedStrings[58], encodedStrings[522]);
		put(encodedStrings[17], encodedStrings[441]);
		put(encodedStrings[76], encodedStrings[172]);
		put(encodedStrings[546], encodedStrings[478]);
		// The key is built at run time from encodedStrings[339] followed by the text of
		// AlgorithmOids.algorithmOidW. StringBuilder.append goes through String.valueOf, so a null
		// field would add the letters null rather than throw.
		put(new StringBuilder(encodedStrings[339]).append(AlgorithmOids.algorithmOidW).toString(), encodedStrings[137]);
		put(encodedStrings[194], encodedStrings[275]);
		put(encodedStrings[510], encodedStrings[24]);
		// Starts a long run of keys that all map to the value at index 368. After the OID entries
		// below, the run continues with another batch mapped to that same 368.
		put(encodedStrings[358], encodedStrings[368]);
		put(encodedStrings[380], encodedStrings[368]);
		put(encodedStrings[515], encodedStrings[368]);
		put(encodedStrings[320], encodedStrings[368]);
		put(encodedStrings[47], encodedStrings[368]);
		put(encodedStrings[40], encodedStrings[368]);
		put(encodedStrings[496], encodedStrings[368]);
		put(encodedStrings[73], encodedStrings[368]);
		put(encodedStrings[121], encodedStrings[368]);
		put(encodedStrings[379], encodedStrings[368]);
		put(encodedStrings[312], encodedStrings[368]);
		put(encodedStrings[144], encodedStrings[368]);
		put(encodedStrings[445], encodedStrings[368]);
		put(encodedStrings[422], encodedStrings[368]);
		put(encodedStrings[547], encodedStrings[368]);
		put(encodedStrings[40], encodedStrings[368]);
		put(encodedStrings[526], encodedStrings[368]);
		put(encodedStrings[494], encodedStrings[368]);
		put(encodedStrings[193], encodedStrings[368]);
		put(encodedStrings[532], encodedStrings[368]);
		put(encodedStrings[438], encodedStrings[368]);
		put(encodedStrings[342], encodedStrings[368]);
		put(encodedStrings[460], encodedStrings[368]);
		put(encodedStrings[518], encodedStrings[368]);
		// One prefix, index 374, joined with two different OID fields gives two distinct keys. The
		// second one's value, index 142, is then reused by five fixed keys.
		put(new StringBuilder(encodedStrings[374]).append(AlgorithmOids.algorithmOidG).toString(), encodedStrings[287]);
		put(new StringBuilder(encodedStrings[374]).append(AlgorithmOids.algorithmOidJ).toString(), encodedStrings[142]);
		put(encodedStrings[306], encodedStrings[142]);
		put(encodedStrings[388], encodedStrings[142]);
		put(encodedStrings[509], encodedStrings[142]);
		put(encodedStrings[203], encodedStrings[142]);
		put(encodedStrings[114], encodedStrings[142]);
		put(encodedStrings[181], encodedStrings[368]);
		put(encodedStrings[397], encodedStrings[368]);
		put(encodedStrings[220], encodedStrings[368]);
		put(encodedStrings[174], encodedStrings[368]);
		put(encodedStrings[183], encodedStrings[368]);
		put(encodedStrings[277], encodedStrings[368]);
		put(encodedStrings[418], encodedStrings[368]);
		put(encodedStrings[152], encodedStrings[368]);
		put(encodedStrings[420], encodedStrings[368]);
		put(encodedStrings[272], encodedStrings[368]);
		put(encodedStrings[249], encodedStrings[368]);
		put(encodedStrings[247], encodedStrings[368]);
		put(encodedStrings[383], encodedStrings[368]);
		put(encodedStrings[39], encodedStrings[368]);
		put(encodedStrings[85], encodedStrings[368]);
		// Five keys share the value at index 99, so any of them reads back the same string.
		put(encodedStrings[218], encodedStrings[99]);
		put(encodedStrings[485], encodedStrings[99]);
		put(encodedStrings[462], encodedStrings[99]);
		put(encodedStrings[451], encodedStrings[99]);
		put(encodedStrings[459], encodedStrings[99]);
		put(encodedStrings[282], encodedStrings[419]);
		put(encodedStrings[271], encodedStrings[244]);
		put(encodedStrings[92], encodedStrings[252]);
		put(encodedStrings[178], encodedStrings[352]);
		put(encodedStrings[381], encodedStrings[543]);
		put(encodedStrings[393], encodedStrings[531]);
		put(encodedStrings[444], encodedStrings[221]);
		put(encodedStrings[521], encodedStrings[221]);
		put(encodedStrings[528], encodedStrings[235]);
		put(encodedStrings[311], encodedStrings[210]);
		put(encodedStrings[204], encodedStrings[230]);
		put(encodedStrings[511], encodedStrings[299]);
		put(encodedStrings[484], encodedStrings[213]);
		put(encodedStrings[59], encodedStrings[213]);
		put(encodedStrings[292], encodedStrings[86]);
		put(encodedStrings[322], encodedStrings[9]);
		put(encodedStrings[147], encodedStrings[9]);
		put(encodedStrings[78], encodedStrings[9]);
		put(encodedStrings[315], encodedStrings[115]);
		put(encodedStrings[123], encodedStrings[529]);
		put(encodedStrings[403], encodedStrings[283]);
		put(encodedStrings[200], encodedStrings[180]);
		put(encodedStrings[167], encodedStrings[332]);
		put(encodedStrings[446], encodedStrings[436]);
		put(encodedStrings[224], encodedStrings[140]);
		put(encodedStrings[369], encodedStrings[75]);
		put(encodedStrings[179], encodedStrings[364]);
		put(encodedStrings[103], encodedStrings[110]);
		put(encodedStrings[160], encodedStrings[318]);
		put(encodedStrings[261], encodedStrings[386]);
		put(encodedStrings[414], encodedStrings[539]);
		put(encodedStrings[162], encodedStrings[188]);
		put(encodedStrings[317], encodedStrings[159]);
		put(encodedStrings[408], encodedStrings[428]);
		put(encodedStrings[243], encodedStrings[245]);
		put(encodedStrings[49], encodedStrings[245]);
		// Prefix 524 plus KeyOids.keyOidB. The same OID field appears again further down behind
		// prefix 7, which is the prefix registerAlgorithmAlias also uses for its second key.
		put(new StringBuilder(encodedStrings[524]).append(KeyOids.keyOidB).toString(), encodedStrings[196]);
		put(encodedStrings[65], encodedStrings[333]);
		put(encodedStrings[22], encodedStrings[223]);
		put(encodedStrings[34], encodedStrings[192]);
		put(encodedStrings[84], encodedStrings[192]);
		put(encodedStrings[234], encodedStrings[116]);
		put(encodedStrings[437], encodedStrings[116]);
		put(encodedStrings[475], encodedStrings[116]);
		put(encodedStrings[216], encodedStrings[454]);
		put(encodedStrings[156], encodedStrings[163]);
		put(encodedStrings[343], encodedStrings[440]);
		put(encodedStrings[349], encodedStrings[440]);
		put(encodedStrings[135], encodedStrings[464]);
		put(encodedStrings[458], encodedStrings[427]);
		put(encodedStrings[128], encodedStrings[67]);
		put(encodedStrings[50], encodedStrings[36]);
		put(encodedStrings[552], encodedStrings[492]);
		put(encodedStrings[242], encodedStrings[542]);
		put(encodedStrings[433], encodedStrings[519]);
		put(encodedStrings[93], encodedStrings[21]);
		put(encodedStrings[149], encodedStrings[21]);
		put(encodedStrings[81], encodedStrings[537]);
		put(encodedStrings[479], encodedStrings[264]);
		put(encodedStrings[29], encodedStrings[487]);
		put(encodedStrings[373], encodedStrings[457]);
		put(encodedStrings[228], encodedStrings[457]);
		put(encodedStrings[125], encodedStrings[143]);
		put(encodedStrings[190], encodedStrings[184]);
		put(encodedStrings[225], encodedStrings[465]);
		put(encodedStrings[325], encodedStrings[82]);
		put(encodedStrings[455], encodedStrings[399]);
		put(encodedStrings[226], encodedStrings[503]);
		put(encodedStrings[466], encodedStrings[398]);
		put(encodedStrings[412], encodedStrings[450]);
		put(encodedStrings[514], encodedStrings[489]);
		put(encodedStrings[309], encodedStrings[20]);
		put(encodedStrings[304], encodedStrings[201]);
		put(encodedStrings[424], encodedStrings[395]);
		put(encodedStrings[55], encodedStrings[541]);
		put(encodedStrings[550], encodedStrings[16]);
		put(encodedStrings[98], encodedStrings[157]);
		put(encodedStrings[516], encodedStrings[166]);
		// The values of this run (indices 412, 304, 55, 550, 98 and 516) are the keys stored just
		// above. For example, encodedStrings[37] maps to encodedStrings[412], and
		// encodedStrings[412] is itself a key whose value is encodedStrings[450]. A caller can
		// therefore resolve one step further by looking the value up again.
		put(encodedStrings[37], encodedStrings[412]);
		put(encodedStrings[396], encodedStrings[304]);
		put(encodedStrings[269], encodedStrings[55]);
		put(encodedStrings[310], encodedStrings[550]);
		put(encodedStrings[32], encodedStrings[98]);
		put(encodedStrings[97], encodedStrings[516]);
		// Six keys mapped to index 83. Three more keys get the same value a little further on.
		put(encodedStrings[120], encodedStrings[83]);
		put(encodedStrings[54], encodedStrings[83]);
		put(encodedStrings[112], encodedStrings[83]);
		put(encodedStrings[94], encodedStrings[83]);
		put(encodedStrings[313], encodedStrings[83]);
		put(encodedStrings[250], encodedStrings[83]);
		// Nine entries whose value indices run 354, 400, 389 twice and then 316, 259, 52. The same
		// nine value indices recur in the same order near the end of the direct block, under
		// different keys.
		put(encodedStrings[502], encodedStrings[354]);
		put(encodedStrings[60], encodedStrings[400]);
		put(encodedStrings[491], encodedStrings[389]);
		put(encodedStrings[347], encodedStrings[354]);
		put(encodedStrings[33], encodedStrings[400]);
		put(encodedStrings[105], encodedStrings[389]);
		put(encodedStrings[227], encodedStrings[316]);
		put(encodedStrings[51], encodedStrings[259]);
		put(encodedStrings[409], encodedStrings[52]);
		put(encodedStrings[404], encodedStrings[83]);
		put(encodedStrings[241], encodedStrings[83]);
		put(encodedStrings[544], encodedStrings[83]);
		put(encodedStrings[302], encodedStrings[79]);
		put(encodedStrings[361], encodedStrings[290]);
		// The value indices 416, 154, 159, 102, 263 and 285 come back later, in this order, under
		// the keys at 117, 268, 402, 535, 330 and 362.
		put(encodedStrings[553], encodedStrings[416]);
		put(encodedStrings[113], encodedStrings[154]);
		put(encodedStrings[356], encodedStrings[159]);
		put(encodedStrings[417], encodedStrings[102]);
		put(encodedStrings[468], encodedStrings[263]);
		put(encodedStrings[108], encodedStrings[285]);
		put(encodedStrings[176], encodedStrings[159]);
		put(encodedStrings[236], encodedStrings[205]);
		put(encodedStrings[520], encodedStrings[474]);
		put(encodedStrings[498], encodedStrings[517]);
		put(encodedStrings[27], encodedStrings[453]);
		put(encodedStrings[175], encodedStrings[517]);
		put(encodedStrings[189], encodedStrings[377]);
		put(encodedStrings[207], encodedStrings[305]);
		put(encodedStrings[100], encodedStrings[72]);
		put(encodedStrings[341], encodedStrings[334]);
		put(encodedStrings[391], encodedStrings[334]);
		put(encodedStrings[508], encodedStrings[18]);
		put(encodedStrings[48], encodedStrings[488]);
		put(encodedStrings[540], encodedStrings[488]);
		put(encodedStrings[394], encodedStrings[461]);
		put(encodedStrings[331], encodedStrings[75]);
		put(encodedStrings[493], encodedStrings[66]);
		put(encodedStrings[340], encodedStrings[209]);
		put(encodedStrings[406], encodedStrings[217]);
		put(encodedStrings[232], encodedStrings[215]);
		put(encodedStrings[10], encodedStrings[463]);
		put(encodedStrings[355], encodedStrings[131]);
		put(encodedStrings[43], encodedStrings[35]);
		put(encodedStrings[319], encodedStrings[284]);
		put(encodedStrings[321], encodedStrings[534]);
		put(encodedStrings[375], encodedStrings[512]);
		put(encodedStrings[434], encodedStrings[295]);
		put(encodedStrings[30], encodedStrings[118]);
		put(encodedStrings[68], encodedStrings[477]);
		put(encodedStrings[134], encodedStrings[245]);
		put(encodedStrings[530], encodedStrings[245]);
		// Prefix 7 joined with KeyOids.keyOidB maps to index 245, which is the value already given
		// to the keys at 243, 49, 134 and 530.
		put(new StringBuilder(encodedStrings[7]).append(KeyOids.keyOidB).toString(), encodedStrings[245]);
		put(encodedStrings[504], encodedStrings[253]);
		put(encodedStrings[307], encodedStrings[274]);
		put(encodedStrings[158], encodedStrings[501]);
		put(encodedStrings[293], encodedStrings[133]);
		put(encodedStrings[367], encodedStrings[21]);
		put(encodedStrings[372], encodedStrings[244]);
		put(encodedStrings[439], encodedStrings[13]);
		put(encodedStrings[266], encodedStrings[24]);
		put(encodedStrings[470], encodedStrings[24]);
		put(encodedStrings[385], encodedStrings[507]);
		put(encodedStrings[452], encodedStrings[89]);
		put(encodedStrings[111], encodedStrings[70]);
		put(encodedStrings[344], encodedStrings[370]);
		put(encodedStrings[303], encodedStrings[370]);
		put(encodedStrings[109], encodedStrings[25]);
		put(encodedStrings[229], encodedStrings[21]);
		put(encodedStrings[363], encodedStrings[101]);
		put(encodedStrings[549], encodedStrings[244]);
		put(encodedStrings[256], encodedStrings[88]);
		put(encodedStrings[185], encodedStrings[24]);
		put(encodedStrings[338], encodedStrings[24]);
		// An OID-built key whose value, index 24, is also the value of several fixed keys here and
		// in registerServiceEntries.
		put(new StringBuilder(encodedStrings[401]).append(KeyOids.keyOidC).toString(), encodedStrings[24]);
		put(encodedStrings[246], encodedStrings[478]);
		put(encodedStrings[350], encodedStrings[474]);
		put(encodedStrings[533], encodedStrings[478]);
		put(encodedStrings[546], encodedStrings[478]);
		put(encodedStrings[328], encodedStrings[378]);
		put(encodedStrings[536], encodedStrings[378]);
		put(encodedStrings[335], encodedStrings[478]);
		put(encodedStrings[527], encodedStrings[478]);
		put(encodedStrings[360], encodedStrings[478]);
		put(encodedStrings[74], encodedStrings[478]);
		put(encodedStrings[64], encodedStrings[478]);
		put(encodedStrings[348], encodedStrings[478]);
		put(encodedStrings[170], encodedStrings[139]);
		put(encodedStrings[353], encodedStrings[482]);
		put(encodedStrings[538], encodedStrings[257]);
		put(encodedStrings[296], encodedStrings[145]);
		put(encodedStrings[390], encodedStrings[291]);
		put(encodedStrings[300], encodedStrings[411]);
		put(encodedStrings[505], encodedStrings[425]);
		put(encodedStrings[429], encodedStrings[146]);
		put(encodedStrings[248], encodedStrings[41]);
		put(encodedStrings[254], encodedStrings[298]);
		put(encodedStrings[294], encodedStrings[523]);
		put(encodedStrings[435], encodedStrings[124]);
		put(encodedStrings[270], encodedStrings[545]);
		put(encodedStrings[392], encodedStrings[153]);
		put(encodedStrings[365], encodedStrings[430]);
		put(encodedStrings[90], encodedStrings[308]);
		put(encodedStrings[513], encodedStrings[31]);
		put(encodedStrings[231], encodedStrings[443]);
		put(encodedStrings[148], encodedStrings[280]);
		put(encodedStrings[122], encodedStrings[279]);
		put(encodedStrings[506], encodedStrings[548]);
		put(encodedStrings[405], encodedStrings[240]);
		put(encodedStrings[413], encodedStrings[240]);
		put(encodedStrings[15], encodedStrings[240]);
		put(encodedStrings[106], encodedStrings[449]);
		put(encodedStrings[473], encodedStrings[449]);
		put(encodedStrings[448], encodedStrings[449]);
		put(encodedStrings[69], encodedStrings[449]);
		// Six fixed keys whose values (421, 11, 130, 351, 161, 490) each get a second key just
		// below. That key is built from the prefix at index 28 and AlgorithmOids fields P through
		// U, in the same order. So the algorithmOidP key and encodedStrings[525] both yield
		// encodedStrings[421].
		put(encodedStrings[525], encodedStrings[421]);
		put(encodedStrings[357], encodedStrings[11]);
		put(encodedStrings[53], encodedStrings[130]);
		put(encodedStrings[359], encodedStrings[351]);
		put(encodedStrings[426], encodedStrings[161]);
		put(encodedStrings[495], encodedStrings[490]);
		put(new StringBuilder(encodedStrings[28]).append(AlgorithmOids.algorithmOidP).toString(), encodedStrings[421]);
		put(new StringBuilder(encodedStrings[28]).append(AlgorithmOids.algorithmOidQ).toString(), encodedStrings[11]);
		put(new StringBuilder(encodedStrings[28]).append(AlgorithmOids.algorithmOidR).toString(), encodedStrings[130]);
		put(new StringBuilder(encodedStrings[28]).append(AlgorithmOids.algorithmOidS).toString(), encodedStrings[351]);
		put(new StringBuilder(encodedStrings[28]).append(AlgorithmOids.algorithmOidT).toString(), encodedStrings[161]);
		put(new StringBuilder(encodedStrings[28]).append(AlgorithmOids.algorithmOidU).toString(), encodedStrings[490]);
		put(encodedStrings[117], encodedStrings[416]);
		put(encodedStrings[268], encodedStrings[154]);
		put(encodedStrings[402], encodedStrings[159]);
		put(encodedStrings[535], encodedStrings[102]);
		put(encodedStrings[330], encodedStrings[263]);
		put(encodedStrings[362], encodedStrings[285]);
		put(encodedStrings[497], encodedStrings[198]);
		put(encodedStrings[212], encodedStrings[198]);
		put(encodedStrings[182], encodedStrings[159]);
		put(encodedStrings[410], encodedStrings[336]);
		put(encodedStrings[327], encodedStrings[191]);
		put(encodedStrings[469], encodedStrings[432]);
		put(encodedStrings[57], encodedStrings[136]);
		put(encodedStrings[301], encodedStrings[281]);
		put(encodedStrings[211], encodedStrings[238]);
		put(encodedStrings[63], encodedStrings[354]);
		put(encodedStrings[267], encodedStrings[400]);
		put(encodedStrings[46], encodedStrings[389]);
		put(encodedStrings[366], encodedStrings[354]);
		put(encodedStrings[483], encodedStrings[400]);
		put(encodedStrings[168], encodedStrings[389]);
		put(encodedStrings[265], encodedStrings[316]);
		put(encodedStrings[150], encodedStrings[259]);
		put(encodedStrings[387], encodedStrings[52]);

		// The helpers write into the same table. Whatever they store under a key already set above
		// replaces it, and the group after them replaces whatever they stored.
		registerCoreEntries();
		registerServiceEntries();
		registerLegacyEntries();

		// Written after every helper, so for any key that also appears earlier, these values are
		// the ones left in the table. The value pairs 371 and 476 each appear twice here.
		put(encodedStrings[258], encodedStrings[186]);
		put(encodedStrings[26], encodedStrings[415]);
		put(encodedStrings[486], encodedStrings[371]);
		put(encodedStrings[104], encodedStrings[476]);
		put(encodedStrings[447], encodedStrings[371]);
		put(encodedStrings[62], encodedStrings[476]);
		put(encodedStrings[326], encodedStrings[329]);
		put(encodedStrings[155], encodedStrings[337]);
		put(encodedStrings[129], encodedStrings[96]);
		put(encodedStrings[278], encodedStrings[214]);

		// Inverts rather than sets the flag, so each construction with non-zero flags flips it
		// again. For example, with debug false and flags 1, the first new instance leaves it true
		// and a second leaves it false.
		if (flgs != 0)
			DebugFlags.debug = !DebugFlags.debug;
	}

	/**
	 * Writes fixed entries, then the six-entry groups of registerKeyAliases for eleven algorithm
	 * strings, some followed by OID aliases from registerAlgorithmAlias, and finally four more
	 * fixed entries.
	 */
	private void registerCoreEntries() {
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
		// For the algorithm strings at 567, 587, 571 and 576, registerLegacyEntries later maps an
		// OID-built key, with prefix 570, straight to the same plain string, not to the canonical
		// name built here.
		registerKeyAliases(encodedStrings[567], encodedStrings[688], encodedStrings[631]);
		registerKeyAliases(encodedStrings[587], encodedStrings[674], encodedStrings[615]);
		registerKeyAliases(encodedStrings[573], encodedStrings[683], encodedStrings[619]);
		// Gives extra OID keys to the algorithm just registered. This works because both helpers
		// build the canonical value as encodedStrings[4] plus the same first argument.
		registerAlgorithmAlias(encodedStrings[573], AlternateOids.thirdKeyAlgorithm);
		registerKeyAliases(encodedStrings[660], encodedStrings[707], encodedStrings[658]);
		// The algorithm at 660 receives two alias pairs, one from AlgorithmOids and one from
		// AlternateOids, and all four keys point to one canonical name.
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

	/**
	 * Writes six entries for one algorithm. With prefixes P0 to P6 taken from encodedStrings[0] to
	 * [6] and algorithm A, the canonical name is P4+A. Key P2+P4+A maps to type and key P1+P4+A
	 * maps to keyName. Keys P6+A, P5+A, P3+A and P0+A all map to P4+A.
	 */
	private void registerKeyAliases(final String algorithm, final String type, final String keyName) {
		// Built once and used both as a value and inside two keys, so all six entries agree on one
		// spelling.
		final String canonicalName = new StringBuilder(encodedStrings[4]).append(algorithm).toString();
		// The type and keyName entries are keyed by the canonical name, not the bare algorithm.
		// The alias keys below lead to that name, where these two entries can then be found.
		this.put(new StringBuilder(encodedStrings[2]).append(canonicalName).toString(), type);
		this.put(new StringBuilder(encodedStrings[6]).append(algorithm).toString(), canonicalName);
		this.put(new StringBuilder(encodedStrings[5]).append(algorithm).toString(), canonicalName);
		this.put(new StringBuilder(encodedStrings[1]).append(canonicalName).toString(), keyName);
		this.put(new StringBuilder(encodedStrings[3]).append(algorithm).toString(), canonicalName);
		this.put(new StringBuilder(encodedStrings[0]).append(algorithm).toString(), canonicalName);
	}

	/**
	 * Adds two keys, prefixed with encodedStrings[8] and encodedStrings[7], that lead to
	 * encodedStrings[4]+fallback. That is the same canonical string registerKeyAliases builds for
	 * the same algorithm.
	 */
	private void registerAlgorithmAlias(final String fallback, final VersionString aliasName) {
		final String canonicalName = new StringBuilder(encodedStrings[4]).append(fallback).toString();
		// aliasName is appended as an object, so its text comes from String.valueOf, which means
		// its toString result, or null for a null reference.
		this.put(new StringBuilder(encodedStrings[8]).append(aliasName).toString(), canonicalName);
		this.put(new StringBuilder(encodedStrings[7]).append(aliasName).toString(), canonicalName);
	}

	/**
	 * Writes fixed entries plus OID-built keys that share the prefix at index 570. Each OID key
	 * takes the same value as the fixed key just before it, for example
	 * ExtendedOids.fourthLegacyAlgorithm and encodedStrings[594] both map to encodedStrings[601].
	 */
	private void registerLegacyEntries() {
		put(encodedStrings[561], encodedStrings[586]);
		put(encodedStrings[558], encodedStrings[590]);
		put(encodedStrings[602], encodedStrings[590]);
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
		// This value is the algorithm string of the first registerKeyAliases call in
		// registerCoreEntries. The entries for 587, 573, 571 and 576 below follow the same
		// pattern.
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

	/**
	 * Writes fixed entries and OID-built keys, nearly all prefixed with encodedStrings[781], then
	 * uses registerServiceAliases for four algorithms. Many keys share a few values, such as 854,
	 * 867, 727, 853, 765 and 101.
	 */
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
		// Uses the prefix at index 868, the same prefix registerServiceAliases puts in front of
		// its canonical name for the backup-name entry.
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
		// The value triple 762, 720, 797 recurs three times in a row under different keys. Each
		// value later gets one more OID-built key from the sixth, seventh and eighth service
		// fields.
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
		// An OID-built key with the same value, index 854, as the fixed key at 729. Such a lookup
		// by OID text reads back the same string as a lookup by that fixed key.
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
		this.put(encodedStrings[715], encodedStrings[765]);
		// All four calls pass encodedStrings[101] as algorithmName. Their service names are the
		// algorithm strings at 630, 611, 680 and 617 that registerKeyAliases used in
		// registerCoreEntries. The OIDs come from ExtendedOids, so they are separate from the
		// AlgorithmOids aliases registered there.
		registerServiceAliases(encodedStrings[630], encodedStrings[101], encodedStrings[815], ExtendedOids.fifthKeyAlgorithm);
		registerServiceAliases(encodedStrings[611], encodedStrings[101], encodedStrings[748], ExtendedOids.sixthKeyAlgorithm);
		registerServiceAliases(encodedStrings[680], encodedStrings[101], encodedStrings[843], ExtendedOids.seventhKeyAlgorithm);
		registerServiceAliases(encodedStrings[617], encodedStrings[101], encodedStrings[848], ExtendedOids.eighthKeyAlgorithm);
		// Ten more keys lead to index 101, the same string given above as algorithmName to
		// registerServiceAliases.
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
		// Five fixed keys and one OID-built key, KeyOids.serviceAlgorithm, all map to index 852.
		this.put(encodedStrings[759], encodedStrings[852]);
		this.put(encodedStrings[767], encodedStrings[852]);
		this.put(encodedStrings[764], encodedStrings[852]);
		this.put(encodedStrings[856], encodedStrings[852]);
		this.put(encodedStrings[787], encodedStrings[852]);
		this.put(new StringBuilder(encodedStrings[781]).append(KeyOids.serviceAlgorithm).toString(), encodedStrings[852]);
		this.put(encodedStrings[862], encodedStrings[758]);
		// Index 24 is also the value of several entries in the constructor, so these keys read
		// back that same string.
		this.put(encodedStrings[828], encodedStrings[24]);
		this.put(encodedStrings[788], encodedStrings[24]);
		this.put(encodedStrings[821], encodedStrings[24]);
		this.put(encodedStrings[740], encodedStrings[24]);
		this.put(encodedStrings[813], encodedStrings[24]);
		this.put(new StringBuilder(encodedStrings[781]).append(KeyOids.alternateServiceAlgorithm).toString(), encodedStrings[24]);
	}

	/**
	 * For service S and algorithm A, it builds canonical S+sep881+A and three other spellings:
	 * with sep879, with sep878, and as S/A. The canonical name prefixed with 868 maps to
	 * backupName. The three spellings and aliasName, each prefixed with 781, plus aliasName
	 * prefixed with 880, all map to the canonical name.
	 */
	private void registerServiceAliases(final String serviceName, final String algorithmName, final String backupName, final VersionString aliasName) {
		// String.valueOf turns a null serviceName into the text null, and StringBuilder.append
		// does the same for a null algorithmName, so neither throws here.
		final String canonicalName = new StringBuilder(String.valueOf(serviceName)).append(encodedStrings[881]).append(algorithmName).toString();
		final String firstAlias = new StringBuilder(String.valueOf(serviceName)).append(encodedStrings[879]).append(algorithmName).toString();
		final String secondAlias = new StringBuilder(String.valueOf(serviceName)).append(encodedStrings[878]).append(algorithmName).toString();
		// The slash is the one separator given as plain text; the other three come from
		// encodedStrings.
		final String slashAlias = new StringBuilder(String.valueOf(serviceName)).append("/").append(algorithmName).toString();
		// backupName is reachable only through the canonical name, not through the alias
		// spellings. This mirrors registerKeyAliases, where type and keyName hang off its
		// canonical name.
		this.put(new StringBuilder(encodedStrings[868]).append(canonicalName).toString(), backupName);
		this.put(new StringBuilder(encodedStrings[781]).append(firstAlias).toString(), canonicalName);
		this.put(new StringBuilder(encodedStrings[781]).append(secondAlias).toString(), canonicalName);
		this.put(new StringBuilder(encodedStrings[781]).append(slashAlias).toString(), canonicalName);
		// The same aliasName is stored under two prefixes, 781 and 880, and both keys lead to the
		// same canonical name.
		this.put(new StringBuilder(encodedStrings[781]).append(aliasName).toString(), canonicalName);
		this.put(new StringBuilder(encodedStrings[880]).append(aliasName).toString(), canonicalName);
	}

	// Single-character strings get an extra XOR before the main decoding pass
	private static char[] toXorChars(final String s) {
		// toCharArray returns a new array, so the in-place XORs here and in decryptString never
		// change the string passed in. A null argument throws NullPointerException at this call.
		final char[] array = s.toCharArray();
		// The check is for exactly one char; longer and shorter arrays pass through unchanged.
		if (array.length == 1) {
			final char[] array2 = array;
			final int n = 0;
			// A one-char string gets 0x36 here and then 36 (0x24) from the pass in
			// decryptString, a net XOR of 0x12.
			array2[n] ^= 0x36;
		}
		// The same array object is returned, and decryptString then XORs it in place.
		return array;
	}

	// XORs every char with a repeating five-value key
	private static String decryptString(final char[] array) {
		// The length is read once, since the array never changes size here.
		for (int length = array.length, i = 0; i < length; ++i) {
			final int key;
			// The key depends only on the position modulo 5. Index 0 gets 36, index 2 gets 76,
			// index 4 gets 54, and index 7 gets 76 again because 7 % 5 is 2.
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
			// The compound XOR casts back to char. Every key is below 128, so only the low seven
			// bits of each char can change. Applying the same key at the same position twice gives
			// back the original char.
			array[i] ^= key;
		}
		// intern returns the pooled instance for this content, so equal decoded strings share one
		// object.
		return new String(array).intern();
	}
}
