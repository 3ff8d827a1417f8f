/*
 * Mutable holder for one HTTP exchange, covering the target, client, body, headers, open stream
 * and resulting status and content. Setters return the same instance so callers can chain them
 * while configuring. start() and finish() bracket the active period, and finish() also closes any
 * stream handed in through setStream. Status defaults to 200 and content to an empty string until
 * a caller records real values.
 */
package pro.bridetix.gnkrkr.offerwall;

import java.io.Closeable;
import java.io.File;
import java.util.Date;

import org.apache.http.Header;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * Holds the state of an HTTP request and its response.
 */
public class HttpRequest {
  private boolean cacheable;
  private boolean paused;
  private String url;
  /**
   * Starts at one, so a request that never calls setRetries reports a single attempt.
   */
  private int retries = 1;
  private String content;
  private String tag;
  private byte[] body;
  private Header[] headers;
  private Closeable stream;
  /**
   * Captured when the object is constructed, so elapsed is always measured from construction
   * rather than from the call to start().
   */
  private long startTime = System.currentTimeMillis();
  private long elapsed;
  private boolean active;
  private boolean finished;

  private File file;
  private DefaultHttpClient client;
  private HttpContext context;
  private Date date = new Date();

  /**
   * Until setStatusCode and setContent are called, callers see an empty body with status 200.
   */
  public HttpRequest() {
    content = "";
    statusCode = 200;
  }

  public final String getContent() {
    return content;
  }

  protected final boolean isFinished() {
    return finished;
  }

  /**
   * Scans the headers in order and returns the value of the first one whose name matches
   * case-insensitively. Returns null when setHeaders was never called or nothing matches. The name
   * must be non-null because equalsIgnoreCase is called on it.
   */
  public final String getHeader(String name) {
    if(headers == null) {
      return null;
    }
    for(Header e : headers) {
      if(name.equalsIgnoreCase(e.getName())) {
        return e.getValue();
      }
    }
    return null;
  }

  /**
   * Nulling the field after closing makes a second call a no-op, so finish() may run after a
   * manual close.
   */
  public final void closeStream() {
    IoUtils.closeQuietly(stream);
    stream = null;
  }

  protected final boolean isActive() {
    return active;
  }

  public final int getStatusCode() {
    return statusCode;
  }

  /**
   * Records the time since construction, clears the active flag and releases the stream. The same
   * instance is returned for chaining.
   */
  protected final HttpRequest finish() {
    elapsed = System.currentTimeMillis() - startTime;
    active = false;
    closeStream();
    return this;
  }

  private int statusCode;

  protected final HttpRequest setTag(String tag) {
    this.tag = tag;
    return this;
  }

  protected final HttpRequest pause() {
    paused = true;
    return this;
  }

  protected final HttpRequest setRetries(int retries) {
    this.retries = retries;
    return this;
  }

  protected final HttpRequest setFile(File file) {
    this.file = file;
    return this;
  }

  protected final HttpRequest setUrl(String url) {
    this.url = url;
    return this;
  }

  protected final HttpRequest setDate(Date date) {
    this.date = date;
    return this;
  }

  protected final HttpRequest setClient(DefaultHttpClient client) {
    this.client = client;
    return this;
  }

  protected final HttpRequest setContext(HttpContext context) {
    this.context = context;
    return this;
  }

  protected final HttpRequest setCacheable(boolean cacheable) {
    this.cacheable = cacheable;
    return this;
  }

  protected final HttpRequest setBody(byte[] body) {
    this.body = body;
    return this;
  }

  protected final HttpRequest setHeaders(Header[] headers) {
    this.headers = headers;
    return this;
  }

  protected final void setStream(Closeable stream) {
    this.stream = stream;
  }

  protected final File getFile() {
    return file;
  }

  protected final byte[] getBody() {
    return body;
  }

  /**
   * Marks the request active and clears any earlier pause(). elapsed here is also measured from
   * construction, and finish() later overwrites it.
   */
  public final HttpRequest start() {
    elapsed = System.currentTimeMillis() - startTime;
    active = true;
    paused = false;
    return this;
  }

  public final HttpRequest setStatusCode(int statusCode) {
    this.statusCode = statusCode;
    return this;
  }

  public final HttpRequest setContent(String content) {
    this.content = content;
    return this;
  }

  public final int getRetries() {
    return retries;
  }
}
