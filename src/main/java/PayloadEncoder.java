import java.util.Base64;

/**
 * Makes digests printable for a report.
 */
public class PayloadEncoder {

    public static int count;

    public static String encode(byte[] digest) {
        return Base64.getEncoder().encodeToString(digest);
    }
}
