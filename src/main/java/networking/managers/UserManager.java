/*
 * Wraps the account, profile, presence, MFA, qualification and fee endpoints of the API and
 * NestAPI Retrofit interfaces as asynchronous calls, and each call reports to its own listener
 * interface. Every public method builds a request, sometimes as a parameter map passed through
 * cleanParameters, enqueues it, and returns at once. On onFailure it hands false and an inherited
 * error text to the listener, then logs the throwable with CLog. On onResponse it gets a body from
 * the inherited getBody and calls the listener from inside a HandleResponse given to
 * handleResponse. The class declares no fields of its own, so results reach callers only through
 * the listeners.
 */
package networking.managers;

import Helpers.CLog;
import Helpers.Utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.alvelor.therapist.CApp;

import helpers.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import networking.apis.API;
import networking.apis.NestAPI;
import networking.beans.BasicInfo;
import networking.beans.BasicProfile;
import networking.beans.ChangeFeesRequest;
import networking.beans.Earnings;
import networking.beans.MFA;
import networking.beans.OnlineDuration;
import networking.beans.ServiceFees;
import networking.beans.ServicesDetails;
import networking.beans.Statistics;
import networking.beans.TherapistConfig;
import networking.beans.Timezone;
import networking.interfaces.BasicInfoRetrieved;
import networking.interfaces.BasicInfoUpdated;
import networking.interfaces.BasicProfileRetrieved;
import networking.interfaces.ChangeFeesRequestsRetrieved;
import networking.interfaces.ChangeServiceFeesRequestSent;
import networking.interfaces.EarningsRetrieved;
import networking.interfaces.EmailChangeVerified;
import networking.interfaces.FirebaseTokenUpdated;
import networking.interfaces.ForgotPasswordSent;
import networking.interfaces.GoneOffline;
import networking.interfaces.GoneOnline;
import networking.interfaces.HandleResponse;
import networking.interfaces.LanguageChanged;
import networking.interfaces.MFAStatusChanged;
import networking.interfaces.MFAVerified;
import networking.interfaces.MobileValidated;
import networking.interfaces.OnlineDurationsRetrieved;
import networking.interfaces.PasswordChanged;
import networking.interfaces.PasswordReset;
import networking.interfaces.PasswordValidated;
import networking.interfaces.QualificationAdded;
import networking.interfaces.QualificationRemoved;
import networking.interfaces.ResetPasswordChecked;
import networking.interfaces.ServicesFeesRetrieved;
import networking.interfaces.SpecializationsUpdated;
import networking.interfaces.StatisticsRetrieved;
import networking.interfaces.TherapistProfileRetrieved;
import networking.interfaces.TherapistServicesDetailRetrieved;
import networking.interfaces.TimezoneChanged;
import networking.interfaces.UserLoggedIn;
import networking.interfaces.UserLoggedOut;
import networking.interfaces.VerificationCodeSent;
import networking.queries.AddQualificationRequest;
import networking.queries.ChangePasswordRequest;
import networking.queries.ChangeServiceFeesRequest;
import networking.queries.LoginRequest;
import networking.queries.ResetPasswordRequest;
import networking.queries.UpdateFirebaseTokenRequest;
import networking.queries.UpdateProfileRequest;
import networking.responses.Base.BaseResponse;
import networking.responses.Base.DataResponse;
import networking.responses.BasicInfoResponse;
import networking.responses.BasicProfileResponse;
import networking.responses.ChangeFeesRequestsResponse;
import networking.responses.EarningsResponse;
import networking.responses.LoginResponse;
import networking.responses.Meta;
import networking.responses.OnlineDurationsResponse;
import networking.responses.StatisticsResponse;
import networking.responses.TherapistProfile;
import networking.responses.TimezonesResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds on Manager, which supplies TAG, DEFAULT_ERROR, ERROR_OCCURRED, getDefaultError,
 * getMessage, getBody, isSuccess, getCode, cleanParameters, handleResponse and getContext; none of
 * these are declared here, so changing how responses are parsed or judged means changing Manager,
 * and that affects every method below at once.
 */
public class UserManager extends Manager {

    /**
     * Only forwards the context to Manager; logout later reaches SharedPreferencesManager through
     * the inherited getContext(), while login goes through CApp.getInstance() instead.
     */
    public UserManager(Context context) {
        super(context);
    }

