/*
 * Renders one league section per entry (logo, name) with a nested two-column grid of that league's
 * schedules, bound by LiveDetailBodyAdapter. A tap on a card's shadow layout passes a 500 ms
 * double-click guard and an account check, then shows a non-cancelable progress dialog and asks
 * ScheduleJumper to open the schedule; its completion callback dismisses the dialog. The dialog
 * lives in one field shared by all sections.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import net.renleria.R;
import net.renleria.fragment.entry.LiveDetailEntry;
import net.renleria.fragment.entry.LiveScheduleEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;

import net.renleria.biz.AccountBiz;
import net.renleria.view.CustomProgressDialog;
import app.common.manager.ScheduleJumper;
import net.renleria.util.CollectionUtil;
import net.renleria.util.ContextUtils;
import net.renleria.util.LogoGlide;

public class LiveDetailAdapter extends BaseQuickAdapter<LiveDetailEntry, BaseViewHolder> implements LoadMoreModule {

    private Context context;
    private CustomProgressDialog loadingDialog;

    public LiveDetailAdapter(Context context, List<LiveDetailEntry> data) {
        super(R.layout.item_recommend_body, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, LiveDetailEntry liveDetailEntry) {
        //加载图片
        LogoGlide.league(liveDetailEntry.getEmblemUrl()).into((CircleImageView) baseViewHolder.getView(R.id.item_iv_leagueLogo));
        baseViewHolder.setText(R.id.item_tv_leagueName, liveDetailEntry.getLeagueName());
        // Nothing is bound into the nested list when CollectionUtil reports the schedules empty.
        if (!CollectionUtil.isEmpty(liveDetailEntry.getSchedules())) {
            RecyclerView bodyRecycler = baseViewHolder.getView(R.id.bodyRecycler);
            // A new layout manager, adapter and click listener are created on every bind of the
            // section.
            bodyRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            LiveDetailBodyAdapter bodyAdapter = new LiveDetailBodyAdapter(context, liveDetailEntry.getSchedules());
            bodyRecycler.setAdapter(bodyAdapter);
            // Only taps on this child view reach the listener below.
            bodyAdapter.addChildClickViewIds(R.id.item_body_shadowLayout);
            //点击比赛跳转
            bodyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // A second tap within 500 ms of the previous one is dropped.
                    if (AppUtils.isFastDoubleClick(500)) {
                        return;
                    }
                    // A true result from the account check also ends the click, before any dialog
                    // appears.
                    if (AccountBiz.checkIfExistCurrentAccountToLogin(context)) {
                        return;
                    }
                    showLoadingDialog();
                    // The schedule id is read from the nested adapter's data at the tapped
                    // position. The callback closes the dialog shown just above.
                    ScheduleJumper.getInstance().jumpSchedule(context, bodyAdapter.getData().get(position).getScheduleId(), () -> onJumpComplete());

                }

                private void onJumpComplete() {
                    dismissLoadingDialog();
                }
            });
        }
    }


    private void showLoadingDialog() {
        if (ContextUtils.checkContext(context)) {
            // Each show creates a new dialog and overwrites the field, so dismissLoadingDialog
            // closes only the most recent one.
            loadingDialog = CustomProgressDialog.createDialog(context, false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    private void dismissLoadingDialog() {
        // The null check covers a dismiss before any dialog was created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
