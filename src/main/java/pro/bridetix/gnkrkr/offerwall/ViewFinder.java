/*
 * Finds a child view under a root by its id's resource name; setText casts the found view to
 * TextView.
 */
package pro.bridetix.gnkrkr.offerwall;

import android.view.View;
import android.widget.TextView;

/**
 * Finds views by their id's name.
 */
final class ViewFinder {
  static View find(View view, String name) {
    return view.findViewById(ResourceIds.getId("id", name));
  }

  static void setText(View view, String name, CharSequence text) {
    ((TextView) find(view, name)).setText(text);
  }
}
