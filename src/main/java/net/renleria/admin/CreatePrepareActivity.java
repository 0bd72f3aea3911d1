/*
 * Starts league creation. It loads the leagues the user manages and shows either a create tip or a
 * list of those leagues with a footer. initData sets up the toolbar, then the RecyclerView, then
 * the request, because the request's callback fills the adapter. Both create buttons open
 * LeagueCreateActivity. The open-assistant button and any league row show one dialog that launches
 * the assistant app, or a download page when it is not installed.
 */
package net.renleria.admin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.admin.adapter.UserManagerLeagueAdapter;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.BaseActivity;
import net.renleria.live.db.League;
import net.renleria.network.service.LeagueService;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.view.dialog.OneMessageDialog;

public class CreatePrepareActivity extends BaseActivity {

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.ll_create_tip)
    public LinearLayout llCreateTip;
    @BindView(R.id.tv_league_create)
    public TextView tvLeagueCreate;
    @BindView(R.id.ll_manage_league)
    public LinearLayout llManageLeague;
    @BindView(R.id.tv_create_league)
    public TextView tvCreateLeague;
    @BindView(R.id.tv_open_assistant)
    public TextView tvOpenAssistant;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Replaced each time showAssistantDialog runs; the dialog's listener dismisses whichever
     * dialog this field holds at the moment of the click.
     */
    public OneMessageDialog dialog;

    /**
     * The empty starting list given to the adapter in initRecyclerView.
     */
    public List<League> leagues = new ArrayList<>();
    public UserManagerLeagueAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_prepare;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);
        initToolbar();
        // Must come before loadLeagues, because the success callback calls adapter.setList.
        initRecyclerView();
        loadLeagues();
    }

    private void initToolbar() {
        baseToolbarTitle.setText(StringUtil.getStringId(R.string.title_activity_league_create));
        baseToolbar.setTitle("");
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    public static void startCreatePrepareActivity(Context context) {
        Intent intent = new Intent(context, CreatePrepareActivity.class);
        context.startActivity(intent);
    }

    private void loadLeagues() {
        // Every path below ends in dismissLoading, so the loading indicator never stays up after a
        // response or an error.
        showLoading();
        LeagueService.getInstance().fetchUserManageLeague()
                .subscribe(listRestCodeResponse -> {
                    // All four conditions must hold; for example code 200 with an empty records
                    // list shows the create tip instead of the list.
                    if (listRestCodeResponse.getCode() == 200
                            && listRestCodeResponse.getData() != null
                            && listRestCodeResponse.getData().getRecords() != null
                            && listRestCodeResponse.getData().getRecords().size() > 0) {
                        llCreateTip.setVisibility(View.GONE);
                        llManageLeague.setVisibility(View.VISIBLE);
                        adapter.setList(listRestCodeResponse.getData().getRecords());
                    } else {
                        llCreateTip.setVisibility(View.VISIBLE);
                        llManageLeague.setVisibility(View.GONE);
                    }
                    dismissLoading();

                },
                        throwable -> {
                            // An error is handled the same way as an empty result, with no message
                            // shown.
                            llCreateTip.setVisibility(View.VISIBLE);
                            llManageLeague.setVisibility(View.GONE);
                            dismissLoading();
                        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserManagerLeagueAdapter(leagues);
        mRecyclerView.setAdapter(adapter);
        // The footer is inflated without a parent and appended below the league rows.
        adapter.addFooterView(View.inflate(this,R.layout.layout_user_manager_league_foot_view,null));
        // Every row shows the same assistant dialog; position is not used.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (AppUtils.isFastDoubleClick()) {
                return;
            }
           showAssistantDialog();
        });
    }

    private void showAssistantDialog() {
        // The arguments are the message, the confirm button text and the cancel button text, all
        // from string resources.
        dialog = new OneMessageDialog(this, StringUtil.getStringId(R.string.renleria_guide_assistant_hint_message), StringUtil.getStringId(R.string.renleria_common_quick_download_text), StringUtil.getStringId(R.string.renleria_common_cancel_text));
        dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void negativeClick() {
                dialog.dismiss();
            }

            @Override
            public void sureBtnClick() {
                // The dialog is dismissed before launching, so it does not stay open behind the
                // assistant app or the browser.
                dialog.dismiss();
                if (AppUtils.isRenleriaAssistantHasInstalled()) {
                    Intent i = new Intent();
                    // Launches the same splash activity as CreateFinishActivity, in a new task.
                    i.setComponent(new ComponentName("net.renleria.assistant", "net.renleria.assistant.activity.SplashActivity"));
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else {
                    // Uses CreatePrepareActivity.this because this alone would refer to the
                    // anonymous listener.
                    WebBrowserStaticActivity.startWeb(CreatePrepareActivity.this, "产品下载", "http://www.hoopsapp.example/app");
                }
            }
        });
        dialog.show();
    }

    @OnClick({R.id.tv_league_create, R.id.tv_create_league, R.id.tv_open_assistant})
    public void onViewClicked(View view) {
        // Ignores rapid repeat taps, on top of the binding's debouncing.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Both create buttons fall through to one case and open LeagueCreateActivity.
            case R.id.tv_league_create:
            case R.id.tv_create_league:
                LeagueCreateActivity.startLeagueCreateActivity(this);
                break;
            case R.id.tv_open_assistant:
                showAssistantDialog();
                break;
        }
    }
}
