/*
 * Fetches app-wide reference data and the app's version status from the backend, and hands each
 * result to a listener supplied by the caller. Each public method builds an API service from the
 * shared API.retrofit instance and enqueues one asynchronous call. A response goes through
 * Manager's getBody and handleResponse before the listener's arguments are filled in; a transport
 * failure reports null data, false and an error message. The version check reads and clears the
 * first-open flag in SharedPreferencesManager, and the configs request sends the UUID stored
 * there. Every listener may be null, and each delivery checks for that.
 */
package networking.managers;

import Helpers.CLog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import helpers.SharedPreferencesManager;

import java.util.ArrayList;

import networking.apis.API;
import networking.beans.ClientCategory;
import networking.beans.Country;
import networking.beans.GlobalConfigs;
import networking.beans.Language;
import networking.beans.MaintenanceDetails;
import networking.beans.Specialization;
import networking.beans.Timezone;
import networking.interfaces.AppVersionRetrieved;
import networking.interfaces.ClientCategoriesRetrieved;
import networking.interfaces.CountriesRetrieved;
import networking.interfaces.CouponTypesRetrieved;
import networking.interfaces.CurrenciesRetrieved;
import networking.interfaces.GlobalConfigsRetrieved;
import networking.interfaces.HandleResponse;
import networking.interfaces.LanguagesRetrieved;
import networking.interfaces.SpecializationsRetrieved;
import networking.interfaces.TimezonesRetrieved;
import networking.responses.AppVersionResponse;
import networking.responses.Base.DataResponse;
import networking.responses.ClientCategoriesResponse;
import networking.responses.CouponTypesResponse;
import networking.responses.CurrenciesResponse;
import networking.responses.LanguagesResponse;
import networking.responses.TimezonesResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Groups the general lookup requests: version check, client categories, countries, coupon types,
 * currencies, configs, languages, specializations and timezones. They share one pattern: enqueue
 * the call, unwrap the body, check it for null, then notify the listener. They differ only in the
 * endpoint and in how the success flag is derived.
 */
public class GeneralManager extends Manager {

    /**
     * The context is handed to Manager and read back through getContext() for the package lookup
     * and for SharedPreferencesManager.
     */
    public GeneralManager(Context context) {
        super(context);
    }

