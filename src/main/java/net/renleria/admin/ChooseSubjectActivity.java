/*
 * Lists subjects in pages of 20, optionally filtered by the search box, and returns the tapped
 * subject's name and id to the caller through the activity result. initData sets up the screen and
 * loads page 1 with an empty filter. Typing restarts at page 1 and scrolling to the end requests
 * the next page; both go through loadSubjects, which uses the shared page counter to decide
 * whether to replace the list or append to it. A hint line carries a tappable span that opens a
 * customer-service chat.
 */
package net.renleria.admin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.framework.domain.request.DataResult;
import net.renleria.framework.domain.request.NetState;
import net.renleria.framework.ui.page.adapter.OrganizationChooseAdapter;
import net.renleria.mvp.login.ThirdLoginManager;
import net.renleria.network.service.LeagueService;
import net.renleria.pojo.ListAllSubjects;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.SpanUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

public class ChooseSubjectActivity extends BaseActivity implements OnItemClickListener, OnLoadMoreListener {
    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.search_input)
    public EditText searchInput;
    @BindView(R.id.tv_hint)
    public TextView tvHint;

    /**
     * Created in initData; its data is replaced for page 1 and appended for later pages.
     */
    public OrganizationChooseAdapter chooseAdapter;

    /**
     * 1-based page of the latest request; onLoadMore increments it and a non-empty search resets
     * it to 1.
     */
    public int page = 1;

    private void initToolbar() {
        baseToolbarTitle.setText(StringUtil.getStringId(R.string.choose_subject_title));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_subject;
    }

    /**
     * The result intent carries "RecordsBeanName" and "RecordsBeanId", with the id as a String,
     * and is returned under the given requestCode.
     */
    public static void startChooseSubjectActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ChooseSubjectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Handler createHandler() {
        // Returning null means this screen supplies no Handler to BaseActivity.
        return null;
    }

    /**
     * Builds tvHint as a grey hint followed by a tappable span; the transparent highlight color
     * hides the background shown while the span is pressed.
     */
    private void checkSsoAuth() {
        tvHint.setHighlightColor(Color.TRANSPARENT);
        SpanUtils.with(tvHint)
                .append(StringUtil.getStringId(R.string.choose_subject_hint))
                .setForegroundColor(AppUtils.getColor(R.color.color_8E939E))
                .append("  ")
                .append(StringUtil.getStringId(R.string.renleria_concat_custom_service_text))
                .setClickSpan(AppUtils.getColor(R.color.color_FF6221), false, view -> {
                    // Double taps are dropped so the chat is not opened twice; registerWx runs
                    // before the jump.
                    if (AppUtils.isFastDoubleClick()) return;
                    ThirdLoginManager.getInstance().registerWx(this);
                    ThirdLoginManager.getInstance().toJumpWeChatServer("YOUR_WECHAT_CUSTOMER_SERVICE_ID");
                })
                .create();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        checkSsoAuth();
        searchInput.setFilters(AppUtils.inputFilters);
        // 初始化页面控件
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chooseAdapter = new OrganizationChooseAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(chooseAdapter);

        chooseAdapter.setOnItemClickListener(this);
        chooseAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Loading more starts automatically near the end of the list, but not when the first page
        // doesn't fill the screen, so a short result doesn't trigger a second request.
        chooseAdapter.getLoadMoreModule().setEnableLoadMore(true);
        chooseAdapter.getLoadMoreModule().setAutoLoadMore(true);
        chooseAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // The first load sends an empty name filter.
        loadSubjects("");
    }

    @OnTextChanged(value = R.id.search_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onAfterTextChange(Editable s) {
        // Only non-empty text starts a new search; clearing the box sends no request and leaves
        // the current list in place.
        if (!TextUtils.isEmpty(s.toString())) {
            page = 1;
            loadSubjects(s.toString());
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Fast double taps are dropped, so setResult and finish run only once.
        if (AppUtils.isFastDoubleClick()) return;
        Intent intent = new Intent();
        intent.putExtra("RecordsBeanName", chooseAdapter.getData().get(position).getName());
        // The id goes through String.valueOf, so the caller receives a String extra, not a number.
        intent.putExtra("RecordsBeanId",  String.valueOf(chooseAdapter.getData().get(position).getId()));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request so that loadSubjects captures the new value;
        // passing the current search text keeps paging within the same filter.
        page++;
        loadSubjects(searchInput.getText().toString());
    }

    @Override
    public void setupStatusBar() {
        // The StatusBarUtil calls run after super, so the white color and dark mode are applied
        // last.
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Page size is fixed at 20. The page value is taken when the request is sent, and a response
     * whose page no longer matches the current page is ignored.
     */
    private void loadSubjects(String name) {
        showLoading();
        // Captured so the callback can compare it with page when the response arrives. For
        // example, page 3 is in flight when the user types, page resets to 1, and the late page-3
        // response is dropped.
        final int requestPage = page;
        LeagueService.getInstance().getListAllSubjects(name,
                requestPage, 20, new DataResult<>((ListAllSubjects subjects, NetState state) -> {
                    if (requestPage != page) return;
                    dismissLoading();
                    // isSuccess is tested first, so getRecords is not reached on a failed
                    // response; a successful response with no records takes the else branch, just
                    // like a failure.
                    if (state.isSuccess() && !CollectionUtil.isEmpty(subjects.getRecords())) {
                        if (requestPage == 1) {
                            chooseAdapter.setList(subjects.getRecords());
                        } else {
                            chooseAdapter.addData(subjects.getRecords());
                        }
                        // Fewer than 20 records marks the last page. With exactly 20, the module
                        // may ask for more; 7 records on page 2 end paging.
                        if (subjects.getRecords().size() < 20) {
                            chooseAdapter.getLoadMoreModule().loadMoreEnd(true);
                        } else {
                            chooseAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        // On page 1 the adapter gets an empty view; on later pages, paging ends
                        // and the items already loaded stay.
                        if (requestPage == 1) {
                            CommonAdapterEmptyViewUtil.setNoPlayerRankDataEmptyView(chooseAdapter);
                        } else {
                            chooseAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                }));
    }
}
