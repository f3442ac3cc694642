/*
 * Wraps the time-slot, slot-request and session-suggestion endpoints of the Retrofit API interface
 * in asynchronous methods. Each method reports to a single-purpose callback. Each method that
 * issues a request builds its input (a typed request object, a field map, or a Gson-converted map)
 * and enqueues the call. On a response it resolves the parsed body with getBody from either the
 * success or the error body, then computes success and message inside a HandleResponse given to
 * handleResponse. On a transport failure every onFailure reports success as false with a fixed or
 * default message and logs the throwable. The slot-fetching methods write a date group's slot date
 * into its TimeSlot objects before handing them back.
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
import networking.beans.SessionSuggestionResponse;
import networking.beans.SessionSuggestionsDetails;
import networking.beans.TimeSlot;
import networking.beans.TimeSlotDate;
import networking.beans.TimeSlotRequest;
import networking.interfaces.DayTimeSlotsRetrieved;
import networking.interfaces.HandleResponse;
import networking.interfaces.RequestTimeSlotPreferencesSaved;
import networking.interfaces.SessionSuggestionEmailSent;
import networking.interfaces.SessionSuggestionSubmitted;
import networking.interfaces.SessionSuggestionsDetailsRetrieved;
import networking.interfaces.TimeSlotCreated;
import networking.interfaces.TimeSlotDeleted;
import networking.interfaces.TimeSlotRequestAccepted;
import networking.interfaces.TimeSlotRequestRejected;
import networking.interfaces.TimeSlotRequestsRetrieved;
import networking.interfaces.TimeSlotsCreated;
import networking.interfaces.TimeSlotsRetrieved;
import networking.queries.AddBulkTimeSlotsRequest;
import networking.queries.AddSingleTimeSlotRequest;
import networking.queries.ChangeRequestTimeSlotPreferencesRequest;
import networking.queries.RepeatTimeSlotsRequest;
import networking.queries.SuggestSessionRequest;
import networking.responses.Base.BaseResponse;
import networking.responses.Base.DataResponse;
import networking.responses.TimeSlotRequestsResponse;
import networking.responses.TimeSlotsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declares no fields of its own. Every call builds a fresh API proxy through API.retrofit.create.
 * The methods rely on TAG, DEFAULT_ERROR, ERROR_OCCURRED and the getBody, handleResponse,
 * isSuccess, getMessage, getTotalPages and cleanParameters helpers, which are declared outside
 * this class.
 */
public class TimeSlotsManager extends Manager {
    /**
     * The context goes straight to the Manager constructor; nothing else is set up here.
     */
    public TimeSlotsManager(Context context) {
        super(context);
    }

    /**
     * Sends an empty field map alongside the request id. The id is echoed to the callback on both
     * success and failure, which lets one callback tell apart results for different ids.
     */
    public void acceptTimeSlotRequest(int request_id, TimeSlotRequestAccepted callback) {
        API.retrofit.create(API.class).acceptTimeSlotRequest(request_id, new HashMap<>()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                // The body is resolved before handleResponse is called and held in an effectively
                // final local that the anonymous handler captures. In methods such as
                // addBulkTimeSlots it is resolved inside the handler instead, so there it is read
                // only if handleResponse invokes onHandleResponse.
                BaseResponse r1 = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        // Success and message both come from the same resolved body. If getBody
                        // produced nothing, they depend on how isSuccess and getMessage treat a
                        // null argument.
                        boolean success = isSuccess(r1);
                        String message = getMessage(r1);

                        if (callback != null) {
                            callback.onTimeSlotRequestAccepted(request_id, success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable throwable) {
                // Retrofit runs onFailure when no usable HTTP response arrived, such as on a
                // network error or an exception while building or parsing the call. There is no
                // body to take a message from, so DEFAULT_ERROR is used.
                if (callback != null) {
                    callback.onTimeSlotRequestAccepted(request_id, false, DEFAULT_ERROR);
                }
                CLog.e(TAG, throwable.getMessage(), throwable);
            }
        });
    }

