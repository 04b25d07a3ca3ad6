/*
 * Holds the mutable outcome of one HTTP exchange: status and reason, headers, a body in memory or
 * a file, the client and cookie context, timing and retry state. Most setters return this, so a
 * response can be built in one chained expression. Timing is measured from startTime, taken at
 * construction, and both complete() and reset() store the time passed since then into elapsedTime.
 * An open Closeable handed in through setCloseable is closed and dropped by closeQuietly, which
 * reset also calls.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.apache.http.client.CookieStore;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public class HttpResponse {
  public static final int STATE_RUNNING = 2;
  public static final int STATE_DONE = 4;
  public static final int STATE_PAUSED = 3;
  public static final int STATE_PENDING = 1;
  /**
   * Set when the object is built and never changed here, so elapsedTime always counts from
   * construction, not from any later retry.
   */
  public long startTime = System.currentTimeMillis();
  public static final int ERROR_TIMEOUT = -102;
  public static final int ERROR_NETWORK = -101;
  public static final int ERROR_UNKNOWN = -103;
  public static final int STATE_FAILED = 5;
  public boolean aborted;
  /**
   * Until setStatusCode or the two-argument constructor runs, a response reports 200 with reason
   * "OK".
   */
  public int statusCode = HttpStatus.SC_OK;
  public String reasonPhrase = "OK";
  public Header[] headers;
  public byte[] body;
  public File file;
  public DefaultHttpClient client;
  public Closeable closeable;
  public Date date = new Date();
  public long elapsedTime;
  public boolean cookieEnabled;
  public HttpContext httpContext;
  public String name;
  /**
   * Starts at 1, and isExpired never reports a response with exactly one attempt as expired.
   */
  public int attempts = 1;
  public boolean finished, retryable;
  public String url;

  public HttpResponse() {
  }

  public HttpResponse(int statusCode, String reason) {
    this.statusCode = statusCode;
    this.reasonPhrase = reason;
  }

  public HttpResponse setReasonPhrase(String reason) {
    this.reasonPhrase = reason;
    return this;
  }

  public boolean isAborted() {
    return aborted;
  }

  public List<Header> getHeaders() {
    // A null array gives an empty list; otherwise the list is a fixed-size view over the same
    // array, so writes through it change headers.
    return this.headers == null ? Collections.<Header>emptyList() : Arrays.asList(this.headers);
  }

  public DefaultHttpClient getClient() {
    return this.client;
  }

  public String getReasonPhrase() {
    return this.reasonPhrase;
  }

  public Date getDate() {
    return this.date;
  }

  public HttpResponse setClient(DefaultHttpClient client) {
    this.client = client;
    return this;
  }

  public int getStatusCode() {
    return this.statusCode;
  }

  public boolean isCookieEnabled() {
    return this.cookieEnabled;
  }

  /**
   * True only when more than expiry milliseconds have passed since date and attempts is not 1; for
   * example, date 10000 ms old with expiry 5000 gives true at 2 attempts but false at 1.
   */
  public boolean isExpired(long expiry) {
    long time = this.date.getTime();
    long now = System.currentTimeMillis();
    return (now - time) > expiry && getAttempts() != 1;
  }

  public HttpResponse reset() {
    // Records elapsed time and clears finished but leaves retryable as it was, then releases any
    // held Closeable.
    elapsedTime = System.currentTimeMillis() - startTime;
    finished = false;
    closeQuietly();
    return this;
  }

  /**
   * Sets the raw response body.
   *
   * @param body set body
   */
  public HttpResponse setBody(byte[] body) {
    this.body = body;
    return this;
  }

  public long getElapsedTime() {
    return elapsedTime;
  }

  public String getHeader(String name) {
    if (headers == null) return null;

    for (int i = 0; i < headers.length; i++) {
      // Case-insensitive, and the first matching header wins; name must not be null once headers
      // is set.
      if (name.equalsIgnoreCase(headers[i].getName())) {
        return headers[i].getValue();
      }
    }

    return null;
  }

  public void closeQuietly() {
    IoUtils.closeQuietly(closeable);
    // Cleared so a later call does not pass the same stream on again.
    this.closeable = null;
  }

  public HttpResponse complete() {
    elapsedTime = System.currentTimeMillis() - startTime;
    this.finished = true;
    // Completion always clears retryable; a setRetryable(true) made earlier is lost, one made
    // after takes effect.
    retryable = false;
    return this;
  }

  public List<Cookie> getCookies() {
    if (httpContext == null) return Collections.emptyList();
    // The cookie store is read from the context's COOKIE_STORE attribute; cookieEnabled is not
    // checked, and a missing context or store yields an empty list.
    CookieStore store = (CookieStore) httpContext.getAttribute(ClientContext.COOKIE_STORE);
    if (store == null) return Collections.emptyList();
    return store.getCookies();
  }

  public HttpResponse setHttpContext(HttpContext context) {
    this.httpContext = context;
    return this;
  }

  public HttpResponse setName(String fileName) {
    this.name = fileName;
    return this;
  }

  public String getName() {
    return this.name;
  }

  public File getFile() {
    return this.file;
  }

  public HttpResponse setRetryable(boolean retryable) {
    this.retryable = retryable;
    return this;
  }

  public HttpResponse setAttempts(int attempts) {
    this.attempts = attempts;
    return this;
  }

  public HttpResponse setStatusCode(int statusCode) {
    this.statusCode = statusCode;
    return this;
  }

  public HttpResponse enableCookies() {
    this.cookieEnabled = true;
    return this;
  }

  public HttpResponse setHeaders(Header[] headers) {
    this.headers = headers;
    return this;
  }

  public byte[] getBody() {
    return this.body;
  }

  public HttpResponse setFile(File file) {
    this.file = file;
    return this;
  }

  public HttpResponse setDate(Date date) {
    // Also moves the base time that isExpired measures age from.
    this.date = date;
    return this;
  }

  public int getAttempts() {
    return attempts;
  }

  public HttpResponse setAborted(boolean aborted) {
    this.aborted = aborted;
    return this;
  }

  public void setCloseable(Closeable closeable) {
    this.closeable = closeable;
  }

  public String getUrl() {
    return this.url;
  }

  public HttpResponse setUrl(String url) {
    this.url = url;
    return this;
  }

  public boolean isFinished() {
    return finished;
  }

  public boolean isRetryable() {
    return retryable;
  }
}
