/*
 * Shows a list whose first row wraps the schedule stored under key Long.MAX_VALUE and whose later
 * rows wrap engines the user adds. Tapping the add button first notifies the activity's listener,
 * then opens SimAddEngineActivity with request code 1000. A RESULT_OK reply carries an "engId"
 * extra, which onActivityResult loads and appends as a new engine row. While the stored home step
 * is 1, a hint pop-up is shown, and the first add tap moves the step to 2. Swipe-to-refresh
 * reloads nothing and only stops its spinner.
 */
package net.renleria.simulation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.Engine;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.view.VerticalLayoutManager;

/**
 * 选择比赛设置
 */
public class ScheduleSettingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.btnAddStuff)
    LinearLayout btnAddStuff;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.set_recyclerview)
    RecyclerView setRecyclerview;
    @BindView(R.id.gamesetting_refresh)
    SwipeRefreshLayout gamesettingRefresh;

    /**
     * Loaded once in onViewCreated; greenDAO's load returns null when no row has that key, and the
     * first row then holds a null schedule.
     */
    private Schedule schedule;
    /**
     * Rows are only ever appended after the schedule row built in onViewCreated, so index 0 is the
     * schedule row and each later index is an added engine.
     */
    private List<ScheduleSettingModel> settingModels;

    private OnAddButtonClickListener addButtonListener;
    /**
     * Must match the literal case 1000 in onActivityResult; change both together or returned
     * engines are ignored.
     */
    private final int requestCode = 1000;
    private Dialog dialog;
    private Unbinder unbinder;


    /**
     * 是否处于组队模式
     */
    private boolean teamMode;
    /**
     * Kept across view recreation so an existing pop-up is dismissed and re-texted instead of a
     * second one being opened.
     */
    AddPopWindow popWindow;
    SimScheduleAdapter scheduleAdapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The listener is read from the static SimulationSettingActivity.currentInstance, not
            // from context; a failed cast is rethrown with the context's text in the message.
            addButtonListener = ((OnAddButtonClickListener) SimulationSettingActivity.currentInstance);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement" +
                    "OnArticleSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.schedule_setting, container, false);
        // The returned Unbinder is released in onDestroyView, after which the bound view fields
        // are null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set before the view is created; a missing "isTeam" key gives false,
        // and the flag is handed to the adapter.
        teamMode = getArguments().getBoolean("isTeam", false);
        schedule = MatchBiz.scheduleDao.load(Long.MAX_VALUE);
        gamesettingRefresh.setColorSchemeResources(
                R.color.renleria_orange);
        gamesettingRefresh.setOnRefreshListener(this);
        settingModels = new ArrayList<>();
        // The schedule row carries no engine; engine rows built in onActivityResult carry no
        // schedule.
        ScheduleSettingModel settingModel = new ScheduleSettingModel(schedule, null);
        settingModels.add(settingModel);
        scheduleAdapter = new SimScheduleAdapter(getActivity(), settingModels,
                teamMode, this);

        setRecyclerview.setHasFixedSize(true);
        setRecyclerview.setItemAnimator(new DefaultItemAnimator());
        setRecyclerview.setLayoutManager(new VerticalLayoutManager(getActivity()));
        setRecyclerview.setAdapter(scheduleAdapter);


        // Only while the home step equals 1 is the hint anchored above textView; an existing
        // pop-up is dismissed first so two never overlap.
        if (SharedPreferencesUtil.getHomeStep(getActivity()) == 1) {
            if (popWindow != null) {
                popWindow.dismiss();
                popWindow.setSwipClick("点击添加工作人员");
                popWindow.showTop(textView);
            } else {
                popWindow = new AddPopWindow(getActivity(), "点击添加工作人员", 4, false);
                popWindow.showTop(textView);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded; the spinner is stopped as soon as the gesture starts it.
        gamesettingRefresh.setRefreshing(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows whenever the fragment returns to the foreground, such as after
        // SimAddEngineActivity closes; the check covers the adapter not yet being built.
        if (scheduleAdapter!=null) {
            scheduleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // The pop-up is anchored to textView, so it is closed before the views are unbound.
        if (popWindow != null) {
            popWindow.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * 点击添加画面
     */
    @OnClick(R.id.btnAddStuff)
    public void onClick() {
        // The first add tap at step 1 closes the adapter's hints and the pop-up and stores step 2,
        // so the next onViewCreated shows no hint.
        if (SharedPreferencesUtil.getHomeStep(getActivity()) == 1) {
            scheduleAdapter.dismissAll();
            if (popWindow != null) {
                popWindow.dismiss();
            }
            SharedPreferencesUtil.setHomeStep(getActivity(), 2);
        }
        // The listener is told about the tap before the child activity starts.
        addButtonListener.onAddStuffCilck();
        // Started through the fragment so the result is delivered to this fragment's
        // onActivityResult rather than only the activity's.
        this.startActivityForResult(new Intent(getActivity(), SimAddEngineActivity.class), requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns, such as the back arrow in SimAddEngineActivity, add nothing.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // A missing extra yields 0, and load then returns null, giving a row with a
                    // null engine.
                    Long engineId = data.getLongExtra("engId", 0);
                    Engine engine = MatchBiz.engineDao.load(engineId);
                    ScheduleSettingModel settingModel = new ScheduleSettingModel(
                            null, engine);
                    // Appended after existing rows; after two picks the list is [schedule, engine
                    // A, engine B].
                    settingModels.add(settingModel);
                    scheduleAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Implemented by whatever object SimulationSettingActivity.currentInstance holds when the
     * fragment attaches.
     */
    public interface OnAddButtonClickListener {
        void onAddStuffCilck();
    }
}
