/*
 * Acts as a host: it launches OfferWallPage with a url extra taken from the offers system
 * property, waits for the load to finish, then prints the row count and each row's name, cool
 * word, action text and whether its icon is the placeholder. Its static helpers start, idle, list,
 * text and showsPlaceholder are reused by OfferWallPageTest.
 */
package pro.bridetix.gnkrkr.offerwall;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does a host app's part, launching the offer wall with the
 * address given as -Doffers=..., then prints each row as the page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferWallExample {

  static OfferWallPage start(String url) throws InterruptedException {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferWallPage.class);
    intent.putExtra("url", url);
    OfferWallPage page = Robolectric.buildActivity(OfferWallPage.class, intent).setup().get();
    // Polls up to 500 times, about five seconds of 10 ms sleeps, until the data source clears its
    // progress dialog, which marks the end of the load.
    for(int i = 0; i < 500 && page.dataSource.progressDialog != null; i++) {
      idle();
    }
    // One more pass lets the list lay out its rows after the adapter change.
    idle();
    return page;
  }

  static void idle() throws InterruptedException {
    // The short sleep gives background threads time to post before the main looper runs what is
    // queued.
    Thread.sleep(10);
    shadowOf(Looper.getMainLooper()).idle();
  }

  static ListView list(OfferWallPage page) {
    // The page's content view holds the ListView as its only child.
    return (ListView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
  }

  /**
   * Compares constant states, because the row's drawable and a freshly loaded y__icon_lack
   * drawable are different objects.
   */
  static boolean showsPlaceholder(ImageView icon) {
    return icon.getDrawable() != null && icon.getDrawable().getConstantState().equals(
        icon.getContext().getDrawable(ResourceIds.getId("drawable", "y__icon_lack")).getConstantState());
  }

  static String text(View row, String name) {
    return ((TextView) ViewFinder.find(row, name)).getText().toString();
  }

  @Test
  public void run() throws InterruptedException {
    // getChildCount counts only the rows laid out, not the adapter's total.
    ListView list = list(start(System.getProperty("offers")));
    System.out.println(list.getChildCount() + " offers");
    for(int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      System.out.println(text(row, "y__tv_name") + " | " + text(row, "y__tv_coolword") + " | "
          + text(row, "y__tv_action") + " | placeholder icon: "
          + showsPlaceholder((ImageView) ViewFinder.find(row, "y__img_icon")));
    }
  }
}
