/*
 * Null-safe string helpers for trimming, joining, path building, size formatting and UTF-8
 * handling, along with a reversible hex-style encoding. encodeHex and decodeHexToString share the
 * same character offset, so they are inverses of each other.
 */
package pro.bridetix.gnkrkr.offerwall;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

/**
 * Utility methods for string manipulation.
 * <p/>
 * This class provides static utility methods for string operations
 * including splitting, formatting, encoding and null-safe checks.
 *
 */
public final class StringUtils {

  public static final Charset UTF8 = Charset.forName("UTF-8");
  public static final Charset UTF16BE = Charset.forName("UTF-16BE");

  public static final String[] EMPTY_ARRAY = new String[0];
  private static final Pattern SPLIT_PATTERN = Pattern.compile("");

  /**
   * Returns an empty string for null or empty input, and also when decoding throws.
   */
  public static String decodeHexToString(String hex) {
    String result = "";
    if(!isEmptySequence(hex)) {
      try {
        result = new String(hexToBytes(hex), UTF8);
      } catch(Throwable e) {}
    }
    return result;
  }

  public static String removeWhitespace(String value) {
    if(isEmptySequence(value)) {
      return "";
    }
    return value.replaceAll("", "");
  }

  /**
   * True for null, empty or all-whitespace input.
   */
  private static boolean isBlank(CharSequence value) {
    if(isEmptySequence(value)) {
      return true;
    }
    int len = value.length();
    for(int i = 0; i < len; i++) {
      if(!Character.isWhitespace(value.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  /**
   * Splits at the first colon only when it is past index 0. "Host: x" gives "Host" and " x" with
   * the space kept. Input with no colon, or one starting with a colon, becomes the key with a null
   * value. The input must be non-null.
   */
  public static HeaderPair splitKeyValue(String input) {
    int separatorIndex = input.indexOf(':');
    if(separatorIndex > 0) {
      return new HeaderPair(
          input.substring(0, separatorIndex),
          input.substring(separatorIndex + 1));
    }
    return new HeaderPair(input, null);
  }

  /**
   * Writes two characters per UTF-8 byte, high nibble first, each nibble added to 0x67 so output
   * stays in codes 0x67 to 0x76. Byte 0x4A gives codes 0x6B and 0x71. Null or empty input yields
   * an empty string.
   */
  public static String encodeHex(String value) {
    String result = "";
    final byte[] bytes = getBytesUtf8(value);
    if(bytes != null) {
      if(bytes.length == 0) {
        result = "";
      } else {
        char[] hexChars = new char[bytes.length * 2];
        int charIndex = 0;
        for(byte b : bytes) {
          hexChars[charIndex++] = (char)(0x67 + ((b >> 4) & 0x0F));
          hexChars[charIndex++] = (char)(0x67 + (b & 0x0F));
        }
        result = new String(hexChars);
      }
    }
    return result;
  }

  public static String trimToEmpty(String str) {
    return str != null ? str.trim() : "";
  }

  /**
   * Null entries are skipped instead of appearing as "null".
   */
  public static String concatAll(String... arr) {
    StringBuilder sb = new StringBuilder();
    for(String str : arr) {
      if(str != null) {
        sb.append(str);
      }
    }
    return sb.toString();
  }

  private static boolean isEmptySequence(CharSequence s) {
    return s == null || s.length() == 0;
  }

  /**
   * Thresholds are strict, so exactly 1024 prints as "1024" while 1536 prints as 1.50. Values are
   * rounded half-up to two decimals and carry no unit suffix. Zero and negative sizes give an
   * empty string.
   */
  public static String formatSize(long size) {
    String result = "";
    if(size <= 0) {
      result = "";
    } else if(size > 1073741824L) {
      BigDecimal gb = BigDecimal.valueOf(size).divide(
          BigDecimal.valueOf(1073741824L), 2, RoundingMode.HALF_UP);
      result = gb + "";
    } else if(size > 1048576L) {
      BigDecimal mb = BigDecimal.valueOf(size).divide(
          BigDecimal.valueOf(1048576L), 2, RoundingMode.HALF_UP);
      result = mb + "";
    } else if(size > 1024L) {
      BigDecimal kb = BigDecimal.valueOf(size).divide(
          BigDecimal.valueOf(1024L), 2, RoundingMode.HALF_UP);
      result = kb + "";
    } else {
      result = size + "";
    }

    return result;
  }

  /**
   * Separates elements with single spaces, and a null element is appended as "null".
   */
  public static String join(Iterable elements) {
    if(elements == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    int i = 0;
    for(Object e : elements) {
      if(i > 0) {
        sb.append(' ');
      }
      sb.append(e);
      i += 1;
    }
    return sb.toString();
  }

  /**
   * Returns the first non-null, non-empty value, and whitespace-only strings count as text. It
   * returns an empty string if there is none.
   */
  public static String firstNonEmpty(String... values) {
    for(String e : values) {
      if(StringUtils.hasText(e)) {
        return e;
      }
    }
    return "";
  }

  public static boolean isNotBlank(CharSequence s) {
    return !isBlank(s);
  }

  public static boolean hasText(String value) {
    return ((value != null) && (value.length() > 0));
  }

  /**
   * Both arguments must be non-null, and a prefix longer than the source returns false.
   */
  public static boolean startsWithIgnoreCase(String source, String prefix) {
    int len = prefix.length();
    if(source.length() < len) {
      return false;
    }
    return prefix.equalsIgnoreCase(source.substring(0, len));
  }

  /**
   * Null and empty input both become "/". A value already ending in a slash is returned unchanged.
   */
  public static String ensureTrailingSlash(String url) {
    if(url == null) {
      return "/";
    }
    int lastIndex = url.length();
    if(lastIndex == 0) {
      return "/";
    }
    lastIndex -= 1;
    if(url.charAt(lastIndex) != '/') {
      return url + "/";
    }
    return url;
  }

  /**
   * Skips null and empty parts and leaves a single slash at each join. "a/", "/b" and "c" give
   * "a/b/c". Only one leading slash is dropped from a part, so "a//" and "/b" give "a//b".
   */
  public static String joinPath(String... parts) {
    StringBuilder sb = new StringBuilder();
    for(String str : parts) {
      if(isEmptySequence(str)) {
        continue;
      }
      if(sb.length() > 0) {
        int last = sb.length() - 1;
        if(sb.charAt(last) == '/') {
          if(str.charAt(0) == '/') {
            sb.append(str, 1, str.length());
          } else {
            sb.append(str);
          }
        } else {
          if(str.charAt(0) != '/') {
            sb.append('/');
          }
          sb.append(str);
        }
      } else {
        sb.append(str);
      }
    }
    return sb.toString();
  }

  /**
   * Blank input returns the shared empty array and never reaches the pattern.
   */
  public static String[] split(CharSequence value) {
    if(StringUtils.isBlank(value)) {
      return EMPTY_ARRAY;
    }
    return SPLIT_PATTERN.split(value);
  }

  /**
   * Null or empty input, or an encoding failure, returns the shared ByteArrayUtils.EMPTY.
   */
  public static byte[] getBytesUtf8(String s) {
    if(s != null && s.length() > 0) {
      try {
        return s.getBytes("UTF-8");
      } catch(Throwable e) {}
    }
    return ByteArrayUtils.EMPTY;
  }

  /**
   * Reverses encodeHex by subtracting 103 (0x67) from each character. With odd-length input the
   * trailing character is ignored.
   */
  private static byte[] hexToBytes(String hex) {
    byte[] result = isEmptySequence(hex) ? ByteArrayUtils.EMPTY : new byte[hex.length() / 2];
    for(int i = 0; i < result.length; i += 1) {
      result[i] = (byte)(
          ((hex.charAt(i * 2) - 103) << 4)
              | (hex.charAt(i * 2 + 1) - 103)
      );
    }
    return result;
  }
}
