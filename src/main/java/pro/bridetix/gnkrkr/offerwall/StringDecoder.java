/*
 * Turns bytes into text; decode ignores its input and always returns an empty string.
 */
package pro.bridetix.gnkrkr.offerwall;

/**
 * Stand-in: the product's hidden texts in {@link Strings} stay hidden, so
 * this decodes nothing and gives an empty text for any input.
 */
final class StringDecoder {
  static String decode(byte[] data) {
    return "";
  }
}
