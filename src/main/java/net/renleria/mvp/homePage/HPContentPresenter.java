/*
 * Presents the home page's management list and the create and live entry points. The mine_manage
 * model reports results through updateData. A list fills a RecyclerView adapter that is created
 * when the first list arrives; code 401 logs the user out, and any other integer shows a load
 * failure. search reveals the content view and asks the model for matching data, or keeps what is
 * already shown when offline. The create actions check the network and the account first. League
 * and team creation then need a bound phone, and league creation also waits on an identity-status
 * request behind a blocking progress dialog.
 */
package net.renleria.mvp.homePage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.DatinMatchActivity;
import net.renleria.R;
import net.renleria.TeamCreateActivity;
import net.renleria.account.aty.AuthenticationIdentifyOperationActivity;
import net.renleria.account.aty.BindPhoneActivity;
import net.renleria.admin.LeagueCreateActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.manager.LoginManager;
import net.renleria.manager.UmengManager;
import net.renleria.model.LeagueAndTeam;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.network.service.AuthenticationService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.VerticalLayoutManager;

import norvetra.ui.liveSchedule.ChoseLeagueOrTeamActivity;

public class HPContentPresenter extends BasePresenter<HPContentRl> {
    public Activity activity;

    /**
     * Created once by createLeague and then reused; both callbacks of the identity-status request
     * dismiss it.
     */
    public CustomProgressDialog progressDialog;

    public ManageAdapter manageAdapter;

    public HPContentRl contentView;



    @Override
    public Map<String, BaseModel> createModels() {
        Map<String,BaseModel> models = new HashMap<>();
        models.put("mine_manage", ModelFactory.getInstance().getMineManage());
        return models;
    }

    private void showLeagueList(List<LeagueAndTeam> leagueAndTeams){
        // A non-empty list creates the adapter and layout manager on first use, shows the normal
        // state and replaces the data. An empty list shows the no-data state. The refresh
        // indicator stops in both cases.
        if(contentView == null){
            return;
        }
        if(!CollectionUtil.isEmpty(leagueAndTeams)){
            if (manageAdapter == null) {
              RecyclerView  recyclerView = contentView.getRecyclerView();
                if(recyclerView != null) {
                    manageAdapter = new ManageAdapter(activity);
                    recyclerView.setLayoutManager(new VerticalLayoutManager(activity));
                    recyclerView.setAdapter(manageAdapter);
                }
            }
            contentView.showNorma();
            manageAdapter.setData(leagueAndTeams);
        }else {
            contentView.setNoData();
        }
        contentView.stopRefresh();
    }

