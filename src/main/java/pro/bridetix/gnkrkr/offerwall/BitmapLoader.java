package pro.bridetix.gnkrkr.offerwall;

import android.graphics.Bitmap;

/**
 * Interface for loading bitmaps.
 */
public interface BitmapLoader {

  /**
   * Loads a bitmap from the given address.
   */
  Bitmap loadBitmap(String url);
}
