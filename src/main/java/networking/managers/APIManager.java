package networking.managers;

import c0.Call;
import c0.Retrofit;
import c0.a0.Body;
import c0.a0.GET;
import c0.a0.Header;
import c0.a0.POST;
import c0.a0.Path;
import c0.a0.Query;
import c0.a0.QueryMap;
import c0.z.a.GsonConverterFactory;

import com.alvelor.therapist.CApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import l.f.c.Gson;
import l.f.c.GsonBuilder;

import networking.beans.Country;
import networking.beans.Session;
import networking.beans.Specialization;
import networking.beans.TimeSlot;
import networking.queries.AddBulkTimeSlotsRequest;
import networking.queries.AddQualificationRequest;
import networking.queries.AddSingleTimeSlotRequest;
import networking.queries.ChangePasswordRequest;
import networking.queries.ResetPasswordRequest;
import networking.queries.UpdateFirabaseTokenRequest;
import networking.queries.UpdateProfileRequest;
import networking.responses.AppVersionResponse;
import networking.responses.Base.BaseResponse;
import networking.responses.Base.DataResponse;
import networking.responses.BasicInfoResponse;
import networking.responses.BasicProfileResponse;
import networking.responses.CancelSessionConfirmationResponse;
import networking.responses.ClientCategoriesResponse;
import networking.responses.EarningsResponse;
import networking.responses.InvoicesResponse;
import networking.responses.LanguagesResponse;
import networking.responses.LoginResponse;
import networking.responses.NotificationsResponse;
import networking.responses.OnlineDurationsResponse;
import networking.responses.PrefixesResponse;
import networking.responses.RefreshTokenResponse;
import networking.responses.RescheduleSessionResponse;
import networking.responses.ReviewsResponse;
import networking.responses.ServicesResponse;
import networking.responses.SessionRoomInfoResponse;
import networking.responses.SessionRoomMethodResponse;
import networking.responses.SessionsResponse;
import networking.responses.StatisticsResponse;
import networking.responses.TherapistProfile;
import networking.responses.TimeSlotsResponse;
import networking.responses.TimezonesResponse;

import p.SharedPrefs;

import y.Interceptor;
import y.OkHttpClient;
import y.Request;
import y.Response;
import y.m0.HttpLoggingInterceptor;

/**
 * Fields in an interface are implicitly public static final, so these clients are built once and
 * shared by every call.
 */
public interface APIManager {

