/*
 * Combines two roles that share the same fields. One is a set of iterator helpers over an
 * AnimatedBoxRenderer held in collection. The other is a blocking HTTP runner that reads the
 * method, headers, content type and body from collection as an IiILLi11i_2. executeRequest opens a
 * connection without a proxy, sends the request, follows redirects recursively and turns each
 * failure into a numeric response code. Subclasses supply readResponseBody, which turns a
 * successful stream into the message.
 */
package app.http;

import com.dravavo.core.IILiiIiLIi1i_2;
import com.dravavo.core.IiILLi11i_2;
import com.dravavo.core.iLlll1lIIL_2;
import com.rixengine.base.AlxLogLevel;
import com.rixengine.http.AlxHttpResponse;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public abstract class AbstractHttpTask {

    /**
     * A null response logs nothing. An ok response logs its message, and any other response logs
     * the message prefixed with "Error: ". Both use the AlxHttp-response tag.
     */
    public static void logResponse(AlxHttpResponse response) {
        if (response == null) return;
        if (response.isOk()) {
            iLlll1lIIL_2.i1iL1ILlll1lL(AlxLogLevel.DATA, "AlxHttp-response", response.getResponseMsg());
        } else {
            iLlll1lIIL_2.iilLiILi(AlxLogLevel.DATA, "AlxHttp-response", "Error: " + response.getResponseMsg());
        }
    }

    /**
     * The iterator helpers cast this to AnimatedBoxRenderer and executeRequest casts it to
     * IiILLi11i_2, so the object stored here must fit whichever methods are called.
     */
    public Object collection;
    /**
     * Slot index used by skipNulls and hasNext. executeRequest also increments it once for each
     * redirect.
     */
    public int cursor;
    // lastReturned and expectedModCount also serve as connect and read timeouts in executeRequest
    public int lastReturned;
    /**
     * checkForComodification compares this with the renderer's modCount.
     */
    public int expectedModCount;

    /**
     * Starts cursor at 0 and both timeouts at 10000 ms.
     */
    public AbstractHttpTask() {
        this.cursor = 0;
        this.lastReturned = 10000;
        this.expectedModCount = 10000;
    }

    /**
     * Leaves every field at its Java default: collection is null and the ints are 0. The first
     * executeRequest call therefore raises both timeouts from 0 to 10000.
     */
    public AbstractHttpTask(int unused) {
    }

    public void checkForComodification() {
        if (((AnimatedBoxRenderer) this.collection).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Moves cursor forward past slots whose presenceArray value is negative and stops at length.
     * If cursor is already at or past length, nothing changes.
     */
    public void skipNulls() {
        while(this.cursor < ((AnimatedBoxRenderer) this.collection).length && ((AnimatedBoxRenderer) this.collection).presenceArray[this.cursor] < 0) {
            ++this.cursor;
        }

    }

    public boolean hasNext() {
        return this.cursor < ((AnimatedBoxRenderer) this.collection).length;
    }

    /**
     * Removal needs a prior next, meaning lastReturned must not be -1. Afterwards lastReturned is
     * reset to -1 so a second remove throws. expectedModCount is resynced so this removal does not
     * trip the next comodification check.
     */
    public void remove() {
        final AnimatedBoxRenderer asl = (AnimatedBoxRenderer) this.collection;
        this.checkForComodification();
        if (this.lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        } else {
            asl.checkMutable();
            asl.removeEntryAt(this.lastReturned);
            this.lastReturned = -1;
            this.expectedModCount = asl.modCount;
        }
    }

    /**
     * Response codes: 1111 for a malformed address; 1101 for an IOException before any status
     * arrives; 1104 for an IOException after a status, a non-200 status or too many redirects;
     * 1103 for any other exception; -101 for a 200 whose body was read.
     */
    public AlxHttpResponse executeRequest(String address) {
        int statusCode = 0;
        AlxHttpResponse response = new AlxHttpResponse();
        response.setRequestCode(0);
        OutputStreamWriter writer = null;
        BufferedInputStream stream = null;
        HttpURLConnection connection = null;

        try {
            URL url = new URL(address);
            // The scheme check ignores case. Both branches bypass any proxy.
            if (address.toLowerCase().startsWith("https")) {
                connection = (HttpsURLConnection) url.openConnection(Proxy.NO_PROXY);
            } else {
                connection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            }

            // A timeout below 3000 ms, including 0 or a negative value, is replaced with 10000.
            // For example, 2500 becomes 10000 while 3000 is kept.
            if (this.lastReturned < 3000) {
                this.lastReturned = 10000;
            }

            if (this.expectedModCount < 3000) {
                this.expectedModCount = 10000;
            }

            connection.setConnectTimeout(this.lastReturned);
            connection.setReadTimeout(this.expectedModCount);
            connection.setRequestMethod((String) ((IiILLi11i_2) this.collection).iIlIi1LIli);
            connection.setDoInput(true);
            // addRequestProperty adds to any existing values for a key instead of replacing them.
            HashMap headers = (HashMap) ((IiILLi11i_2) this.collection).I1IIilIii1l;
            if (headers != null && !headers.isEmpty()) {
                Set entries = headers.entrySet();
                Iterator iterator = entries.iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }

            if (!IILiiIiLIi1i_2.iIll1i11((String) ((IiILLi11i_2) this.collection).I1iIIilLII1ii)) {
                connection.setRequestProperty("Content-Type", (String) ((IiILLi11i_2) this.collection).I1iIIilLII1ii);
            }

            // A body is written only for POST, and only when iIll1i11 is false for it. Other
            // methods send no body.
            if ("POST".equalsIgnoreCase(connection.getRequestMethod())) {
                connection.setDoOutput(true);
                if (!IILiiIiLIi1i_2.iIll1i11((String) ((IiILLi11i_2) this.collection).ILIlLiLl1I)) {
                    writer = new OutputStreamWriter(connection.getOutputStream());
                    writer.write((String) ((IiILLi11i_2) this.collection).ILIlLiLl1I);
                    writer.flush();
                }
            }

            statusCode = connection.getResponseCode();
            response.setHttpStatus(statusCode);
            // Any 3xx status counts as a redirect. The connection is closed and the Location is
            // fetched by a recursive call that reuses this task's method, headers and body. With
            // cursor starting at 0, four redirects are followed and the fifth returns 1104.
            if (statusCode / 100 == 3) {
                String location = connection.getHeaderField("Location");

                // cursor counts the redirects followed so far
                ++this.cursor;
                if (this.cursor < 5) {
                    connection.disconnect();
                    response = this.executeRequest(location);
                    return response;
                }

                response.setResponseCode(1104);
                response.setResponseMsg("Too many (> 5) redirects!");
                return response;
            }

            // Any status other than 200, including other 2xx codes, is treated as an error, with a
            // message such as "404:Not Found".
            if (statusCode != 200) {
                String message = statusCode + ":" + connection.getResponseMessage();
                if (IILiiIiLIi1i_2.iIll1i11(message)) {
                    message = "error code is:" + connection.getResponseCode();
                }

                response.setResponseCode(1104);
                response.setResponseMsg(message);
                response.getResponseCode();
                return response;
            }

            // Because statusCode is already set here, an IOException thrown while reading the body
            // is reported as 1104, not 1101.
            stream = new BufferedInputStream(connection.getInputStream());
            response.setResponseCode(-101);
            response.setResponseMsg(this.readResponseBody(stream, connection, response));
        } catch (MalformedURLException e) {
            response.setResponseMsg(e.getMessage());
            response.setResponseCode(1111);
            response.getResponseCode();
            e.getMessage();
            return response;
        } catch (IOException e) {
            // 1101 when no status code had been received yet
            if (statusCode == 0) {
                response.setResponseCode(1101);
            } else {
                response.setResponseCode(1104);
            }

            response.setResponseMsg(e.getMessage());
            response.getResponseCode();
            e.getMessage();
            return response;
        } catch (Exception e) {
            response.setResponseMsg(e.getMessage());
            response.setResponseCode(1103);
            response.getResponseCode();
            e.getMessage();
            return response;
        } finally {
            // Runs on every return path, including each recursive redirect. Writer and stream,
            // either of which may still be null, are handed to Il1iIlL1L, and errors from
            // disconnect are ignored.
            IILiiIiLIi1i_2.Il1iIlL1L(writer);
            IILiiIiLIi1i_2.Il1iIlL1L(stream);
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ignored) {
                }
            }
        }

        return response;
    }

    /**
     * Called only after a 200 status, with the buffered input stream. Its return value becomes the
     * response message.
     */
    public abstract String readResponseBody(BufferedInputStream stream, HttpURLConnection connection, AlxHttpResponse response) throws IOException;
}
