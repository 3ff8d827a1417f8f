/*
 * Robolectric tests for helpers that need Android types: reading streams, files and assets,
 * trimming a config text, driving a ProgressHandle on a bar and on a dialog, and measuring and
 * drawing a ScaledImageView. Each test builds its own objects on the shared test application.
 */
package pro.bridetix.gnkrkr.offerwall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidPartsTest {
  final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void ioUtilsReadsStreamsAndFiles() throws Exception {
    // Ten thousand bytes cycling through all 256 values, so a read that drops or reorders a chunk
    // would fail.
    byte[] data = new byte[10000];
    for(int i = 0; i < data.length; i++) {
      data[i] = (byte) i;
    }
    assertArrayEquals(data, IoUtils.readStream(new ByteArrayInputStream(data)));
    File file = File.createTempFile("bytes", ".bin");
    file.deleteOnExit();
    Files.write(file.toPath(), data);
    assertArrayEquals(data, IoUtils.readFile(file));
    // A missing file gives null rather than an exception, unlike readAsset below.
    assertNull(IoUtils.readFile(new File("missing.bin")));
  }

  @Test(expected = IOException.class)
  public void readAssetOfAMissingAssetThrows() throws Exception {
    IoUtils.readAsset(app.getAssets(), "missing.bin");
  }

  @Test
  public void offerConfigTrimsTheOffText() throws Exception {
    // Leading and trailing spaces are dropped; a missing off key gives empty text.
    assertEquals("50% off", new OfferConfig(new JSONObject("{\"off\": \" 50% off \"}")).offText);
    assertEquals("", new OfferConfig(new JSONObject()).offText);
  }

  @Test
  public void progressHandleOnABar() {
    ProgressBar bar = new ProgressBar(app, null, android.R.attr.progressBarStyleHorizontal);
    ProgressHandle handle = new ProgressHandle(bar);
    handle.setMax(50);
    handle.increment(5);
    assertEquals(5, bar.getProgress());
    handle.complete();
    assertEquals(50, bar.getProgress());
    // With max 0 the bar must be left at max 10000, and a later increment of 7 must show as
    // progress 1.
    handle.setMax(0);
    handle.increment(7);
    assertEquals(10000, bar.getMax());
    assertEquals(1, bar.getProgress());
    // run must hide an indeterminate bar by making it GONE.
    bar.setIndeterminate(true);
    handle.run();
    assertEquals(View.GONE, bar.getVisibility());
  }

  @Test
  public void progressHandleOnADialog() {
    ProgressDialog dialog = new ProgressDialog(app);
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    // Shown first so the final assertion proves that run dismisses it.
    dialog.show();
    ProgressHandle handle = new ProgressHandle(dialog);
    handle.setMax(20);
    handle.increment(3);
    assertEquals(3, dialog.getProgress());
    handle.complete();
    assertEquals(20, dialog.getProgress());
    handle.run();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void scaledImageViewMeasuresAndDraws() {
    ScaledImageView view = new ScaledImageView(app);
    view.setDrawable(new ScaledDrawable(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
    // A 100x50 bitmap in an exactly 200-wide view with free height keeps its 2:1 ratio: 200 * 50 /
    // 100 = 100 high.
    view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    assertEquals(100, view.getMeasuredHeight());
    // FIT_XY drops the ratio and takes the given bounds: 30 exact wide, 40 at most high.
    view.scaleType = ImageView.ScaleType.FIT_XY;
    view.measure(MeasureSpec.makeMeasureSpec(30, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(40, MeasureSpec.AT_MOST));
    assertEquals(30, view.getMeasuredWidth());
    assertEquals(40, view.getMeasuredHeight());
    final int[] draws = {0};
    // Counts drawBitmap calls instead of drawing.
    Canvas canvas = new Canvas() {
      @Override
      public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
        draws[0]++;
      }
    };
    // With no drawable, onDraw must draw nothing.
    view.setDrawable(null);
    view.onDraw(canvas);
    assertEquals(0, draws[0]);
  }
}
