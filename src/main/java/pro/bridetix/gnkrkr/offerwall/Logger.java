/*
 * Writes a throwable to the Android error log under one fixed tag, and pumps one stream into
 * another.
 */
package pro.bridetix.gnkrkr.offerwall;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Logs errors and copies streams.
 */
final class Logger {
  static void log(Throwable e) {
    Log.e("offerwall", String.valueOf(e), e);
  }

  /**
   * Copies in 4096-byte chunks until read returns -1; neither stream is closed here, so the caller
   * owns both.
   */
  static void copy(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[4096];
    int read;
    while((read = in.read(buffer)) != -1) {
      out.write(buffer, 0, read);
    }
  }
}
