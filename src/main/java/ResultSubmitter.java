import java.applet.Applet;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ResultSubmitter extends HttpsReportSender {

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
    private RequestSigner signer;

    public ResultSubmitter(String host, int port, String path, int _gHeight, int _gCells) {
        this(strings[9], host, port, path, _gHeight, _gCells);
    }

    public ResultSubmitter(String protocol, String host, int port, String path, int _gHeight, int _gCells) {
        super(protocol, host, port, path, _gHeight, _gCells, strings[8]);
    }

    public void initialize(Applet applet, String key) {
        int count = PayloadEncoder.count;
        signer = new RequestSigner(applet, buildUrl(true).toString(), key);
        if (DebugFlags.debug) {
            count++;
            PayloadEncoder.count = count;
        }
    }

    public void submit(int _moves, boolean _sharedRecipe, int _gKills) {
        if (signer == null)
            System.out.println(strings[1]);

        String _url = buildReport(_moves, _sharedRecipe, _gKills);
        String _urlParams = signer.sign(_url);

        String _urlEnc = "";
        String _urlParamsEnc = "";
        String _checksum = PayloadEncoder.encode(signer.checksum(_urlParams));

        try {
            _urlEnc = URLEncoder.encode(_urlParams, strings[4]);
            _urlParamsEnc = URLEncoder.encode(_checksum, strings[4]);
        }
        catch (UnsupportedEncodingException e) {
            System.out.println(strings[7]);
            e.printStackTrace();
            return;
        }

        sendData(openConnection(), strings[2] + _urlEnc + strings[5] + _urlParamsEnc + strings[3] + getPageCount());
        System.out.println(strings[0] + _urlEnc + strings[5] + _urlParamsEnc + strings[3] + getPageCount());
        System.out.println(strings[6]);
    }
}
