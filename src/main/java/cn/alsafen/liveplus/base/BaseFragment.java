/*
 * Base fragment that keeps its host activity from attach until detach, gets a LayoutInflater from
 * that activity in onCreate, and forwards toasts to the LiveSDK singleton. Its root view gets the
 * fragment as touch listener, which consumes every touch so it does not reach views behind the
 * fragment. getUserVisibleHint also reports true when setUserVisibleHint last set userVisible to
 * true. The loading dialog hooks do nothing here; closeLoadingDialog is still called from
 * onDestroy, so subclasses that override it get their dialog closed.
 */
package cn.alsafen.liveplus.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.interfaces.ILiveCommon;

public class BaseFragment extends Fragment implements View.OnTouchListener, ILiveCommon {

    public Activity activity;
    public LayoutInflater inflater;
    public boolean userVisible;

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint() || userVisible;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null here, which holds because onCreate runs after onAttach.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.inflater = inflater;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeLoadingDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (activity != null && activity.isFinishing()) {
            return;
        }
    }

    @Override
    public void showToast(String text) {
        LiveSDK.getInstance().showToast(text);
    }

    @Override
    public void showToast(int resId) {
        LiveSDK.getInstance().showToast(resId);
    }

    @Override
    public void openLoadingDialog(String text) {

    }

    @Override
    public void closeLoadingDialog() {

    }

    @Override
    public boolean isConnectedNet() {
        return true;
    }

    /**
     * Whether the fragment is out of sight: hidden, not resumed, or its view (or a parent, as in a
     * landscape room) not shown.
     */
    public boolean isInBackground() {
        return isHidden() || !isResumed() || (getView() != null && !getView().isShown());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks the touch as handled, so it is not passed on to views underneath.
        return true;
    }
}