    /**
     * Client for signed-in calls. Two-minute values go to j0 and k, and the interceptor below runs
     * for every request.
     */
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .j0(2L, TimeUnit.MINUTES)
            .k(2L, TimeUnit.MINUTES)
            .c(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {

                    Request.Builder builder = chain.request().n().a("Content-Type", "application/json");

                    // Prefs are read on each request, so a token saved later applies to the next
                    // call without rebuilding the client.
                    SharedPrefs prefs = SharedPrefs.getInstance(CApp.getAppContext());

                    // The token header is added only when prefs hold a token, so calls made before
                    // login go out without it.
                    if (prefs.hasToken())
                        builder.a("alvelorToken", prefs.getToken());

                    // Timezone, platform and userAgent go on every request whether or not a token
                    // exists.
                    builder.a("timezone", prefs.getTimezone());
                    builder.a("platform", "android");
                    builder.a("userAgent", "android");

                    return chain.e(builder.b());
                }
            })
            .c(new HttpLoggingInterceptor().g(HttpLoggingInterceptor.Level.NONE))
            .e(new TokenAuthenticator())
            .f();

    /**
     * One Gson instance serves both Retrofit builders, so they parse JSON the same way.
     */
    Gson gson = new GsonBuilder().v().d();

    /**
     * Retrofit requires the base URL to end in "/", because relative endpoint paths resolve
     * against it.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .c("https://api.example/")
            .b(GsonConverterFactory.create(gson))
            .j(okHttpClient)
            .f();

    /**
     * Client without a token: it sends an Accept header instead of Content-Type and never reads
     * the stored token.
     */
    OkHttpClient okHttpClientWithoutToken = new OkHttpClient.Builder()
            .j0(2L, TimeUnit.MINUTES)
            .k(2L, TimeUnit.MINUTES)
            .c(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {

                    Request.Builder builder = chain.request().n().a("Accept", "application/json");

                    builder.a("timezone", SharedPrefs.getInstance(CApp.getAppContext()).getTimezone());
                    builder.a("platform", "android");
                    builder.a("userAgent", "android");

                    return chain.e(builder.b());
                }
            })
            .c(new HttpLoggingInterceptor().g(HttpLoggingInterceptor.Level.NONE))
            .e(new TokenAuthenticator())
            .f();

    Retrofit retrofitWithoutToken = new Retrofit.Builder()
            .c("https://api.example/")
            .b(GsonConverterFactory.create(gson))
            .j(okHttpClient)
            .f();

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

    @GET("appVersion/check")
    Call<DataResponse<AppVersionResponse>> checkAppVersion(
            @Query("appType") String type,
            @Query("platform") String platform,
            @Query("version") String version
    );

    /**
     * The token is passed explicitly here. The interceptor may also send a header of the same name
     * when prefs hold a token.
     */
    @GET("user/resetPasswordCheck")
    Call<BaseResponse> checkResetPasswordToken(
            @Header("alvelorToken") String alvelorToken
    );

    @POST("user/resetPassword")
    Call<DataResponse<LoginResponse>> resetPassword(
            @Header("alvelorToken") String alvelorToken,
            @Body ResetPasswordRequest resetPasswordRequest
    );

    @GET("therapistPrefix")
    Call<DataResponse<PrefixesResponse>> getPrefixes();

    @GET("clientCategory")
    Call<DataResponse<ClientCategoriesResponse>> getClientCategories();

    @GET("language")
    Call<DataResponse<LanguagesResponse>> getLanguages();

    @GET("videoService")
    Call<DataResponse<ServicesResponse>> getServices();

    @GET("country")
    Call<DataResponse<ArrayList<Country>>> getCountries();

    @GET("specialization")
    Call<DataResponse<ArrayList<Specialization>>> getSpecializations();

    /**
     * The leading "/" resolves against the host root rather than the base path. The all=true query
     * is fixed in the annotation.
     */
    @GET("/timezone?all=true")
    Call<DataResponse<TimezonesResponse>> getTimezones();

    @POST("user/forgetPassword")
    Call<BaseResponse> sendForgotPassword(
            @Body Map<String, Object> fields
    );

    @POST("devices/add")
    Call<BaseResponse> updateFirebaseToken(
            @Body UpdateFirabaseTokenRequest updateFirabaseTokenRequest
    );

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

    @GET("user/notifications")
    Call<DataResponse<NotificationsResponse>> getNotifications(
            @QueryMap Map<String, Object> fields
    );

    @GET("therapist-api/tSlots")
    Call<DataResponse<TimeSlotsResponse>> getTimeSlots(
            @QueryMap Map<String, Object> fields
    );

    @GET("therapist-api/checkBeforeGoingOnline")
    Call<DataResponse<OnlineDurationsResponse>> getOnlineDurations();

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

    @POST("therapist-api/tSlots/addDayRepeat")
    Call<DataResponse> repeatTimeSlots(
            @Body Map<String, Object> fields
    );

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

    @GET("therapist-api/session/{csId}/cancel")
    Call<DataResponse<Session>> cancelSession(
            @Path(value = "csId", encoded = true) int csId
    );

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

    @GET("therapist-api/session/{csId}/enter")
    Call<DataResponse<SessionRoomInfoResponse>> getSessionRoomInfoForTokbox(
            @Path(value = "csId", encoded = true) int csId
    );

    @GET("therapist-api/session/{csId}/exit")
    Call<DataResponse<BaseResponse>> exitSessionRoom(
            @Path(value = "csId", encoded = true) int csId
    );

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

    @GET("user/verifyEmailChange")
    Call<BaseResponse> verifyEmailChange(
            @Header("alvelorToken") String alvelorToken
    );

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

    @GET("therapist-api/invoicesReport")
    Call<DataResponse<InvoicesResponse>> getInvoices(
            @QueryMap Map<String, Object> fields
    );

    @GET("therapist-api/reviews")
    Call<DataResponse<ReviewsResponse>> getReviews(
            @QueryMap Map<String, Object> fields
    );

    @GET("therapist-api/basics")
    Call<DataResponse<BasicProfileResponse>> getBasicProfile();

    @GET("therapist-api/profile/details/basicInfo")
    Call<DataResponse<BasicInfoResponse>> getBasicInfo();

    @GET("therapist-api/profile/details/qual")
    Call<DataResponse<TherapistProfile>> getQualifications();

    /**
     * The duration is sent as a string query value.
     */
    @GET("therapist-api/goOnline")
    Call<BaseResponse> goOnline(
            @Query("duration") String duration
    );

    @GET("therapist-api/goOffline")
    Call<BaseResponse> goOffline();

    @GET("therapist-api/stats")
    Call<DataResponse<StatisticsResponse>> getStatistics();
}
