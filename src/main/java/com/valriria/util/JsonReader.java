/*
 * Wraps one JSONObject parsed from a string and returns defaults for absent keys: false, an empty
 * array, an empty object or an empty string. A present key goes through the throwing getters, so a
 * value that cannot be read as the asked type throws JSONException.
 */
package com.valriria.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonReader {

  private JSONObject json;

  public JsonReader(String data) throws JSONException {
    this.json = new JSONObject(data);
  }

  public boolean optBoolean(String s) throws JSONException {
    if (!this.json.has(s)) {
      return false;
    } else {
      return this.json.getBoolean(s);
    }
  }


  public JSONArray getArray(String s) throws JSONException {
    if (!this.json.has(s)) {
      return new JSONArray();
    } else {
      return this.json.getJSONArray(s);
    }
  }

  public JSONObject getObject(String s) throws JSONException {
    if (!this.json.has(s)) {
      return new JSONObject();
    } else {
      // The value is read as a string and parsed again, so both a nested object and a string
      // holding JSON text are accepted.
      return new JSONObject(this.json.getString(s));
    }
  }

  public String getString(String s) throws JSONException {
    if (!this.json.has(s)) {
      return "";
    } else {
      return this.json.getString(s).trim();
    }
  }

  public Boolean isFieldNull(String s) {
    // True for an absent key as well as for an explicit JSON null.
    return this.json.isNull(s);
  }


}