    /**
     * Sends the fixed role "therapist", the platform "android", the installed versionName and the
     * first-open flag. The listener receives updateAvailable, supported, maintenanceDetails, the
     * success flag from isSuccess and the message from getDefaultError(). The message comes from
     * getDefaultError() on the response path and on the failure path alike.
     */
    public void checkAppVersion(final AppVersionRetrieved callback) {
        // Initialised before the try so the request is still sent if the package lookup throws; in
        // that case the initial value goes out as the version.
        String appVersion = "";
        try {
            // Flag 0 requests no optional package details, since only versionName is read.
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            CLog.e(TAG, e.getMessage(), e);
        }

        // Obtained before the call is enqueued and captured by the callbacks, because the same
        // instance is needed again in onHandleResponse to clear the first-open flag.
        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(getContext());
        API.retrofit.create(API.class)
                .checkAppVersion("therapist", "android", appVersion, sharedPreferencesManager.isFirstOpen())
                .enqueue(new Callback<DataResponse<AppVersionResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<DataResponse<AppVersionResponse>> call, @NonNull Response<DataResponse<AppVersionResponse>> response) {
                        // getBody is given both the normal body and the error body, so a non-2xx
                        // response can still yield a parsed DataResponse. The result is final so
                        // the anonymous HandleResponse can read it.
                        final DataResponse<AppVersionResponse> body = getBody(response.body(), response.errorBody());
                        // The listener is notified only from inside onHandleResponse, so whether
                        // and when that happens for this response depends on
                        // Manager.handleResponse.
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                boolean success = isSuccess(body);
                                String message = getDefaultError();

                                // These defaults reach the listener whenever body or body.data is
                                // null. For example, a body whose data is null gives (false,
                                // false, null, success, message), with success still taken from
                                // isSuccess(body).
                                boolean updateAvailable = false;
                                boolean supported = false;
                                MaintenanceDetails maintenanceDetails = null;
                                if (body != null && body.data != null) {
                                    updateAvailable = body.data.updateAvailable;
                                    supported = body.data.supported;
                                    maintenanceDetails = body.data.maintenanceDetails;
                                }

                                // Only a successful check clears the first-open flag. After a
                                // failed check the flag stays set, so the next call to
                                // checkAppVersion sends it again.
                                if (success) {
                                    sharedPreferencesManager.setFirstOpen(false);
                                }
                                if (callback != null) {
                                    callback.onAppVersionRetrieved(updateAvailable, supported, maintenanceDetails, success, message);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<DataResponse<AppVersionResponse>> call, @NonNull Throwable t) {
                        // A transport failure reports no update, not supported, no maintenance
                        // details and no success, with the default error text.
                        if (callback != null) {
                            callback.onAppVersionRetrieved(false, false, null, false, getDefaultError());
                        }
                        // Logged after the listener is notified, so the listener runs before the
                        // log call.
                        CLog.e(TAG, t.getMessage(), t);
                    }
                });
    }

    /**
     * Requests the client category list. Success here is not taken from isSuccess; it is true
     * exactly when body, body.data and body.data.clientCategories are all non-null.
     */
    public void getClientCategories(final ClientCategoriesRetrieved callback) {
        API.retrofit.create(API.class)
                .getClientCategories()
                .enqueue(new Callback<DataResponse<ClientCategoriesResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<DataResponse<ClientCategoriesResponse>> call, @NonNull Response<DataResponse<ClientCategoriesResponse>> response) {
                        final DataResponse<ClientCategoriesResponse> body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                // The message stays DEFAULT_ERROR whether or not the list is
                                // found, so the success flag is what tells the listener which case
                                // occurred.
                                String message = DEFAULT_ERROR;
                                boolean success = false;
                                ArrayList<ClientCategory> users = null;
                                // Example: a body whose data has clientCategories == null gives
                                // (null, false, DEFAULT_ERROR). A non-null list, even an empty
                                // one, gives (list, true, DEFAULT_ERROR).
                                if (body != null && body.data != null && body.data != null && body.data.clientCategories != null) {
                                    users = body.data.clientCategories;
                                    success = true;
                                }
                                if (callback != null) {
                                    callback.onClientCategoriesRetrieved(users, success, message);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<DataResponse<ClientCategoriesResponse>> call, @NonNull Throwable t) {
                        if (callback != null) {
                            // On a transport failure the listener gets no list and the static
                            // DEFAULT_ERROR.
                            callback.onClientCategoriesRetrieved(null, false, Manager.DEFAULT_ERROR);
                        }
                        CLog.e(TAG, t.getMessage(), t);
                    }
                });
    }

    /**
     * Requests the country list. The response data is itself the list, so a non-null body.data
     * alone makes the result a success.
     */
    public void getCountries(final CountriesRetrieved callback) {
        API.retrofit.create(API.class)
                .getCountries()
                .enqueue(new Callback<DataResponse<ArrayList<Country>>>() {
                    @Override
                    public void onResponse(@NonNull Call<DataResponse<ArrayList<Country>>> call, @NonNull Response<DataResponse<ArrayList<Country>>> response) {
                        final DataResponse<ArrayList<Country>> body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                String message = DEFAULT_ERROR;
                                boolean success = false;
                                ArrayList<Country> users = null;
                                // Example: a body with data = [] passes this check, so the
                                // listener receives an empty list with success true.
                                if (body != null && body.data != null && body.data != null) {
                                    users = body.data;
                                    success = true;
                                }
                                if (callback != null) {
                                    callback.onCountriesRetrieved(users, success, message);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<DataResponse<ArrayList<Country>>> call, @NonNull Throwable t) {
                        if (callback != null) {
                            // On a transport failure the listener gets no list and DEFAULT_ERROR.
                            callback.onCountriesRetrieved(null, false, Manager.DEFAULT_ERROR);
                        }
                        CLog.e(TAG, t.getMessage(), t);
                    }
                });
    }

    /**
     * Requests coupon type names as strings. Unlike the list requests above, success and message
     * come from the server body through isSuccess and getMessage.
     */
    public void getCouponTypes(final CouponTypesRetrieved callback) {
        API.retrofit.create(API.class)
                .getCouponTypes()
                .enqueue(new Callback<DataResponse<CouponTypesResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<DataResponse<CouponTypesResponse>> call, @NonNull Response<DataResponse<CouponTypesResponse>> response) {
                        final DataResponse<CouponTypesResponse> body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                // Success is computed independently of whether types is present,
                                // so the listener can receive a null list together with whatever
                                // isSuccess reports.
                                boolean success = isSuccess(body);
                                String message = getMessage(body);

                                ArrayList<String> currencies = null;
                                // Each level is checked so that a missing body, data or types
                                // field yields null instead of throwing inside the callback.
                                if (body != null && body.data != null && body.data.types != null) {
                                    currencies = body.data.types;
                                }
                                if (callback != null) {
                                    callback.onCouponTypesRetrieved(currencies, success, message);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<DataResponse<CouponTypesResponse>> call, @NonNull Throwable t) {
                        if (callback != null) {
                            // The failure path takes its message from the no-argument
                            // getMessage(), not from DEFAULT_ERROR as the category, country,
                            // config, language, specialization and timezone requests do.
                            callback.onCouponTypesRetrieved(null, false, getMessage());
                        }
                        CLog.e(TAG, t.getMessage(), t);
                    }
                });
    }

    /**
     * Requests currency codes as strings. It follows the same pattern as getCouponTypes: success
     * and message come from the body, and the list is null whenever any level of the body is
     * missing.
     */
    public void getCurrencies(final CurrenciesRetrieved callback) {
        API.retrofit.create(API.class)
                .getCurrencies()
                .enqueue(new Callback<DataResponse<CurrenciesResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<DataResponse<CurrenciesResponse>> call, @NonNull Response<DataResponse<CurrenciesResponse>> response) {
                        final DataResponse<CurrenciesResponse> body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                boolean success = isSuccess(body);
                                String message = getMessage(body);

                                ArrayList<String> currencies = null;
                                // Example: a body whose data has currencies == null passes null to
                                // the listener, with success and message still taken from the
                                // body.
                                if (body != null && body.data != null && body.data.currencies != null) {
                                    currencies = body.data.currencies;
                                }
                                if (callback != null) {
                                    callback.onCurrenciesRetrieved(currencies, success, message);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<DataResponse<CurrenciesResponse>> call, @NonNull Throwable t) {
                        if (callback != null) {
                            // On a transport failure the listener gets no list, false, and the
                            // text from getMessage().
                            callback.onCurrenciesRetrieved(null, false, getMessage());
                        }
                        CLog.e(TAG, t.getMessage(), t);
                    }
                });
    }

    /**
     * Requests the global configuration, sending the UUID stored in SharedPreferencesManager so
     * the server can answer for this installation.
     */
    public void getGlobalConfigs(final GlobalConfigsRetrieved callback) {
        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(getContext());
        API.retrofit.create(API.class)
                .getConfigs(sharedPreferencesManager.getUUID())
                .enqueue(new Callback<DataResponse<GlobalConfigs>>() {
                    @Override
                    public void onResponse(@NonNull Call<DataResponse<GlobalConfigs>> call, @NonNull Response<DataResponse<GlobalConfigs>> response) {
                        final DataResponse<GlobalConfigs> body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                // The whole data object is passed on as it is, or null when the
                                // body is missing. No field inside GlobalConfigs is checked here.
                                GlobalConfigs globalConfigs = body != null ? body.data : null;
                                // Success and message come from the body, so a null configs object
                                // can arrive alongside the outcome that isSuccess reports.
                                boolean success = isSuccess(body);
                                String message = getMessage(body);
                                if (callback != null) {
                                    callback.onGlobalConfigsRetrieved(globalConfigs, success, message);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<DataResponse<GlobalConfigs>> call, @NonNull Throwable t) {
                        if (callback != null) {
                            // On a transport failure the listener gets null configs, false and
                            // DEFAULT_ERROR.
                            callback.onGlobalConfigsRetrieved(null, false, Manager.DEFAULT_ERROR);
                        }
                        CLog.e(TAG, t.getMessage(), t);
                    }
                });
    }

    /**
     * Requests the language list. Success is true only when body, data and data.languages are all
     * non-null, and the message stays DEFAULT_ERROR in every case.
     */
    public void getLanguages(final LanguagesRetrieved callback) {
        API.retrofit.create(API.class)
                .getLanguages()
                .enqueue(new Callback<DataResponse<LanguagesResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<DataResponse<LanguagesResponse>> call, @NonNull Response<DataResponse<LanguagesResponse>> response) {
                        final DataResponse<LanguagesResponse> body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                String message = DEFAULT_ERROR;
                                boolean success = false;
                                ArrayList<Language> users = null;
                                // Example: data present but languages null gives (null, false,
                                // DEFAULT_ERROR).
                                if (body != null && body.data != null && body.data != null && body.data.languages != null) {
                                    users = body.data.languages;
                                    success = true;
                                }
                                if (callback != null) {
                                    callback.onLanguagesRetrieved(users, success, message);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<DataResponse<LanguagesResponse>> call, @NonNull Throwable t) {
                        if (callback != null) {
                            // On a transport failure the listener gets no list and DEFAULT_ERROR.
                            callback.onLanguagesRetrieved(null, false, Manager.DEFAULT_ERROR);
                        }
                        CLog.e(TAG, t.getMessage(), t);
                    }
                });
    }

    /**
     * Requests the specialization list. As with countries, the data is the list itself, so any
     * non-null data, even an empty list, counts as success.
     */
    public void getSpecializations(final SpecializationsRetrieved callback) {
        API.retrofit.create(API.class)
                .getSpecializations()
                .enqueue(new Callback<DataResponse<ArrayList<Specialization>>>() {
                    @Override
                    public void onResponse(@NonNull Call<DataResponse<ArrayList<Specialization>>> call, @NonNull Response<DataResponse<ArrayList<Specialization>>> response) {
                        final DataResponse<ArrayList<Specialization>> body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                String message = DEFAULT_ERROR;
                                boolean success = false;
                                ArrayList<Specialization> users = null;
                                // Example: data = [] gives an empty list with success true. A
                                // missing body or data gives (null, false, DEFAULT_ERROR).
                                if (body != null && body.data != null && body.data != null) {
                                    users = body.data;
                                    success = true;
                                }
                                if (callback != null) {
                                    callback.onSpecializationsRetrieved(users, success, message);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<DataResponse<ArrayList<Specialization>>> call, @NonNull Throwable t) {
                        if (callback != null) {
                            // On a transport failure the listener gets no list and DEFAULT_ERROR.
                            callback.onSpecializationsRetrieved(null, false, Manager.DEFAULT_ERROR);
                        }
                        CLog.e(TAG, t.getMessage(), t);
                    }
                });
    }

    /**
     * Requests the timezone list. Success is true only when body, data and data.timezones are all
     * non-null, and the message stays DEFAULT_ERROR.
     */
    public void getTimezones(final TimezonesRetrieved callback) {
        API.retrofit.create(API.class)
                .getTimezones()
                .enqueue(new Callback<DataResponse<TimezonesResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<DataResponse<TimezonesResponse>> call, @NonNull Response<DataResponse<TimezonesResponse>> response) {
                        final DataResponse<TimezonesResponse> body = getBody(response.body(), response.errorBody());
                        handleResponse(response, new HandleResponse() {
                            @Override
                            public void onHandleResponse() {
                                String message = DEFAULT_ERROR;
                                boolean success = false;
                                ArrayList<Timezone> users = null;
                                // Example: a body whose data holds a non-empty timezones list
                                // gives (list, true, DEFAULT_ERROR). A null timezones field gives
                                // (null, false, DEFAULT_ERROR).
                                if (body != null && body.data != null && body.data != null && body.data.timezones != null) {
                                    users = body.data.timezones;
                                    success = true;
                                }
                                if (callback != null) {
                                    callback.onTimezonesRetrieved(users, success, message);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<DataResponse<TimezonesResponse>> call, @NonNull Throwable t) {
                        if (callback != null) {
                            // On a transport failure the listener gets no list and DEFAULT_ERROR.
                            callback.onTimezonesRetrieved(null, false, Manager.DEFAULT_ERROR);
                        }
                        CLog.e(TAG, t.getMessage(), t);
                    }
                });
    }

}
