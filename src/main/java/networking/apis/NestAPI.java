/*
 * Retrofit service for the fee endpoints. Its static fields build one OkHttp client and a lenient
 * Gson converter when the interface is first initialized, and bind them to the Nest base URL from
 * the configuration. Each call made through retrofit first passes the header interceptor below,
 * then a logging interceptor, and reaches TokenAuthenticator when the server rejects
 * authentication.
 */
package networking.apis;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alvelor.therapist.CApp;

import configurations.Configs;

import helpers.SharedPreferencesManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import networking.beans.ServiceFees;
import networking.managers.TokenAuthenticator;
import networking.queries.ChangeServiceFeesRequest;
import networking.responses.Base.BaseResponse;
import networking.responses.Base.DataResponse;
import networking.responses.ChangeFeesRequestsResponse;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface NestAPI {

    String TAG = "NestAPI";

    /**
     * Interface fields are implicitly static and final, so this client is built once. It must be
     * declared before retrofit, which reads it during its own initialization.
     */
    OkHttpClient okHttpClient = createOkHttpClient();

    static OkHttpClient createOkHttpClient(){

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .readTimeout(2L, TimeUnit.MINUTES)
                .connectTimeout(2L, TimeUnit.MINUTES)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder requestBuilder = chain.request()
                                .newBuilder()
                                .addHeader("Content-Type", "application/json");

                        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager
                                .getInstance(CApp.getInstance());

                        String accessToken = sharedPreferencesManager.getAccessToken();
                        // The null check matters because OkHttp throws on a null header value, so
                        // a logged-in flag with no stored token would otherwise fail the request.
                        if (sharedPreferencesManager.isLoggedIn() && accessToken != null) {
                            requestBuilder.addHeader("alvelorToken", accessToken);
                        }

                        if (!chain.request().url().toString().endsWith("timezone")) {
                            requestBuilder.header("timezone", sharedPreferencesManager.getTimezone());
                        }

                        requestBuilder.addHeader("platform", "android");
                        requestBuilder.addHeader("userAgent", "android");

                        return chain.proceed(requestBuilder.build());
                    }
                })
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .authenticator(new TokenAuthenticator());

        return okHttpClient.build();
    }

    /**
     * Lenient parsing lets Gson accept slightly malformed JSON instead of failing the call.
     */
    Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    /**
     * The base URL is read once at initialization, so a later change to the configuration does not
     * reach this Retrofit instance.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Configs.ENVIRONMENT.getNestApiUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build();

    @PUT("therapist-api/request/updateFees")
    Call<BaseResponse> changeServiceFees(@Body ChangeServiceFeesRequest request);

    @GET("therapist-api/listFees")
    Call<DataResponse<ArrayList<ServiceFees>>> getServicesFees();

    @GET("therapist-api/listRequests")
    Call<DataResponse<ChangeFeesRequestsResponse>> getChangeFeesRequests();
}
