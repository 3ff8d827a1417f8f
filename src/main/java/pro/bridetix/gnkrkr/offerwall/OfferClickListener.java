/*
 * Bound to one offer's download button: every click builds a fresh OfferDialog for that button's
 * action on the page, and hands it the data source so the dialog can reach the loader's state.
 */
package pro.bridetix.gnkrkr.offerwall;

import android.view.View;

/**
 * Opens the offer dialog for a download button's action.
 */
final class OfferClickListener implements View.OnClickListener {
  final OfferDataSource dataSource;
  final OfferWallPage page;
  final OfferAction action;

  OfferClickListener(OfferDataSource dataSource, OfferWallPage page, OfferAction action) {
    this.dataSource = dataSource;
    this.page = page;
    this.action = action;
  }

  @Override
  public void onClick(View v) {
    new OfferDialog(page, dataSource, action).show();
  }
}
