/*
 * OkHttp interceptor that copies each outgoing request, adds a JSON Accept header, a timezone
 * header and fixed platform and userAgent values, then proceeds with the copy.
 */
package networking.apis;

import com.alvelor.therapist.CApp;

import helpers.SharedPreferencesManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class AcceptHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder requestBuilder = chain.request()
                .newBuilder()
                .addHeader("Accept", "application/json");

        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager
                .getInstance(CApp.getInstance());

        // Requests whose URL ends in timezone go out without this header. header() replaces any
        // timezone value already on the request rather than adding a second one.
        if (!chain.request().url().toString().endsWith("timezone")) {
            requestBuilder.header("timezone", sharedPreferencesManager.getTimezone());
        }

        requestBuilder.addHeader("platform", "android");
        requestBuilder.addHeader("userAgent", "android");

        return chain.proceed(requestBuilder.build());
    }
}
