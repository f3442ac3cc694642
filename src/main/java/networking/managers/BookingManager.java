/*
 * Sends session requests through the Retrofit API interface and turns each reply into exactly one
 * call on a listener the caller supplies; these requests are cancel, reschedule, room entry and
 * exit, session lists, homework and medicines. Every public method builds its request, creates an
 * API proxy from API.retrofit and enqueues the call, so it returns before any result arrives. When
 * a reply comes back, the body is resolved by the inherited getBody from both the parsed and the
 * error body. The listener then receives the data, a success flag and a message from inside the
 * HandleResponse passed to handleResponse. When no reply is obtained, the listener gets false and
 * DEFAULT_ERROR with no server data, and the throwable is logged. A listener may be null; the
 * request is still sent.
 */
package networking.managers;

import Helpers.CLog;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import networking.apis.API;
import networking.beans.DisplayAdminWarningContent;
import networking.beans.Medicine;
import networking.beans.Session;
import networking.interfaces.CancelSessionConfirmationRetrieved;
import networking.interfaces.HandleResponse;
import networking.interfaces.HomeworkSent;
import networking.interfaces.MedicinesSent;
import networking.interfaces.SessionCanceled;
import networking.interfaces.SessionRescheduled;
import networking.interfaces.SessionRoomExited;
import networking.interfaces.SessionRoomInfoForWherebyRetrieved;
import networking.interfaces.SessionRoomMethodRetrieved;
import networking.interfaces.SessionsRetrieved;
import networking.responses.Base.BaseResponse;
import networking.responses.Base.DataResponse;
import networking.responses.CancelSessionConfirmationResponse;
import networking.responses.Meta;
import networking.responses.RescheduleSessionResponse;
import networking.responses.SessionRoomInfoResponse;
import networking.responses.SessionRoomMethodResponse;
import networking.responses.SessionsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields of its own, so each request is independent of the others started from the same
 * instance.
 */
public class BookingManager extends Manager {

    /**
     * The context is only handed on to Manager; nothing in this class reads it directly.
     */
    public BookingManager(Context context) {
        super(context);
    }

