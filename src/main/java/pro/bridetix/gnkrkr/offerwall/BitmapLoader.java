package pro.bridetix.gnkrkr.offerwall;

import android.graphics.Bitmap;

/**
 * Interface for loading bitmaps.
 */
public interface BitmapLoader {

  /**
   * Loads a bitmap for the given string.
   */
  Bitmap loadBitmap(String url);
}
