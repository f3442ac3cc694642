/*
 * Recovers from 401 responses inside OkHttp by swapping in a fresh access token and retrying.
 * authenticate runs under a lock on the application instance, so concurrent 401s are handled one
 * at a time. The first 401 arriving more than 10 seconds after the last refresh calls
 * refreshToken, which performs a blocking GET with the stored refresh token and parses the
 * returned token with Gson. The new token, its refresh time and any changed timezone are written
 * to SharedPreferencesManager, and later 401s inside the window reuse them. Returning null tells
 * OkHttp to stop retrying and deliver the 401.
 */
package networking.managers;

import Helpers.CLog;

import com.google.gson.Gson;
import com.alvelor.therapist.CApp;

import configurations.Configs;

import helpers.AccessTokenHelper;
import helpers.SharedPreferencesManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import networking.beans.MessageEvent;
import networking.responses.RefreshTokenResponse;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.greenrobot.eventbus.EventBus;

public class TokenAuthenticator implements Authenticator {

    private static final String TAG="TokenAuthenticator";
    /**
     * Returns the new access token, or null when no refresh token is stored or when anything in
     * the request, read or parse throws.
     */
    private String refreshToken() {
        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(CApp.getInstance());
        String refreshToken = sharedPreferencesManager.getRefreshToken();

        // return null if no refresh token
        if (refreshToken == null) {
            return null;
        }

        // make refresh token request
        String baseUrl = Configs.ENVIRONMENT.getApiUrl();
        // The URL is built by plain concatenation, so any separator between base and path has to
        // come from the configured base URL.
        String url = baseUrl + "alvelorRefreshToken";

        HttpURLConnection connection = null;
        BufferedReader in = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            // The refresh token travels in a request header, not in the URL.
            connection.setRequestProperty("alvelorRefresh", refreshToken);

            // getInputStream below throws an IOException for a 4xx or 5xx status, and the catch
            // turns that into a null result.
            connection.getResponseCode();

            in = new BufferedReader( new InputStreamReader(connection.getInputStream()));
            String inputLine;
            StringBuffer response = new StringBuffer();

            // read response
            while ((inputLine = in.readLine()) != null) {
                // Lines are joined without separators, which does not affect JSON parsing.
                response.append(inputLine);
            }

            in.close();

            String responseString = response.toString();
            RefreshTokenResponse refreshTokenResponse = new Gson().fromJson(responseString, RefreshTokenResponse.class);
            // Gson parses an empty body to null, so this dereference then throws and the catch
            // returns null.
            return refreshTokenResponse.token;
        }
        catch (Exception e) {
            CLog.e(TAG, e.getMessage(), e);
            return null;
        }
        finally {
            // The reader may already be closed by the try block; closing a BufferedReader a second
            // time has no effect.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    CLog.e(TAG, e.getMessage(), e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public Request authenticate(Route route,  Response response) {
        Request request;
        // Locking on the shared application object serialises 401 handling across all OkHttp
        // threads, so a burst of 401s triggers one refresh and the rest reuse its token.
        synchronized (CApp.getInstance()) {
            SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(CApp.getInstance());

            // Refresh the access token with a synchronous request, at most once every 10 seconds
            if (System.currentTimeMillis() - sharedPreferencesManager.getTimeOfLastTokenRefresh() > 10000){
                String tokenStr = refreshToken();
                if (tokenStr != null) {
                    // The refresh time is updated only on success, so after a failed refresh the
                    // next 401 may try again immediately.
                    sharedPreferencesManager.setAccessToken(tokenStr);
                    sharedPreferencesManager.setTimeOfLastTokenRefresh(System.currentTimeMillis());

                    String timezone = AccessTokenHelper.getTimezone(tokenStr);
                    // The timezone is stored and an event is posted only when the token carries a
                    // timezone that differs from the stored one, including when none was stored
                    // before.
                    if (timezone != null && (sharedPreferencesManager.getTimezone() == null || !sharedPreferencesManager.getTimezone().equals(timezone))) {
                        sharedPreferencesManager.setTimezone(timezone);
                        EventBus.getDefault().post(new MessageEvent(6));
                    }

                    // The retried request keeps the original method, URL and body and replaces
                    // only the token and timezone headers.
                    request = response.request().newBuilder()
                            .header("alvelorToken", tokenStr)
                            .header("timezone", sharedPreferencesManager.getTimezone())
                            .build();
                    return request;
                }else {
                    // Returning null makes OkHttp give up and hand the 401 response to the caller.
                    return null;
                }

            }else {
                // Within 10 s of the last refresh, e.g. a 401 arriving 4000 ms after it, the
                // stored token is reused without a network call. A 401 for the stored token itself
                // is passed on, since sending it again can't succeed.
                String rejectedToken = response.request().header("alvelorToken");
                if (rejectedToken != null && rejectedToken.equals(sharedPreferencesManager.getAccessToken())) {
                    return null;
                }
                request = response.request().newBuilder()
                        .header("alvelorToken", sharedPreferencesManager.getAccessToken())
                        .header("timezone", sharedPreferencesManager.getTimezone())
                        .build();
            }

        }
        return request;
    }

}
