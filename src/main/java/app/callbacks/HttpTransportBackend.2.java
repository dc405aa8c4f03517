// Left out of the build: the parts of HttpTransportBackend.java that it no longer holds (datatransport, FCM, Play tasks and ExoPlayer branches merged into it, whose classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 3-3 of the first commit's HttpTransportBackend.java
import callback.FileResultCallback;

// ---- lines 8-18 of the first commit's HttpTransportBackend.java
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

// ---- lines 21-23 of the first commit's HttpTransportBackend.java
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// ---- lines 25-25 of the first commit's HttpTransportBackend.java
public final class HttpTransportBackend implements FileResultCallback {

// ---- lines 37-37 of the first commit's HttpTransportBackend.java
        if (storageActivity.ignoreFileResults) {

// ---- lines 41-96 of the first commit's HttpTransportBackend.java
        storageActivity.runOnUiThread(new FileListRunnable(list, storageActivity, results));
    }

    /**
     * Posts one gzip-compressed JSON request and maps the outcome to a response. Connection
     * failures become 500 and encoding or write failures become 400. Redirects carry the Location
     * URL, and other non-200 codes return with no body.
     */
    public final Object sendRequest(Object obj) throws IOException {
        c8.c_2 transportBackend = (c8.c_2) this.owner;
        c8.c_2.a_2 request = (c8.c_2.a_2) obj;
        Objects.requireNonNull(transportBackend);
        j8.a_2.e("Making request to: %s", request.a);
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
        // The connect timeout is fixed at 30 s, while the read timeout comes from the backend's
        // field g.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportBackend.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so the caller gets the Location and decides
        // where to resend.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Write the gzip-compressed request body
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            transportBackend.a.a(request.b, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
        } catch (ConnectException | UnknownHostException e) {
            j8.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new c8.c_2.b_2(500, null, 0L);
        } catch (we.b_2 | IOException e) {
            j8.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new c8.c_2.b_2(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        j8.a_2.e("Status Code: %d", responseCode);
        j8.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        j8.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Only 301, 302 and 307 count as redirects. Every other non-200 code returns without
        // reading the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new c8.c_2.b_2(responseCode, null, 0L);
            }
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                return new c8.c_2.b_2(responseCode, null, ((d8.h_2) d8.n_2.a(new BufferedReader(new InputStreamReader(responseStream)))).a);

// ---- lines 99-105 of the first commit's HttpTransportBackend.java
        // Redirect: hand back the new location
        String headerField = httpURLConnection.getHeaderField("Location");
        // A missing or invalid Location header makes new URL throw MalformedURLException, which
        // leaves as the declared IOException.
        return new c8.c_2.b_2(responseCode, new URL(headerField), 0L);
    }
}
