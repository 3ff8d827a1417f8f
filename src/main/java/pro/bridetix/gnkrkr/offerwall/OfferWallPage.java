/*
 * Activity that wires the offer wall together: it stores the launch extras as settings, builds a
 * data source and a list adapter over one ListView, then starts the load.
 */
package pro.bridetix.gnkrkr.offerwall;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/**
 * The offer wall: lists the offers read from the address in the
 * launching Intent's extra "url".
 */
public class OfferWallPage extends Activity {
  OfferDataSource dataSource;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set before anything looks up resources by name, because ResourceIds reads this static.
    ResourceIds.context = getApplicationContext();
    SettingsStore.putAll(getIntent().getExtras());
    dataSource = new OfferDataSource(this);
    OfferListAdapter adapter = new OfferListAdapter(this);
    ListView list = new ListView(this);
    list.setAdapter(adapter);
    setContentView(list);
    // Called last, after the extras are stored and the list is on screen.
    dataSource.load(adapter);
  }
}
