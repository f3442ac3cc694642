/*
 * Sends four offer-related requests asynchronously and reports each outcome to an optional
 * listener. Each public method builds its call from API.retrofit and enqueues it. On a response it
 * merges the success body and error body through getBody, then hands the raw response to
 * handleResponse, whose onHandleResponse computes the success flag and message from that merged
 * body. On a transport failure the listener gets false with the no-argument getMessage(), and the
 * throwable is logged. A null listener is allowed in every method; the request still runs and only
 * the report is skipped.
 */
package networking.managers;

import Helpers.CLog;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import networking.apis.API;
import networking.beans.BundleType;
import networking.beans.OffersSettings;
import networking.interfaces.AcceptCouponsStatusChanged;
import networking.interfaces.BundleTypesRetrieved;
import networking.interfaces.HandleResponse;
import networking.interfaces.OffersSettingsRetrieved;
import networking.interfaces.OffersSettingsSaved;
import networking.queries.OffersSettingsRequest;
import networking.responses.Base.BaseResponse;
import networking.responses.Base.DataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OffersManager extends Manager {

    /**
     * Only forwards the context to Manager; no state of its own is kept here.
     */
    public OffersManager(Context context) {
        super(context);
    }

    /**
     * Asks the server to turn coupon acceptance on or off. The requested status is echoed back to
     * the listener on both the response and the failure path, so it knows which value the result
     * refers to.
     */
    public void changeAcceptCouponsStatus(final boolean status, final AcceptCouponsStatusChanged callback) {
        Call<BaseResponse> call = API.retrofit.create(API.class).changeAcceptCouponsStatus(status);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull final Response<BaseResponse> response) {
                // Both bodies go to getBody because Retrofit leaves body() null for a non-2xx
                // status and fills errorBody() instead. The local is final because the anonymous
                // handler below reads it.
                final BaseResponse body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        // Success and message are computed inside the handler, so they are
                        // evaluated only when handleResponse calls onHandleResponse.
                        boolean isSuccess = isSuccess(body);
                        String message = getMessage(body);

                        if (callback != null) {
                            callback.onAcceptCouponsStatusChanged(status, isSuccess, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                // onFailure means no HTTP response was obtained, so there is no body to read and
                // the result is always false with the generic message.
                if (callback != null) {
                    callback.onAcceptCouponsStatusChanged(status, false, getMessage());
                }
                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    /**
     * Fetches bundle types for one service. serviceId is passed back unchanged, so one listener
     * can match results from several requests in flight.
     */
    public void getBundleTypes(final int serviceId, final BundleTypesRetrieved callback) {
        Call<DataResponse<ArrayList<BundleType>>> call = API.retrofit.create(API.class).getBundleTypes(serviceId);

        call.enqueue(new Callback<DataResponse<ArrayList<BundleType>>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<ArrayList<BundleType>>> call, @NonNull final Response<DataResponse<ArrayList<BundleType>>> response) {
                final DataResponse<ArrayList<BundleType>> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        // A null body gives a null list instead of an exception; the list can also
                        // be null when the server sends no data.
                        ArrayList<BundleType> bundleTypes = body != null ? body.data : null;
                        boolean isSuccess = isSuccess(body);
                        String message = getMessage(body);

                        if (callback != null) {
                            callback.onBundleTypesRetrieved(serviceId, bundleTypes, isSuccess, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<ArrayList<BundleType>>> call, @NonNull Throwable t) {
                if (callback != null) {
                    // Failure also reports a null list, the same as the null-body case above, so
                    // listeners must null-check the list on every path.
                    callback.onBundleTypesRetrieved(serviceId, null, false, getMessage());
                }
                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    public void getOffersSettings(final OffersSettingsRetrieved callback) {
        Call<DataResponse<OffersSettings>> call = API.retrofit.create(API.class).getOffersSettings();

        call.enqueue(new Callback<DataResponse<OffersSettings>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<OffersSettings>> call, @NonNull final Response<DataResponse<OffersSettings>> response) {
                final DataResponse<OffersSettings> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        // Example: success with data gives that object; success with no data is
                        // replaced below by a fresh instance; a failed result passes whatever data
                        // came back, possibly null.
                        OffersSettings offersSettings = body != null ? body.data : null;
                        boolean isSuccess = isSuccess(body);
                        String message = getMessage(body);

                        if (isSuccess && offersSettings == null) { // success with empty data, return empty offers settings instance
                            offersSettings = new OffersSettings();
                        }

                        if (callback != null) {
                            callback.onOffersSettingsRetrieved(offersSettings, isSuccess, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<OffersSettings>> call, @NonNull Throwable t) {
                if (callback != null) {
                    callback.onOffersSettingsRetrieved(null, false, getMessage());
                }
                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    /**
     * Saves settings gathered in an OffersSettingsRequest. Only the success flag and message come
     * back, with no settings object.
     */
    public void saveOffersSettings(OffersSettingsRequest request, final OffersSettingsSaved callback) {
        Call<BaseResponse> call = API.retrofit.create(API.class).saveOffersSettings(request);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull final Response<BaseResponse> response) {
                final BaseResponse body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean isSuccess = isSuccess(body);
                        String message = getMessage(body);

                        if (callback != null) {
                            callback.onOffersSettingsSaved(isSuccess, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                if (callback != null) {
                    callback.onOffersSettingsSaved(false,getMessage());
                }
                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }
}
