/*
 * Fetches the offer JSON from the address StringValueProvider gives for "url", parses it on a
 * background thread and swaps it in on the UI thread. load shows a progress dialog, reads the
 * whole response, builds an OfferList, then on the UI thread replaces offers, tells the adapter
 * and hides the dialog. A failed fetch or parse is logged and keeps the previous list.
 */
package pro.bridetix.gnkrkr.offerwall;

import android.app.ProgressDialog;
import android.widget.BaseAdapter;

import java.net.URL;

import org.json.JSONObject;

/**
 * Loads the offers from the address in the settings.
 */
final class OfferDataSource {
  final OfferWallPage page;
  /**
   * Starts empty so the adapter has a list to read before any load finishes.
   */
  OfferList offers = new OfferList(new JSONObject());
  ProgressDialog progressDialog;

  OfferDataSource(OfferWallPage page) {
    this.page = page;
  }

  void load(final BaseAdapter adapter) {
    progressDialog = new ProgressDialog(page);
    progressDialog.show();
    final String url = (String) new StringValueProvider().lookup("url");
    new Thread(new Runnable() {
      @Override
      public void run() {
        OfferList loaded = null;
        try {
          byte[] data = IoUtils.readStream(new URL(url).openStream());
          loaded = new OfferList(new JSONObject(new String(data, StringUtils.UTF8)));
        } catch(Exception e) {
          Logger.log(e);
        }
        // Copied into a final so the UI runnable can read it; null means keep the old offers.
        final OfferList result = loaded;
        page.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if(result != null) {
              offers = result;
              adapter.notifyDataSetChanged();
            }
            // Runs on every outcome, and progressDialog is nulled after, which callers poll as the
            // sign that the load ended.
            new ProgressHandle(progressDialog).run();
            progressDialog = null;
          }
        });
      }
    }).start();
  }
}
