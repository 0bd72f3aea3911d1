/*
 * Balance screen for the account: a TickerView animates the balance, and a ViewPager with a
 * MagicIndicator switches between consumption records and recharge records. On creation it binds
 * views, registers with EventBus and fires two requests: one for the balance and one for the
 * product list. The recharge button opens AoBiRechargePop only after the product list has arrived.
 * A WXPayMessageEvent on success reloads the balance and posts a RefreshRechargeListEvent for the
 * recharge list.
 */
package net.renleria.woaobi;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.account.event.WXPayMessageEvent;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.ScaleTransitionPagerTitleView;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import net.renleria.woaobi.entry.AoBiProductEntry;
import net.renleria.woaobi.entry.RefreshRechargeListEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AoBiActivity extends AppCompatBaseActivity {

    /**
     * These public fields are filled by ButterKnife.bind in onCreate through
     * AoBiActivity_ViewBinding, and are unusable before that call.
     */
    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.base_toolbar_line)
    public View baseToolbarLine;
    @BindView(R.id.recharge_tv_money)
    public TickerView rechargeTvMoney;
    @BindView(R.id.recharge_tv_now)
    public TextView rechargeTvNow;
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    /**
     * The order here must match the order fragments are added below: index 0 is the consume page,
     * index 1 the recharge page.
     */
    public String[] tabTitles = new String[]{"消费记录", "充值记录"};

    public ConsumeFragment consumeFragment;

    public RechargeFragment rechargeFragment;

    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Stays null until loadProductList succeeds, and remains null if it fails; onViewClicked
     * checks it before opening the popup.
     */
    public AoBiProductEntry product;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ao_bi);
        // Binding must follow setContentView so the views exist; everything after this line relies
        // on the bound fields.
        ButterKnife.bind(this);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initToolbar();
        initMagicIndicator();

        // The ticker scrolls between characters in the supplied digit list, taking 700 ms per
        // change in whichever direction is shorter.
        rechargeTvMoney.setCharacterLists(TickerUtils.provideNumberList());
        rechargeTvMoney.setAnimationDuration(700);
        rechargeTvMoney.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        rechargeTvMoney.setTextColor(AppUtils.getColor(R.color.colorWhite));
        // The 33 dp size is converted to pixels before being passed to the ticker.
        rechargeTvMoney.setTextSize(DisplayUtil.dip2px(this,33));

        // Both requests start here without waiting on each other; the balance and the product
        // become available independently.
        loadBalance();

        loadProductList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy mirrors the registration in onCreate, so the destroyed
        // activity receives no further events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, so toasts and the ticker update can
     * run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEventResult(WXPayMessageEvent event) {
        KLog.e("zzz","类通知");
        if(event.success){
            ToastUtil.shortText("充值成功");
            loadBalance();
            // RefreshRechargeListEvent(1) is posted for subscribers of the recharge list to reload
            // it.
            EventBus.getDefault().post(new RefreshRechargeListEvent(1));
        }else {
            ToastUtil.shortText(event.message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts a fixed analytics event each time the screen resumes, not only on first open.
        JAnalyticsManager.getInstance().onCountEvent(this, "10201");
    }

    /**
     * Sets up the tab strip, one title per tabTitles entry, whose clicks move the pager. It then
     * attaches both fragments to the pager and relays the pager's scroll callbacks back to the
     * indicator. Because fragments is appended to on every call, this must run only once per
     * activity.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(AppUtils.getColor(R.color.color_FF7041));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                // Mode and the dp offsets set the underline's shape and position under each title.
                indicator.setMode(1);
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setXOffset(UIUtil.dip2px(context, 26));
                indicator.setYOffset(UIUtil.dip2px(context, 7));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setText(tabTitles[index]);
                scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                scaleTransitionPagerTitleView.setNormalColor(AppUtils.getColor(R.color.renleria_common_color_black));
                scaleTransitionPagerTitleView.setSelectedColor(AppUtils.getColor(R.color.renleria_common_color_black));
                // The captured index selects the matching page, so tab order and fragment order
                // must agree.
                scaleTransitionPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return scaleTransitionPagerTitleView;
            }
        });
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);
        // Fragments are created only if absent, and their list order defines the pages.
        if (consumeFragment == null) {
            consumeFragment = new ConsumeFragment();
        }
        fragments.add(consumeFragment);
        if (rechargeFragment == null) {
            rechargeFragment = new RechargeFragment();
        }
        fragments.add(rechargeFragment);
        CommonViewPagerAdapter mAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        // Without forwarding these callbacks the indicator would not follow swipes, only title
        // clicks.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });

        mViewPager.setCurrentItem(0);

    }

    /**
     * 获取账户余额
     */
    private void loadBalance() {
        // On code 200 the formatted balance is set on the ticker, which animates to it. Any other
        // code, or an error, shows a toast and leaves the previous value.
        AccountService.getInstance().getUserAoBi().subscribe(response -> {
            if (response.getCode() == 200) {
                rechargeTvMoney.setText(AppUtils.numFormat(response.getData()));
            } else {
                ToastUtil.shortText("账户余额获取失败");
            }
        }, throwable -> {
            ToastUtil.shortText("账户余额获取失败");
        });
    }

    private void loadProductList() {
        // The loading dialog is dismissed in both the success and the error callback.
        showDialog();
        AccountService.getInstance().getAoBiProductList().subscribe(response -> {
            dismissDialog();
            // Both a 200 code and non-null data are needed; otherwise product keeps its previous
            // value and a retry toast is shown.
            if (response.getCode() == 200 && response.getData() != null) {
                product = response.getData();
            } else {
                ToastUtil.tryAgainError(AoBiActivity.this);
            }
        }, throwable -> {
            ToastUtil.tryAgainError(AoBiActivity.this);
            dismissDialog();
            KLog.e("zzz", throwable.getMessage());
        });
    }

    /**
     * The toolbar's own title is blanked so only the custom title view shows. The navigation icon
     * closes the screen.
     */
    public void initToolbar() {
        baseToolbarTitle.setText("我奥币");
        baseToolbar.setTitle("");
        baseToolbar.setBackgroundColor(Color.TRANSPARENT);
        baseToolbar.setNavigationIcon(R.drawable.icon_title_back);
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(v -> finish());
    }


    @OnClick(R.id.recharge_tv_now)
    public void onViewClicked() {
        // This guard adds to the debouncing listener installed by the binding class, dropping a
        // rapid repeat click.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        // Without a loaded product the popup cannot open, so the user only sees a retry toast.
        if (product != null) {
            new XPopup.Builder(this)
                    .asCustom(new AoBiRechargePop(this, this, product, false, ""))
                    .show();
        } else {
            ToastUtil.tryAgainError(AoBiActivity.this);
        }
    }
}
