/*
 * Declares the therapist app's HTTP endpoints as annotated Retrofit methods, along with the shared
 * OkHttp clients and Retrofit instances that carry them. A service created from one of the two
 * Retrofit fields turns each method into a Call. The signed-in client's interceptor adds the
 * stored token plus common headers; the tokenless client adds only the common headers and Accept.
 * Both clients read shared preferences on every request, and both pass 401 replies to the same
 * TokenAuthenticator. All fields are initialized together, in textual order, when any of them is
 * first read; a null base URL from Configs makes that initialization fail.
 */
package networking.apis;

import com.alvelor.therapist.CApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import configurations.Configs;

import helpers.SharedPreferencesManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import networking.beans.BundleType;
import networking.beans.Client;
import networking.beans.Country;
import networking.beans.Coupon;
import networking.beans.GlobalConfigs;
import networking.beans.NotificationsSettings;
import networking.beans.OffersSettings;
import networking.beans.ServicesDetails;
import networking.beans.Session;
import networking.beans.SessionSuggestionResponse;
import networking.beans.SessionSuggestionsDetails;
import networking.beans.Specialization;
import networking.beans.TimeSlot;
import networking.managers.TokenAuthenticator;
import networking.queries.AddBulkTimeSlotsRequest;
import networking.queries.AddQualificationRequest;
import networking.queries.AddSingleTimeSlotRequest;
import networking.queries.ChangePasswordRequest;
import networking.queries.CreateCouponRequest;
import networking.queries.DisputeRequest;
import networking.queries.OffersSettingsRequest;
import networking.queries.RepeatTimeSlotsRequest;
import networking.queries.ResetPasswordRequest;
import networking.queries.SuggestSessionRequest;
import networking.queries.UpdateFirebaseTokenRequest;
import networking.queries.UpdateProfileRequest;
import networking.responses.AppVersionResponse;
import networking.responses.Base.BaseResponse;
import networking.responses.Base.DataResponse;
import networking.responses.BasicInfoResponse;
import networking.responses.BasicProfileResponse;
import networking.responses.CancelSessionConfirmationResponse;
import networking.responses.ClientCategoriesResponse;
import networking.responses.CouponTypesResponse;
import networking.responses.CurrenciesResponse;
import networking.responses.DisputesResponse;
import networking.responses.EarningsResponse;
import networking.responses.InvoicesResponse;
import networking.responses.LanguagesResponse;
import networking.responses.LoginResponse;
import networking.responses.MedicalRecordsResponse;
import networking.responses.NotificationsPreferencesResponse;
import networking.responses.NotificationsResponse;
import networking.responses.OnlineDurationsResponse;
import networking.responses.PrefixesResponse;
import networking.responses.RefreshTokenResponse;
import networking.responses.RescheduleSessionResponse;
import networking.responses.ReviewsResponse;
import networking.responses.ServicesResponse;
import networking.responses.SessionPaymentDeductionsResponse;
import networking.responses.SessionRoomInfoResponse;
import networking.responses.SessionRoomMethodResponse;
import networking.responses.SessionsResponse;
import networking.responses.StatisticsResponse;
import networking.responses.TherapistProfile;
import networking.responses.TimeSlotRequestsResponse;
import networking.responses.TimeSlotsResponse;
import networking.responses.TimezonesResponse;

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
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Fields in an interface are implicitly public static final, so these clients are built once and
 * shared by every call.
 */
public interface API {

    /**
     * Client for signed-in calls. Read and connect timeouts are two minutes, and the interceptor
     * below runs for every request.
     */
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .readTimeout(2L, TimeUnit.MINUTES)
            .connectTimeout(2L, TimeUnit.MINUTES)
            .addInterceptor(new Interceptor() {
                // Application interceptors run once per call, before OkHttp's own retry and
                // authentication steps, so these headers are already on the request the
                // authenticator receives after a 401.
                @Override
                public Response intercept(Chain chain) throws IOException {

                    // Requests are immutable, so the headers go onto a copy. addHeader appends
                    // rather than replaces, so a Content-Type already on the request is not
                    // overwritten here.
                    Request.Builder builder = chain.request().newBuilder().addHeader("Content-Type", "application/json");

                    // Prefs are read on each request, so a token saved later applies to the next
                    // call without rebuilding the client.
                    SharedPreferencesManager prefs = SharedPreferencesManager.getInstance(CApp.getInstance());

                    // The token header is added only when prefs hold a token, so calls made before
                    // login go out without it.
                    if (prefs.isLoggedIn())
                        builder.addHeader("alvelorToken", prefs.getAccessToken());

                    // Timezone, platform and userAgent go on every request whether or not a token
                    // exists.
                    builder.addHeader("timezone", prefs.getTimezone());
                    // platform and userAgent carry the same fixed text on both clients.
                    builder.addHeader("platform", "android");
                    builder.addHeader("userAgent", "android");

                    // Passes the rebuilt request to the logging interceptor and returns its
                    // response untouched. Status codes are not checked here.
                    return chain.proceed(builder.build());
                }
            })
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .authenticator(new TokenAuthenticator())
            .build();

