/*
 * Builds a URL from the protocol, host, port and path, opens a connection for output with an
 * optional Content-Type, posts text as UTF-8 and reads back the whole answer. Callers call
 * openConnection and pass its result to sendData; when the open fails it returns null, and
 * sendData then returns null without counting anything. buildReport formats the level, the
 * category count and the caller's answer totals as a form-style string. sentCount grows only when
 * an answer has been read in full.
 */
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
    private int level;
    private int categoryCount;
    private String contentType;
    private int sentCount = 0;

    public HttpsReportSender(String protocol, String host, int port, String path, int level, int categoryCount, String contentType) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.path = path;
        this.level = level;
        this.categoryCount = categoryCount;
        this.contentType = contentType;
    }

    public StringBuffer buildUrl(boolean withPath) {
        StringBuffer url = new StringBuffer().append(protocol).append("://").append(host).append(':').append(port);
        if (withPath) {
            url.append(path);
        }
        return url;
    }

    public String buildReport(int answered, boolean lastRight, int right) {
        return new StringBuffer().append("level=").append(level).append("&categories=").append(categoryCount)
                .append("&answered=").append(answered).append("&lastRight=").append(lastRight)
                .append("&right=").append(right).toString();
    }

    public URLConnection openConnection() {
        try {
            URLConnection connection = new URL(buildUrl(true).toString()).openConnection();
            connection.setDoOutput(true);
            // An empty contentType leaves the connection's default header in place.
            if (contentType.length() > 0) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            return connection;
        }
        catch (IOException e) {
            // The stack trace is printed and null returned, so sendData on that result returns
            // null.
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
            // The body is written and its stream closed before getInputStream, which reads the
            // server's answer; output can no longer be written once the response has been
            // requested.
            out.write(text.getBytes("UTF-8"));
            out.close();

            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Reads in 1024-byte chunks until read returns -1, copying exactly the n bytes each
            // call delivered.
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                answer.write(buffer, 0, n);
            }
            in.close();
            // Counted only after the whole answer is read; an IOException at any earlier step
            // leaves the count unchanged.
            sentCount++;
            return answer.toString("UTF-8");
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getSentCount() {
        return sentCount;
    }
}
