/*
 * Null-tolerant helpers for closing, deleting and fully reading streams, assets and files, which
 * swallow or log failures instead of throwing.
 */
package pro.bridetix.gnkrkr.offerwall;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * General IO stream manipulation utilities.
 * <p/>
 * This class provides static utility methods for input/output
 * operations.
 */
public final class IoUtils {
  /**
   * Every Throwable from close() is dropped, so callers never see a failure to close.
   */
  public static void closeQuietly(Closeable closeable) {
    try {
      if(closeable != null) {
        closeable.close();
      }
    } catch(Throwable e) {}
  }

  /**
   * A null file throws inside the try and is silently ignored, as is a failed delete.
   */
  public static void deleteQuietly(File file) {
    try {
      if(file.exists()) {
        file.delete();
      }
    } catch(Throwable e) {}
  }

  public static byte[] readAsset(AssetManager assetManager, String name) throws IOException {
    return readStream(assetManager.open(name));
  }

  /**
   * Copies the whole stream through Logger.copy and always closes it afterwards. An IOException is
   * logged and turns into a null result.
   */
  public static byte[] readStream(InputStream stream) {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    try {
      Logger.copy(stream, bos);
      return bos.toByteArray();
    } catch(IOException e) {
      Logger.log(e);
      return null;
    } finally {
      closeQuietly(stream);
    }
  }

  public static byte[] readFile(File file) {
    FileInputStream fi = null;

    try {
      // The buffer is sized from file.length() cast to int, and a single read() must fill it
      // completely. A short read is logged and the method returns null.
      byte[] data = new byte[(int)file.length()];
      fi = new FileInputStream(file);
      int read = fi.read(data);
      if(read != data.length) {
        throw new IOException(
            "File cannot read " + data.length + " bytes, ONLY " + read + " bytes");
      }
      return data;

    } catch(Throwable e) {
      Logger.log(e);
    } finally {
      closeQuietly(fi);
    }

    return null;
  }
}
