/*
 * End-to-end Robolectric tests of the page. Offers are written to a temp file and loaded through
 * its file URI, so no network is used. The tests check the rows and icons, an unreadable address,
 * the go button opening the action's url, and the close button. Each starts the page through
 * OfferWallExample.start, which waits for the load to finish.
 */
package pro.bridetix.gnkrkr.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OfferWallPageTest {

  /**
   * Two offers: the first has an icon pointing at a png in the source tree and the second has
   * none, so both the loaded-icon path and the placeholder path run.
   */
  static final String OFFERS = "{\"items\": ["
      + "{\"title\": \"Star\", \"coolWord\": \"New\", \"actionText\": \"Play\","
      + " \"icon\": {\"url\": \"" + new File("src/main/res/drawable/y__btn_down_normal.png").toURI() + "\"},"
      + " \"action\": {\"url\": \"https://offers.test/star\", \"text\": \"Play Star\"}},"
      + "{\"title\": \"Box\", \"coolWord\": \"Free\", \"actionText\": \"Join\","
      + " \"action\": {\"url\": \"https://offers.test/box\", \"text\": \"Join Box\"}}]}";

  /**
   * The temp file's URI goes in as the url extra; URL.openStream reads file URIs.
   */
  static OfferWallPage startWithOffers() throws Exception {
    File file = File.createTempFile("offers", ".json");
    file.deleteOnExit();
    Files.write(file.toPath(), OFFERS.getBytes(StringUtils.UTF8));
    return OfferWallExample.start(file.toURI().toString());
  }

  /**
   * Clicks a row's download button and returns the dialog it opened, which Robolectric records as
   * the latest.
   */
  static OfferDialog clickDownload(OfferWallPage page, int row) {
    ViewFinder.find(OfferWallExample.list(page).getChildAt(row), "y__btn_down").performClick();
    return (OfferDialog) ShadowDialog.getLatestDialog();
  }

  @Test
  public void listsTheOffersWithTheirIcons() throws Exception {
    OfferWallPage page = startWithOffers();
    ListView list = OfferWallExample.list(page);
    assertEquals(2, list.getChildCount());
    View first = list.getChildAt(0);
    View second = list.getChildAt(1);
    assertEquals("Star", OfferWallExample.text(first, "y__tv_name"));
    assertEquals("New", OfferWallExample.text(first, "y__tv_coolword"));
    assertEquals("Play", OfferWallExample.text(first, "y__tv_action"));
    assertEquals("Box", OfferWallExample.text(second, "y__tv_name"));
    ImageView icon = (ImageView) ViewFinder.find(first, "y__img_icon");
    // Icons load on their own thread, so this idles until the drawable arrives or 500 tries pass.
    for(int i = 0; i < 500 && icon.getDrawable() == null; i++) {
      OfferWallExample.idle();
    }
    // The width asserted is the one the test expects from the referenced png.
    assertEquals(96, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
    assertTrue(OfferWallExample.showsPlaceholder((ImageView) ViewFinder.find(second, "y__img_icon")));
    // The end of the load shows here: progressDialog is cleared and the progress dialog is hidden.
    assertNull(page.dataSource.progressDialog);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void anUnreadableAddressLeavesTheListEmpty() throws Exception {
    // A missing file makes openStream throw, so the list stays in its initial empty state.
    OfferWallPage page = OfferWallExample.start(new File("missing.json").toURI().toString());
    assertEquals(0, OfferWallExample.list(page).getAdapter().getCount());
    assertNull(page.dataSource.progressDialog);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void goOpensTheActionsAddress() throws Exception {
    OfferWallPage page = startWithOffers();
    // Row 1 is the Box offer, so the dialog must show "Join Box".
    OfferDialog dialog = clickDownload(page, 1);
    assertTrue(dialog.isShowing());
    assertEquals("Join Box", OfferWallExample.text(dialog.findViewById(android.R.id.content), "y__tv_text"));
    ViewFinder.find(dialog.findViewById(android.R.id.content), "y__btn_go").performClick();
    // The intent started by the go button is captured rather than run.
    Intent started = shadowOf(page).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals("https://offers.test/box", started.getDataString());
    assertFalse(dialog.isShowing());
  }

  @Test
  public void closeDismissesAndShowsTheHoldersProgressDialog() throws Exception {
    OfferWallPage page = startWithOffers();
    OfferDialog dialog = clickDownload(page, 0);
    ViewFinder.find(dialog.findViewById(android.R.id.content), "y__btn_close").performClick();
    assertFalse(dialog.isShowing());

    // Sets a progress dialog by hand to see what the close button does to the holder.
    page.dataSource.progressDialog = new ProgressDialog(page);
    dialog = clickDownload(page, 0);
    // Reference equality: the dialog keeps the page's own data source.
    assertTrue(dialog.holder == page.dataSource);
    ViewFinder.find(dialog.findViewById(android.R.id.content), "y__btn_close").performClick();
    assertFalse(dialog.isShowing());
    // Closing must also show the holder's progress dialog, not only dismiss.
    assertTrue(page.dataSource.progressDialog.isShowing());
  }
}
