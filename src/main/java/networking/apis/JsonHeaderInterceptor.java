/*
 * OkHttp interceptor that copies each request and declares its body as JSON. It attaches the
 * stored access token as alvelorToken when the user is logged in, adds timezone, platform and
 * userAgent headers, and proceeds with the copy.
 */
package networking.apis;

import com.alvelor.therapist.CApp;

import helpers.SharedPreferencesManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class JsonHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder requestBuilder = chain.request()
                .newBuilder()
                .addHeader("Content-Type", "application/json");

        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(CApp.getInstance());

        // The token is read from shared preferences on every request, so a newly stored token is
        // picked up without rebuilding the client.
        if (sharedPreferencesManager.isLoggedIn()) {
            requestBuilder.addHeader("alvelorToken", sharedPreferencesManager.getAccessToken());
        }

        if (!chain.request().url().toString().endsWith("timezone")) {
            requestBuilder.header("timezone", sharedPreferencesManager.getTimezone());
        }

        requestBuilder.addHeader("platform", "android");
        requestBuilder.addHeader("userAgent", "android");

        return chain.proceed(requestBuilder.build());
    }
}