    /**
     * One Gson instance serves both Retrofit builders, so they parse JSON the same way.
     */
    Gson gson = new GsonBuilder().setLenient().create();

    /**
     * Retrofit requires the base URL to end in "/", because relative endpoint paths resolve
     * against it.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Configs.ENVIRONMENT.getApiUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build();

    /**
     * Client without a token: it sends an Accept header instead of Content-Type and never reads
     * the stored token.
     */
    OkHttpClient okHttpClientWithoutToken = new OkHttpClient.Builder()
            .readTimeout(2L, TimeUnit.MINUTES)
            .connectTimeout(2L, TimeUnit.MINUTES)
            .addInterceptor(new Interceptor() {
                // Placed like the signed-in interceptor, so it also runs once per call, before
                // retries and authentication.
                @Override
                public Response intercept(Chain chain) throws IOException {

                    // Asks for JSON replies. This client adds no Content-Type header of its own.
                    Request.Builder builder = chain.request().newBuilder().addHeader("Accept", "application/json");

                    // Prefs are read from the application instance on every request. OkHttp
                    // rejects a null header value, so getTimezone must return text.
                    builder.addHeader("timezone", SharedPreferencesManager.getInstance(CApp.getInstance()).getTimezone());
                    builder.addHeader("platform", "android");
                    builder.addHeader("userAgent", "android");

                    // The request goes on unchanged except for the Accept header and these three
                    // headers.
                    return chain.proceed(builder.build());
                }
            })
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .authenticator(new TokenAuthenticator())
            .build();

    /**
     * Uses the same base URL and Gson as retrofit; only the OkHttp client differs. The Retrofit a
     * service is created from therefore decides whether the stored token is sent.
     */
    Retrofit retrofitWithoutToken = new Retrofit.Builder()
            .baseUrl(Configs.ENVIRONMENT.getApiUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClientWithoutToken)
            .build();

    /**
     * Credentials go in the Authorization header, and the other login fields go as query
     * parameters.
     */
    @GET("alvelorLogin")
    Call<DataResponse<LoginResponse>> login(
            @Header("Authorization") String authorization,
            @QueryMap Map<String, Object> fields
    );

    /**
     * The refresh token travels in its own header, separate from the access-token header.
     */
    @GET("alvelorRefreshToken")
    Call<RefreshTokenResponse> refreshToken(
            @Header("alvelorRefresh") String alvelorRefresh
    );

    /**
     * isFirstOpen goes out as true or false. Retrofit drops any query whose String value is null.
     */
    @GET("appVersion/check")
    Call<DataResponse<AppVersionResponse>> checkAppVersion(
            @Query("appType") String type,
            @Query("platform") String platform,
            @Query("version") String version,
            @Query("isFirstOpen") boolean isFirstOpen
    );

    /**
     * The token is passed explicitly here. The interceptor may also send a header of the same name
     * when prefs hold a token.
     */
    @GET("user/resetPasswordCheck")
    Call<BaseResponse> checkResetPasswordToken(
            @Header("alvelorToken") String alvelorToken
    );

    /**
     * The reset token is passed explicitly, as in the check call above. The reply has the same
     * type as login's.
     */
    @POST("user/resetPassword")
    Call<DataResponse<LoginResponse>> resetPassword(
            @Header("alvelorToken") String alvelorToken,
            @Body ResetPasswordRequest resetPasswordRequest
    );

    /**
     * These lookup calls take no parameters; their only inputs are the interceptor's headers.
     */
    @GET("therapistPrefix")
    Call<DataResponse<PrefixesResponse>> getPrefixes();

