/*
 * Shows the user's identity verification screen and sets which action rows are visible from two
 * server replies, the card verification status and the recorder review status, which are fetched
 * again on every resume. A banner is built during setup from a page layout fetched from the
 * server, or from a locally stored copy when the server answers HTTP 429. cardStatus and
 * authStatusFailed are written by the status callbacks and read by both updateAuthViews and the
 * click handler, so a tap acts on the latest reply. Taps open in-app pages through flutterManager,
 * a web page, or a confirm dialog that leads to a customer service chat. The app language decides
 * whether the recorder rows appear at all.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.annimon.stream.Stream;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.BaseActivity;
import net.renleria.fragment.RecommendBannerAdapter;
import net.renleria.fragment.entry.ComponentEntry;
import net.renleria.fragment.entry.PageEntry;
import net.renleria.fragment.entry.PageInfoParam;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.model.FindCdContent;
import net.renleria.model.StarRecorderEntry;
import net.renleria.network.pojo.authentication.AuthenticationIdentifyStatus;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;
import net.renleria.view.WALanguageTextView;
import net.renleria.view.banner.BannerViewPager;

import retrofit2.Response;

import net.renleria.network.Account;
import app.core.api.service.HomeApiService;
import app.core.account.api.AuthenticationService;
import support.core.config.UrlConstants;
import cn.alsafen.liveplus.util.LogUtil;
import app.common.language.LanguageUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.DisplayUtil;
import app.common.manager.AdvertTrackManager;
import net.renleria.manager.JAnalyticsManager;
import app.core.router.ShareUtils;
import net.renleria.mvp.login.ThirdLoginManager;

public class AuthActivity extends BaseActivity {

    /**
     * Card status values as read from AuthenticationIdentifyStatus.getCardStatus(). Values 0 and 2
     * both lead to the go-verify state, 1 to the reviewing state and 3 to the passed state.
     */
    private static final int STATUS_NONE = 0;
    private static final int STATUS_REVIEWING = 1;
    private static final int STATUS_FAILED = 2;
    private static final int STATUS_PASSED = 3;

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar_line)
    public View baseToolbarLine;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.mRelRecorder)
    public RelativeLayout mRelRecorder;
    @BindView(R.id.mIvPass)
    public ImageView mIvPass;
    @BindView(R.id.mTvRecorderDesc)
    public WALanguageTextView mTvRecorderDesc;
    @BindView(R.id.mTvRecorderAuth)
    public WALanguageTextView mTvRecorderAuth;
    @BindView(R.id.mIvArrow)
    public ImageView mIvArrow;
    @BindView(R.id.mConstraintLayout)
    public ConstraintLayout mConstraintLayout;
    @BindView(R.id.mTvGoToAuth)
    public WALanguageTextView mTvGoToAuth;
    @BindView(R.id.mTvReview)
    public WALanguageTextView mTvReview;
    @BindView(R.id.mTvName)
    public TextView mTvName;
    @BindView(R.id.mTvNumber)
    public TextView mTvNumber;
    @BindView(R.id.mTvUnRegisterAuth)
    public WALanguageTextView mTvUnRegisterAuth;
    @BindView(R.id.mRelAuthInfo)
    public RelativeLayout mRelAuthInfo;
    @BindView(R.id.mLlRecorder)
    public LinearLayout mLlRecorder;
    @BindView(R.id.mLlPersonnel)
    public LinearLayout mLlPersonnel;
    @BindView(R.id.mBanner)
    public BannerViewPager mBanner;
    /**
     * Last card status received. It stays 0 (STATUS_NONE) until the first successful reply, and
     * keeps its old value when a request errors or returns a non-200 code.
     */
    private int cardStatus;
    /**
     * True while the last card status request failed, so the stored status may not be current.
     */
    private boolean authStatusFailed;

    /**
     * Needs no extras, because every value the screen shows is fetched after it opens.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AuthActivity.class);
        context.startActivity(intent);
    }

    private void requestPageDraw() {
        // The number 238 here must match the one passed to AppUtils.getPageDrawFile in
        // handlePageDrawResponse, so that the fallback loads the same layout.
        String json = GsonUtil.toJson(new PageInfoParam(238));
        // Request errors are only printed, so the banner then keeps the visibility it has in the
        // layout.
        HomeApiService.getInstance().getPageDraw(json)
                .subscribe(restCodeResponse -> {
                    handlePageDrawResponse(restCodeResponse);
                }, Throwable::printStackTrace);
    }


    private void requestAuthStatus() {
        // On success the reply goes to handleAuthStatus. On error all three status views are
        // hidden and authStatusFailed is set, so a later tap on the recorder row retries the
        // request instead of acting on a stale status.
        AuthenticationService.getInstance().getAuthenticationStatus().subscribe(restCodeResponse -> {
            handleAuthStatus(restCodeResponse);
        }, th -> {
            th.printStackTrace();
            authStatusFailed = true;
            mTvGoToAuth.setVisibility(View.GONE);
            mTvReview.setVisibility(View.GONE);
            mRelAuthInfo.setVisibility(View.GONE);
            ToastUtils.show(R.string.data_error_try);
        });
    }

    private void requestRecorderInfo() {
        // Errors are only printed, so the recorder label and arrow keep whatever visibility they
        // had before.
        AuthenticationService.getInstance().getUserRecorderInfo().subscribe(restCodeResponse -> {
            handleRecorderInfo(restCodeResponse);
        }, th -> {
            th.printStackTrace();
        });
    }

    private void handleAuthStatus(RestCodeResponse rsp) {
        // Only a 200 code with data clears the failure flag. Any other reply shows the server
        // message or a generic error and leaves cardStatus and authStatusFailed unchanged, so the
        // views still show the previous reply.
        if (rsp.getCode() == 200 && rsp.getData() != null) {
            authStatusFailed = false;
            cardStatus = ((AuthenticationIdentifyStatus) rsp.getData()).getCardStatus();
            String realName = ((AuthenticationIdentifyStatus) rsp.getData()).getName();
            String idCard = ((AuthenticationIdentifyStatus) rsp.getData()).getCardNum();
            // Name and card number are written only for the passed state. In other states the old
            // text stays, but updateAuthViews hides its container.
            if (cardStatus == STATUS_PASSED) {
                mTvName.setText(StringUtil.isEmpty(realName) ? "" : realName);
                mTvNumber.setText(StringUtil.isEmpty(idCard) ? "" : idCard);
            }
            updateAuthViews();
        } else {
            // Falls back to the generic error string when the reply carries no message.
            String msg = rsp.getMessage() != null ? String.valueOf(rsp.getMessage()) : StringUtil.getStringId(R.string.data_error_try);
            ToastUtils.show(msg);
        }
    }

    private void handleRecorderInfo(RestCodeResponse rsp) {
        // Examine status 1 or 2 shows the arrow and hides the label. Any other value, null data or
        // a non-200 code shows the label and hides the arrow. For example, status 0 leaves the
        // label visible and the arrow gone.
        if (rsp.getCode() == 200) {
            if (rsp.getData() != null) {
                if (((StarRecorderEntry) rsp.getData()).getExamineStatus() == 1) {
                    mTvRecorderAuth.setVisibility(View.GONE);
                    mIvArrow.setVisibility(View.VISIBLE);
                } else if (((StarRecorderEntry) rsp.getData()).getExamineStatus() == 2) {
                    mTvRecorderAuth.setVisibility(View.GONE);
                    mIvArrow.setVisibility(View.VISIBLE);
                } else {
                    mTvRecorderAuth.setVisibility(View.VISIBLE);
                    mIvArrow.setVisibility(View.GONE);
                }
            } else {
                mTvRecorderAuth.setVisibility(View.VISIBLE);
                mIvArrow.setVisibility(View.GONE);
            }
        } else {
            mTvRecorderAuth.setVisibility(View.VISIBLE);
            mIvArrow.setVisibility(View.GONE);
            // Same message fallback as in handleAuthStatus.
            String msg = rsp.getMessage() != null ? String.valueOf(rsp.getMessage()) : StringUtil.getStringId(R.string.data_error_try);
            ToastUtils.show(msg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    private void onBack(View v) {
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The title text goes through handleLanguageText so that it follows the current app
        // language.
        baseToolbarTitle.setText(LanguageUtils.handleLanguageText("身份认证"));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(v -> onBack(v));
        baseToolbarLine.setVisibility(View.VISIBLE);
        // Language-dependent visibility is set once, during setup. onResume does not repeat it.
        updatePassImage();
        // The banner is requested once per setup, unlike the status requests in onResume.
        requestPageDraw();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Colors the status bar white to match the toolbar background set in initViews, then calls
        // setDarkMode.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    private void handlePageDrawResponse(Response<RestCodeResponse<PageEntry>> rsp) {
        // The HTTP code is checked first, then the body's own code. A 200 reply whose data has no
        // components hides the banner. A null body, or any HTTP code other than 200 or 429,
        // changes nothing.
        if (rsp.code() == 200) {
            if (rsp.body() != null) {
                if (rsp.body().getCode() == 200 && rsp.body().getData() != null && !CollectionUtil.isEmpty(rsp.body().getData().getComponent())) {
                    LogUtil.d("zzz", "pageDraw banner 走网络");
                    loadBannerComponents(rsp.body().getData());
                } else {
                    mBanner.setVisibility(View.GONE);
                }
            }
        } else if (rsp.code() == 429) {
            // Rate limited: fall back to the locally stored page draw
            AppUtils.getPageDrawFile(238, pageEntry -> onPageDrawFromFile(pageEntry));
        }

    }

    private void onPageDrawFromFile(PageEntry pageEntry) {
        LogUtil.d("zzz", "pageDraw banner 走json文件");
        loadBannerComponents(pageEntry);
    }

    private void loadBannerComponents(PageEntry data) {
        // Hands each component to handleComponent in list order.
        Stream.of(data.getComponent()).forEach(each -> {
            handleComponent(each);
        });
    }

    private void handleComponent(ComponentEntry component) {
        // Only components with widget code 23803 feed the banner. All other components are
        // skipped.
        if (component.getWidgetCode() == 23803) {
            setupBanner(component.getAppPageWidgetItems());
        }
    }


    private void onBannerItemClick(View view, int position) {
        // A second tap within 500 ms is ignored.
        if (AppUtils.isFastDoubleClick(500))
            return;
        // The item is looked up by position in the banner's data, which setupBanner fills with
        // FindCdContent objects. The cast depends on that.
        FindCdContent data = (FindCdContent) mBanner.getData().get(position);
        if (data != null) {
            // Counts the analytics event, opens the item's content URL, then records a CLICK for
            // the item's tracking task id.
            JAnalyticsManager.getInstance().onCountEvent(this, "01004");
            ShareUtils.navigate(this, data.getContentUrl());
            AdvertTrackManager.getInstance().add(data.getAdvertisingDetectionTaskId(), "CLICK");
        }
    }


    private void setupBanner(List<WidgetItemEntry> widgetItems) {
        // Each widget item maps to one FindCdContent: href becomes the content URL, thumb becomes
        // the cover URL, the numeric id is turned into a String (id 17 becomes "17"), and the
        // tracking task id is copied.
        ArrayList<FindCdContent> list = new ArrayList<>();
        for (WidgetItemEntry item : widgetItems) {
            FindCdContent data = new FindCdContent();
            data.setContentUrl(item.getHref());
            data.setCoverUrl(item.getThumb());
            data.setId(String.valueOf(item.getId()));
            data.setAdvertisingDetectionTaskId(item.getAdvertisingDetectionTaskId());
            list.add(data);
        }


        // Indicator sizes are given in dp and converted to pixels: a 6 dp gap, slider widths of 4
        // and 6 dp, and a 4 dp height.
        mBanner.setIndicatorSliderGap(DisplayUtil.dip2px(this, 6));
        mBanner.setIndicatorSliderWidth(DisplayUtil.dip2px(this, 4), DisplayUtil.dip2px(this, 6));
        mBanner.setIndicatorHeight(DisplayUtil.dip2px(this, 4));
        // The indicator is shown even when the list holds a single item.
        mBanner.showIndicatorWhenOneItem(true);
        // The activity lifecycle and the RecommendBannerAdapter are set before create builds the
        // pages from the list.
        mBanner.setLifecycleRegistry(getLifecycle())
                .setAdapter(new RecommendBannerAdapter(this))
                .create(list);
        mBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each page selection records an EXPOSURE for that item's task id, so scrolling
                // back to a page records it again.
                FindCdContent data = (FindCdContent) mBanner.getData().get(position);
                if (data != null)
                    AdvertTrackManager.getInstance().add(data.getAdvertisingDetectionTaskId(), "EXPOSURE");
            }
        });
        mBanner.setOnPageClickListener((view, position) -> onBannerItemClick(view, position));
        // The banner becomes visible only after its data and listeners are set.
        mBanner.setVisibility(View.VISIBLE);
    }

    private void updatePassImage() {
        // "en" selects the English pass image and hides the recorder rows. "zh" selects the
        // Chinese image and shows them. Any other value, including an empty one, uses the Chinese
        // image but hides the rows.
        String language = LanguageUtils.getAppLanguageStr(this);
        if (StringUtil.isNotEmpty(language) && TextUtils.equals(language, "en")) {
            mIvPass.setImageResource(R.drawable.icon_auth_pass_en);
            mLlRecorder.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.GONE);
        } else if (StringUtil.isNotEmpty(language) && TextUtils.equals(language, "zh")) {
            mIvPass.setImageResource(R.drawable.icon_auth_pass_zh);
            mLlRecorder.setVisibility(View.VISIBLE);
            mConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            mIvPass.setImageResource(R.drawable.icon_auth_pass_zh);
            mLlRecorder.setVisibility(View.GONE);
            mConstraintLayout.setVisibility(View.GONE);
        }

    }

    private void updateAuthViews() {
        // Values outside 0 to 3 match no case and leave all three views as they were.
        switch (cardStatus) {
            case STATUS_NONE:
            case STATUS_FAILED:
                mTvGoToAuth.setVisibility(View.VISIBLE);
                mTvReview.setVisibility(View.GONE);
                mRelAuthInfo.setVisibility(View.GONE);
                break;
            case STATUS_REVIEWING:
                mTvGoToAuth.setVisibility(View.GONE);
                mTvReview.setVisibility(View.VISIBLE);
                mRelAuthInfo.setVisibility(View.GONE);
                break;
            case STATUS_PASSED:
                mTvGoToAuth.setVisibility(View.GONE);
                mTvReview.setVisibility(View.GONE);
                mRelAuthInfo.setVisibility(View.VISIBLE);
                break;
        }
    }


    @OnClick({R.id.mTvGoToAuth, R.id.mRelRecorder, R.id.mRelAuthInfo, R.id.mTvRecorderDesc, R.id.mTvUnRegisterAuth, R.id.mLlPersonnel})
    public void onClick(View v) {
        // Uses the same 500 ms guard against fast repeat taps as the banner.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.mTvGoToAuth:
                // Opens the verification page with no parameters.
                RenleriaApplication.getInstance().flutterManager.startFlutterPage("Authentication", new HashMap());
                break;
            case R.id.mTvUnRegisterAuth:
                showUnbindDialog();
                break;
            case R.id.mRelAuthInfo:
                Map<String, Object> params = new HashMap<>();
                // A uid of 0 sends no id. The type parameter is always "1".
                if (Account.uid() != 0) {
                    params.put("id", String.valueOf(Account.uid()));
                }
                params.put("type", "1");
                RenleriaApplication.getInstance().flutterManager.startFlutterPage("AuthInfo", params);
                break;
            case R.id.mRelRecorder:
            case R.id.mTvRecorderDesc:
                // This uses the last received status. Before the first response it is 0, so the
                // complete-verification hint is shown. After a failed request it is fetched again.
                if (authStatusFailed) {
                    ToastUtils.show(R.string.data_error_try);
                    requestAuthStatus();
                } else if (cardStatus == STATUS_PASSED) {
                    RenleriaApplication.getInstance().flutterManager.startFlutterPage("ServiceEntry", new HashMap());
                } else if (cardStatus == STATUS_NONE || cardStatus == STATUS_FAILED) {
                    ToastUtils.show(R.string.renleria_authentication_notify_hint_complete_auth);
                } else {
                    ToastUtils.show(R.string.renleria_authentication_is_review_hint);
                }
                break;
            case R.id.mLlPersonnel:
                // Opens the fixed personnel verification URL in the in-app web page.
                WebBrowserStaticActivity.startWeb(this, UrlConstants.PERSONNEL_AUTH_URL);
                break;
        }
    }


    private void showUnbindDialog() {
        // Confirm dialog with an empty title and the popup_center_impl_confirm layout. The confirm
        // button, labelled with the customer service text, calls openWeChatService, and cancel
        // does nothing.
        new XPopup.Builder(this).asConfirm("", StringUtil.getStringId(R.string.remove_auth_hint), StringUtil.getStringId(R.string.renleria_common_cancel_text), StringUtil.getStringId(R.string.renleria_concat_custom_service_text),
                () -> openWeChatService(), () -> {
                }, false, R.layout.popup_center_impl_confirm).show();
    }


    private void openWeChatService() {
        // registerWx is called before the jump call, which then opens the chat with the configured
        // service id.
        ThirdLoginManager.getInstance().registerWx(this);
        ThirdLoginManager.getInstance().toJumpWeChatServer("YOUR_WECHAT_KF_ID");
    }

    @Override
    public void onResume() {
        // Both requests repeat on every resume, so returning from the verification page refreshes
        // the views. The two replies may arrive in either order, since each one updates its own
        // views.
        super.onResume();
        requestAuthStatus();
        requestRecorderInfo();
    }
}
