/*
 * Contract for looking a value up by key; subclasses decide the source and the result type.
 */
package pro.bridetix.gnkrkr.offerwall;

/**
 * Gives a value by its key.
 */
abstract class ValueProvider {
  public abstract Object lookup(String key);
}
