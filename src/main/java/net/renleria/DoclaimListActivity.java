/*
 * Lists the data claims and appeals for one user. A caller starts it with
 * startDoClaimListActivity, which passes the user id as an extra. initData sets up the toolbar and
 * reads that id, and every onResume fetches the lists again through UserService. A successful
 * response stores both lists and passes them to checkSsoAuth. That method shows either the
 * empty-state text or a new DoclaimAdapter built over them.
 */
package net.renleria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.renleria.common.BaseActivity;
import net.renleria.common.adapter.DoclaimAdapter;
import net.renleria.model.UserConnectInfo;
import net.renleria.network.service.UserService;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.IncludeListView;
import net.renleria.view.NetTextView;

public class DoclaimListActivity extends BaseActivity {

    @BindView(R.id.claim_list)
    public IncludeListView claimListView;

    /**
     * Replaced as a whole by each successful fetch and handed to the adapter together with
     * appeals.
     */
    public List<UserConnectInfo> claims;

    public List<UserConnectInfo> appeals;

    public static final String EXTRA_USER_ID="user_id";

    public long userId;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;


    @BindView(R.id.toolbar_line)
    public View toolbarLine;

    @BindView(R.id.claim_fail)
    public NetTextView claimFail;

    @BindView(R.id.claim_title)
    public TextView claim_title;

    public static void startDoClaimListActivity(Context context, long userId){
        Intent intent= new Intent(context,DoclaimListActivity.class);
        intent.putExtra(EXTRA_USER_ID,userId);
        context.startActivity(intent);
    }



    /**
     * The empty state appears only when both lists are empty. If either list has items, the title
     * is shown and a new adapter is built from both lists, so each fetch redraws the whole list.
     */
    private void checkSsoAuth() {
           if (CollectionUtil.isEmpty(claims)&&CollectionUtil.isEmpty(appeals)){
               claim_title.setVisibility(View.GONE);
               claimFail.setVisibility(View.VISIBLE);
               claimFail.setTextNoClaim(this);
           }else {
               claim_title.setVisibility(View.VISIBLE);
               claimFail.setVisibility(View.GONE);
               DoclaimAdapter doclaimAdapter1=new DoclaimAdapter(this,userId,claims,appeals);
               claimListView.setAdapter(doclaimAdapter1);
           }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        toolbarTitle.setText(getString(R.string.choice_data_claim));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        AppManager.getAppManager().addActivity(this);

        // A missing extra gives 0, and that value is still sent as the user id in the query.
        userId=getIntent().getLongExtra(EXTRA_USER_ID,0);

        // With no network the loading indicator is never shown, but onResume still runs the query.
        // Both of its callbacks call dismissLoading either way.
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            ToastUtil.badNetWork(this);
            return;
        }

        showLoading();


    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onResume so that the analytics start and end calls pair up.
        MobclickAgent.onPageEnd("选择数据");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("选择数据");
        MobclickAgent.onResume(this);
        // Querying here rather than in initData reloads the list every time the screen returns to
        // the foreground, not only when it is created.
        queryChooseClaimedList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doclaim_list;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(DoclaimListActivity.this);
    }

    public void queryChooseClaimedList() {
        UserService.getInstance().queryChooseClaimedList(userId)
                .subscribe(restResponse -> {
                    dismissLoading();
                    // The screen changes only for state 1 with a non-null body. Any other state
                    // just hides the loading indicator and leaves the previous list shown.
                    if (restResponse.getState() == 1) {

                        if(restResponse.getObject() != null){
                            claims=restResponse.getObject().getClaims();
                            appeals=restResponse.getObject().getAppeals();
                            checkSsoAuth();
                        }
                    }
                }, throwable ->{
                    dismissLoading();
                    });
    }
}