    /**
     * Cancels session csId; here the response data is itself the Session, which is passed to the
     * listener, or null when the body or its data is missing.
     */
    public void cancelSession(final int csId, final SessionCanceled callback) {

        // A new proxy is created on every call from the Retrofit instance held in API.retrofit;
        // the same pattern repeats in each method below.
        API api = API.retrofit.create(API.class);

        Call<DataResponse<Session>> call = api.cancelSession(
                csId
        );

        // enqueue sends the request asynchronously, so this method returns at once and the result
        // arrives only through one of the two overrides below.
        call.enqueue(new Callback<DataResponse<Session>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<Session>> call, @NonNull Response<DataResponse<Session>> response) {

                // getBody is handed both the parsed body and the raw error body, and its result is
                // final so the inner HandleResponse can capture it.
                final DataResponse<Session> body = getBody(response.body(), response.errorBody());

                // On this path the listener is reached only from inside this HandleResponse, so
                // whether and when it runs is decided by handleResponse.
                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {

                        boolean success = isSuccess(body);
                        String message = getMessage(body);

                        // A reply without data still reaches the listener, with a null session
                        // alongside whatever success and message the body gives.
                        Session session = (body != null && body.data != null) ? body.data : null;

                        if (callback != null) {

                            callback.onSessionCanceled(session, success, message);
                        }
                    }
                });
            }

            // Reached when Retrofit gets no usable HTTP response, for example on a network error;
            // the listener is told false with DEFAULT_ERROR before the throwable is logged.
            @Override
            public void onFailure(@NonNull Call<DataResponse<Session>> call, @NonNull Throwable t) {

                if (callback != null) {

                    callback.onSessionCanceled(null, false, DEFAULT_ERROR);
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    /**
     * Tells the server the user is leaving the room of session csId; csId is passed back to the
     * listener on both the response and the failure path.
     */
    public void exitSessionRoom(final int csId, final SessionRoomExited callback) {

        API api = API.retrofit.create(API.class);

        Call<DataResponse<BaseResponse>> call = api.exitSessionRoom(
                csId
        );

        call.enqueue(new Callback<DataResponse<BaseResponse>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<BaseResponse>> call, @NonNull Response<DataResponse<BaseResponse>> response) {

                final DataResponse<BaseResponse> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {

                        // Success is read from response.body() itself while the message comes from
                        // the resolved body; Retrofit gives a null body() for a non-2xx reply.
                        boolean success = isSuccess(response.body());
                        String message = getMessage(body);

                        if (callback != null) {

                            callback.onSessionRoomExited(csId, success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<BaseResponse>> call, @NonNull Throwable t) {

                if (callback != null) {

                    callback.onSessionRoomExited(csId, false, DEFAULT_ERROR);
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    /**
     * Fetches cancellation confirmation details for session csId; details stays null unless the
     * body, its data and the details string are all present.
     */
    public void getCancelSessionConfirmation(final int csId, final CancelSessionConfirmationRetrieved callback) {

        API api = API.retrofit.create(API.class);

        Call<DataResponse<CancelSessionConfirmationResponse>> call = api.getCancelSessionConfirmation(
                csId
        );

        call.enqueue(new Callback<DataResponse<CancelSessionConfirmationResponse>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<CancelSessionConfirmationResponse>> call, @NonNull Response<DataResponse<CancelSessionConfirmationResponse>> response) {

                final DataResponse<CancelSessionConfirmationResponse> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {

                        boolean success = isSuccess(body);
                        String message = getMessage(body);

                        String details = (body != null && body.data != null && body.data.getDetails() != null) ? body.data.getDetails() : null;

                        if (callback != null) {

                            // csId is echoed back so the listener receives it together with the
                            // details, and the failure path passes it too.
                            callback.onCancelSessionConfirmationRetrieved(csId, details, success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<CancelSessionConfirmationResponse>> call, @NonNull Throwable t) {

                if (callback != null) {

                    callback.onCancelSessionConfirmationRetrieved(csId, null, false, DEFAULT_ERROR);
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    /**
     * Fetches the room embed link and remaining session time in seconds for session csId.
     */
    public void getSessionRoomInfoForWhereby(final int csId, final SessionRoomInfoForWherebyRetrieved callback) {

        API api = API.retrofit.create(API.class);

        Call<DataResponse<SessionRoomInfoResponse>> call = api.getSessionRoomInfoForWhereby(
                csId
        );

        call.enqueue(new Callback<DataResponse<SessionRoomInfoResponse>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<SessionRoomInfoResponse>> call, @NonNull Response<DataResponse<SessionRoomInfoResponse>> response) {

                final DataResponse<SessionRoomInfoResponse> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {

                        // As in exitSessionRoom, the starting flag comes from response.body() and
                        // the message from the resolved body.
                        boolean success = isSuccess(response.body());
                        String message = getMessage(body);

                        // Both values stay null unless a link arrives; the time is an Integer so
                        // that null can reach the listener.
                        String wherebyEmbedLinkAndroid = null;
                        Integer timeLeftForSessionInSec = null;

                        // A returned embed link counts as success regardless of the response status
                        if (body != null && body.data != null && body.data.wherebyEmbedLinkAndroid != null) {

                            success = true;
                            wherebyEmbedLinkAndroid = body.data.wherebyEmbedLinkAndroid;

                            // The time left is taken only alongside a link, so a reply carrying a
                            // time but no link gives null for both values.
                            timeLeftForSessionInSec = body.data.timeLeftForSessionInSec;
                        }

                        if (callback != null) {

                            callback.onSessionRoomInfoRetrieved(wherebyEmbedLinkAndroid, timeLeftForSessionInSec, success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<SessionRoomInfoResponse>> call, @NonNull Throwable t) {

                if (callback != null) {

                    callback.onSessionRoomInfoRetrieved(null, null, false, DEFAULT_ERROR);
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    /**
     * Fetches the room method string for session csId and an optional admin warning.
     */
    public void getSessionRoomMethod(final int csId, final SessionRoomMethodRetrieved callback) {

        API api = API.retrofit.create(API.class);

        Call<DataResponse<SessionRoomMethodResponse>> call = api.getSessionRoomMethod(
                csId
        );

        call.enqueue(new Callback<DataResponse<SessionRoomMethodResponse>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<SessionRoomMethodResponse>> call, @NonNull Response<DataResponse<SessionRoomMethodResponse>> response) {

                final DataResponse<SessionRoomMethodResponse> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {

                        boolean success = isSuccess(response.body());
                        String message = getMessage(body);

                        DisplayAdminWarningContent displayAdminWarningContent = null;
                        String method = null;
                        if (body != null && body.data != null) {

                            method = body.data.method;

                            // The warning is forwarded only when displayAdminWarning is set and
                            // the content exists; for example, a false flag with content present
                            // still passes null.
                            displayAdminWarningContent = (body.data.displayAdminWarning && body.data.displayAdminWarningContent != null) ? body.data.displayAdminWarningContent : null;
                        }

                        if (callback != null) {

                            callback.onSessionRoomMethodRetrieved(csId, method, displayAdminWarningContent, success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<SessionRoomMethodResponse>> call, @NonNull Throwable t) {

                if (callback != null) {

                    callback.onSessionRoomMethodRetrieved(csId, null, null, false, DEFAULT_ERROR);
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    /**
     * Requests one page of sessions of the given type, optionally filtered by status.
     */
    public void getSessions(final String type, final String status, final int page, final SessionsRetrieved callback) {

        Map<String, Object> parameters = new HashMap<>();

        // The page number is sent as a string, and status is added only when non-null;
        // cleanParameters then runs over the whole map before it is sent.
        parameters.put("page", String.valueOf(page));

        if (status != null) parameters.put("status", status);

        parameters = cleanParameters(parameters);

        API api = API.retrofit.create(API.class);

        // type is passed to the API separately from the query map; it is also used below to choose
        // which list to read.
        Call<DataResponse<SessionsResponse>> call = api.getSessions(
                type,
                parameters
        );

        call.enqueue(new Callback<DataResponse<SessionsResponse>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<SessionsResponse>> call, @NonNull Response<DataResponse<SessionsResponse>> response) {

                final DataResponse<SessionsResponse> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {

                        // Starts false and becomes true only when the list matching type is
                        // present, so an unrecognised type or a missing list reports false
                        // whatever status the server sent.
                        boolean success = false;
                        String message = getMessage(body);

                        int totalPages = getTotalPages(body);

                        ArrayList<Session> sessions = null;

                        if (body != null) {

                            Meta meta = body.meta;

                            // type must be non-null, because equals is called on it here inside
                            // the response handling rather than before the request.
                            if (type.equals("upcoming")) {

                                if (body.data != null && body.data.upcomingSessions != null) {
                                    success = true;
                                    sessions = body.data.upcomingSessions;
                                }

                            } else if (type.equals("previous")) {

                                if (body.data != null && body.data.previousSessions != null) {
                                    success = true;
                                    sessions = body.data.previousSessions;
                                }
                            }

                            // Each returned session has its timer started before the list reaches
                            // the listener; an empty list starts none, and a null list skips the
                            // loop.
                            if (sessions != null) {
                                for (Session session : sessions) {
                                    session.startTimer();
                                }
                            }
                        }

                        if (callback != null) {

                            // This path reports page + 1, so a request for page 1 reports 2; the
                            // failure path below reports the requested page unchanged with zero
                            // total pages.
                            callback.onSessionsRetrieved(page + 1, totalPages, sessions, success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<SessionsResponse>> call, @NonNull Throwable t) {

                if (callback != null) {

                    callback.onSessionsRetrieved(page, 0, null, false, DEFAULT_ERROR);
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    /**
     * Moves session csId to time slot timeSlotId; the updated session is read from data.session,
     * unlike cancelSession, where data is the session itself.
     */
    public void rescheduleSession(final int csId, final int timeSlotId, final SessionRescheduled callback) {

        API api = API.retrofit.create(API.class);

        Call<DataResponse<RescheduleSessionResponse>> call = api.rescheduleSession(
                csId,
                timeSlotId
        );

        call.enqueue(new Callback<DataResponse<RescheduleSessionResponse>>() {
            @Override
            public void onResponse(@NonNull Call<DataResponse<RescheduleSessionResponse>> call, @NonNull Response<DataResponse<RescheduleSessionResponse>> response) {

                final DataResponse<RescheduleSessionResponse> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {

                        boolean success = isSuccess(body);
                        String message = getMessage(body);

                        Session session = (body != null && body.data != null && body.data.session != null) ? body.data.session : null;

                        if (callback != null) {

                            callback.onSessionRescheduled(session, success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<RescheduleSessionResponse>> call, @NonNull Throwable t) {

                if (callback != null) {

                    callback.onSessionRescheduled(null, false, DEFAULT_ERROR);
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    /**
     * Posts the homework text under the key "body"; the same text is echoed to the listener on
     * both the response and the failure path.
     */
    public void sendHomework(int csId, final String homework, final HomeworkSent callback) {

        Map<String, Object> parameters = new HashMap<>();

        parameters.put("body", homework);

        API api = API.retrofit.create(API.class);

        // This endpoint replies with a plain BaseResponse with no data wrapper, so only the
        // success flag and the message are extracted.
        Call<BaseResponse> call = api.sendHomework(
                csId,
                parameters
        );

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {

                final BaseResponse body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {

                        boolean success = isSuccess(body);
                        String message = getMessage(body);

                        if (callback != null) {

                            callback.onHomeworkSent(homework, success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {

                if (callback != null) {

                    callback.onHomeworkSent(homework, false, DEFAULT_ERROR);
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    /**
     * Uploads a medicine list and an optional image for session csId; medicines must be non-null
     * because isEmpty is called on it before anything is sent.
     */
    public void sendMedicines(int csId, final ArrayList<Medicine> medicines, final Medicine imageMedicine, String imageFile, String imageName, String imageType, final MedicinesSent callback) {

        Map<String, Object> parameters = new HashMap<>();

        // An empty list leaves out the meds key, so with no image either, an empty map is posted.
        if (!medicines.isEmpty()) parameters.put("meds", medicines);

        // Whether an image is attached depends on imageFile alone; imageName and imageType go into
        // meta unchecked, so either may be null there.
        if (imageFile != null) {

            Map<String, Object> meta = new HashMap<>();

            meta.put("name", imageName);
            meta.put("type", imageType);

            // The image is nested as {meta: {name, type}, file} under the top-level "image" key.
            Map<String, Object> image = new HashMap<>();

            image.put("meta", meta);
            image.put("file", imageFile);

            parameters.put("image", image);
        }

        API api = API.retrofit.create(API.class);

        Call<BaseResponse> call = api.sendMedicines(
                csId,
                parameters
        );

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {

                final BaseResponse body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse() {
                    @Override
                    public void onHandleResponse() {

                        boolean success = isSuccess(body);
                        String message = getMessage(body);

                        if (callback != null) {

                            // imageMedicine is never sent to the server; it is only handed back to
                            // the listener together with the list, here and on failure.
                            callback.onMedicinesSent(medicines, imageMedicine, success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {

                if (callback != null) {

                    callback.onMedicinesSent(medicines, imageMedicine, false, DEFAULT_ERROR);
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }
}
