/*
 * Reads an action object's url and text; optString gives an empty text for a key that is missing.
 */
package pro.bridetix.gnkrkr.offerwall;

import org.json.JSONObject;

/**
 * What an offer's download button leads to.
 */
final class OfferAction extends JsonModel {
  final String url;
  final String text;

  OfferAction(JSONObject source) {
    super(source);
    url = source.optString("url");
    text = source.optString("text");
  }
}