    @GET("clientCategory")
    Call<DataResponse<ClientCategoriesResponse>> getClientCategories();

    @GET("language")
    Call<DataResponse<LanguagesResponse>> getLanguages();

    @GET("videoService")
    Call<DataResponse<ServicesResponse>> getServices();

    /**
     * The payload is a bare list of Country, not a wrapper type like the lookups above.
     */
    @GET("country")
    Call<DataResponse<ArrayList<Country>>> getCountries();

    /**
     * Also a bare list, here of Specialization.
     */
    @GET("specialization")
    Call<DataResponse<ArrayList<Specialization>>> getSpecializations();

    /**
     * The leading "/" resolves against the host root rather than the base path. The all=true query
     * is fixed in the annotation.
     */
    @GET("/timezone?all=true")
    Call<DataResponse<TimezonesResponse>> getTimezones();

    /**
     * Gson turns the map into a JSON object with one property per entry.
     */
    @POST("user/forgetPassword")
    Call<BaseResponse> sendForgotPassword(
            @Body Map<String, Object> fields
    );

    /**
     * The request object is serialized with the shared Gson, so its field names (or their
     * serialized names) become the JSON keys.
     */
    @POST("devices/add")
    Call<BaseResponse> updateFirebaseToken(
            @Body UpdateFirebaseTokenRequest updateFirebaseTokenRequest
    );

    /**
     * type goes in the query and the qualification details in the body, so one path serves every
     * type.
     */
    @POST("therapist-api/profile/qual/add")
    Call<BaseResponse> addQualification(
            @Query("type") String type,
            @Body AddQualificationRequest addQualificationRequest
    );

    /**
     * Removal is a GET. type and id together identify the qualification.
     */
    @GET("therapist-api/profile/qual/remove")
    Call<BaseResponse> removeQualification(
            @Query("type") String type,
            @Query("id") int id
    );

    /**
     * The password fields travel in the JSON body, not in the query.
     */
    @POST("therapist-api/profile/changePassword")
    Call<BaseResponse> changePassword(
            @Body ChangePasswordRequest changePasswordRequest
    );

    /**
     * Specializations are sent as query parameters on a GET, not as a body.
     */
    @GET("therapist-api/profile/update/spec")
    Call<BaseResponse> updateSpecializations(
            @QueryMap Map<String, Object> fields
    );

    @POST("therapist-api/profile/update")
    Call<BaseResponse> updateProfile(
            @Body UpdateProfileRequest updateProfileRequest
    );

    /**
     * Retrofit adds each map entry as a query parameter and rejects a null key or value with
     * IllegalArgumentException, so callers must leave absent filters out of the map rather than
     * map them to null.
     */
    @GET("user/notifications")
    Call<DataResponse<NotificationsResponse>> getNotifications(
            @QueryMap Map<String, Object> fields
    );

    /**
     * The slot-list filters come from the map, under the same null rule as notifications.
     */
    @GET("therapist-api/tSlots")
    Call<DataResponse<TimeSlotsResponse>> getTimeSlots(
            @QueryMap Map<String, Object> fields
    );

    /**
     * Takes no parameters. goOnline below takes a duration as text.
     */
    @GET("therapist-api/checkBeforeGoingOnline")
    Call<DataResponse<OnlineDurationsResponse>> getOnlineDurations();

    /**
     * The reply carries the created TimeSlot, unlike the multi-slot calls below, which return a
     * raw DataResponse.
     */
    @POST("therapist-api/tSlots/addSingle")
    Call<DataResponse<TimeSlot>> addSingleTimeSlot(
            @Body AddSingleTimeSlotRequest addSingleTimeSlotRequest
    );

    /**
     * The raw DataResponse carries no typed payload, so callers can only check the base result.
     */
    @POST("therapist-api/tSlots/addMultiple")
    Call<DataResponse> addMultipleTimeSlots(
            @Body Map<String, Object> fields
    );

    /**
     * Sends a typed request body but gets a raw DataResponse reply, like addMultiple.
     */
    @POST("therapist-api/tSlots/addDayRepeat")
    Call<DataResponse> repeatTimeSlots(
            @Body RepeatTimeSlotsRequest repeatTimeSlotsRequest
    );

