/*
 * Holds an icon object's url, read through getUrl; it is empty when the key is missing.
 */
package pro.bridetix.gnkrkr.offerwall;

import org.json.JSONObject;

/**
 * An offer's icon.
 */
final class OfferIcon extends JsonModel {
  private final String url;

  OfferIcon(JSONObject source) {
    super(source);
    url = source.optString("url");
  }

  String getUrl() {
    return url;
  }
}
