/*
 * Shows the cities of one province and passes the chosen city on to DistrictActivity. initData
 * reads the province id and name from the launching intent, sets up a RecyclerView with an empty
 * PcdAdapter showing a loading view, then calls loadCities. loadCities queries LeagueService with
 * the province id and fills the adapter from the response. The Subscription is kept so onDestroy
 * can cancel a request still in flight. A tapped row's id and name are sent to DistrictActivity
 * together with the province extras this screen received.
 */
package net.renleria.admin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import rx.Subscription;

import net.renleria.R;
import net.renleria.admin.adapter.PcdAdapter;
import net.renleria.admin.model.PcdEntry;
import net.renleria.common.BaseActivity;
import net.renleria.network.service.LeagueService;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

public class CityActivity extends BaseActivity implements OnItemClickListener {


    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.pcd_tv_auto)
    public TextView pcdTvAuto;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;


    /**
     * Is -1 when the intent has no "provinceId" extra; the value is still sent to queryPcd and
     * forwarded unchanged.
     */
    public int provinceId;
    public String provinceName;
    public PcdAdapter adapter;
    /**
     * Set only once loadCities has run, so it is null if the activity is destroyed before
     * initData.
     */
    private Subscription citiesSubscription;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers with AppManager, so screens that call finishAllActivity, such as
        // CreateFinishActivity, also close this one.
        AppManager.getAppManager().addActivity(this);
        initToolbar();

        // This screen hides the pcdTvAuto view that its layout provides.
        pcdTvAuto.setVisibility(View.GONE);
        provinceId = getIntent().getIntExtra("provinceId", -1);
        // May be null if the extra is absent; it is only forwarded to DistrictActivity, never
        // shown here.
        provinceName = getIntent().getStringExtra("provinceName");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PcdAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        // The loading view needs the adapter to exist, and it stays until loadCities removes it.
        CommonAdapterEmptyViewUtil.setLoadingView(adapter);
        adapter.setOnItemClickListener(this);

        // Must run after the adapter is attached, because both callbacks touch the adapter.
        loadCities();
    }

    private void loadCities() {
        citiesSubscription = LeagueService.getInstance().queryPcd(provinceId).subscribe(restCodeResponse -> {
            // Only code 200 with at least one entry fills the list. Other codes and empty data
            // leave the loading view showing. An error removes it and shows a message.
            if (restCodeResponse.getCode() == 200 && !CollectionUtil.isEmpty(restCodeResponse.getData())) {
                adapter.removeEmptyView();
                adapter.setList(restCodeResponse.getData());
            }
        }, throwable -> {
            // On failure the empty view is removed and a retry toast is shown, so the list ends up
            // blank instead of loading.
            throwable.printStackTrace();
            adapter.removeEmptyView();
            ToastUtil.tryAgainError(this);
        });
    }

    private void initToolbar() {
        baseToolbarTitle.setText(StringUtil.getStringId(R.string.choose_pcd_title));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void onDestroy() {
        // Cancelling the request stops its callbacks from reaching the adapter of a destroyed
        // activity.
        if (citiesSubscription != null) {
            citiesSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public Handler createHandler() {
        // No Handler is supplied to BaseActivity for this screen.
        return null;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_pcd;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Rapid repeat taps are ignored, so one tap opens one DistrictActivity.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        // Uses the field this.adapter because the parameter named adapter hides it; position
        // indexes the adapter's current data list.
        int currentCityId = this.adapter.getData().get(position).getId();
        String currentCityName = this.adapter.getData().get(position).getName();
        // For example, tapping a row with id 12 sends provinceId, provinceName, cityId=12 and that
        // row's name as cityName.
        Intent intent = new Intent(this, DistrictActivity.class);
        intent.putExtra("provinceId", provinceId);
        intent.putExtra("provinceName", provinceName);
        intent.putExtra("cityId", currentCityId);
        intent.putExtra("cityName", currentCityName);
        startActivity(intent);
    }
}
