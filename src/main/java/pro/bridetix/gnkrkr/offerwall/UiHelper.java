/*
 * Loads a bitmap from a URL on a worker thread and sets it into an ImageView on the main thread,
 * or hides a dialog if it is showing. The constructor used decides which field is set: loadImage
 * needs the ImageView one.
 */
package pro.bridetix.gnkrkr.offerwall;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.net.URL;

/**
 * Loads images into views and hides dialogs.
 */
final class UiHelper implements BitmapLoader {
  private ImageView imageView;
  private Context context;

  UiHelper(ImageView imageView) {
    this.imageView = imageView;
  }

  UiHelper(Context context) {
    this.context = context;
  }

  void loadImage(final String url) {
    // Made on the calling thread but bound to the main looper, so the post below lands on the UI
    // thread whichever thread calls loadImage.
    final Handler handler = new Handler(Looper.getMainLooper());
    new Thread(new Runnable() {
      @Override
      public void run() {
        final Bitmap bitmap = loadBitmap(url);
        handler.post(new Runnable() {
          @Override
          public void run() {
            // bitmap is null after a failed load, which clears the image.
            imageView.setImageBitmap(bitmap);
          }
        });
      }
    }).start();
  }

  @Override
  public Bitmap loadBitmap(String url) {
    try {
      byte[] data = IoUtils.readStream(new URL(url).openStream());
      // Any failure, whether a bad URL, I/O or decoding, is logged and yields null rather than
      // being thrown.
      return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    } catch(Exception e) {
      Logger.log(e);
      return null;
    }
  }

  /**
   * Checks isShowing first, so calling this on a hidden dialog does nothing.
   */
  void dismiss(Dialog dialog) {
    if(dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