    @Override
    public void updateData(BaseModel key, Object obj) {
        super.updateData(key, obj);
        // Only mine_manage results are handled, and null results are ignored.
        if(key.getModelKey().equals("mine_manage")){
            if (obj != null) {
                if(obj instanceof  List){
                    showLeagueList((List<LeagueAndTeam>)obj);
                }else if(obj instanceof  Integer){
                    Integer resultCode = (Integer) obj;
                    // 401 logs the user out; any other code marks the load as failed.
                    if(resultCode == 401){
                        LoginManager.getInstance().loginOut(activity);
                    }else{
                        if(contentView != null){
                            contentView.setLoadFail();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void bindView(HPContentRl view) {
        super.bindView(view);
        if(view != null){
            contentView = view;
            activity = (Activity)view.getContext();
            // When no current phone is stored, binding asks the account biz for it.
            checkBoundPhone();
        }
    }

    public void handleDestory(){
        if(manageAdapter != null){
            manageAdapter.dismissGuideDialog();
        }
    }

    public void hindContentLayout(){
        // Hides the content view and stops its refresh indicator; the bottom-tab presenter calls
        // this through hideContentLayout.
        if(contentView != null) {
            contentView.setVisibility(View.GONE);
            contentView.stopRefresh();
        }
    }

    public boolean isShowContentLayout(){
        // The bottom-tab presenter reads this on resume to decide whether to show its cancel
        // layout.
        return contentView != null && contentView.getVisibility() == View.VISIBLE;
    }

    public void initLoad(){
        if(contentView == null){
            return;
        }
        contentView.initLoad();
    }

    public void search(String query){
        if(contentView == null){
            return;
        }
        // The view becomes visible before the network check. An offline search therefore still
        // shows either the existing results or the no-data state, and then a toast.
        contentView.setVisibility(View.VISIBLE);
        if(NetWorkAvaliable.isNetworkAvailable(activity)){
            if(manageAdapter != null){
                // Old results are cleared before the query so they do not mix with the new list,
                // which comes back through updateData.
                manageAdapter.clean();
            }
            contentView.showNorma();
            ModelFactory.getInstance().getMineManage().getMangerInfo(query);
        }else{
            if(manageAdapter != null&&manageAdapter.getItemCount()>0){
                contentView.stopRefresh();
            }else{
                contentView.setNoData();
            }

            ToastUtil.makeShortText(activity, StringUtil.getStringId(R.string.pull_to_refresh_network_error));

        }
    }
    private void checkBoundPhone(){
        if(AccountBiz.queryCurrentPhone() == null){
            ModelFactory.getInstance().getAccountBiz().getPhone();
        }
    }

    private void checkIdentifyStatus(){
        // Card status 3 opens league creation, 1 shows an under-review hint, and 0 shows a hint
        // and opens the authentication form. Any other status, or a null object, does nothing. The
        // dialog is dismissed on success and on failure alike, and a failure also shows a fixed
        // toast.
        AuthenticationService.getInstance()
                .fetchIdentifyStatus()
                .subscribe(response -> {
                    if(response.getObject() != null) {
                        if (response.getObject().getCardStatus() == 3) {
                            /*已经填写过认证信息并通过认证.*/
                            activity.startActivity(new Intent(activity, LeagueCreateActivity.class));
                        } else if (response.getObject().getCardStatus() == 1) {
                            ToastUtil.shortText(StringUtil.getStringId(R.string.renleria_authentication_is_review_hint));
                        } else if (response.getObject().getCardStatus() == 0) {
                            /*未填写过认证信息，需要填写认证信息.*/
                            ToastUtil.shortText(StringUtil.getStringId(R.string.renleria_authentication_notify_hint_complete_auth));
                            // Umeng  ( A0401 ) : 创建赛事(认证)
                            UmengManager.getInstance().onEvent(activity, "A0401");
                            AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(activity, 0);
                        }
                    }
                    if(progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }, throwable -> {
                    if(progressDialog != null) {
                        progressDialog.dismiss();
                    }
                   ToastUtil.shortText("\u83b7\u53d6\u5b9e\u540d\u8ba4\u8bc1\u72b6\u6001\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                });
    }

    public void createLeague(){
        if (NetWorkAvaliable.isNetworkAvailable(activity)) {

            // With no account this opens login, as createTeam and createSchedule do.
            if (!AccountBiz.checkIfExistCurrentAccount()) {
                LoginManager.getInstance().toLogin(activity);
                return;
            }
            // With a stored phone, the identity check runs behind a non-cancelable dialog. Without
            // one, BindPhoneActivity opens with extras that mark a league creation.
            if(!TextUtils.isEmpty(AccountBiz.queryCurrentPhone())) {
                if (progressDialog == null) {
                    progressDialog = CustomProgressDialog.createDialog(activity, false);
                }
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
                checkIdentifyStatus();
            }else{
                Intent intent = new Intent(activity, BindPhoneActivity.class);
                intent.putExtra("leaguesCreate", true);
                intent.putExtra("createItem", "league");
                activity.startActivity(intent);
            }
        } else {
            ToastUtil.badNetWork(activity);
        }
    }

    public void createSchedule(){
        // Needs only the network and an account; no phone is required before DatinMatchActivity
        // opens.
        if(NetWorkAvaliable.isNetworkAvailable(activity)){
            if(!AccountBiz.checkIfExistCurrentAccount()){
                LoginManager.getInstance().toLogin(activity);
            }else {
                Intent intent = new Intent(activity, DatinMatchActivity.class);
                activity.startActivity(intent);
            }
        }else{
            ToastUtil.badNetWork(activity);
        }
    }

    public void createTeam(){
        if(NetWorkAvaliable.isNetworkAvailable(activity)){
            if(!AccountBiz.checkIfExistCurrentAccount()){
                LoginManager.getInstance().toLogin(activity);
                return;
            }
            String phone = AccountBiz.queryCurrentPhone();
            // The phone is passed to TeamCreateActivity along with needResume. Only a null phone
            // leads to BindPhoneActivity marked for a team, whereas createLeague also treats an
            // empty phone that way.
            if(phone != null){
                Intent intent = new Intent(activity,TeamCreateActivity.class);
                intent.putExtra("phone",phone);
                intent.putExtra("needResume",true);
                activity.startActivity(intent);
            }else {
                Intent intent = new Intent(activity,BindPhoneActivity.class);
                intent.putExtra("leaguesCreate",true);
                intent.putExtra("createItem","team");
                activity.startActivity(intent);
            }
        }else{
            ToastUtil.badNetWork(activity);
        }
    }

    public void enterOrderTrain(){
        // Opens a fixed page in the static web browser under a fixed title, then records event
        // E0101.
        WebBrowserStaticActivity.startWeb(activity, "\u9884\u7ea6\u57f9\u8bad", "https://www.wjx.top/m/59530629.aspx");
        UmengManager.getInstance().onEvent(activity,"E0101");
    }

    public void startLive(){
        // Without an account this opens login; otherwise it starts ChoseLeagueOrTeamActivity, with
        // no network check.
        if(!AccountBiz.checkIfExistCurrentAccount()){
            LoginManager.getInstance().toLogin(activity);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, ChoseLeagueOrTeamActivity.class);
        activity.startActivity(intent);
    }
}