    /**
     * Posts the qualification held in request under the category string type and reports only a
     * success flag and message; no qualification data comes back, so a caller that shows the list
     * has to fetch it again, for example with getQualifications.
     */
    public void addQualification(String type, AddQualificationRequest request,
                                 final QualificationAdded callback) {
        API.retrofit.create(API.class).addQualification(type, request).enqueue(
                new Callback<BaseResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        // Retrofit sends transport problems such as no connection, a timeout or a
                        // response it cannot convert to onFailure, never to onResponse; the
                        // listener gets false with DEFAULT_ERROR, and the throwable itself is only
                        // logged, never passed on.
                        if (callback != null) callback.onQualificationAdded(false, DEFAULT_ERROR);
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call,
                                           @NonNull Response<BaseResponse> response) {
                        // Retrofit fills body() only for 2xx statuses and errorBody() for every
                        // other status, so both go to getBody; for an HTTP error body() is null
                        // and only errorBody() carries the server's payload.
                        final BaseResponse body = getBody(response.body(), response.errorBody());
                        // The listener is called from inside onHandleResponse, so handleResponse
                        // decides whether and when it runs; body is declared final so that the
                        // anonymous class can capture it.
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                // Success and message are read from the same parsed body, so on an
                                // HTTP error they describe the errorBody payload, not the status
                                // code.
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                if (callback != null) {
                                    callback.onQualificationAdded(success, message);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Echoes the requested language in every callback, on failure too, so a listener that fires
     * several changes can match each answer to its request.
     */
    public void changeLanguage(String language, final LanguageChanged callback) {
        API.retrofit.create(API.class).changeLanguage(language).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                // Uses ERROR_OCCURRED on transport failure, whereas most other methods here use
                // DEFAULT_ERROR; both come from Manager, so a caller that compares message texts
                // must expect either one.
                if (callback != null)
                    callback.onLanguageChanged(language, false, ERROR_OCCURRED);
                CLog.e(TAG, t.getMessage(), t);
            }

            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                final BaseResponse body = getBody(response.body(), response.errorBody());
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean success = isSuccess(body);
                        String message = getMessage(body);
                        if (callback != null)
                            callback.onLanguageChanged(language, success, message);
                    }
                });
            }
        });
    }

    /**
     * Sends the desired MFA state and echoes enabled back to the listener in all cases, so on
     * failure the caller still knows which state it asked for and can roll back a toggle.
     */
    public void changeMFAStatus(final boolean enabled, final MFAStatusChanged callback) {
        API.retrofit.create(API.class).changeMFAStatus(enabled).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                if (callback != null)
                    callback.onMFAStatusChanged(enabled, false, DEFAULT_ERROR);
                CLog.e(TAG, t.getMessage(), t);
            }

            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                // Passes a Gson TypeToken to the three-argument getBody overload; the anonymous
                // subclass keeps the type available at runtime, although BaseResponse is not
                // generic, so here it names the same type the two-argument calls work with.
                final BaseResponse body = getBody(response.body(), response.errorBody(),
                        new TypeToken<BaseResponse>() {
                        }.getType());
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean success = isSuccess(body);
                        String message = getMessage(body);
                        if (callback != null)
                            callback.onMFAStatusChanged(enabled, success, message);
                    }
                });
            }
        });
    }

    /**
     * Sends the ChangePasswordRequest unchanged and reports only success and message; nothing
     * about tokens or stored credentials is touched here.
     */
    public void changePassword(ChangePasswordRequest request, final PasswordChanged callback) {
        API.retrofit.create(API.class).changePassword(request).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                if (callback != null) callback.onPasswordChanged(false, DEFAULT_ERROR);
                CLog.e(TAG, t.getMessage(), t);
            }

            @Override
            public void onResponse(@NonNull Call<BaseResponse> call,
                                   @NonNull Response<BaseResponse> response) {
                final BaseResponse body = getBody(response.body(), response.errorBody());
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean success = isSuccess(body);
                        String message = getMessage(body);
                        if (callback != null) callback.onPasswordChanged(success, message);
                    }
                });
            }
        });
    }

    /**
     * Goes through NestAPI.retrofit rather than API.retrofit; changeServiceFees,
     * getChangeFeesRequests and getServicesFees are the three methods in this class that use
     * NestAPI, so moving the fee endpoints means changing those three.
     */
    public void changeServiceFees(ChangeServiceFeesRequest request,
                                  final ChangeServiceFeesRequestSent callback) {
        NestAPI.retrofit.create(NestAPI.class).changeServiceFees(request).enqueue(
                new Callback<BaseResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        // The transport-failure text comes from the no-argument getMessage()
                        // overload, not from DEFAULT_ERROR, ERROR_OCCURRED or getDefaultError as
                        // in the other methods.
                        if (callback != null)
                            callback.onChangeServiceFeesRequestSent(false, getMessage());
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call,
                                           @NonNull Response<BaseResponse> response) {
                        final BaseResponse body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                // The listener is told the change request was sent or not; no fee
                                // data is returned, and pending requests are listed separately by
                                // getChangeFeesRequests.
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                if (callback != null)
                                    callback.onChangeServiceFeesRequestSent(success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Sends the new timezone identifier and expects a DataResponse wrapping TimezonesResponse,
     * from which only userTimezone is passed on to the listener.
     */
    public void changeTimezone(String timezone, final TimezoneChanged callback) {
        API.retrofit.create(API.class).changeTimezone(timezone).enqueue(new Callback<DataResponse<TimezonesResponse>>() {
            @Override
            public void onFailure(@NonNull Call<DataResponse<TimezonesResponse>> call, @NonNull Throwable t) {
                // On transport failure the timezone argument is null, which the listener has to
                // tolerate next to the false flag.
                if (callback != null)
                    callback.onTimezoneChanged(null, false, ERROR_OCCURRED);
                CLog.e(TAG, t.getMessage(), t);
            }

            @Override
            public void onResponse(@NonNull Call<DataResponse<TimezonesResponse>> call, @NonNull Response<DataResponse<TimezonesResponse>> response) {
                final DataResponse<TimezonesResponse> body = getBody(response.body(), response.errorBody());
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean success = isSuccess(body);
                        String message = getMessage(body);
                        // The timezone and the flag are derived separately: success comes from
                        // isSuccess alone and the timezone only from body.data, so the listener
                        // can see success with a null timezone or failure with a timezone, and
                        // must handle each combination.
                        Timezone userTimezone = null;
                        if (body != null && body.data != null) {
                            userTimezone = body.data.userTimezone;
                        }
                        if (callback != null)
                            callback.onTimezoneChanged(userTimezone, success, message);
                    }
                });
            }
        });
    }

    /**
     * Checks the value passed in type against the reset-password endpoint through
     * API.retrofitWithoutToken, the same client that resetPassword and verifyEmailChange use;
     * every other method uses API.retrofit or NestAPI.retrofit.
     */
    public void checkResetPasswordToken(String type, final ResetPasswordChecked callback) {
        API.retrofitWithoutToken.create(API.class).checkResetPasswordToken(type).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                if (callback != null) callback.onResetPasswordChecked(false, ERROR_OCCURRED);
                CLog.e(TAG, t.getMessage(), t);
            }

            @Override
            public void onResponse(@NonNull Call<BaseResponse> call,
                                   @NonNull Response<BaseResponse> response) {
                final BaseResponse body = getBody(response.body(), response.errorBody());
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        // Only a flag and message come back; when the check succeeds, the same
                        // value is what a caller would then hand to resetPassword as its token.
                        boolean success = isSuccess(body);
                        String message = getMessage(body);
                        if (callback != null)
                            callback.onResetPasswordChecked(success, message);
                    }
                });
            }
        });
    }

    /**
     * Fetches the user's basic info and delivers it unwrapped from BasicInfoResponse, with null
     * for the object whenever any level of the body is missing.
     */
    public void getBasicInfo(final BasicInfoRetrieved callback) {
        API.retrofit.create(API.class).getBasicInfo().enqueue(new Callback<DataResponse<BasicInfoResponse>>() {
            @Override
            public void onFailure(@NonNull Call<DataResponse<BasicInfoResponse>> call, @NonNull Throwable t) {
                if (callback != null)
                    callback.onBasicInfoRetrieved(null, false, DEFAULT_ERROR);
                CLog.e(TAG, t.getMessage(), t);
            }

            @Override
            public void onResponse(@NonNull Call<DataResponse<BasicInfoResponse>> call, @NonNull Response<DataResponse<BasicInfoResponse>> response) {
                final DataResponse<BasicInfoResponse> body = getBody(response.body(), response.errorBody());
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean success = isSuccess(body);
                        String message = getMessage(body);
                        BasicInfo basicInfo = null;
                        // A present basicInfo forces success to true even if isSuccess returned
                        // false: a body with meta marked unsuccessful but data.basicInfo filled
                        // reaches the listener as (basicInfo, true, message), while a body without
                        // data keeps the isSuccess result.
                        if (body != null && body.data != null && body.data.basicInfo != null) {
                            success = true;
                            basicInfo = body.data.basicInfo;
                        }
                        if (callback != null)
                            callback.onBasicInfoRetrieved(basicInfo, success, message);
                    }
                });
            }
        });
    }

    /**
     * Delivers two independent results from one response, the basic profile and the therapist
     * config, so one screen load can get both in a single request.
     */
    public void getBasicProfile(final BasicProfileRetrieved callback) {
        API.retrofit.create(API.class).getBasicProfile().enqueue(new Callback<DataResponse<BasicProfileResponse>>() {
            @Override
            public void onFailure(@NonNull Call<DataResponse<BasicProfileResponse>> call, @NonNull Throwable t) {
                if (callback != null)
                    callback.onBasicProfileRetrieved(null, null, false, DEFAULT_ERROR);
                CLog.e(TAG, t.getMessage(), t);
            }

            @Override
            public void onResponse(@NonNull Call<DataResponse<BasicProfileResponse>> call, @NonNull Response<DataResponse<BasicProfileResponse>> response) {
                final DataResponse<BasicProfileResponse> body = getBody(response.body(), response.errorBody());
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean success = isSuccess(body);
                        String message = getMessage(body);
                        BasicProfile basicProfile = null;
                        TherapistConfig config = null;
                        // Both values come from the same body.data, but either field may still be
                        // null on its own; the listener gets each as found and success from
                        // isSuccess, with no cross-check.
                        if (body != null && body.data != null) {
                            basicProfile = body.data.basicProfile;
                            config = body.data.config;
                        }
                        if (callback != null)
                            callback.onBasicProfileRetrieved(basicProfile, config, success, message);
                    }
                });
            }
        });
    }

    /**
     * Lists the fee-change requests from NestAPI; the listener receives the raw requests list, or
     * null when the body or its data is missing.
     */
    public void getChangeFeesRequests(final ChangeFeesRequestsRetrieved callback) {
        NestAPI.retrofit.create(NestAPI.class).getChangeFeesRequests().enqueue(
                new Callback<DataResponse<ChangeFeesRequestsResponse>>() {
                    @Override
                    public void onFailure(@NonNull Call<DataResponse<ChangeFeesRequestsResponse>> call,
                                          @NonNull Throwable t) {
                        // getDefaultError() is used here, a method rather than the DEFAULT_ERROR
                        // constant the majority of methods pass; both are inherited from Manager.
                        if (callback != null)
                            callback.onChangeFeesRequestsRetrieved(null, false, getDefaultError());
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<DataResponse<ChangeFeesRequestsResponse>> call,
                                           @NonNull Response<DataResponse<ChangeFeesRequestsResponse>> response) {
                        final DataResponse<ChangeFeesRequestsResponse> body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                // The list is extracted before success is computed; the order has
                                // no effect because both only read the same final body.
                                ArrayList<ChangeFeesRequest> requests = null;
                                if (body != null && body.data != null) {
                                    requests = body.data.requests;
                                }
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                if (callback != null)
                                    callback.onChangeFeesRequestsRetrieved(requests, success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Fetches earnings and unwraps them from EarningsResponse; the listener receives null earnings
     * whenever the body, its data or data.earnings is missing.
     */
    public void getEarnings(final EarningsRetrieved callback) {
        API.retrofit.create(API.class).getEarnings().enqueue(
                new Callback<DataResponse<EarningsResponse>>() {
                    @Override
                    public void onFailure(@NonNull Call<DataResponse<EarningsResponse>> call,
                                          @NonNull Throwable t) {
                        if (callback != null)
                            callback.onEarningsRetrieved(null, false, DEFAULT_ERROR);
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<DataResponse<EarningsResponse>> call,
                                           @NonNull Response<DataResponse<EarningsResponse>> response) {
                        final DataResponse<EarningsResponse> body = getBody(response.body(),
                                response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                Earnings earnings = null;
                                // The last null check adds nothing to the result, since assigning
                                // a null earnings field would give null too; it only makes the
                                // three-level condition explicit.
                                if (body != null && body.data != null &&
                                        body.data.earnings != null) {
                                    earnings = body.data.earnings;
                                }
                                if (callback != null)
                                    callback.onEarningsRetrieved(earnings, success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Fetches the online durations and passes on the list from body.data unchanged, without
     * sorting or filtering.
     */
    public void getOnlineDurations(final OnlineDurationsRetrieved callback) {
        API.retrofit.create(API.class).getOnlineDurations().enqueue(
                new Callback<DataResponse<OnlineDurationsResponse>>() {
                    @Override
                    public void onFailure(@NonNull Call<DataResponse<OnlineDurationsResponse>> call,
                                          @NonNull Throwable t) {
                        if (callback != null)
                            callback.onOnlineDurationsRetrieved(null, false, getDefaultError());
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<DataResponse<OnlineDurationsResponse>> call,
                                           @NonNull Response<DataResponse<OnlineDurationsResponse>> response) {
                        final DataResponse<OnlineDurationsResponse> body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                // null means no data arrived, while an empty JSON array converts
                                // to an empty list, so callers should treat both as no durations.
                                ArrayList<OnlineDuration> durations = null;
                                if (body != null && body.data != null) {
                                    durations = body.data.durations;
                                }
                                if (callback != null)
                                    callback.onOnlineDurationsRetrieved(durations, success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Despite the listener name, this fetches the qualifications and returns the whole data object
     * as a TherapistProfile, not a list, so the listener reads qualifications from that object.
     */
    public void getQualifications(final TherapistProfileRetrieved callback) {
        API.retrofit.create(API.class).getQualifications().enqueue(
                new Callback<DataResponse<TherapistProfile>>() {
                    @Override
                    public void onFailure(@NonNull Call<DataResponse<TherapistProfile>> call,
                                          @NonNull Throwable t) {
                        if (callback != null)
                            callback.onTherapistProfileRetrieved(null, false, DEFAULT_ERROR);
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<DataResponse<TherapistProfile>> call,
                                           @NonNull Response<DataResponse<TherapistProfile>> response) {
                        final DataResponse<TherapistProfile> body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                TherapistProfile therapistProfile = null;
                                // When data is present, success is forced to true regardless of
                                // isSuccess, the same rule as getBasicInfo; a body carrying data
                                // but an unsuccessful meta therefore still reaches the listener as
                                // a success.
                                if (body != null && body.data != null &&
                                        body.data != null) {
                                    success = true;
                                    therapistProfile = body.data;
                                }
                                if (callback != null)
                                    callback.onTherapistProfileRetrieved(therapistProfile, success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Reads the current service fees from NestAPI; here data is the list itself, not a wrapper
     * object, so body.data is handed on directly.
     */
    public void getServicesFees(final ServicesFeesRetrieved callback) {
        NestAPI.retrofit.create(NestAPI.class).getServicesFees().enqueue(
                new Callback<DataResponse<ArrayList<ServiceFees>>>() {
                    @Override
                    public void onFailure(@NonNull Call<DataResponse<ArrayList<ServiceFees>>> call,
                                          @NonNull Throwable t) {
                        if (callback != null)
                            callback.onServicesFeesRetrieved(null, false, getDefaultError());
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<DataResponse<ArrayList<ServiceFees>>> call,
                                           @NonNull Response<DataResponse<ArrayList<ServiceFees>>> response) {
                        final DataResponse<ArrayList<ServiceFees>> body = getBody(response.body(),
                                response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                // Only body is checked for null; body.data can still be null, and
                                // the listener then gets a null list together with whatever
                                // isSuccess decided.
                                ArrayList<ServiceFees> servicesFees = null;
                                if (body != null) servicesFees = body.data;
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                if (callback != null)
                                    callback.onServicesFeesRetrieved(servicesFees, success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Fetches dashboard statistics and unwraps them from StatisticsResponse; null reaches the
     * listener when the body, its data or data.statistics is absent.
     */
    public void getStatistics(final StatisticsRetrieved callback) {
        API.retrofit.create(API.class).getStatistics().enqueue(
                new Callback<DataResponse<StatisticsResponse>>() {
                    @Override
                    public void onFailure(@NonNull Call<DataResponse<StatisticsResponse>> call,
                                          @NonNull Throwable t) {
                        if (callback != null)
                            callback.onStatisticsRetrieved(null, false, DEFAULT_ERROR);
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<DataResponse<StatisticsResponse>> call,
                                           @NonNull Response<DataResponse<StatisticsResponse>> response) {
                        final DataResponse<StatisticsResponse> body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                Statistics statistics = null;
                                if (body != null && body.data != null &&
                                        body.data.statistics != null) {
                                    statistics = body.data.statistics;
                                }
                                if (callback != null)
                                    callback.onStatisticsRetrieved(statistics, success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Fetches the service details of the therapist with the given id and returns a rebuilt
     * ServicesDetails with repeated services removed.
     */
    public void getTherapistServicesDetails(final int therapistId,
                                            final TherapistServicesDetailRetrieved callback) {
        API.retrofit.create(API.class).getTherapistServicesDetails(therapistId).enqueue(
                new Callback<DataResponse<ServicesDetails>>() {
                    @Override
                    public void onFailure(@NonNull Call<DataResponse<ServicesDetails>> call,
                                          @NonNull Throwable t) {
                        if (callback != null)
                            callback.onTherapistServicesDetailRetrieved(null, false, getDefaultError());
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<DataResponse<ServicesDetails>> call,
                                           @NonNull Response<DataResponse<ServicesDetails>> response) {
                        // The TypeToken keeps the full parameterized type
                        // DataResponse<ServicesDetails> at runtime, which Java generics would
                        // otherwise erase, and hands it to the three-argument getBody overload.
                        final DataResponse<ServicesDetails> body = getBody(response.body(),
                                response.errorBody(),
                                new TypeToken<DataResponse<ServicesDetails>>() {
                                }.getType());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                ServicesDetails servicesDetails = null;
                                if (body != null && body.data != null) {
                                    // A new ServicesDetails is built and only its services are
                                    // set, so no other field of body.data reaches the listener;
                                    // any field added to ServicesDetails must be copied here or it
                                    // stays at its default.
                                    servicesDetails = new ServicesDetails();
                                    // When the server sends no services list, servicesDetails is
                                    // still non-null but its services are never set, so the
                                    // listener gets whatever a fresh ServicesDetails holds there.
                                    if (body.data.getServices() != null) {
                                        servicesDetails.setServices(new ArrayList<ServicesDetails.Service>());
                                        // Keeps the first service seen for each service id and
                                        // drops later ones, in server order: ids 3, 5, 3, 7 give
                                        // 3, 5, 7, with the second 3 discarded even if its other
                                        // fields differ.
                                        for (ServicesDetails.Service service : body.data.getServices()) {
                                            boolean isExist = false;
                                            // Linear search over the services kept so far, so the
                                            // cost grows with the square of the list length; each
                                            // new service is compared with every one already kept.
                                            for (ServicesDetails.Service s : servicesDetails.getServices()) {
                                                if (service.getServiceId() == s.getServiceId()) {
                                                    isExist = true;
                                                    break;
                                                }
                                            }
                                            if (!isExist) servicesDetails.getServices().add(service);
                                        }
                                    }
                                }
                                // Success comes from isSuccess alone, so duplicates being removed
                                // never changes it.
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                if (callback != null)
                                    callback.onTherapistServicesDetailRetrieved(servicesDetails, success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Asks the server to mark the user offline; the listener gets only the outcome, and no local
     * state changes here.
     */
    public void goOffline(final GoneOffline callback) {
        API.retrofit.create(API.class).goOffline().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                if (callback != null) callback.onGoneOffline(false, DEFAULT_ERROR);
                CLog.e(TAG, t.getMessage(), t);
            }

            @Override
            public void onResponse(@NonNull Call<BaseResponse> call,
                                   @NonNull Response<BaseResponse> response) {
                final BaseResponse body = getBody(response.body(), response.errorBody());
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean success = isSuccess(body);
                        String message = getMessage(body);
                        if (callback != null) callback.onGoneOffline(success, message);
                    }
                });
            }
        });
    }

    /**
     * Sends the given state string with the go-online request; the server decides what states it
     * accepts, and the listener gets only a flag and message, not the resulting state.
     */
    public void goOnline(final String state, final GoneOnline callback) {
        API.retrofit.create(API.class).goOnline(state).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                if (callback != null) callback.onGoneOnline(false, DEFAULT_ERROR);
                CLog.e(TAG, t.getMessage(), t);
            }

            @Override
            public void onResponse(@NonNull Call<BaseResponse> call,
                                   @NonNull Response<BaseResponse> response) {
                final BaseResponse body = getBody(response.body(), response.errorBody());
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean success = isSuccess(body);
                        String message = getMessage(body);
                        if (callback != null) callback.onGoneOnline(success, message);
                    }
                });
            }
        });
    }

    /**
     * Logs in with HTTP Basic credentials and extra device parameters, and returns tokens, an MFA
     * description and a flag tied to response code 101.
     */
    public void login(final String email, String password, LoginRequest request,
                      final UserLoggedIn callback) {
        // Firebase token, device type and login type come from request, but email and password are
        // separate arguments that go only into the header, never into the map.
        Map<String, Object> map = new HashMap<>();
        map.put("firebaseToken", request.getFirebaseToken());
        map.put("deviceType", request.getDeviceType());
        map.put("type", request.getType());
        // The device id is read from SharedPreferencesManager through CApp.getInstance(), not
        // through this manager's context, and is added to the map only when non-null.
        String deviceId = SharedPreferencesManager.getInstance(CApp.getInstance()).getDeviceId();
        if (deviceId != null) map.put("deviceId", deviceId);
        // The map is handed to cleanParameters before sending; values from request are put in as
        // they are, null included.
        map = cleanParameters(map);
        String auth = "Basic " + Utils.getBase64(email + ":" + password);
        API.retrofit.create(API.class).login(auth, map).enqueue(
                new Callback<DataResponse<LoginResponse>>() {
                    @Override
                    public void onFailure(@NonNull Call<DataResponse<LoginResponse>> call,
                                          @NonNull Throwable t) {
                        // On transport failure the listener gets the email, null tokens, false for
                        // the code-101 flag, null MFA and false success.
                        if (callback != null)
                            callback.onUserLoggedIn(email, null, null, false, null, false, DEFAULT_ERROR);
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<DataResponse<LoginResponse>> call,
                                           @NonNull Response<DataResponse<LoginResponse>> response) {
                        final DataResponse<LoginResponse> body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                // The code is read from the body by getCode and is used only for
                                // the flag passed fourth to the listener, which is true exactly
                                // when the code equals 101.
                                int code = getCode(body);
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                String token = null, refreshToken = null;
                                MFA mfa = null;
                                // Token, refresh token and MFA all come from body.data and are
                                // null when the body or its data is missing; the listener must
                                // read the code-101 flag and mfa even when success is false.
                                if (body != null && body.data != null) {
                                    token = body.data.token;
                                    refreshToken = body.data.refreshToken;
                                    mfa = body.data.mfa;
                                }
                                if (callback != null)
                                    callback.onUserLoggedIn(email, token, refreshToken,
                                            code == 101, mfa,
                                            success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Sends the stored refresh token to the logout endpoint; the token is read once when logout is
     * called, not when the answer arrives.
     */
    public void logout(final UserLoggedOut callback) {
        String refreshToken = SharedPreferencesManager.getInstance(
                getContext()).getRefreshToken();
        API.retrofit.create(API.class).logout(refreshToken).enqueue(
                new Callback<BaseResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        // The listener gets only a flag and message; no stored token is cleared by
                        // this method, on success or failure.
                        if (callback != null) callback.onUserLoggedOut(false, ERROR_OCCURRED);
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call,
                                           @NonNull Response<BaseResponse> response) {
                        final BaseResponse body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                if (callback != null)
                                    callback.onUserLoggedOut(success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Deletes the qualification with the given id from the category named by type; type and id go
     * to the endpoint unchanged and are not echoed back to the listener.
     */
    public void removeQualification(String type, int qualificationId,
                                    final QualificationRemoved callback) {
        API.retrofit.create(API.class).removeQualification(type, qualificationId).enqueue(
                new Callback<BaseResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        if (callback != null) callback.onQualificationRemoved(false, DEFAULT_ERROR);
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call,
                                           @NonNull Response<BaseResponse> response) {
                        final BaseResponse body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                if (callback != null)
                                    callback.onQualificationRemoved(success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Sets a new password using the token passed in, through API.retrofitWithoutToken, and expects
     * a LoginResponse, so a successful reset also returns a token and a refresh token.
     */
    public void resetPassword(String token, ResetPasswordRequest request,
                              final PasswordReset callback) {
        API.retrofitWithoutToken.create(API.class).resetPassword(token, request).enqueue(
                new Callback<DataResponse<LoginResponse>>() {
                    @Override
                    public void onFailure(@NonNull Call<DataResponse<LoginResponse>> call,
                                          @NonNull Throwable t) {
                        if (callback != null)
                            callback.onPasswordReset(null, null, false, DEFAULT_ERROR);
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<DataResponse<LoginResponse>> call,
                                           @NonNull Response<DataResponse<LoginResponse>> response) {
                        final DataResponse<LoginResponse> body = getBody(response.body(),
                                response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                // These locals shadow the method's token parameter: the listener
                                // receives the token from the response body, not the one passed
                                // in, and gets null for both when the body or its data is missing.
                                String token = null, refreshToken = null;
                                if (body != null && body.data != null) {
                                    token = body.data.token;
                                    refreshToken = body.data.refreshToken;
                                }
                                if (callback != null)
                                    callback.onPasswordReset(token, refreshToken, success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Sends the email in a one-entry map through cleanParameters and reports only whether the
     * request was accepted.
     */
    public void sendForgotPassword(String email, final ForgotPasswordSent callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map = cleanParameters(map);
        API.retrofit.create(API.class).sendForgotPassword(map).enqueue(
                new Callback<BaseResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        if (callback != null) callback.onForgotPasswordSent(false, ERROR_OCCURRED);
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call,
                                           @NonNull Response<BaseResponse> response) {
                        // Unlike the other methods, getBody runs inside onHandleResponse, so the
                        // body is parsed only if handleResponse actually invokes the handler.
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                final BaseResponse body = getBody(response.body(), response.errorBody());
                                String message = getMessage(body);
                                // Success is taken straight from meta.success instead of
                                // isSuccess: a null body, a missing meta or meta.success false all
                                // give false, and only meta.success true gives true.
                                boolean success = false;
                                if (body != null && body.meta != null &&
                                        body.meta.success) {
                                    success = true;
                                }
                                if (callback != null)
                                    callback.onForgotPasswordSent(success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Asks the server to send an MFA code; token, type and value go to the endpoint in that order,
     * which differs from verifyMFACode, where value comes before type.
     */
    public void sendMFACode(String token, String type, String value,
                            final VerificationCodeSent callback) {
        API.retrofit.create(API.class).sendMFACode(token, type, value).enqueue(
                new Callback<BaseResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        if (callback != null)
                            callback.onVerificationCodeSent(false, DEFAULT_ERROR);
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call,
                                           @NonNull Response<BaseResponse> response) {
                        // Same TypeToken form as changeMFAStatus, naming the non-generic
                        // BaseResponse for the three-argument getBody overload.
                        final BaseResponse body = getBody(response.body(), response.errorBody(),
                                new TypeToken<BaseResponse>() {
                                }.getType());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                if (callback != null)
                                    callback.onVerificationCodeSent(success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Wraps the push token in an UpdateFirebaseTokenRequest through setFcmToken, so the value is
     * sent in the request object rather than as a bare string.
     */
    public void updateFirebaseToken(String token, final FirebaseTokenUpdated callback) {
        UpdateFirebaseTokenRequest request = new UpdateFirebaseTokenRequest();
        request.setFcmToken(token);
        API.retrofit.create(API.class).updateFirebaseToken(request).enqueue(
                new Callback<BaseResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        if (callback != null)
                            callback.onFirebaseTokenUpdated(false, DEFAULT_ERROR);
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call,
                                           @NonNull Response<BaseResponse> response) {
                        final BaseResponse body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                if (callback != null)
                                    callback.onFirebaseTokenUpdated(success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Sends the UpdateProfileRequest unchanged and answers through BasicInfoUpdated; a caller that
     * wants the updated data has to fetch it again, for example with getBasicInfo or
     * getBasicProfile.
     */
    public void updateProfile(UpdateProfileRequest request, final BasicInfoUpdated callback) {
        API.retrofit.create(API.class).updateProfile(request).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                if (callback != null) callback.onBasicInfoUpdated(false, DEFAULT_ERROR);
                CLog.e(TAG, t.getMessage(), t);
            }

            @Override
            public void onResponse(@NonNull Call<BaseResponse> call,
                                   @NonNull Response<BaseResponse> response) {
                final BaseResponse body = getBody(response.body(), response.errorBody());
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean success = isSuccess(body);
                        String message = getMessage(body);
                        if (callback != null) callback.onBasicInfoUpdated(success, message);
                    }
                });
            }
        });
    }

    /**
     * Sends the full specialization id list plus two main specializations; the list replaces
     * nothing locally, and the server's answer carries only a flag and message.
     */
    public void updateSpecializations(ArrayList<Integer> specializations,
                                      Integer mainSpec1, Integer mainSpec2,
                                      final SpecializationsUpdated callback) {
        // The keys spec, mainSpec1 and mainSpec2 are the names the endpoint receives; mainSpec1
        // and mainSpec2 are Integer objects and may be null when put in, and cleanParameters then
        // handles the map before it is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("spec", specializations);
        map.put("mainSpec1", mainSpec1);
        map.put("mainSpec2", mainSpec2);
        map = cleanParameters(map);
        API.retrofit.create(API.class).updateSpecializations(map).enqueue(
                new Callback<BaseResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        if (callback != null) callback.onSpecializationsUpdated(false, DEFAULT_ERROR);
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call,
                                           @NonNull Response<BaseResponse> response) {
                        final BaseResponse body = getBody(response.body(),
                                response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                if (callback != null)
                                    callback.onSpecializationsUpdated(success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Checks a mobile number with the server and echoes the number back in every callback, so the
     * listener can tell which input an answer belongs to when the user keeps typing.
     */
    public void validateMobile(final String mobileNumber, final MobileValidated callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobileNum", mobileNumber);
        map = cleanParameters(map);
        API.retrofit.create(API.class).validateMobileNumber(map).enqueue(
                new Callback<BaseResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        if (callback != null)
                            callback.onMobileValidated(mobileNumber, false, ERROR_OCCURRED);
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call,
                                           @NonNull Response<BaseResponse> response) {
                        final BaseResponse body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                // Success ignores isSuccess and requires a non-null body with a
                                // non-null meta whose success is true; every other shape reports
                                // false with whatever getMessage found.
                                String message = getMessage(body);
                                boolean success = false;
                                if (body != null && body.meta != null && body.meta.success) {
                                    success = true;
                                }
                                if (callback != null)
                                    callback.onMobileValidated(mobileNumber, success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Sends the candidate password in a map for server-side validation and echoes the same string
     * to the listener on both paths.
     */
    public void validatePassword(final String password, final PasswordValidated callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("password", password);
        map = cleanParameters(map);
        API.retrofit.create(API.class).validatePassword(map).enqueue(
                new Callback<BaseResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        if (callback != null)
                            callback.onPasswordValidated(password, false, ERROR_OCCURRED);
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call,
                                           @NonNull Response<BaseResponse> response) {
                        final BaseResponse body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                String message = getMessage(body);
                                boolean success = false;
                                // Same rule as validateMobile: only meta.success true counts, so
                                // an HTTP error whose error body sets meta.success true would
                                // still report success.
                                if (body != null && body.meta != null && body.meta.success) {
                                    success = true;
                                }
                                if (callback != null)
                                    callback.onPasswordValidated(password, success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Confirms an email change with the given token through API.retrofitWithoutToken and reports
     * only a flag and message.
     */
    public void verifyEmailChange(String token, final EmailChangeVerified callback) {
        API.retrofitWithoutToken.create(API.class).verifyEmailChange(token).enqueue(
                new Callback<BaseResponse>() {
                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        if (callback != null)
                            callback.onEmailChangeVerified(false, ERROR_OCCURRED);
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call,
                                           @NonNull Response<BaseResponse> response) {
                        final BaseResponse body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                if (callback != null)
                                    callback.onEmailChangeVerified(success, message);
                            }
                        });
                    }
                });
    }

    /**
     * Completes an MFA login: token, value, type and trustDevice go to the endpoint in that order,
     * and the listener receives the issued token, refresh token and device id.
     */
    public void verifyMFACode(String token, String value, String type, boolean trustDevice,
                              final MFAVerified callback) {
        API.retrofit.create(API.class).verifyMFACode(token, value, type, trustDevice).enqueue(
                new Callback<DataResponse<LoginResponse>>() {
                    @Override
                    public void onFailure(@NonNull Call<DataResponse<LoginResponse>> call,
                                          @NonNull Throwable t) {
                        // On transport failure all three returned values are null and success is
                        // false.
                        if (callback != null)
                            callback.onMFAVerified(null, null, null, false, DEFAULT_ERROR);
                        CLog.e(TAG, t.getMessage(), t);
                    }

                    @Override
                    public void onResponse(@NonNull Call<DataResponse<LoginResponse>> call,
                                           @NonNull Response<DataResponse<LoginResponse>> response) {
                        final DataResponse<LoginResponse> body = getBody(response.body(),
                                response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                // The token local shadows the method's token parameter; the
                                // listener gets the new token from the response, or null when the
                                // body or its data is missing.
                                String token = null, refreshToken = null, deviceId = null;
                                if (body != null && body.data != null) {
                                    token = body.data.token;
                                    refreshToken = body.data.refreshToken;
                                    // The device id is read from the response and handed to the
                                    // listener; nothing in this class stores it, while login reads
                                    // a device id from SharedPreferencesManager and sends it only
                                    // when one is present.
                                    deviceId = body.data.deviceId;
                                }
                                if (callback != null)
                                    callback.onMFAVerified(token, refreshToken, deviceId, success, message);
                            }
                        });
                    }
                });
    }
}
