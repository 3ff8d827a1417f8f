/*
 * Plain JUnit tests, with no Android runtime, for the string, byte and HTTP helpers: hex round
 * trips, size formatting, path joining, key-value splitting, byte region comparison, and
 * HttpRequest's defaults and headers.
 */
package pro.bridetix.gnkrkr.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.junit.Test;

public class UtilsTest {

  @Test
  public void hexEncodingGivesBackTheText() {
    // The encoding is pinned for one character, and decoding must invert it even for non-ASCII
    // text.
    assertEquals("kh", StringUtils.encodeHex("A"));
    assertEquals("Grüße, 1", StringUtils.decodeHexToString(StringUtils.encodeHex("Grüße, 1")));
    // null encodes to empty text, and empty text decodes to empty text.
    assertEquals("", StringUtils.encodeHex(null));
    assertEquals("", StringUtils.decodeHexToString(""));
  }

  @Test
  public void formatSizeInEachRange() {
    assertEquals("", StringUtils.formatSize(0));
    assertEquals("1024", StringUtils.formatSize(1024));
    // 2560 / 1024 = 2.5 is shown with two decimals, as are 1572864 / 1048576 = 1.5 and 3489660928
    // / 1073741824 = 3.25; 1024 itself prints as the plain count.
    assertEquals("2.50", StringUtils.formatSize(2560));
    assertEquals("1.50", StringUtils.formatSize(1572864));
    assertEquals("3.25", StringUtils.formatSize(3489660928L));
  }

  @Test
  public void pathsAndKeyValues() {
    // Null and empty parts are skipped, and doubled slashes collapse at the joins.
    assertEquals("a/b/c/d", StringUtils.joinPath("a/", "/b", null, "", "c", "d"));
    assertEquals("/", StringUtils.ensureTrailingSlash(null));
    assertEquals("a/", StringUtils.ensureTrailingSlash("a"));
    assertEquals("a/", StringUtils.ensureTrailingSlash("a/"));
    // Splits at the first colon only, and the value keeps its leading space.
    HeaderPair pair = StringUtils.splitKeyValue("Host: a:80");
    assertEquals("Host", pair.key);
    assertEquals(" a:80", pair.value);
    pair = StringUtils.splitKeyValue("plain");
    assertEquals("plain", pair.key);
    assertNull(pair.value);
    assertEquals("b", StringUtils.firstNonEmpty(null, "", "b", "c"));
    assertEquals("", StringUtils.firstNonEmpty(null, ""));
  }

  @Test
  public void regionMatches() {
    byte[] data = {1, 2, 3, 4};
    // Compares 2 bytes from index 1 of each array: {2,3} against {2,3}.
    assertTrue(ByteArrayUtils.regionMatches(data, 1, 2, new byte[] {9, 2, 3}, 1));
    assertFalse(ByteArrayUtils.regionMatches(data, 0, 2, new byte[] {1, 3}, 0));
    // A null second array never matches.
    assertFalse(ByteArrayUtils.regionMatches(data, 0, 1, null, 0));
  }

  @Test
  public void httpRequestHoldsTheResponse() {
    HttpRequest request = new HttpRequest();
    // A fresh request reports status 200, empty content and no headers.
    assertEquals(200, request.getStatusCode());
    assertEquals("", request.getContent());
    assertNull(request.getHeader("Content-Type"));
    request.setHeaders(new Header[] {new BasicHeader("Content-Type", "text/plain")});
    // Header lookup ignores case.
    assertEquals("text/plain", request.getHeader("content-type"));
    assertNull(request.getHeader("Location"));
    final boolean[] closed = {false};
    request.setStream(new ByteArrayInputStream(new byte[0]) {
      @Override
      public void close() {
        closed[0] = true;
      }
    });
    // finish must close the stream that was set.
    request.start().finish();
    assertTrue(closed[0]);
  }
}
