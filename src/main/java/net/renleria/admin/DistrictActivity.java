/*
 * Shows the districts of the city passed in the intent and reports the one the user picks.
 * initData reads province and city ids and names from the intent, sets up an adapter with a
 * loading view, and starts a LeagueService query whose subscription is kept so onDestroy can
 * cancel it. A tap builds a full address string, posts it with all ids and names as a
 * LocationEvent on the default EventBus, and hands AppManager the names of the chooser screens.
 */
package net.renleria.admin;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import net.renleria.admin.model.LocationEvent;
import net.renleria.admin.model.PcdEntry;
import net.renleria.common.BaseActivity;
import net.renleria.network.service.LeagueService;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class DistrictActivity extends BaseActivity implements OnItemClickListener {
    /**
     * Names passed to AppManager.finishExtActivity once a district has been chosen.
     */
    public String[] activitiesToFinish = new String[]{"admin.ProvinceActivity", "admin.CityActivity", "admin.DistrictActivity"};
    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.pcd_tv_auto)
    public TextView pcdTvAuto;
    public PcdAdapter mAdapter;
    /**
     * Both ids default to -1 when the intent has no such extra.
     */
    public int provinceId, cityId;
    public String provinceName, cityName;
    /**
     * Kept only so onDestroy can unsubscribe from a request that is still pending.
     */
    private Subscription districtsSubscription;

    private void initToolbar() {
        baseToolbarTitle.setText(StringUtil.getStringId(R.string.choose_pcd_title));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Loads the districts of cityId. The list is replaced only when the response code is 200 and
     * the data is non-empty. On an error the loading view is removed and a message is shown.
     */
    private void checkSsoAuth() {
        // The callbacks use mAdapter, so initData must create and attach it before calling this.
        districtsSubscription = LeagueService.getInstance()
                .queryPcd(cityId)
                .subscribe(restCodeResponse -> {
                    // For a non-200 code or empty data nothing is changed, and the list keeps
                    // whatever view it showed before.
                    if (restCodeResponse.getCode() == 200) {
                        if (CollectionUtil.isEmpty(restCodeResponse.getData())) {
                            return;
                        }
                        mAdapter.removeEmptyView();
                        mAdapter.setList(restCodeResponse.getData());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mAdapter.removeEmptyView();
                    ToastUtil.tryAgainError(this);
                });
    }

    @Override
    public void initData(Bundle bundle) {
        // Registering with AppManager here lets the finishExtActivity call after a pick reach this
        // screen too.
        AppManager.getAppManager().addActivity(this);
        initToolbar();
        pcdTvAuto.setVisibility(View.GONE);
        provinceId = getIntent().getIntExtra("provinceId", -1);
        provinceName = getIntent().getStringExtra("provinceName");
        cityId = getIntent().getIntExtra("cityId", -1);
        cityName = getIntent().getStringExtra("cityName");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PcdAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // The loading view is set before the request starts, and the success or error path removes
        // it.
        CommonAdapterEmptyViewUtil.setLoadingView(mAdapter);
        mAdapter.setOnItemClickListener(this);
        checkSsoAuth();
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void onDestroy() {
        if (districtsSubscription != null) {
            // Unsubscribing stops the callbacks from touching the adapter after the activity is
            // destroyed.
            districtsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_pcd;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Ignores a tap that AppUtils treats as a fast repeat, so one pick does not post two
        // events.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        int districtId = mAdapter.getData().get(position).getId();
        String districtName = mAdapter.getData().get(position).getName();
        String fullDsitrict;
        // For these municipalities the city name is left out of the full address
        if (TextUtils.equals(provinceName, "\u5317\u4eac\u5e02")
                || TextUtils.equals(provinceName, "\u5929\u6d25\u5e02")
                || TextUtils.equals(provinceName, "\u4e0a\u6d77\u5e02")
                || TextUtils.equals(provinceName, "\u91cd\u5e86\u5e02")) {
            fullDsitrict = provinceName + districtName;
        } else {
            fullDsitrict = provinceName + cityName + districtName;
        }
        // The event carries both the ids read from the intent and the chosen district, so a
        // subscriber gets the whole selection in one object.
        EventBus.getDefault().post(
                new LocationEvent(provinceId, provinceName, cityId, cityName, districtId, districtName, fullDsitrict));
        AppManager.getAppManager().finishExtActivity(activitiesToFinish);
    }

    @Override
    public void setupStatusBar() {
        // Runs the base setup first, then overrides the color with white and switches to dark
        // mode.
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }
}
