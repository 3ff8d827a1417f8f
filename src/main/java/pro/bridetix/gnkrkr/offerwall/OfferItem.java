/*
 * Reads one offer object: three texts, where a missing key gives empty text, plus an optional icon
 * and its action.
 */
package pro.bridetix.gnkrkr.offerwall;

import org.json.JSONObject;

/**
 * One offer: its texts, its icon and its action.
 */
final class OfferItem extends JsonModel {
  final String title;
  final String coolWord;
  final String actionText;
  final OfferIcon icon;
  final OfferAction action;

  OfferItem(JSONObject source) {
    super(source);
    title = source.optString("title");
    coolWord = source.optString("coolWord");
    actionText = source.optString("actionText");
    JSONObject iconSource = source.optJSONObject("icon");
    // icon is null when the object has no icon key; the second offer in the page tests has none.
    icon = iconSource != null ? new OfferIcon(iconSource) : null;
    action = new OfferAction(source.optJSONObject("action"));
  }
}
