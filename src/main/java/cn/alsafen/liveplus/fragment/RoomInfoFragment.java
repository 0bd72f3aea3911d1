/*
 * Gives room fragments access to state held by the hosting activity. Each getter checks that an
 * activity is attached and of the expected type, and returns null or false otherwise. Callers must
 * handle those fallbacks, for example before attach or after detach.
 */
package cn.alsafen.liveplus.fragment;

import android.app.Activity;

import cn.alsafen.liveplus.base.BaseFragment;
import cn.alsafen.liveplus.base.BaseRoomActivity;
import cn.alsafen.liveplus.bean.playroom.CurrAnchorData;
import cn.alsafen.liveplus.bean.playroom.IMLoginBean;
import cn.alsafen.liveplus.socket.SocketManager;
import cn.alsafen.liveplus.util.LogUtil;

import net.renleria.common.BaseActivity;

public class RoomInfoFragment extends BaseFragment {
    public static final String TAG = RoomInfoFragment.class.getSimpleName();


    /**
     * Only this getter logs an error when the host is missing or of another type; the others fall
     * back silently.
     */
    public CurrAnchorData getCurrAnchorData() {
        if (getActivity() != null && getActivity() instanceof BaseRoomActivity) {
            return ((BaseRoomActivity) getActivity()).currAnchorData;
        } else {
            LogUtil.errorTag(TAG, "getCurrentAnchorInfoFromRoom");
            return null;
        }
    }

    /**
     * Needs only a BaseActivity host, not a BaseRoomActivity, and reports false when detached.
     */
    public boolean isActivityLandscape() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).isLandscape();

        } else {
            return false;
        }
    }
    public IMLoginBean getIMLoginBean() {
        if (getActivity() != null && getActivity() instanceof BaseRoomActivity) {
            return ((BaseRoomActivity) getActivity()).loginBean;
        } else {
            return null;
        }
    }

    public SocketManager getSocketManager() {
        if (getActivity() != null && getActivity() instanceof BaseRoomActivity) {
            return ((BaseRoomActivity) getActivity()).getSocketManager();
        } else {
            return null;
        }
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

}
