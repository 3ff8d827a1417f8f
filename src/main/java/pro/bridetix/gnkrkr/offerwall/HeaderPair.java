/*
 * Holds the two halves StringUtils.splitKeyValue returns, splitting at the first colon; value
 * stays null when there is no colon.
 */
package pro.bridetix.gnkrkr.offerwall;

/**
 * A key and its value, as split by {@link StringUtils#splitKeyValue}.
 */
public final class HeaderPair {
  public final String key;
  public final String value;

  HeaderPair(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
