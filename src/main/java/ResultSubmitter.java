/*
 * Sends a signed, checksummed report of answer counts, using the connection handling of
 * HttpsReportSender. initialize must run before submit: it builds the RequestSigner from the
 * applet, the URL from buildUrl(true) and a key. submit then builds the report, signs it, takes a
 * checksum of the signed text, URL-encodes both, and passes them to sendData together with the
 * sent count.
 */
import java.applet.Applet;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ResultSubmitter extends HttpsReportSender {

    /**
     * Ten-entry text table, built like the one in NumberFormatter but with its own five-value key.
     * Entry 9 is the default protocol and entry 8 goes to the superclass. Entry 4 names the URL
     * charset, entries 2, 5 and 3 frame the query, and entries 0, 1, 6 and 7 are log text.
     */
    private static final String[] strings;
    static { 
        String[] _init_strings = new String[10];
        char[] _c;
        int _i;
        for (_c = "".toCharArray(), _i = 0; _c.length > _i; _c[_i] = (char)(_c[_i] ^ ((_i % 5 == 0) ? 17 : ((_i % 5 == 1) ? 69 : ((_i % 5 == 2) ? 38 : ((_i % 5 == 3) ? 90 : 59))))), _i++);
        _init_strings[0] = new String(_c).intern();
        for (_c = "".toCharArray(), _i = 0; _c.length > _i; _c[_i] = (char)(_c[_i] ^ ((_i % 5 == 0) ? 17 : ((_i % 5 == 1) ? 69 : ((_i % 5 == 2) ? 38 : ((_i % 5 == 3) ? 90 : 59))))), _i++);
        _init_strings[1] = new String(_c).intern();
        for (_c = "".toCharArray(), _i = 0; _c.length > _i; _c[_i] = (char)(_c[_i] ^ ((_i % 5 == 0) ? 17 : ((_i % 5 == 1) ? 69 : ((_i % 5 == 2) ? 38 : ((_i % 5 == 3) ? 90 : 59))))), _i++);
        _init_strings[2] = new String(_c).intern();
        for (_c = "".toCharArray(), _i = 0; _c.length > _i; _c[_i] = (char)(_c[_i] ^ ((_i % 5 == 0) ? 17 : ((_i % 5 == 1) ? 69 : ((_i % 5 == 2) ? 38 : ((_i % 5 == 3) ? 90 : 59))))), _i++);
        _init_strings[3] = new String(_c).intern();
        for (_c = "".toCharArray(), _i = 0; _c.length > _i; _c[_i] = (char)(_c[_i] ^ ((_i % 5 == 0) ? 17 : ((_i % 5 == 1) ? 69 : ((_i % 5 == 2) ? 38 : ((_i % 5 == 3) ? 90 : 59))))), _i++);
        _init_strings[4] = new String(_c).intern();
        for (_c = "".toCharArray(), _i = 0; _c.length > _i; _c[_i] = (char)(_c[_i] ^ ((_i % 5 == 0) ? 17 : ((_i % 5 == 1) ? 69 : ((_i % 5 == 2) ? 38 : ((_i % 5 == 3) ? 90 : 59))))), _i++);
        _init_strings[5] = new String(_c).intern();
        for (_c = "".toCharArray(), _i = 0; _c.length > _i; _c[_i] = (char)(_c[_i] ^ ((_i % 5 == 0) ? 17 : ((_i % 5 == 1) ? 69 : ((_i % 5 == 2) ? 38 : ((_i % 5 == 3) ? 90 : 59))))), _i++);
        _init_strings[6] = new String(_c).intern();
        for (_c = "".toCharArray(), _i = 0; _c.length > _i; _c[_i] = (char)(_c[_i] ^ ((_i % 5 == 0) ? 17 : ((_i % 5 == 1) ? 69 : ((_i % 5 == 2) ? 38 : ((_i % 5 == 3) ? 90 : 59))))), _i++);
        _init_strings[7] = new String(_c).intern();
        for (_c = "".toCharArray(), _i = 0; _c.length > _i; _c[_i] = (char)(_c[_i] ^ ((_i % 5 == 0) ? 17 : ((_i % 5 == 1) ? 69 : ((_i % 5 == 2) ? 38 : ((_i % 5 == 3) ? 90 : 59))))), _i++);
        _init_strings[8] = new String(_c).intern();
        for (_c = "".toCharArray(), _i = 0; _c.length > _i; _c[_i] = (char)(_c[_i] ^ ((_i % 5 == 0) ? 17 : ((_i % 5 == 1) ? 69 : ((_i % 5 == 2) ? 38 : ((_i % 5 == 3) ? 90 : 59))))), _i++);
        _init_strings[9] = new String(_c).intern();
        strings = _init_strings; 
    }
    /**
     * Set only by initialize; until then it is null.
     */
    private RequestSigner signer;

    public ResultSubmitter(String host, int port, String path, int level, int categoryCount) {
        // Supplies strings[9] as the protocol for callers that give only host, port and path.
        this(strings[9], host, port, path, level, categoryCount);
    }

    public ResultSubmitter(String protocol, String host, int port, String path, int level, int categoryCount) {
        super(protocol, host, port, path, level, categoryCount, strings[8]);
    }

    public void initialize(Applet applet, String key) {
        signer = new RequestSigner(applet, buildUrl(true).toString(), key);
        // While DebugFlags.debug is set, each initialize call also raises the shared
        // PayloadEncoder.count.
        if (DebugFlags.debug) {
            PayloadEncoder.count++;
        }
    }

    public void submit(int answered, boolean lastRight, int right) {
        // A missing signer only prints a message here; submit still carries on to signer.sign
        // below.
        if (signer == null)
            System.out.println(strings[1]);

        String report = buildReport(answered, lastRight, right);
        String signedReport = signer.sign(report);

        String encodedReport = "";
        String encodedChecksum = "";
        // The checksum covers the signed report, not the raw one, and is passed through
        // PayloadEncoder.encode before it is URL-encoded.
        String checksum = PayloadEncoder.encode(signer.checksum(signedReport));

        try {
            encodedReport = URLEncoder.encode(signedReport, strings[4]);
            encodedChecksum = URLEncoder.encode(checksum, strings[4]);
        }
        catch (UnsupportedEncodingException e) {
            System.out.println(strings[7]);
            e.printStackTrace();
            return;
        }

        sendData(openConnection(), strings[2] + encodedReport + strings[5] + encodedChecksum + strings[3] + getSentCount());
        // The logged line repeats the sent query, but getSentCount is read again after sendData
        // has run.
        System.out.println(strings[0] + encodedReport + strings[5] + encodedChecksum + strings[3] + getSentCount());
        System.out.println(strings[6]);
    }
}
