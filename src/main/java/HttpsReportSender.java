import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Sends result reports to a server over HTTP or HTTPS and counts those sent.
 */
public class HttpsReportSender {

    private String protocol;
    private String host;
    private int port;
    private String path;
    private int height;
    private int cells;
    private String contentType;
    private int pageCount = 0;

    public HttpsReportSender(String protocol, String host, int port, String path, int height, int cells, String contentType) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.path = path;
        this.height = height;
        this.cells = cells;
        this.contentType = contentType;
    }

    public StringBuffer buildUrl(boolean withPath) {
        StringBuffer url = new StringBuffer().append(protocol).append("://").append(host).append(':').append(port);
        if (withPath) {
            url.append(path);
        }
        return url;
    }

    public String buildReport(int moves, boolean shared, int kills) {
        return new StringBuffer().append("height=").append(height).append("&cells=").append(cells)
                .append("&moves=").append(moves).append("&shared=").append(shared)
                .append("&kills=").append(kills).toString();
    }

    public URLConnection openConnection() {
        try {
            URLConnection connection = new URL(buildUrl(true).toString()).openConnection();
            connection.setDoOutput(true);
            if (contentType.length() > 0) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            return connection;
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Posts the text and returns the server's answer, or null when it could not be sent.
     */
    public String sendData(URLConnection connection, String text) {
        if (connection == null) {
            return null;
        }
        try {
            OutputStream out = connection.getOutputStream();
            out.write(text.getBytes("UTF-8"));
            out.close();

            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                answer.write(buffer, 0, n);
            }
            in.close();
            pageCount++;
            return answer.toString("UTF-8");
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getPageCount() {
        return pageCount;
    }
}
