/*
 * Converts a JSON response into an AdList built from the array at json.ads, rejecting responses
 * whose success flag is not true.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzalj;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdsJsonParser implements JsonResponseParser {
    public static final JsonResponseParser PARSER = new AdsJsonParser();

    @Override
    public final ResultFuture parse(Object json) throws zzalj, JSONException {
        JSONObject obj = (JSONObject) json;
        // A missing success key reads as false, so it also fails.
        if (!obj.optBoolean("success")) {
            throw new zzalj("process json failed");
        }

        JSONArray list = obj.getJSONObject("json").getJSONArray("ads");
        return new AdList<>(list);
    }
}
