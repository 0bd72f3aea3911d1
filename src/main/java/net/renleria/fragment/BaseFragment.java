/*
 * Abstract fragment base that manages two progress dialogs and defines hooks for subclasses.
 * progressDialog is shown by initUmShareDialog and closed by disMissDialog. messageDialog is shown
 * by showDialog and closed by disDialog. onDestroyView closes either dialog if it is still
 * showing. Subclasses must implement freshFragment and may override the empty notifyDataChanged
 * hooks.
 */
package net.renleria.fragment;

import androidx.fragment.app.Fragment;

import net.renleria.view.CustomProgressDialog;

public abstract class BaseFragment extends Fragment {

    /**
     * Both dialogs are created on first show and then reused on later calls.
     */
    public CustomProgressDialog progressDialog;
    public CustomProgressDialog messageDialog;


    public abstract void freshFragment();
    public void disDialog() {
        // While detached, a dialog still showing is closed here. The show methods return at the
        // same check before requireActivity, which would throw there.
        if (getActivity() == null) {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
            return;
        }
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
    }

    public void disMissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void initUmShareDialog() {
        if (progressDialog == null) {
            // There is no detached check here, so the caller must be attached or requireActivity
            // throws.
            progressDialog = CustomProgressDialog.createDialog(requireActivity(), false);
        }
        // The user cannot dismiss the dialog; only disMissDialog or onDestroyView closes it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both progressDialog and messageDialog are closed here.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (messageDialog != null && messageDialog.isShowing())
            messageDialog.dismiss();
    }


    /**
     * Empty default hooks; subclasses override the ones they use.
     */
    public void notifyDataChanged(String signal, int teamAScore,
                                  int teamBScore, int livingPeriod) {
    }

    public void notifyDataChanged(Object signal) {
    }


    /**
     * 弹出等待框
     */
    public void showDialog(String message) {
        if (getActivity() == null) {
            return;
        }
        if (messageDialog == null) {
            // Once created, the dialog is reused, so a later call only replaces the message and
            // shows it again.
            messageDialog = CustomProgressDialog.createDialog(requireActivity(), false);
        }
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        messageDialog.setMessage(message);
        messageDialog.show();
    }


    /**
     * 带默认文字
     */
    public void showDialog() {
        if (getActivity() == null) {
            return;
        }
        if (messageDialog == null) {
            messageDialog = CustomProgressDialog.createDialog(requireActivity(), false);
        }
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        // Fixed default message used when no text is given.
        messageDialog.setMessage("加载中");
        messageDialog.show();
    }

}
