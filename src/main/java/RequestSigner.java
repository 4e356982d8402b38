import java.applet.Applet;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the reports that an applet sends to one address with an HMAC of a shared key.
 */
public class RequestSigner {

    private Mac mac;

    public RequestSigner(Applet applet, String url, String key) {
        try {
            mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        }
        catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The report followed by its signature.
     */
    public String sign(String report) {
        byte[] signature = mac.doFinal(report.getBytes(StandardCharsets.UTF_8));
        return report + "&signature=" + PayloadEncoder.encode(signature);
    }

    public byte[] checksum(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        }
        catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
