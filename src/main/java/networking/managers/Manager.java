/*
 * Base class for the API managers. It holds the context and a log tag, and offers helpers that
 * drop null query parameters, recover a response object from an error body, and read meta fields
 * with fallbacks of 0, false or a generic localized message. Subclasses call getBody first, then
 * handleResponse, and read the meta helpers inside the handler. handleResponse holds back the
 * handler and logs the user out on a 401 received while logged in.
 */
package networking.managers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.alvelor.therapist.R;

import helpers.AppHelper;
import helpers.SharedPreferencesManager;
import helpers.StringHelper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import networking.apis.API;
import networking.interfaces.HandleResponse;
import networking.responses.Base.BaseResponse;
import networking.responses.Base.DataResponse;
import networking.responses.PaginationMeta;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class Manager
{
    /**
     * Plain fixed strings, unlike getDefaultError and getMessage, which read localized string
     * resources.
     */
    public static String DEFAULT_ERROR = "Connection Error";
    public static String ERROR_OCCURRED = "Error Occurred";

    protected final String TAG;

    private Context context;

    public Manager(Context context)
    {
        this.context = context;
        // getClass() returns the runtime subclass, so an InvoicesManager logs under
        // networking.managers.InvoicesManager rather than under Manager.
        TAG = getClass().getName();
    }

    /**
     * Mutates the given map and returns that same map. Keys are gathered first because removing
     * entries while iterating entrySet would throw ConcurrentModificationException.
     */
    public Map<String, Object> cleanParameters(Map<String, Object> parameters)
    {
        ArrayList<String> keys = new ArrayList<>();

        for(Map.Entry<String, Object> entry : parameters.entrySet())
        {
            if (entry.getValue() == null)
            {
                keys.add(entry.getKey());
            }
        }

        for(String key : keys)
        {
            parameters.remove(key);
        }

        return parameters;
    }

    public <T> T getBody(T body, ResponseBody errorBody)
    {
        // The error body is always parsed as a raw DataResponse, whatever type T the caller
        // expects.
        return getBody(body, errorBody, DataResponse.class);
    }

    public int getCode(BaseResponse response)
    {
        // Returns 0 when there is no response or meta, so a missing meta and a real code of 0 look
        // the same.
        if(response != null && response.meta != null)
        {
            return response.meta.code;
        }

        return 0;
    }

    public Context getContext()
    {
        return context;
    }

    public String getDefaultError()
    {
        return StringHelper.getString(R.string.errorDefault);
    }

    public int getErrorCode(BaseResponse response)
    {
        if(response != null && response.meta != null)
        {
            return response.meta.errorCode;
        }

        return 0;
    }

    public String getMessage()
    {
        return getMessage(null);
    }

    public int getTotalPages(BaseResponse response)
    {
        if(response != null && response.meta != null)
        {
            PaginationMeta pagination = response.meta.pagination;

            if(pagination != null && pagination.totalPages != null)
            {
                return pagination.totalPages;
            }
        }

        return 0;
    }

    /**
     * A null response still runs the handler, so each extraction step has to cope with a null
     * body.
     */
    public void handleResponse(Response response, HandleResponse handleResponse)
    {
        if(response != null)
        {
            // An unauthorized response while logged in ends the session instead of reaching the handler.
            if(response.code() == 401 && SharedPreferencesManager.getInstance(context).isLoggedIn())
            {
                // The handler is skipped here, so the caller's callback is never invoked for this
                // reply.
                logout();
            }
            else if(handleResponse != null)
            {
                handleResponse.onHandleResponse();
            }
        }
        else if(handleResponse != null)
        {
            handleResponse.onHandleResponse();
        }
    }

    public boolean isSuccess(BaseResponse response)
    {
        if(response != null && response.meta != null)
        {
            return response.meta.success;
        }

        return false;
    }

    public <T> T getBody(T body, ResponseBody errorBody, Type type)
    {
        if(body == null)
        {
            try
            {
                // Uses the shared Retrofit instance's converter for the given type, with no
                // annotations. A parse failure or any other exception yields null instead of
                // propagating.
                return API.retrofit.<T>responseBodyConverter(type, new Annotation[] {}).convert(errorBody);
            }
            catch (Exception e)
            {
                return null;
            }
        }

        return body;
    }

    public String getMessage(BaseResponse response)
    {
        if(response != null && response.meta != null && response.meta.message != null)
        {
            return response.meta.message.getMessage();
        }

        // Used both for a null response and for a reply whose meta carries no message.
        return StringHelper.getString(R.string.errorOccurred);
    }

    private void logout()
    {
        // Logout happens only when the context is an AppCompatActivity; for any other context
        // nothing happens, and the handler still does not run.
        if(getContext() instanceof AppCompatActivity)
        {
            AppHelper.logout(getContext());
        }
    }
}
