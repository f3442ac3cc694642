package helpers;

import android.content.Context;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

/**
 * Reads the claims (userId, username, timezone) of the access token, a JWT:
 * base64url(header).base64url(payload).signature. Null when there is no readable token or claim.
 */
public class AccessTokenHelper {

    public static Integer getUserId(Context context) {
        JsonElement claim = getClaim(getToken(context), "userId");
        return claim != null ? claim.getAsInt() : null;
    }

    public static String getUsername(Context context) {
        JsonElement claim = getClaim(getToken(context), "username");
        return claim != null ? claim.getAsString() : null;
    }

    public static String getTimezone(Context context) {
        return getTimezone(getToken(context));
    }

    public static String getTimezone(String token) {
        JsonElement claim = getClaim(token, "timezone");
        return claim != null ? claim.getAsString() : null;
    }

    private static String getToken(Context context) {
        return SharedPreferencesManager.getInstance(context).getAccessToken();
    }

    private static JsonElement getClaim(String token, String name) {
        try {
            String payload = new String(Base64.decode(token.split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
            JsonObject claims = JsonParser.parseString(payload).getAsJsonObject();
            JsonElement claim = claims.get(name);
            return claim == null || claim.isJsonNull() ? null : claim;
        } catch (Exception e) {
            // No token, or one that is not a JWT (e.g. "invalidToken").
            return null;
        }
    }
}
