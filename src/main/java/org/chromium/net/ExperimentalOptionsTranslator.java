package org.chromium.net;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TextUtils2;

final class ExperimentalOptionsTranslator {

    /**
     * Edits an options object in place and may throw JSONException.
     */
    @FunctionalInterface
    public interface JsonPatch {
        void a(JSONObject options) throws JSONException;
    }

    // Returns the object stored under the key, inserting an empty one first if none is there.
    public static JSONObject a(String key, JSONObject parent) {
        JSONObject existing = parent.optJSONObject(key);
        if (existing != null) {
            return existing;
        }
        JSONObject created = new JSONObject();
        try {
            parent.put(key, created);
            return created;
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, with the key named in the message.
            throw new IllegalArgumentException(TextUtils2.concatThreeStrings("Failed adding a default object for key [", key, "]"), e);
        }
    }
}
