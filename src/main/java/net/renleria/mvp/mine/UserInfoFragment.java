/*
 * Hosts the MineView screen in a Fragment. onCreateView inflates the layout, creates a
 * MinePresenter and binds the view to it. The fragment then forwards resume, activity results and
 * refresh requests to that presenter, skipping them while none exists. The drawer icon flag may be
 * set before or after the view exists: it is stored in drawerIconVisible, applied to the presenter
 * at creation, and pushed to a live presenter at once. Page start and end are reported to
 * MobclickAgent in onResume and onPause under one page name.
 */
package net.renleria.mvp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;

public class UserInfoFragment extends Fragment {

    public static final String START_KEY = "start";

    public static final String END_KEY = "end";

    public static final String USER_ID_KEY = "userId";

    public static final String CURRENT_USER_SEX_KEY = "current_user_sex";

    public static final String NEED_REFRESH_MINE_VIEW_KEY = "need_refresh_mine_view";

    public MinePresenter presenter;


    /**
     * 抽屉图标是否可见
     */
    public boolean drawerIconVisible;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (presenter!=null){
            presenter.onActivityResult(requestCode,resultCode,data);
        }
    }

    public void freshFragment() {
        if (presenter != null)
            presenter.freshFragment();
    }

    public boolean isDrawerIconVisible() {
        return drawerIconVisible;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout's root must be a MineView, or this cast throws ClassCastException.
        MineView view = (MineView) inflater.inflate(R.layout.user_main_info_layout, container, false);
        presenter = new MinePresenter();
        presenter.bindView(view);
        presenter.setDrawerIconState(drawerIconVisible);
        return view;

    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我");
        if (presenter != null)
            presenter.onResume();
    }


    public void setDrawerIconVisibleState(boolean visible) {
        drawerIconVisible = visible;
        if (presenter != null)
            presenter.setDrawerIconState(visible);
    }

}
