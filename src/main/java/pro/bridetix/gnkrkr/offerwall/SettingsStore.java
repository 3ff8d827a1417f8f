/*
 * Keeps the launch extras in one static map shared across the process; putAll adds or overwrites
 * keys and ignores null extras, and get gives null for an unknown key.
 */
package pro.bridetix.gnkrkr.offerwall;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's settings, as the page was launched with them.
 */
final class SettingsStore {
  private static final Map<String, Object> values = new HashMap<String, Object>();

  static void putAll(Bundle extras) {
    if(extras != null) {
      for(String key : extras.keySet()) {
        values.put(key, extras.get(key));
      }
    }
  }

  static Object get(String key) {
    return values.get(key);
  }
}
