package pro.bridetix.gnkrkr.offerwall;

import android.view.View;

/**
 * Click listener for dismissing offer dialogs.
 * <p/>
 * This listener dismisses the associated {@link OfferDialog}
 * when triggered by a view click event, then shows the holder's
 * progress dialog if there is one.
 */

final class DialogDismissListener implements View.OnClickListener {

  final OfferDialog dialog;

  DialogDismissListener(OfferDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    dialog.dismiss();
    if(dialog.holder.progressDialog != null) {
      dialog.holder.progressDialog.show();
    }
  }
}
