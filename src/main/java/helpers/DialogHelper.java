package helpers;

import android.content.Context;

import com.alvelor.therapist.R;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * One loading dialog and one message dialog (error, success, warning) at a time, shared by the
 * whole app. Showing a new one closes the one before it.
 */
public class DialogHelper {

    private static DialogHelper instance;

    private SweetAlertDialog loadingDialog;
    private SweetAlertDialog messageDialog;

    public static DialogHelper getInstance() {
        if (instance == null)
            instance = new DialogHelper();
        return instance;
    }

    public void showLoadingDialog(Context context) {
        showLoadingDialog(context, StringHelper.getString(R.string.loading));
    }

    /**
     * Not cancelable: it stays until hidden.
     */
    public void showLoadingDialog(Context context, String title) {
        hideLoadingDialog();
        loadingDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.setTitleText(title);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        loadingDialog = null;
    }

    public void hideLoadingDialogError(Context context, String title, String message) {
        hideLoadingDialog();
        showErrorDialog(context, title, message);
    }

    public void showErrorDialog(Context context, String title, String message) {
        showMessageDialog(context, SweetAlertDialog.ERROR_TYPE, title, message, null);
    }

    public void showSuccessDialog(Context context, String title, String message) {
        showMessageDialog(context, SweetAlertDialog.SUCCESS_TYPE, title, message, null);
    }

    /**
     * The listener runs on the confirm button instead of the default close, so it closes the
     * dialog itself.
     */
    public void showSuccessDialog(Context context, String title, String message, SweetAlertDialog.OnSweetClickListener listener) {
        showMessageDialog(context, SweetAlertDialog.SUCCESS_TYPE, title, message, listener);
    }

    public void showWarningDialog(Context context, String title, String message) {
        showMessageDialog(context, SweetAlertDialog.WARNING_TYPE, title, message, null);
    }

    /**
     * Closes whatever this helper shows: the loading dialog and the message dialog.
     */
    public void dismissDialog() {
        hideLoadingDialog();
        if (messageDialog != null && messageDialog.isShowing())
            messageDialog.dismiss();
        messageDialog = null;
    }

    private void showMessageDialog(Context context, int type, String title, String message, SweetAlertDialog.OnSweetClickListener listener) {
        if (messageDialog != null && messageDialog.isShowing())
            messageDialog.dismiss();
        messageDialog = new SweetAlertDialog(context, type);
        messageDialog.setTitleText(title);
        messageDialog.setContentText(message);
        if (listener != null)
            messageDialog.setConfirmClickListener(listener);
        messageDialog.show();
    }
}
