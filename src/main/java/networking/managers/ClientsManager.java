/*
 * Sends client-related requests (coupon creation, paged client lists, a client's medical records,
 * paged reviews, time slot suggestions) and reports each result through a callback interface. Each
 * public method builds its parameters, creates an API proxy from the shared API.retrofit instance
 * and enqueues the call asynchronously, so the method returns before any result exists. On a
 * response, inherited helpers pick the body, judge success, extract the message and page count,
 * and hand them to the callback from inside handleResponse. On a transport failure, the callback
 * gets null data, false and the no-argument getMessage() text, and the throwable is logged. This
 * class adds no fields, so its methods can be called in any order.
 */
package networking.managers;

import Helpers.CLog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import networking.apis.API;
import networking.beans.Client;
import networking.beans.ClientInfo;
import networking.beans.Coupon;
import networking.beans.MedicalRecord;
import networking.beans.ReviewsInfo;
import networking.beans.TimeSlot;
import networking.interfaces.ClientsRetrieved;
import networking.interfaces.CouponCreated;
import networking.interfaces.HandleResponse;
import networking.interfaces.MedicalRecordsRetrieved;
import networking.interfaces.ReviewsRetrieved;
import networking.interfaces.TimeSlotSuggested;
import networking.queries.CreateCouponRequest;
import networking.queries.SuggestTimeSlotRequest;
import networking.responses.Base.DataResponse;
import networking.responses.MedicalRecordsResponse;
import networking.responses.ReviewsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientsManager extends networking.managers.Manager {
    // region Life Cycle

    public ClientsManager(Context app) {
        // The Context goes straight to the base manager; this class keeps no copy of it.
        super(app);
    }

    // endregion

    // region Coupon

    public void createCoupon(CreateCouponRequest request, CouponCreated callback) {
        // A new proxy is created on every call rather than cached, so each request depends only on
        // the current API.retrofit configuration.
        API getter = API.retrofit.create(API.class);
        Call<DataResponse<Coupon>> call = getter.createCoupon(request);

        call.enqueue(new Callback<DataResponse<Coupon>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<Coupon>> requestCall, @NonNull Response<DataResponse<Coupon>> response) {
                // Both the success body and the error body go to getBody, so a non-2xx reply can
                // still yield a parsed DataResponse with a server message instead of null.
                DataResponse<Coupon> body = getBody(response.body(), response.errorBody());

                // The callback fires only from within the HandleResponse passed here, so whether
                // and when the caller hears about a received response depends on handleResponse.
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        // A null body gives a null coupon, while isSuccess and getMessage still
                        // receive the null body and produce the flag and text.
                        Coupon coupon = body != null ? body.data : null;
                        boolean isSuccess = isSuccess(body);
                        String message = getMessage(body);

                        if (callback != null) {
                            callback.onCouponCreated(coupon, isSuccess, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<Coupon>> call, @NonNull Throwable t) {
                if (callback != null) {
                    // Transport failures such as no connection or a timeout end here with no
                    // coupon and the default message; t is logged after the callback has already
                    // run.
                    callback.onCouponCreated(null, false, getMessage());
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    // endregion

    // region Clients

    public void getClients(int page, String username, String sessionDate, ClientsRetrieved callback) {
        Map<String, Object> db = new HashMap<>();
        // Page numbers are sent as strings, so the map holds only string values here.
        db.put("page", String.valueOf(page));

        // Optional filters are added only when non-null, so a null sessionDate or username leaves
        // that key out entirely.
        if (sessionDate != null) {
            db.put("sessionDate", sessionDate);
        }

        if (username != null) {
            db.put("username", username);
        }

        Map<String, Object> parameters = cleanParameters(db);

        API getter = API.retrofit.create(API.class);
        Call<DataResponse<ArrayList<Client>>> call = getter.getClients(parameters);

        call.enqueue(new Callback<DataResponse<ArrayList<Client>>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<ArrayList<Client>>> requestCall, @NonNull Response<DataResponse<ArrayList<Client>>> response) {
                DataResponse<ArrayList<Client>> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        ArrayList<Client> clients = body != null ? body.data : null;
                        boolean isSuccess = isSuccess(body);
                        String message = getMessage(body);
                        int totalPages = getTotalPages(body);

                        if (callback != null) {
                            // On success the callback receives page + 1 as the next page to
                            // request, so a caller that asked for page 3 is handed 4, with
                            // totalPages from the body for deciding when to stop.
                            callback.onClientsRetrieved(page + 1, totalPages, clients, isSuccess, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<ArrayList<Client>>> call, @NonNull Throwable t) {
                if (callback != null) {
                    // On failure the same page is returned with totalPages 0, so asking again with
                    // that value retries page 3 instead of skipping it.
                    callback.onClientsRetrieved(page, 0, null, false, getMessage());
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    /**
     * clientId goes to getMedicalRecords as its own argument, separate from the query map, which
     * carries only the page.
     */
    public void getMedicalRecords(int clientId, int page, MedicalRecordsRetrieved callback) {
        Map<String, Object> db = new HashMap<>();
        db.put("page", String.valueOf(page));

        Map<String, Object> parameters = cleanParameters(db);

        API getter = API.retrofit.create(API.class);
        Call<DataResponse<MedicalRecordsResponse>> call = getter.getMedicalRecords(clientId, parameters);

        call.enqueue(new Callback<DataResponse<MedicalRecordsResponse>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<MedicalRecordsResponse>> requestCall, @NonNull Response<DataResponse<MedicalRecordsResponse>> response) {
                DataResponse<MedicalRecordsResponse> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean isSuccess = isSuccess(body);
                        String message = getMessage(body);
                        int totalPages = getTotalPages(body);

                        ArrayList<MedicalRecord> medicalRecords = null;
                        ClientInfo clientInfo = null;
                        // These defaults (null list, null client info, zero sessions) reach the
                        // callback whenever the body or its data is missing.
                        int totalSessions = 0;

                        // The payload is nested: body.data is a MedicalRecordsResponse whose own
                        // data field is the record list, alongside the client details and session
                        // total.
                        if (body != null && body.data != null) {
                            medicalRecords = body.data.data;
                            clientInfo = body.data.client;
                            totalSessions = body.data.totalNumberOfSessionsCount;
                        }

                        if (callback != null) {
                            // As with clients, page + 1 signals the next page to fetch after a
                            // successful response.
                            callback.onMedicalRecordsRetrieved(page + 1, totalPages, medicalRecords, clientInfo, totalSessions, isSuccess, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<MedicalRecordsResponse>> call, @NonNull Throwable t) {
                if (callback != null) {
                    // The failure call mirrors the success one with all data nulled and the
                    // session count 0.
                    callback.onMedicalRecordsRetrieved(page, 0, null, null, 0, false, getMessage());
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    public void getReviews(int page, String from, String to, ReviewsRetrieved callback) {
        Map<String, Object> db = new HashMap<>();
        db.put("page", String.valueOf(page));
        // from and to are added even when null, unlike the filters in getClients, so how a null
        // date is sent depends on cleanParameters.
        db.put("from", from);
        db.put("to", to);

        Map<String, Object> parameters = cleanParameters(db);

        API getter = API.retrofit.create(API.class);
        Call<DataResponse<ReviewsResponse>> call = getter.getReviews(parameters);

        call.enqueue(new Callback<DataResponse<ReviewsResponse>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<ReviewsResponse>> requestCall, @NonNull Response<DataResponse<ReviewsResponse>> response) {
                DataResponse<ReviewsResponse> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean isSuccess = isSuccess(body);
                        String message = getMessage(body);
                        int totalPages = getTotalPages(body);

                        ReviewsInfo reviewsInfo = null;
                        // A raw ArrayList is used, so review elements reach the callback untyped.
                        ArrayList reviews = null;

                        if (body != null) {
                            ReviewsResponse data = body.data;

                            // reviewsInfo and reviews are checked separately, so a body with one
                            // present and the other absent still passes the present part on.
                            if (data != null && data.reviewsInfo != null) {
                                reviewsInfo = data.reviewsInfo;
                            }

                            if (data != null && data.reviews != null) {
                                reviews = data.reviews;
                            }
                        }

                        if (callback != null) {
                            // Returning page + 1 keeps the same paging rule as the other list
                            // methods.
                            callback.onReviewsRetrieved(page + 1, totalPages, reviewsInfo, reviews, isSuccess, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<ReviewsResponse>> call, @NonNull Throwable t) {
                if (callback != null) {
                    callback.onReviewsRetrieved(page, 0, null, null, false, getMessage());
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    // endregion

    // region Time Slot

    public void suggestTimeSlot(SuggestTimeSlotRequest request, TimeSlotSuggested callback) {
        // The request is turned into a map by a JSON round trip: each serialized field becomes a
        // key, Gson leaves out null fields by default, and numbers come back as Double, so an int
        // field of 5 is sent as 5.0.
        Gson gson = new Gson();
        String json = gson.toJson(request);
        Map<String, Object> parameters = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());

        API getter = API.retrofit.create(API.class);
        // The reply is typed as a TimeSlot, but only the success flag and message reach the
        // callback; the slot itself is not passed on.
        Call<DataResponse<TimeSlot>> call = getter.suggestTimeSlot(parameters);

        call.enqueue(new Callback<DataResponse<TimeSlot>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<TimeSlot>> requestCall, @NonNull Response<DataResponse<TimeSlot>> response) {
                DataResponse<TimeSlot> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean isSuccess = isSuccess(body);
                        String message = getMessage(body);

                        if (callback != null) {
                            callback.onTimeSlotSuggested(isSuccess, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<TimeSlot>> call, @NonNull Throwable t) {
                if (callback != null) {
                    // A failed suggestion reports only false and the default message, with nothing
                    // else for the caller to inspect.
                    callback.onTimeSlotSuggested(false, getMessage());
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    // endregion
}
