/*
 * Shows the schedule-information page: the layout's SetFragmentView is paired with a new
 * SetFragmentPresenter for the schedule id in the fragment arguments. While its view exists, the
 * fragment listens on EventBus for string signals and refreshes on two of them, and it passes
 * onResume to the presenter.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting.infroSetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.renleria.R;
import net.renleria.mvp.dataStatistics.scheduleSetting.ScheduleSettingActivity;
import net.renleria.schedulelive.event.EventBugSignal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleSetFragment extends Fragment {
    public SetFragmentPresenter presenter;

    /**
     * Use this factory, because onCreateView reads the id from the arguments it sets.
     */
    public static ScheduleSetFragment newInstance(long scdId) {
        ScheduleSetFragment frgmt = new ScheduleSetFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ScheduleSettingActivity.EXTRA_SCD_ID, scdId);
        frgmt.setArguments(bundle);
        return frgmt;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_scd_setting_frgmt, container, false);
        SetFragmentView view = root.findViewById(R.id.set_fragment);
        // getArguments is null when the fragment was not built through newInstance, so this would
        // throw.
        long scheduleId = getArguments().getLong(ScheduleSettingActivity.EXTRA_SCD_ID);
        presenter = new SetFragmentPresenter();
        presenter.setScheduleId(scheduleId);
        presenter.bindView(view);
        view.setFragment(this);
        // Registration here pairs with the unregister in onDestroyView, which keeps the
        // subscription tied to the view's lifetime.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onNewWorkerJoined(String type) {
        // Only the worker-created and pay-result signals trigger a refresh; any other string is
        // ignored.
        if (EventBugSignal.workerCreate.equals(type) || EventBugSignal.payResult.equals(type)) {
            presenter.onRefresh();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }
}
