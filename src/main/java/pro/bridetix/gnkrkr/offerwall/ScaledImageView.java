/*
 * Draws a ScaledDrawable's bitmap and sizes itself from the drawable's width and height according
 * to an ImageView scale type. FIT_XY stretches the bitmap to the padded area and takes the largest
 * size the parent allows. Every other type keeps the aspect ratio. Measurement and drawing both
 * read the same drawable and scaleType fields, so callers should request a layout after changing
 * either.
 */
package pro.bridetix.gnkrkr.offerwall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

/**
 * Custom view for displaying a {@link ScaledDrawable} with configurable scaling.
 * <p/>
 * Provides rendering and measurement behavior for scaled drawables,
 * supporting multiple scaling modes.
 */

final class ScaledImageView extends View {

  /**
   * May be null. Nothing is drawn then, and measurement treats the content as 1x1.
   */
  ScaledDrawable drawable;

  /**
   * FIT_START and FIT_END are the only types with their own placement, and any other non-FIT_XY
   * type is centered.
   */
  ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

  public ScaledImageView(Context context) {
    super(context);
  }

  /**
   * Takes the spec size for EXACTLY and AT_MOST, and Integer.MAX_VALUE for UNSPECIFIED. The min
   * with MAX_VALUE never changes an AT_MOST size.
   */
  private static int resolveSize(int measureSpec) {
    int mode = MeasureSpec.getMode(measureSpec);
    int size = Integer.MAX_VALUE;
    int specSize = MeasureSpec.getSize(measureSpec);

    switch(mode) {
      case MeasureSpec.UNSPECIFIED:
        size = Integer.MAX_VALUE;
        break;
      case MeasureSpec.AT_MOST:
        size = Math.min(specSize, Integer.MAX_VALUE);
        break;
      case MeasureSpec.EXACTLY:
        size = specSize;
        break;
    }

    return size;
  }

  @Override
  protected final void onDraw(Canvas canvas) {
    if(drawable == null) {
      return;
    }

    int paddingLeft = getPaddingLeft();
    int paddingTop = getPaddingTop();
    int availableWidth = getWidth() - paddingLeft - getPaddingRight();
    int availableHeight = getHeight() - paddingTop - getPaddingBottom();

    // Stretches the bitmap to fill the padded area, ignoring the drawable's aspect ratio.
    if(scaleType == ImageView.ScaleType.FIT_XY) {
      Bitmap bitmap = drawable.getBitmap();
      if(bitmap != null) {
        canvas.drawBitmap(bitmap, null, new RectF(paddingLeft, paddingTop,
            availableWidth + paddingLeft, availableHeight + paddingTop), null);
      }
    } else {
      // The scale is the smaller of the width and height ratios, so the scaled image fits both
      // ways. With a 300x200 area and a 100x50 drawable the scale is min(3, 4) = 3, giving
      // 300x150.
      float baseScale = Math.min(
          (float)availableWidth / drawable.width,
          (float)availableHeight / drawable.height);
      float finalWidth = baseScale * drawable.width;
      float finalHeight = baseScale * drawable.height;
      float finalLeft;
      float finalTop;

      Bitmap bitmap = drawable.getBitmap();

      if(bitmap != null) {
        // FIT_START pins the image to the top-left padding corner.
        if(scaleType == ImageView.ScaleType.FIT_START) {
          finalLeft = paddingLeft;
          finalTop = paddingTop;
        } else {
          // FIT_END pushes the image into the bottom-right corner by adding all the free space.
          // The offset is truncated to whole pixels.
          if(scaleType == ImageView.ScaleType.FIT_END) {
            float freeWidth = availableWidth - finalWidth;
            float freeHeight = availableHeight - finalHeight;
            finalLeft = (int)(paddingLeft + freeWidth);
            finalTop = (int)(paddingTop + freeHeight);
          } else {
            // All remaining types split the free space evenly. In the 300x150 example the top
            // becomes paddingTop + 25.
            finalLeft = (int)(paddingLeft + (availableWidth - finalWidth) / 2.0f);
            finalTop = (int)(paddingTop + (availableHeight - finalHeight) / 2.0f);
          }
        }
        canvas.drawBitmap(bitmap, null, new RectF(finalLeft, finalTop, finalLeft + finalWidth, finalTop + finalHeight), null);
      }
    }
  }

  /**
   * With one dimension EXACTLY, the other is derived from the drawable's aspect ratio using
   * integer arithmetic. With neither EXACTLY, the drawable's own size is used and the parent's
   * limits are not applied.
   */
  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width, height;

    if(scaleType == ImageView.ScaleType.FIT_XY) {
      int w = resolveSize(widthMeasureSpec);
      int h = resolveSize(heightMeasureSpec);
      setMeasuredDimension(w, h);
    } else {
      int heightspec = MeasureSpec.getSize(heightMeasureSpec);
      int widthspec = MeasureSpec.getSize(widthMeasureSpec);

      int heightmode = MeasureSpec.getMode(heightMeasureSpec);
      int widthmode = MeasureSpec.getMode(widthMeasureSpec);

      // A fallback of 1 keeps the divisors below from being zero when no drawable is set.
      height = drawable != null ? drawable.height : 1;
      width = drawable != null ? drawable.width : 1;

      if(widthmode == MeasureSpec.EXACTLY) {
        if(heightmode == MeasureSpec.EXACTLY) {
          setMeasuredDimension(widthspec, heightspec);
        } else {
          // Fixed width with a derived height, so a 300-pixel width and a 100x50 drawable give
          // 50*300/100 = 150.
          setMeasuredDimension(widthspec, height * widthspec / width);
        }
      } else {
        if(heightmode == MeasureSpec.EXACTLY) {
          setMeasuredDimension(width * heightspec / height, heightspec);
        } else {
          setMeasuredDimension(width, height);
        }
      }
    }
  }

  final void setDrawable(ScaledDrawable drawable) {
    this.drawable = drawable;
  }
}
