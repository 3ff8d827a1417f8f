/*
 * Reads two trimmed text fields from a JSON object, using an empty string whenever a value is
 * missing or blank.
 */
package pro.bridetix.gnkrkr.offerwall;

import org.json.JSONObject;

/**
 * Model built from a JSON object.
 */
public final class OfferConfig extends JsonModel {
  public final String name;
  public final String offText;

  public OfferConfig(JSONObject source) {
    super(source);

    // firstNonEmpty falls through to the empty fallback when the trimmed value is empty.
    name = StringUtils.firstNonEmpty(
        StringUtils.trimToEmpty(
            source.optString("")), "");
    offText = StringUtils.firstNonEmpty(
        StringUtils.trimToEmpty(source.optString("off")), "");
  }
}