    /**
     * Also gets a raw reply. The range is described by AddBulkTimeSlotsRequest.
     */
    @POST("therapist-api/tSlots/addMultipleWithRange")
    Call<DataResponse> addBulkTimeSlots(
            @Body AddBulkTimeSlotsRequest addBulkTimeSlotsRequest
    );

    /**
     * With encoded=true the value is inserted as is, so a "/" in type would add path segments.
     */
    @GET("therapist-api/sessions/{type}")
    Call<DataResponse<SessionsResponse>> getSessions(
            @Path(value = "type", encoded = true) String type,
            @QueryMap Map<String, Object> fields
    );

    /**
     * An int path value holds only digits and perhaps a leading minus, so encoded=true changes
     * nothing for it. The cancel is a GET whose reply carries a Session.
     */
    @GET("therapist-api/session/{csId}/cancel")
    Call<DataResponse<Session>> cancelSession(
            @Path(value = "csId", encoded = true) int csId
    );

    /**
     * Returns the room method for the session. The two enter calls below differ only in their
     * fixed query.
     */
    @GET("therapist-api/session/{csId}/checkMethod")
    Call<DataResponse<SessionRoomMethodResponse>> getSessionRoomMethod(
            @Path(value = "csId", encoded = true) int csId
    );

    /**
     * The fixed alt and altMethod queries select the alternative room method. The plain enter call
     * below omits them.
     */
    @GET("therapist-api/session/{csId}/enter?alt=true&altMethod=whereby")
    Call<DataResponse<SessionRoomInfoResponse>> getSessionRoomInfoForWhereby(
            @Path(value = "csId", encoded = true) int csId
    );

    /**
     * Uses the same path as the Whereby variant, without the alt queries.
     */
    @GET("therapist-api/session/{csId}/enter")
    Call<DataResponse<SessionRoomInfoResponse>> getSessionRoomInfoForTokbox(
            @Path(value = "csId", encoded = true) int csId
    );

    /**
     * The payload is itself typed BaseResponse, nested inside the DataResponse.
     */
    @GET("therapist-api/session/{csId}/exit")
    Call<DataResponse<BaseResponse>> exitSessionRoom(
            @Path(value = "csId", encoded = true) int csId
    );

    /**
     * Reads a CancelSessionConfirmationResponse on its own path and does not call the cancel path.
     */
    @GET("therapist-api/session/{csId}/cancelCheck")
    Call<DataResponse<CancelSessionConfirmationResponse>> getCancelSessionConfirmation(
            @Path(value = "csId", encoded = true) int csId
    );

    /**
     * Both the session id and the target slot id are path segments.
     */
    @GET("therapist-api/session/{csId}/reschedule/{tSlotId}")
    Call<DataResponse<RescheduleSessionResponse>> rescheduleSession(
            @Path(value = "csId", encoded = true) int csId,
            @Path(value = "tSlotId", encoded = true) int tSlotId
    );

    /**
     * The token is passed explicitly, as with the reset-password calls.
     */
    @GET("user/verifyEmailChange")
    Call<BaseResponse> verifyEmailChange(
            @Header("alvelorToken") String alvelorToken
    );

    /**
     * The map goes as a JSON body, and the reply holds only the base result; the mobile-number
     * check below has the same shape.
     */
    @POST("user/validation/password")
    Call<BaseResponse> validatePassword(
            @Body Map<String, Object> fields
    );

    @POST("user/validation/mobileNum")
    Call<BaseResponse> validateMobileNumber(
            @Body Map<String, Object> fields
    );

    @GET("therapist-api/earnings")
    Call<DataResponse<EarningsResponse>> getEarnings();

    /**
     * The query values come from the map, under the same null rule as notifications.
     */
    @GET("therapist-api/invoicesReport")
    Call<DataResponse<InvoicesResponse>> getInvoices(
            @QueryMap Map<String, Object> fields
    );

    @GET("therapist-api/reviews")
    Call<DataResponse<ReviewsResponse>> getReviews(
            @QueryMap Map<String, Object> fields
    );

    /**
     * These are three profile reads on separate paths: basics, basicInfo details and qualification
     * details, each with its own reply type.
     */
    @GET("therapist-api/basics")
    Call<DataResponse<BasicProfileResponse>> getBasicProfile();

    @GET("therapist-api/profile/details/basicInfo")
    Call<DataResponse<BasicInfoResponse>> getBasicInfo();

