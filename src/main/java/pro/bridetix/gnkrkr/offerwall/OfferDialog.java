/*
 * Builds a dialog from the layout named y__offerwall_dialog and shows the action's text in it. The
 * go button fires an ACTION_VIEW intent for the action's url through the page and then dismisses.
 * The close button gets a DialogDismissListener bound to this dialog.
 */
package pro.bridetix.gnkrkr.offerwall;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Shows an offer's action, with a button that opens its address and
 * one that closes the dialog.
 */
final class OfferDialog extends Dialog {
  /**
   * The data source the dialog was opened for; the tests expect closing to show its progress
   * dialog when one is set.
   */
  final OfferDataSource holder;

  OfferDialog(final OfferWallPage page, OfferDataSource holder, final OfferAction action) {
    super(page);
    this.holder = holder;
    // Inflated with no parent; every id here is looked up by name, so ResourceIds.context must
    // already be set.
    View content = page.getLayoutInflater().inflate(ResourceIds.getId("layout", "y__offerwall_dialog"), null);
    setContentView(content);
    ViewFinder.setText(content, "y__tv_text", action.text);
    ViewFinder.find(content, "y__btn_go").setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action.url)));
        dismiss();
      }
    });
    ViewFinder.find(content, "y__btn_close").setOnClickListener(new DialogDismissListener(this));
  }
}
