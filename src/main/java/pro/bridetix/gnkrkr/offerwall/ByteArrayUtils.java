package pro.bridetix.gnkrkr.offerwall;

/**
 * Utility methods for byte array manipulation.
 * <p/>
 * This class provides static utility methods for byte array operations.
 *
 */
public final class ByteArrayUtils {
  public static boolean regionMatches(byte[] data, int dataOffset, int len,
                                      byte[] pattern, int patternOffset) {
    if(data == pattern && dataOffset == patternOffset) {
      return true;
    }
    if(data == null || pattern == null) {
      return false;
    }
    for(int i = 0; i < len; ++i) {
      if(data[i + dataOffset] != pattern[i + patternOffset]) {
        return false;
      }
    }
    return true;
  }

  public static final byte[] EMPTY = new byte[0];
}