    /**
     * Qualifications come back typed as TherapistProfile.
     */
    @GET("therapist-api/profile/details/qual")
    Call<DataResponse<TherapistProfile>> getQualifications();

    /**
     * The duration is sent as a string query value.
     */
    @GET("therapist-api/goOnline")
    Call<BaseResponse> goOnline(
            @Query("duration") String duration
    );

    /**
     * Takes no parameters, unlike goOnline.
     */
    @GET("therapist-api/goOffline")
    Call<BaseResponse> goOffline();

    @GET("therapist-api/stats")
    Call<DataResponse<StatisticsResponse>> getStatistics();

    /**
     * Retrofit drops a null uuid from the query.
     */
    @GET("configs")
    Call<DataResponse<GlobalConfigs>> getConfigs(
            @Query("uuid") String uuid
    );

    @GET("currency")
    Call<DataResponse<CurrenciesResponse>> getCurrencies();

    @GET("therapist-api/coupon/types")
    Call<DataResponse<CouponTypesResponse>> getCouponTypes();

    /**
     * The MFA session id comes from the login reply; type is the channel, "sms" or "email".
     */
    @POST("user/mfa/send")
    Call<BaseResponse> sendMFACode(
            @Query("email") String email,
            @Query("type") String type,
            @Query("sessionId") String sessionId
    );

    /**
     * Takes the same email and sessionId as sendMFACode, plus the code. A successful reply has
     * login's type.
     */
    @POST("user/mfa/verify")
    Call<DataResponse<LoginResponse>> verifyMFACode(
            @Query("email") String email,
            @Query("code") String code,
            @Query("sessionId") String sessionId,
            @Query("trustDevice") boolean trustDevice
    );

    @POST("user/logout")
    Call<BaseResponse> logout(
            @Header("alvelorRefresh") String alvelorRefresh
    );

    /**
     * Query-only POSTs like this one also send an empty body.
     */
    @POST("user/changeLanguage")
    Call<BaseResponse> changeLanguage(
            @Query("language") String language
    );

    @POST("user/mfa/changeStatus")
    Call<BaseResponse> changeMFAStatus(
            @Query("enabled") boolean enabled
    );

    /**
     * Returns a TimezonesResponse payload, not only the base result.
     */
    @POST("user/timezone")
    Call<DataResponse<TimezonesResponse>> changeTimezone(
            @Query("timezone") String timezone
    );

    @GET("therapist-api/services/{therapistId}")
    Call<DataResponse<ServicesDetails>> getTherapistServicesDetails(
            @Path(value = "therapistId", encoded = true) int therapistId
    );

    /**
     * Has the same reply type as getTimeSlots, on the day path.
     */
    @GET("therapist-api/tSlots/day")
    Call<DataResponse<TimeSlotsResponse>> getDayTimeSlots(
            @QueryMap Map<String, Object> fields
    );

    /**
     * Deletion is a GET with the id in the query.
     */
    @GET("therapist-api/tSlots/remove")
    Call<BaseResponse> deleteTimeSlot(
            @Query("id") int id
    );

    /**
     * Gets a raw DataResponse reply, like the multi-slot calls.
     */
    @POST("therapist-api/tSlots/requests/preferences")
    Call<DataResponse> changeRequestTimeSlotPreferences(
            @Body Map<String, Object> fields
    );

    @GET("therapist-api/tSlots/requests")
    Call<DataResponse<TimeSlotRequestsResponse>> getTimeSlotRequests(
            @QueryMap Map<String, Object> fields
    );

    /**
     * The request id goes in the path and any extra fields in the JSON body; reject below has the
     * same shape.
     */
    @POST("therapist-api/tSlots/requests/{requestId}/accept")
    Call<BaseResponse> acceptTimeSlotRequest(
            @Path(value = "requestId", encoded = true) int requestId,
            @Body Map<String, Object> fields
    );

    @POST("therapist-api/tSlots/requests/{requestId}/reject")
    Call<BaseResponse> rejectTimeSlotRequest(
            @Path(value = "requestId", encoded = true) int requestId,
            @Body Map<String, Object> fields
    );

    /**
     * The reply carries the suggested TimeSlot.
     */
    @POST("therapist-api/tSlots/suggest")
    Call<DataResponse<TimeSlot>> suggestTimeSlot(
            @Body Map<String, Object> fields
    );

