/*
 * Wraps the invoice and dispute endpoints: closing and submitting a dispute, and paged lists of
 * disputes, invoices and session payment deductions. Every method enqueues a Retrofit call and
 * reports through an optional callback, passing null when absent. The list methods first put their
 * filters into a map and drop null entries with cleanParameters. On a reply, the body is taken
 * from the success body or parsed from the error body, then handed to handleResponse, which runs
 * the extraction step unless a 401 logs the user out. Paged callbacks get page + 1 on a reply and
 * the unchanged page with 0 total pages on a transport failure.
 */
package networking.managers;

import Helpers.CLog;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import networking.apis.API;
import networking.beans.Dispute;
import networking.beans.InvoiceReport;
import networking.interfaces.DisputeClosed;
import networking.interfaces.DisputeSubmitted;
import networking.interfaces.DisputesRetrieved;
import networking.interfaces.HandleResponse;
import networking.interfaces.InvoicesRetrieved;
import networking.interfaces.SessionPaymentDeductionsRetrieved;
import networking.queries.DisputeRequest;
import networking.responses.Base.BaseResponse;
import networking.responses.Base.DataResponse;
import networking.responses.DisputesResponse;
import networking.responses.InvoicesResponse;
import networking.responses.SessionPaymentDeductionsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoicesManager extends Manager
{
    public InvoicesManager(Context context)
    {
        super(context);
    }

    /**
     * The callback gets the same id back along with success and message, so a caller with several
     * close requests in flight can tell which dispute a result belongs to.
     */
    public void closeDispute(final int id, final DisputeClosed callback)
    {
        API.retrofit.create(API.class).closeDispute(id).enqueue(new Callback<BaseResponse>()
        {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull final Response<BaseResponse> response)
            {
                // Falling back to the parsed error body lets meta.success and meta.message of a
                // non-2xx reply reach the callback; body is null when neither the success body nor
                // the error body yields an object.
                final BaseResponse body = getBody(response.body(), response.errorBody());

                // On a 401 while logged in, this handler never runs, so the callback is not called
                // at all for that request.
                handleResponse(response, new HandleResponse()
                {
                    @Override
                    public void onHandleResponse()
                    {
                        boolean success = isSuccess(body);
                        String message = getMessage(body);

                        if(callback != null)
                        {
                            callback.onDisputeClosed(id, success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t)
            {
                if(callback != null)
                {
                    // With no response to read, the no-argument getMessage supplies the generic
                    // localized error text.
                    callback.onDisputeClosed(id, false, getMessage());
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    /**
     * Null dateFrom, dateTo or status mean that no filter is applied, because cleanParameters
     * removes them before the call.
     */
    public void getDisputes(final int page, String dateFrom, String dateTo, String status, final DisputesRetrieved callback)
    {
        Map<String, Object> parameters = new HashMap<>();

        // Page is sent as a string; for example, getDisputes(1, null, null, status, cb) leaves
        // only page "1" and status in the map.
        parameters.put("page", String.valueOf(page));
        parameters.put("dateFrom", dateFrom);
        parameters.put("dateTo", dateTo);
        parameters.put("status", status);

        parameters = cleanParameters(parameters);

        API.retrofit.create(API.class).getDisputes(parameters).enqueue(new Callback<DataResponse<DisputesResponse>>()
        {
            @Override
            public void onResponse(@NonNull Call<DataResponse<DisputesResponse>> call, @NonNull final Response<DataResponse<DisputesResponse>> response)
            {
                final DataResponse<DisputesResponse> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse()
                {
                    @Override
                    public void onHandleResponse()
                    {
                        // Stays null when the body or its data is missing, and is still passed on
                        // together with whatever success flag meta holds.
                        ArrayList<Dispute> disputeRequests = null;

                        if(body != null && body.data != null)
                        {
                            disputeRequests = body.data.disputeRequests;
                        }

                        boolean success = isSuccess(body);
                        String message = getMessage(body);
                        // Defaults to 0 when the reply has no pagination meta.
                        int totalPages = getTotalPages(body);

                        if(callback != null)
                        {
                            // page + 1 is the next page to ask for, so a request for page 1
                            // reports 2, which the caller can compare against totalPages.
                            callback.onDisputesRetrieved(page + 1, totalPages, disputeRequests, success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<DisputesResponse>> call, @NonNull Throwable t)
            {
                if(callback != null)
                {
                    // A transport failure reports the same page, so asking for the reported page
                    // again repeats this request; 0 total pages and a null list mark the failure.
                    callback.onDisputesRetrieved(page, 0, null, false, getMessage());
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    /**
     * The invoice endpoint takes its date range under the keys "from" and "to", not the dateFrom
     * and dateTo keys used by the other list calls.
     */
    public void getInvoices(final int page, String from, String to, final InvoicesRetrieved callback)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("page", String.valueOf(page));
        parameters.put("from", from);
        parameters.put("to", to);

        parameters = cleanParameters(parameters);

        API.retrofit.create(API.class).getInvoices(parameters).enqueue(new Callback<DataResponse<InvoicesResponse>>()
        {
            @Override
            public void onResponse(@NonNull Call<DataResponse<InvoicesResponse>> call, @NonNull final Response<DataResponse<InvoicesResponse>> response)
            {
                final DataResponse<InvoicesResponse> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse()
                {
                    @Override
                    public void onHandleResponse()
                    {
                        String message = getMessage(body);
                        int totalPages = getTotalPages(body);

                        // Here success comes only from whether an invoice report is present and
                        // ignores meta.success. A reply carrying a report counts as success, and a
                        // reply without one counts as failure whatever meta says.
                        boolean success = false;
                        InvoiceReport invoiceReport = null;

                        if(body != null && body.data != null && body.data.invoiceReport != null)
                        {
                            success = true;
                            invoiceReport = body.data.invoiceReport;
                        }

                        if(callback != null)
                        {
                            callback.onInvoicesRetrieved(page + 1, totalPages, invoiceReport, success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<InvoicesResponse>> call, @NonNull Throwable t)
            {
                if(callback != null)
                {
                    callback.onInvoicesRetrieved(page, 0, null, false, getMessage());
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    /**
     * isPaid is a boxed Boolean, so null means no paid filter and is dropped by cleanParameters;
     * true or false is put in the map as a Boolean, unlike page, which is stored as a string.
     */
    public void getSessionPaymentDeductions(final int page, String dateFrom, String dateTo, Boolean isPaid, final SessionPaymentDeductionsRetrieved callback)
    {
        Map<String, Object> parameters = new HashMap<>();

        parameters.put("page", String.valueOf(page));
        parameters.put("dateFrom", dateFrom);
        parameters.put("dateTo", dateTo);
        parameters.put("isPaid", isPaid);

        parameters = cleanParameters(parameters);

        API.retrofit.create(API.class).getSessionPaymentDeductions(parameters).enqueue(new Callback<DataResponse<SessionPaymentDeductionsResponse>>()
        {
            @Override
            public void onResponse(@NonNull Call<DataResponse<SessionPaymentDeductionsResponse>> call, @NonNull final Response<DataResponse<SessionPaymentDeductionsResponse>> response)
            {
                final DataResponse<SessionPaymentDeductionsResponse> body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse()
                {
                    @Override
                    public void onHandleResponse()
                    {
                        boolean success = isSuccess(body);
                        String message = getMessage(body);
                        int totalPages = getTotalPages(body);

                        // Both lists are untyped ArrayLists taken straight from the response data
                        // and passed to the callback unchanged.
                        ArrayList sessionPaymentsDeductionsLog = null;
                        ArrayList totalEarningsAndDeductions = null;

                        // Both lists stay null unless the body and its data are present.
                        if(body != null)
                        {
                            if(body.data != null)
                            {
                                sessionPaymentsDeductionsLog = body.data.sessionPaymentsDeductionsLog;
                                totalEarningsAndDeductions = body.data.totalEarningsAndDeductions;
                            }
                        }

                        if(callback != null)
                        {
                            callback.onSessionPaymentDeductionsRetrieved(page + 1, totalPages, sessionPaymentsDeductionsLog, totalEarningsAndDeductions, success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<DataResponse<SessionPaymentDeductionsResponse>> call, @NonNull Throwable t)
            {
                if(callback != null)
                {
                    // Both lists are null on a transport failure, matching the 0 total pages and
                    // false success.
                    callback.onSessionPaymentDeductionsRetrieved(page, 0, null, null, false, getMessage());
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }

    /**
     * The request object goes to the API unchanged. The callback receives only success and
     * message, with no id or data to correlate.
     */
    public void submitDispute(DisputeRequest request, final DisputeSubmitted callback)
    {
        API.retrofit.create(API.class).submitDispute(request).enqueue(new Callback<BaseResponse>()
        {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull final Response<BaseResponse> response)
            {
                // As in closeDispute, a failed HTTP status still yields meta.success and
                // meta.message when the error body parses.
                final BaseResponse body = getBody(response.body(), response.errorBody());

                handleResponse(response, new HandleResponse()
                {
                    @Override
                    public void onHandleResponse()
                    {
                        boolean success = isSuccess(body);
                        String message = getMessage(body);

                        if(callback != null)
                        {
                            callback.onDisputeSubmitted(success, message);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t)
            {
                if(callback != null)
                {
                    // Reports failure with the generic localized error text; the throwable is only
                    // logged.
                    callback.onDisputeSubmitted(false, getMessage());
                }

                CLog.e(TAG, t.getMessage(), t);
            }
        });
    }
}
