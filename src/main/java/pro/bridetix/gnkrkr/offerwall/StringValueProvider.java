package pro.bridetix.gnkrkr.offerwall;

/**
 * {@link ValueProvider} that looks values up in the {@link SettingsStore}.
 */

final class StringValueProvider extends ValueProvider {

  /**
   * Returns a value from the settings store by key.
   *
   * @param key the identifier to locate the value
   * @return the corresponding value from settings store
   */
  @Override
  public final Object lookup(String key) {
    return SettingsStore.get(key);
  }
}