    /**
     * Posts the whole AddBulkTimeSlotsRequest as the call's input. The callback receives only
     * success and message, never the created slots.
     */
    public void addBulkTimeSlots(AddBulkTimeSlotsRequest request, TimeSlotsCreated callback) {
        API.retrofit.create(API.class).addBulkTimeSlots(request).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse> call, @NonNull Response<DataResponse> response) {
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        // Here the body is resolved lazily inside the handler, unlike
                        // acceptTimeSlotRequest, where it is resolved before handleResponse.
                        DataResponse r1 = getBody(response.body(), response.errorBody());

                        boolean success = isSuccess(r1);
                        String message = getMessage(r1);

                        if (callback != null)
                            callback.onTimeSlotsCreated(success, message);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse> call, @NonNull Throwable throwable) {
                // On failure, the creation methods (this one, addMultipleTimeSlots,
                // addSingleTimeSlot and repeatTimeSlots) report ERROR_OCCURRED.
                // acceptTimeSlotRequest, rejectTimeSlotRequest, getTimeSlotDates and
                // getTimeSlotRequests report DEFAULT_ERROR. The remaining methods use the
                // no-argument getMessage().
                if (callback != null)
                    callback.onTimeSlotsCreated(false, ERROR_OCCURRED);
                CLog.e(TAG, throwable.getMessage(), throwable);
            }
        });
    }


    /**
     * Shares the TimeSlotsCreated callback with addBulkTimeSlots and repeatTimeSlots, so a caller
     * cannot tell from the callback alone which of the three produced the result.
     */
    public void addMultipleTimeSlots(ArrayList<AddSingleTimeSlotRequest> timeSlots, TimeSlotsCreated callback) {
        Map<String, Object> params = new HashMap<>();
        // The list goes into the map as-is under the key "tSlots". Nothing here checks for a null
        // or empty list before the call is enqueued.
        params.put("tSlots", timeSlots);

        // The cleaned map, not params, is what reaches the API call, so any entries
        // cleanParameters drops or rewrites are not sent.
        Map<String, Object> parameters = cleanParameters(params);
        API.retrofit.create(API.class).addMultipleTimeSlots(parameters).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse> call, @NonNull Response<DataResponse> response) {
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        DataResponse r1 = getBody(response.body(), response.errorBody());

                        boolean success = isSuccess(r1);
                        String message = getMessage(r1);

                        if (callback != null)
                            callback.onTimeSlotsCreated(success, message);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse> call, @NonNull Throwable throwable) {
                if (callback != null)
                    callback.onTimeSlotsCreated(false, ERROR_OCCURRED);
                CLog.e(TAG, throwable.getMessage(), throwable);
            }
        });
    }

    /**
     * Unlike the bulk creation methods, this one hands back the created TimeSlot parsed from the
     * response data.
     */
    public void addSingleTimeSlot(AddSingleTimeSlotRequest request, TimeSlotCreated callback) {
        API.retrofit.create(API.class).addSingleTimeSlot(request).enqueue(new Callback<DataResponse<TimeSlot>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<TimeSlot>> call, @NonNull Response<DataResponse<TimeSlot>> response) {
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        DataResponse<TimeSlot> r1 = getBody(response.body(), response.errorBody());

                        boolean success = isSuccess(r1);
                        String message = getMessage(r1);
                        // timeSlot is null when there is no parsed body or the body carries no
                        // data. success is computed separately by isSuccess, and the two values
                        // are not tied together here.
                        TimeSlot timeSlot = r1 != null && r1.data != null ? r1.data : null;

                        if (callback != null)
                            callback.onTimeSlotCreated(timeSlot, success, message);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<TimeSlot>> call, @NonNull Throwable throwable) {
                if (callback != null)
                    callback.onTimeSlotCreated(null, false, ERROR_OCCURRED);
                CLog.e(TAG, throwable.getMessage(), throwable);
            }
        });
    }

    /**
     * The request object is not sent directly. It is first converted into a generic map that the
     * API method takes as its parameters.
     */
    public void changeRequestTimeSlotPreferences(ChangeRequestTimeSlotPreferencesRequest body, RequestTimeSlotPreferencesSaved callback) {
        // Serializing to JSON and parsing back yields a Map of String to Object. With Gson's
        // defaults, null fields are left out of the JSON, so they never appear as keys. Numbers
        // come back as Double, so an int field holding 3 is held as 3.0 in the map.
        Gson gson = new Gson();
        String json = gson.toJson(body);
        // The anonymous TypeToken subclass keeps the generic Map<String, Object> type at runtime,
        // which Gson needs to build a map rather than fail on an erased type.
        Map<String, Object> params = gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());


        API.retrofit.create(API.class).changeRequestTimeSlotPreferences(params).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse> call, @NonNull Response<DataResponse> response) {
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        DataResponse r1 = getBody(response.body(), response.errorBody());

                        boolean success = isSuccess(r1);
                        String message = getMessage(r1);

                        if (callback != null)
                            callback.onRequestTimeSlotPreferencesSaved(success, message);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse> call, @NonNull Throwable throwable) {
                // Reports the no-argument getMessage() rather than a fixed constant, and no
                // response message exists at this point.
                if (callback != null)
                    callback.onRequestTimeSlotPreferencesSaved(false, getMessage());
                CLog.e(TAG, throwable.getMessage(), throwable);
            }
        });
    }

    /**
     * Passes only the id to the API method. The id is echoed to the callback on both paths, so the
     * caller can remove the matching slot locally.
     */
    public void deleteTimeSlot(int timeSlotId, TimeSlotDeleted callback) {
        API.retrofit.create(API.class).deleteTimeSlot(timeSlotId).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        BaseResponse r1 = getBody(response.body(), response.errorBody());
                        boolean success = isSuccess(r1);
                        String message = getMessage(r1);

                        if (callback != null)
                            callback.onTimeSlotDeleted(timeSlotId, success, message);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable throwable) {
                if (callback != null)
                    callback.onTimeSlotDeleted(timeSlotId, false, getMessage());
                CLog.e(TAG, throwable.getMessage(), throwable);
            }
        });
    }

    /**
     * Get Time Slots for a specific day
     *
     * @param dayDate           The day date
     * @param courseServiceId   Optional service ID filter
     * @param futureOnly        Optional filter for future slots only
     * @param getAvailableToAdd Optional boolean parameter to get available slots to add. If null, this parameter is omitted.
     * @param callback          Callback to handle the response
     */
    public void getDayTimeSlots(String dayDate, Integer courseServiceId, Boolean futureOnly, Boolean getAvailableToAdd, DayTimeSlotsRetrieved callback) {
        Map<String, Object> params = new HashMap<>();
        // monthsAhead is always sent, as the string "0", next to dayDate. The same getTimeSlots
        // endpoint serves getTimeSlotDates, which sends the caller's count instead.
        params.put("monthsAhead", String.valueOf(0));
        params.put("dayDate", dayDate);

        // Each optional filter is added only when non-null, so an unset filter means the key is
        // absent rather than sent with a null value. These go in as Integer and Boolean objects,
        // not strings, unlike monthsAhead.
        if (courseServiceId != null) {
            params.put("servId", courseServiceId);
        }

        if (futureOnly != null) {
            params.put("futureOnly", futureOnly);
        }

        if (getAvailableToAdd != null) {
            params.put("getAvailableToAdd", getAvailableToAdd);
        }

        // Uses the getTimeSlots endpoint, not the getDayTimeSlots endpoint used by
        // getSingleDayTimeSlots, so the two day-fetching paths hit different API methods.
        API.retrofit.create(API.class).getTimeSlots(params).enqueue(new Callback<DataResponse<TimeSlotsResponse>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<TimeSlotsResponse>> call, @NonNull Response<DataResponse<TimeSlotsResponse>> response) {
                DataResponse<TimeSlotsResponse> r1 = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean success = isSuccess(r1);
                        String message = getMessage(r1);
                        // Stays null unless a group with the requested date is found. success
                        // still comes from isSuccess, so the callback can receive success true
                        // with no day data.
                        TimeSlotDate dayTimeSlots = null;

                        // Find the specific day's time slots in the response
                        if (r1 != null && r1.data != null && r1.data.timeSlotDates != null) {
                            for (TimeSlotDate timeSlotDate : r1.data.timeSlotDates) {
                                // Matching is exact String equality against dayDate, so the
                                // server's date string and the caller's must use the same format.
                                // A group whose date differs only in formatting is skipped, and
                                // groups with a null date are skipped without error.
                                if (timeSlotDate.getSlotDate() != null && timeSlotDate.getSlotDate().equals(dayDate)) {
                                    dayTimeSlots = timeSlotDate;

                                    if (dayTimeSlots.getTimeSlots() != null) {
                                        for (TimeSlot tSlot : dayTimeSlots.getTimeSlots()) {
                                            // Writes the group's date into each slot so the
                                            // TimeSlot objects carry it once separated from their
                                            // TimeSlotDate. This mutates the parsed objects in
                                            // place.
                                            tSlot.setSlotDate(dayTimeSlots.getSlotDate());
                                        }
                                    }

                                    // The slots available to add form a separate list and get the
                                    // same date written into them.
                                    if (dayTimeSlots.getAvailableToAdd() != null) {
                                        for (TimeSlot tSlot : dayTimeSlots.getAvailableToAdd()) {
                                            tSlot.setSlotDate(dayTimeSlots.getSlotDate());
                                        }
                                    }

                                    // Only the first matching group is used; any later group with
                                    // the same date is ignored.
                                    break;
                                }
                            }
                        }

                        if (callback != null)
                            callback.onDayTimeSlotsRetrieved(dayDate, dayTimeSlots, success, message);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<TimeSlotsResponse>> call, @NonNull Throwable throwable) {
                // On failure the callback receives a null date rather than dayDate, along with no
                // slots.
                if (callback != null)
                    callback.onDayTimeSlotsRetrieved(null, null, false, getMessage());
                CLog.e(TAG, throwable.getMessage(), throwable);
            }
        });
    }

    /**
     * Get session suggestions details
     *
     * @param timeSlotId The ID of the time slot
     * @param callback   Callback to handle the response
     */
    public void getSessionSuggestionsDetails(int timeSlotId, SessionSuggestionsDetailsRetrieved callback) {
        // Only the time slot id is sent. The parsed SessionSuggestionsDetails, or null, reaches
        // the callback.
        API.retrofit.create(API.class).getSessionSuggestionsDetails(timeSlotId).enqueue(new Callback<DataResponse<SessionSuggestionsDetails>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<SessionSuggestionsDetails>> call, @NonNull Response<DataResponse<SessionSuggestionsDetails>> response) {
                DataResponse<SessionSuggestionsDetails> r1 = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        // details is r1.data whenever a body was parsed, so it can still be null
                        // when the body has no data.
                        SessionSuggestionsDetails details = r1 != null ? r1.data : null;
                        boolean success = isSuccess(r1);
                        String message = getMessage(r1);

                        if (callback != null)
                            callback.onSessionSuggestionsDetailsRetrieved(details, success, message);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<SessionSuggestionsDetails>> call, @NonNull Throwable throwable) {
                if (callback != null)
                    callback.onSessionSuggestionsDetailsRetrieved(null, false, getMessage());
                CLog.e(TAG, throwable.getMessage(), throwable);
            }
        });
    }

    /**
     * Fetches the day's time slots with the "available" status.
     *
     * @param date     Date of the day to fetch time slots for.
     * @param callback Callback to handle the response
     * @see TimeSlotsManager#getDayTimeSlots(String, Integer, Boolean , Boolean, DayTimeSlotsRetrieved)
     */
    public void getSingleDayTimeSlots(String date, DayTimeSlotsRetrieved callback) {
        // Delegates to the three-argument overload with the status "available". That overload
        // calls the API's getDayTimeSlots endpoint, not the getTimeSlots endpoint used by the
        // public getDayTimeSlots method.
        getSingleDayTimeSlots(date, "available", callback);
    }

    public void getTimeSlotDates(int monthsAhead, TimeSlotsRetrieved callback) {
        Map<String, Object> params = new HashMap<>();
        // The count is sent as a string, for example monthsAhead 2 becomes "2". No range check
        // happens here, so zero or negative values go to the server unchanged.
        params.put("monthsAhead", String.valueOf(monthsAhead));

        API.retrofit.create(API.class).getTimeSlots(params).enqueue(new Callback<DataResponse<TimeSlotsResponse>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<TimeSlotsResponse>> call, @NonNull Response<DataResponse<TimeSlotsResponse>> response) {
                DataResponse<TimeSlotsResponse> r1 = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        String message = getMessage(r1);
                        ArrayList<TimeSlotDate> timeSlotDates = null;
                        // success starts false and becomes true only when a timeSlotDates list is
                        // present; isSuccess is not consulted here. An empty list still counts, so
                        // the callback can receive success true with zero dates.
                        boolean success = false;
                        if (r1 != null && r1.data != null && r1.data.timeSlotDates != null) {
                            timeSlotDates = r1.data.timeSlotDates;

                            for (TimeSlotDate timeSlotDate : timeSlotDates) {
                                // Groups without a slot list are skipped. Only timeSlots get their
                                // date written here; availableToAdd lists are left as parsed,
                                // unlike in the day-fetching methods.
                                if (timeSlotDate.getTimeSlots() == null)
                                    continue;

                                for (TimeSlot tSlot : timeSlotDate.getTimeSlots()) {
                                    tSlot.setSlotDate(timeSlotDate.getSlotDate());
                                }
                            }

                            success = true;
                        }

                        if (callback != null)
                            callback.onTimeSlotsRetrieved(monthsAhead, timeSlotDates, success, message);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<TimeSlotsResponse>> call, @NonNull Throwable throwable) {
                if (callback != null)
                    callback.onTimeSlotsRetrieved(monthsAhead, null, false, DEFAULT_ERROR);
                CLog.e(TAG, throwable.getMessage(), throwable);
            }
        });
    }

    /**
     * @param status   Request status filter
     * @param page     Page number for pagination
     * @param callback Callback to run when the data is fetched
     */
    public void getTimeSlotRequests(String status, int page, TimeSlotRequestsRetrieved callback) {
        Map<String, Object> params = new HashMap<>();
        // The page number is sent as a string. status is put in even when null, because HashMap
        // accepts null values; what then reaches the server depends on cleanParameters.
        params.put("page", String.valueOf(page));
        params.put("status", status);

        Map<String, Object> parameters = cleanParameters(params);

        API.retrofit.create(API.class).getTimeSlotRequests(parameters).enqueue(new Callback<DataResponse<TimeSlotRequestsResponse>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<TimeSlotRequestsResponse>> call, @NonNull Response<DataResponse<TimeSlotRequestsResponse>> response) {
                DataResponse<TimeSlotRequestsResponse> r1 = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        String message = getMessage(r1);
                        // totalPages is computed from the same resolved body even when the request
                        // list is missing, so its value on that path depends on getTotalPages.
                        int totalPages = getTotalPages(r1);
                        ArrayList<TimeSlotRequest> timeSlotRequests = null;
                        boolean success = false;
                        // success is true only when a timeSlotRequests list is present; isSuccess
                        // is not used, and an empty list still counts as success.
                        if (r1 != null && r1.data != null && r1.data.timeSlotRequests != null) {
                            timeSlotRequests = r1.data.timeSlotRequests;
                            success = true;
                        }

                        if (callback != null)
                            callback.onTimeSlotRequestsRetrieved(status, page + 1, totalPages, timeSlotRequests, success, message);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<TimeSlotRequestsResponse>> call, @NonNull Throwable throwable) {
                if (callback != null)
                    callback.onTimeSlotRequestsRetrieved(status, page, 0, null, false, DEFAULT_ERROR);
                CLog.e(TAG, throwable.getMessage(), throwable);
            }
        });
    }

    public void rejectTimeSlotRequest(int request_id, String reason, TimeSlotRequestRejected callback) {
        Map<String, Object> fields = new HashMap<>();

        // The reason is put in as given, including null or empty strings. The id travels
        // separately as the first argument of the API call.
        fields.put("reason", reason);
        API.retrofit.create(API.class).rejectTimeSlotRequest(request_id, fields).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                BaseResponse r1 = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean success = isSuccess(r1);
                        String message = getMessage(r1);

                        // The request id is echoed on both paths, as in acceptTimeSlotRequest, so
                        // accept and reject results can be routed by id.
                        if (callback != null)
                            callback.onTimeSlotRequestRejected(request_id, success, message);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable throwable) {
                if (callback != null)
                    callback.onTimeSlotRequestRejected(request_id, false, DEFAULT_ERROR);

                CLog.e(TAG, throwable.getMessage(), throwable);
            }
        });
    }

    /**
     * Repeat time slots
     *
     * @param request  The repeat request
     * @param callback Callback to handle the response
     */
    public void repeatTimeSlots(RepeatTimeSlotsRequest request, TimeSlotsCreated callback) {
        // Sends the RepeatTimeSlotsRequest unchanged and reports through TimeSlotsCreated, like
        // the other creation methods.
        API.retrofit.create(API.class).repeatTimeSlots(request).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse> call, @NonNull Response<DataResponse> response) {
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        // The body is resolved inside the handler, so nothing is read unless
                        // handleResponse runs it.
                        DataResponse r1 = getBody(response.body(), response.errorBody());

                        boolean success = isSuccess(r1);
                        String message = getMessage(r1);

                        if (callback != null)
                            callback.onTimeSlotsCreated(success, message);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse> call, @NonNull Throwable throwable) {
                if (callback != null)
                    callback.onTimeSlotsCreated(false, ERROR_OCCURRED);
                CLog.e(TAG, throwable.getMessage(), throwable);
            }
        });
    }

    /**
     * Send session suggestion email
     *
     * @param timeSlotId    The ID of the time slot
     * @param customMessage Custom message
     * @param callback      Callback to handle the response
     */
    public void sendSessionSuggestionEmail(int timeSlotId, String customMessage, SessionSuggestionEmailSent callback) {
        Map<String, Object> fields = new HashMap<>();
        // customMessage is sent as-is under "customMessage", with no null or empty check.
        fields.put("customMessage", customMessage);
        API.retrofit.create(API.class).sendSessionSuggestionEmail(timeSlotId, fields).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                BaseResponse r1 = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean success = isSuccess(r1);
                        String message = getMessage(r1);

                        if (callback != null)
                            callback.onSessionSuggestionEmailSent(success, message);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable throwable) {
                if (callback != null)
                    callback.onSessionSuggestionEmailSent(false, getMessage());
                CLog.e(TAG, throwable.getMessage(), throwable);
            }
        });
    }

    /**
     * Submit session suggestion
     *
     * @param request  The session suggestion request
     * @param callback Callback to handle the response
     */
    public void submitSessionSuggestion(SuggestSessionRequest request, SessionSuggestionSubmitted callback) {
        // getCsId and getWeek are read while the call is built, so a null request throws right
        // here rather than reaching onFailure. The same request object is also sent whole as the
        // body.
        API.retrofit.create(API.class).submitSessionSuggestion(request.getCsId(), request.getWeek(), request).enqueue(new Callback<DataResponse<SessionSuggestionResponse>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<SessionSuggestionResponse>> call, @NonNull Response<DataResponse<SessionSuggestionResponse>> response) {
                DataResponse<SessionSuggestionResponse> r1 = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        // suggestionResponse is r1.data whenever a body was parsed and may be
                        // null; success is computed independently by isSuccess.
                        SessionSuggestionResponse suggestionResponse = r1 != null ? r1.data : null;
                        boolean success = isSuccess(r1);
                        String message = getMessage(r1);

                        if (callback != null)
                            callback.onSessionSuggestionSubmitted(suggestionResponse, success, message);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<SessionSuggestionResponse>> call, @NonNull Throwable throwable) {
                if (callback != null)
                    callback.onSessionSuggestionSubmitted(null, false, getMessage());
                CLog.e(TAG, throwable.getMessage(), throwable);
            }
        });
    }

    /**
     * @param date     Date of the day to fetch time slots for.
     * @param status   Optional status filter; omitted when null
     * @param callback Callback to handle the response
     * @see TimeSlotsManager#getDayTimeSlots(String, Integer, Boolean , Boolean, DayTimeSlotsRetrieved)
     */
    public void getSingleDayTimeSlots(String date, String status, DayTimeSlotsRetrieved callback) {
        // dayDate is always sent. status is added only when non-null, so passing null omits the
        // filter entirely, while the two-argument overload always sends "available".
        Map<String, Object> params = new HashMap<>();
        params.put("dayDate", date);
        if (status != null) {
            params.put("status", status);
        }

        // Uses the API's getDayTimeSlots endpoint; the response is read as the same
        // TimeSlotsResponse shape that getTimeSlots returns.
        API.retrofit.create(API.class).getDayTimeSlots(params).enqueue(new Callback<DataResponse<TimeSlotsResponse>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<TimeSlotsResponse>> call, @NonNull Response<DataResponse<TimeSlotsResponse>> response) {
                DataResponse<TimeSlotsResponse> r1 = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {
                        boolean success = isSuccess(r1);
                        String message = getMessage(r1);
                        TimeSlotDate dayTimeSlots = null;

                        // Find the specific day's time slots in the response
                        if (r1 != null && r1.data != null && r1.data.timeSlotDates != null) {
                            for (TimeSlotDate timeSlotDate : r1.data.timeSlotDates) {
                                // Uses the same exact-string match and first-match rule as
                                // getDayTimeSlots. When no group has the requested date, the
                                // callback gets a null TimeSlotDate while success still comes from
                                // isSuccess.
                                if (timeSlotDate.getSlotDate() != null && timeSlotDate.getSlotDate().equals(date)) {
                                    dayTimeSlots = timeSlotDate;

                                    if (dayTimeSlots.getTimeSlots() != null) {
                                        for (TimeSlot tSlot : dayTimeSlots.getTimeSlots()) {
                                            // Writes the group's date into each slot in place so
                                            // the TimeSlot objects carry it on their own.
                                            tSlot.setSlotDate(dayTimeSlots.getSlotDate());
                                        }
                                    }

                                    // The availableToAdd list is stamped too, matching
                                    // getDayTimeSlots.
                                    if (dayTimeSlots.getAvailableToAdd() != null) {
                                        for (TimeSlot tSlot : dayTimeSlots.getAvailableToAdd()) {
                                            tSlot.setSlotDate(dayTimeSlots.getSlotDate());
                                        }
                                    }

                                    break;
                                }
                            }
                        }

                        if (callback != null)
                            callback.onDayTimeSlotsRetrieved(date, dayTimeSlots, success, message);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<TimeSlotsResponse>> call, @NonNull Throwable throwable) {
                // As in getDayTimeSlots, the failure path passes a null date instead of the
                // requested one, together with the no-argument getMessage().
                if (callback != null)
                    callback.onDayTimeSlotsRetrieved(null, null, false, getMessage());
                CLog.e(TAG, throwable.getMessage(), throwable);
            }
        });
    }
}