    @GET("therapist-api/session/{csId}/suggestions")
    Call<DataResponse<SessionSuggestionsDetails>> getSessionSuggestionsDetails(
            @Path(value = "csId", encoded = true) int csId
    );

    /**
     * Takes two path values, the session and the week number, with the suggestion itself as the
     * body.
     */
    @POST("therapist-api/session/{csId}/suggestions/{week}")
    Call<DataResponse<SessionSuggestionResponse>> submitSessionSuggestion(
            @Path(value = "csId", encoded = true) int csId,
            @Path(value = "week", encoded = true) int week,
            @Body SuggestSessionRequest suggestSessionRequest
    );

    /**
     * Shares the suggestions prefix with the route above, but its last segment is the literal
     * email instead of a week number.
     */
    @POST("therapist-api/session/{csId}/suggestions/email")
    Call<BaseResponse> sendSessionSuggestionEmail(
            @Path(value = "csId", encoded = true) int csId,
            @Body Map<String, Object> fields
    );

    /**
     * Homework and medicines below share this shape: the session id in the path and a map as the
     * body.
     */
    @POST("therapist-api/session/{csId}/homework")
    Call<BaseResponse> sendHomework(
            @Path(value = "csId", encoded = true) int csId,
            @Body Map<String, Object> fields
    );

    @POST("therapist-api/session/{csId}/medicines")
    Call<BaseResponse> sendMedicines(
            @Path(value = "csId", encoded = true) int csId,
            @Body Map<String, Object> fields
    );

    @POST("therapist-api/coupon/create")
    Call<DataResponse<Coupon>> createCoupon(
            @Body CreateCouponRequest createCouponRequest
    );

    /**
     * The payload is a bare list of Client.
     */
    @GET("therapist-api/clients")
    Call<DataResponse<ArrayList<Client>>> getClients(
            @QueryMap Map<String, Object> fields
    );

    /**
     * The client goes in the path and the filters in the map.
     */
    @GET("therapist-api/clients/{clientId}/medicalRecords")
    Call<DataResponse<MedicalRecordsResponse>> getMedicalRecords(
            @Path(value = "clientId", encoded = true) int clientId,
            @QueryMap Map<String, Object> fields
    );

    @GET("therapist-api/disputes")
    Call<DataResponse<DisputesResponse>> getDisputes(
            @QueryMap Map<String, Object> fields
    );

    @POST("therapist-api/disputes/add")
    Call<BaseResponse> submitDispute(
            @Body DisputeRequest disputeRequest
    );

    /**
     * Closing is a GET on the dispute's own path.
     */
    @GET("therapist-api/disputes/{id}/close")
    Call<BaseResponse> closeDispute(
            @Path(value = "id", encoded = true) int id
    );

    @GET("therapist-api/sessionPaymentsDeductions")
    Call<DataResponse<SessionPaymentDeductionsResponse>> getSessionPaymentDeductions(
            @QueryMap Map<String, Object> fields
    );

    /**
     * Shares its path with the POST below: the GET reads the preferences and the POST sends a map
     * of them.
     */
    @GET("user/notifications/preferences")
    Call<DataResponse<NotificationsPreferencesResponse>> getNotificationsPreferences();

    @GET("user/notifications/settings")
    Call<DataResponse<NotificationsSettings>> getNotificationsSettings();

    @POST("user/notifications/preferences")
    Call<BaseResponse> updateNotificationsPreferences(
            @Body Map<String, Object> fields
    );

    /**
     * Reading and saving use separate paths, offers and offers/save.
     */
    @GET("therapist-api/offers")
    Call<DataResponse<OffersSettings>> getOffersSettings();

    @POST("therapist-api/offers/save")
    Call<BaseResponse> saveOffersSettings(
            @Body OffersSettingsRequest offersSettingsRequest
    );

    /**
     * status goes out as true or false in the query.
     */
    @GET("therapist-api/offers/acceptCoupons")
    Call<BaseResponse> changeAcceptCouponsStatus(
            @Query("status") boolean status
    );

    /**
     * servId is sent as an int query value.
     */
    @GET("therapist-api/offers/bundleTypes")
    Call<DataResponse<ArrayList<BundleType>>> getBundleTypes(
            @Query("servId") int servId
    );
}
