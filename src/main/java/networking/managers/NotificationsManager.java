/*
 * Fetches the paged notification list, the notification preferences and the notification settings,
 * and saves preference updates. Each call follows the shared flow: enqueue, recover a body, pass
 * through handleResponse, then report to an optional callback. Settings are filtered before
 * delivery so that a category whose value is "payments" is removed. Preference updates are sent as
 * a map built by serializing the request with Gson and reading it back.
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
import networking.beans.Notification;
import networking.beans.NotificationCategory;
import networking.beans.NotificationPreference;
import networking.beans.NotificationsSettings;
import networking.interfaces.HandleResponse;
import networking.interfaces.NotificationsPreferencesRetrieved;
import networking.interfaces.NotificationsPreferencesSaved;
import networking.interfaces.NotificationsRetrieved;
import networking.interfaces.NotificationsSettingsRetrieved;
import networking.queries.UpdateNotificationsPreferencesRequest;
import networking.responses.Base.BaseResponse;
import networking.responses.Base.DataResponse;
import networking.responses.NotificationsPreferencesResponse;
import networking.responses.NotificationsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsManager extends Manager
{
    public NotificationsManager(Context context)
    {
        super(context);
    }

    /**
     * The only query parameter is page; cleanParameters cannot remove it here because
     * String.valueOf never returns null.
     */
    public void getNotifications(final int page, final NotificationsRetrieved callback)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("page", String.valueOf(page));

        parameters = cleanParameters(parameters);

        API.retrofit.create(API.class).getNotifications(parameters).enqueue(new Callback<DataResponse<NotificationsResponse>>()
        {
            @Override
            public void onResponse(@NonNull Call<DataResponse<NotificationsResponse>> call, @NonNull final Response<DataResponse<NotificationsResponse>> response)
            {
                final DataResponse<NotificationsResponse> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse()
                {
                    @Override
                    public void onHandleResponse()
                    {
                        boolean success = isSuccess(body);
                        String message = getMessage(body);
                        int totalPages = getTotalPages(body);

                        ArrayList<Notification> notifications = null;

                        if(body != null && body.data != null)
                        {
                            notifications = body.data.notifications;
                        }

                        if(callback != null)
                        {
                            // As in the invoice lists, page + 1 is the next page, for example 3
                            // after fetching page 2.
                            callback.onNotificationsRetrieved(page + 1, totalPages, notifications, success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<NotificationsResponse>> call, @NonNull Throwable t)
            {
                if(callback != null)
                {
                    // This failure path reports the fixed DEFAULT_ERROR text, "Connection Error",
                    // while the other failure paths use the localized getMessage().
                    callback.onNotificationsRetrieved(page, 0, null, false, DEFAULT_ERROR);
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    public void getNotificationsPreferences(final NotificationsPreferencesRetrieved callback)
    {
        API.retrofit.create(API.class).getNotificationsPreferences().enqueue(new Callback<DataResponse<NotificationsPreferencesResponse>>()
        {
            @Override
            public void onResponse(@NonNull Call<DataResponse<NotificationsPreferencesResponse>> call, @NonNull final Response<DataResponse<NotificationsPreferencesResponse>> response)
            {
                final DataResponse<NotificationsPreferencesResponse> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse()
                {
                    @Override
                    public void onHandleResponse()
                    {
                        // Preferences come back as a map keyed by string and stay null when the
                        // body or data is missing.
                        HashMap<String, NotificationPreference> preferences = null;

                        if(body != null && body.data != null)
                        {
                            preferences = body.data.preferences;
                        }

                        boolean success = isSuccess(body);
                        String message = getMessage(body);

                        if(callback != null)
                        {
                            callback.onNotificationsPreferencesRetrieved(preferences, success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<NotificationsPreferencesResponse>> call, @NonNull Throwable t)
            {
                if(callback != null)
                {
                    callback.onNotificationsPreferencesRetrieved(null, false, getMessage());
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    public void getNotificationsSettings(final NotificationsSettingsRetrieved callback)
    {
        API.retrofit.create(API.class).getNotificationsSettings().enqueue(new Callback<DataResponse<NotificationsSettings>>()
        {
            @Override
            public void onResponse(@NonNull Call<DataResponse<NotificationsSettings>> call, @NonNull final Response<DataResponse<NotificationsSettings>> response)
            {
                final DataResponse<NotificationsSettings> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse()
                {
                    @Override
                    public void onHandleResponse()
                    {
                        NotificationsSettings notificationsSettings = null;

                        if(body != null)
                        {
                            // The data of this response is the settings object itself, not a
                            // wrapper holding it.
                            notificationsSettings = body.data;
                        }

                        boolean success = isSuccess(body);
                        String message = getMessage(body);

                        // Filtering runs only when settings were parsed, and it changes the same
                        // object that is handed to the callback.
                        if(notificationsSettings != null)
                        {
                            //Remove payments category.
                            if(notificationsSettings.getCategories() != null && notificationsSettings.getCategories().getCategories() != null)
                            {
                                for(NotificationCategory category : notificationsSettings.getCategories().getCategories())
                                {
                                    // Removes the first category whose value is "payments", but
                                    // only when that category also has a non-null name; later
                                    // matches stay.
                                    if(category.getName() != null && "payments".equals(category.getValue()))
                                    {
                                        notificationsSettings.getCategories().getCategories().remove(category);
                                        // Leaving the loop right after removal is needed, because
                                        // continuing the for-each over a list that was just
                                        // changed would throw ConcurrentModificationException.
                                        break;
                                    }
                                }
                            }
                        }

                        if(callback != null)
                        {
                            callback.onNotificationsSettingsRetrieved(notificationsSettings, success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<NotificationsSettings>> call, @NonNull Throwable t)
            {
                if(callback != null)
                {
                    callback.onNotificationsSettingsRetrieved(null, false, getMessage());
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    public void updateNotificationsPreferences(UpdateNotificationsPreferencesRequest request, final NotificationsPreferencesSaved callback)
    {
        // The request is turned into JSON and read back as Map<String, Object>. With Gson
        // defaults, null fields are left out, and numbers come back as Double, so an int field of
        // 5 is sent as 5.0.
        Gson gson = new Gson();

        //Convert request object to parameters map.
        Map<String, Object> parameters = gson.fromJson(gson.toJson(request), new TypeToken<Map<String, Object>>() {}.getType());

        API.retrofit.create(API.class).updateNotificationsPreferences(parameters).enqueue(new Callback<BaseResponse>()
        {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull final Response<BaseResponse> response)
            {
                handleResponse(response, new HandleResponse()
                {
                    @Override
                    public void onHandleResponse()
                    {
                        // Unlike the other methods, the body is recovered inside the handler, so
                        // after a 401 logout the error body is never parsed.
                        BaseResponse body = getBody(response.body(), response.errorBody());

                        boolean success = isSuccess(body);
                        String message = getMessage(body);

                        if(callback != null)
                        {
                            callback.onNotificationsPreferencesSaved(success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t)
            {
                if(callback != null)
                {
                    // A transport failure reports false with the generic localized error text, and
                    // the throwable is logged under the subclass tag.
                    callback.onNotificationsPreferencesSaved(false, getMessage());
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }
}
