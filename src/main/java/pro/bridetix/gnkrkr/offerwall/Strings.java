/*
 * Text constants, each computed once when the class initializes by passing a byte array to
 * StringDecoder.decode.
 */
package pro.bridetix.gnkrkr.offerwall;

public abstract class Strings {
  public static final String TEXT_ONE = StringDecoder.decode(
      new byte[] {});

  public static final String TEXT_TWO = StringDecoder.decode(
      new byte[] {});

  public static final String TEXT_THREE = StringDecoder.decode(
      new byte[] {});

  public static final String TEXT_FOUR = StringDecoder.decode(
      new byte[] {});
}
