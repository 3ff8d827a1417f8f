/*
 * Wraps a bitmap and records its width and height once, at construction, for ScaledImageView to
 * measure against; the bitmap itself is reached through getBitmap.
 */
package pro.bridetix.gnkrkr.offerwall;

import android.graphics.Bitmap;

/**
 * A bitmap and its size, as {@link ScaledImageView} measures and draws it.
 */
final class ScaledDrawable {
  final int width;
  final int height;
  private final Bitmap bitmap;

  ScaledDrawable(Bitmap bitmap) {
    this.bitmap = bitmap;
    width = bitmap.getWidth();
    height = bitmap.getHeight();
  }

  Bitmap getBitmap() {
    return bitmap;
  }
}
