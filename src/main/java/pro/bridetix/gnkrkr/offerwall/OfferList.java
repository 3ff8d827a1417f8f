/*
 * Parses the items array into OfferItems in array order; a missing items key gives an empty list,
 * which is how the data source starts.
 */
package pro.bridetix.gnkrkr.offerwall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The offers that the page lists.
 */
final class OfferList extends JsonModel {
  final List<OfferItem> items = new ArrayList<OfferItem>();

  OfferList(JSONObject source) {
    super(source);
    JSONArray array = source.optJSONArray("items");
    // The null check sits in the loop condition, so no array means zero passes.
    for(int i = 0; array != null && i < array.length(); i++) {
      items.add(new OfferItem(array.optJSONObject(i)));
    }
  }
}
