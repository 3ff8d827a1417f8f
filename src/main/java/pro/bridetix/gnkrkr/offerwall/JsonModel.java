/*
 * Common parent of the offer models; its constructor reads nothing from the given object.
 */
package pro.bridetix.gnkrkr.offerwall;

import org.json.JSONObject;

/**
 * Base of the models that are built from a JSON object.
 */
public abstract class JsonModel {
  protected JsonModel(JSONObject source) {
  }
}
