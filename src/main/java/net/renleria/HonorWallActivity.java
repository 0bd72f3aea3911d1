/*
 * Shows a user's honor records in a three-column grid. initData reads the user id from the intent,
 * sets up the grid with an initially empty adapter and calls checkSsoAuth. That method requests
 * the records and hands a non-empty list to the adapter, or shows the response message as a toast.
 * The back icon closes the screen.
 */
package net.renleria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.renleria.biz.AccountBiz;
import net.renleria.common.BaseActivity;
import net.renleria.fragment.adapter.HonorWallAdapter;
import net.renleria.framework.utils.KLog;
import net.renleria.model.HonorParam;
import net.renleria.model.HonorWallEntry;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.GridSpaceItemDecoration;

public class HonorWallActivity extends BaseActivity {


    @BindView(R.id.honor_iv_back)
    public ImageView honorIvBack;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Filled from the "currentUserId" extra written by startHonorWallActivity. It may be null or
     * empty, in which case checkSsoAuth falls back to the current account.
     */
    public String userId;

    public List<HonorWallEntry> honorList = new ArrayList<>();

    public HonorWallAdapter adapter;

    /**
     * Launches the screen for the given user. Passing null or an empty id shows the current user's
     * honors.
     */
    public static void startHonorWallActivity(Context context, String currentUserId) {
        Intent intent = new Intent();
        intent.setClass(context, HonorWallActivity.class);
        intent.putExtra("currentUserId", currentUserId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_honor_wall;
    }

    @Override
    public void initData(Bundle bundle) {
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("currentUserId");
        }
        // The grid has 3 columns, matching the 3 passed to GridSpaceItemDecoration.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DisplayUtil.dip2px(this, 40f), 20));
        adapter = new HonorWallAdapter(honorList);
        mRecyclerView.setAdapter(adapter);
        checkSsoAuth();
    }

    /**
     * 获取荣誉墙列表
     */
    private void checkSsoAuth() {
        // An empty or null userId is replaced by AccountBiz.queryCurrentUserId before being
        // serialized into the request JSON.
        HonorParam honorParam = new HonorParam(TextUtils.isEmpty(userId) ? AccountBiz.queryCurrentUserId() : userId);
        AccountService.getInstance()
                .getUserHonor(GsonUtil.toJson(honorParam), 1, 100)
                .subscribe(restResponse -> {
                    // The list is shown only when the code is 200 and data, records and a
                    // non-empty list are all present. An empty record list also falls through to
                    // the toast.
                    if (restResponse.getCode() == 200 && restResponse.getData() != null && restResponse.getData().getRecords() != null && restResponse.getData().getRecords().size() > 0) {
                        adapter.setList(restResponse.getData().getRecords());
                    } else {
                        // String.valueOf turns a null message into the text "null".
                        ToastUtil.shortText(String.valueOf(restResponse.getMessage()));
                    }
                }, throwable -> {
                    // Errors are only logged, so the grid stays empty and no message is shown.
                    KLog.e("zzz", "getUserHonor, throwable=" + throwable.getMessage());
                });
    }

    @Override
    public Handler createHandler() {
        // Returns null, so this screen supplies no Handler to BaseActivity.
        return null;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.color_434343));
        StatusBarUtil.setLightMode(this);
    }

    @OnClick(R.id.honor_iv_back)
    public void onViewClicked() {
        finish();
    }

}
