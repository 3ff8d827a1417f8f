/*
 * Turns a type and name into a resource id in the app's own package; context must be set first,
 * and getIdentifier returns 0 when no resource matches.
 */
package pro.bridetix.gnkrkr.offerwall;

import android.content.Context;

/**
 * Finds resources by name in the running app's package.
 */
final class ResourceIds {
  static Context context;

  static int getId(String type, String name) {
    return context.getResources().getIdentifier(name, type, context.getPackageName());
  }
}
