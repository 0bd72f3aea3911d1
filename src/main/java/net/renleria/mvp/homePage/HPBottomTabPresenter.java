/*
 * Drives the home screen's bottom tab bar. setChoiceItem hides every tab fragment in one
 * transaction, then adds the chosen one inside fl_home_layout on first use, or shows and refreshes
 * the existing instance. bindView must run first, because it supplies the tab view, the Activity
 * and the FragmentManager that most other methods depend on. Hot-dot model updates arrive through
 * updateData and become message-dot and badge changes on the tab view. Server tab entries given to
 * setPageData also store the app page and link that the competition and server fragments are built
 * with, so those values matter only if they arrive before the fragments are first created.
 */
package net.renleria.mvp.homePage;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

import net.renleria.R;
import net.renleria.account.fragment.HomeAffectionFragment;
import net.renleria.biz.AccountBiz;
import net.renleria.fragment.CareerFragment;
import net.renleria.fragment.DynamicFragment;
import net.renleria.fragment.MineFragment;
import net.renleria.fragment.ServerFragment;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.framework.utils.KLog;
import net.renleria.live.biz.UserBiz;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.competition.CompetitionFragment;
import net.renleria.network.Account;
import net.renleria.util.CLog;
import net.renleria.util.SharedPreferencesUtil;

public class HPBottomTabPresenter extends BasePresenter<HPBottomTabLi> {

    /**
     * Bottom-tab entry ids. setPageData matches incoming entries against the competition and
     * server ids, and setDefaultPageData builds its placeholder entries from these ids.
     */
    public static final int ENTRY_ID_COMPETITION = 9102;

    public static final int ENTRY_ID_DYNAMIC = 9103;

    public static final int ENTRY_ID_SERVER = 9104;

    public static final int ENTRY_ID_CAREER = 9105;

    public static final int ENTRY_ID_MINE = 9106;


    /**
     * Labels for the default tab entries. Of these, setDefaultPageData uses only the home,
     * dynamic, career and self labels.
     */
    public static final String TAB_LABEL_HOME = "\u9996\u9875";

    public static final String TAB_LABEL_DYNAMIC = "\u52a8\u6001";

    public static final String TAB_LABEL_MALL = "\u5546\u57ce";

    public static final String TAB_LABEL_SERVICE = "\u670d\u52a1";

    public static final String TAB_LABEL_CAREER = "\u751f\u6daf";

    public static final String TAB_LABEL_SELF = "\u6211";




    /**
     * Type of the tab last chosen through setChoiceItem. onPause sets it to 5, and
     * updateUserFragment acts only while it is 3.
     */
    public int                     currentTabIndex     = 0;

    /**
     * Set once the hot-dot model reports init_true, and then written to shared preferences under
     * the hot_dot_manage key.
     */
    public boolean hotDotInitialized;

    public Activity                activity;

    public FragmentManager         fragmentManager;

    public DynamicFragment         dynamicFragment;

    public CompetitionFragment competitionFragment;

    public ServerFragment serverFragment;

    public CareerFragment          careerFragment;

    public MineFragment mineFragment;

    public HomeAffectionFragment   homeAffectionFragment;

    public String serverLinkUrl;

    public HPContentPresenter      contentPresenter;

    /**
     * App page passed to CompetitionFragment.newInstance. It is 19 until a competition entry from
     * setPageData replaces it, and it is read only when that fragment is first created.
     */
    public int competitionType = 19;

    /**
     * Together with serverLinkUrl, the arguments for ServerFragment.newInstance. Both come from
     * the server entry in setPageData and are used only when the fragment is created.
     */
    public int serverAppPage;

    /**
     * Count of consecutive home-tab selections. Choosing the dynamic, career, user or server tab
     * resets it to zero.
     */
    public int tapCount;

    /**
     * Time in milliseconds of the previous home-tab selection, compared against the next one.
     */
    public long lastTapTime;

    public HPBottomTabLi tabView;

    /**
     * Uid of the user whose HomeAffectionFragment is showing on the user tab, or 0 while
     * MineFragment is showing there. updateUserFragment skips all work when the requested id
     * equals this value.
     */
    public long affectionUserId;

    public boolean pendingRefresh;

    /**
     * Asks MineFragment for its unread count only once that fragment exists; before the user tab
     * is first chosen, nothing happens.
     */
    public void initMessageDot() {
        if (mineFragment != null) {
            mineFragment.getUnreadMsgCount();
        }
    }

    /**
     * Unlike initMessageDot, this calls the shared hot-dot model directly, with false, and does
     * not need any fragment to exist.
     */
    public void forceInitMessageData() {
        ModelFactory.getInstance().getHotDotModel().initHot(false);
    }

    private void updateMessageDot() {
        // The dot count is the sum of UserBiz's dot number and the stored feed count; for example,
        // 2 and 3 give 5.
        int dotCount = UserBiz.getDotNum() + SharedPreferencesUtil.getFeedCount(activity);
        if (tabView != null) {
            tabView.changeMessageDot(dotCount);
        }
    }

    private void hideMessageDot() {
        if (tabView != null) {
            tabView.hideMessageDot();
        }
    }

    private void showMessageDot() {
        int dotCount = UserBiz.getDotNum() + SharedPreferencesUtil.getFeedCount(activity);
        if (tabView != null) {
            tabView.setMessageDot(dotCount);
        }
    }

    public void getMineManagerInfo() {
        if (contentPresenter != null) {
            contentPresenter.initLoad();
        }
    }

    public void hidBadgeDot(int type){
        if (tabView != null) {
            tabView.hideUpdateBadge(type);
        }
    }

    public void hideCancelLayout(){
        if (tabView != null) {
            tabView.hideCancelLayout();
        }
    }

    public void hideContentLayout(){
        if (contentPresenter != null) {
            contentPresenter.hindContentLayout();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    public boolean isLogin(){
        // When the account check returns true, the slide-in-from-bottom transition is applied and
        // the shared page number is set to the home tab, which onResume then uses as the current
        // page.
        if (AccountBiz.checkIfExistCurrentAccountToLogin(activity)) {
            activity.overridePendingTransition(R.anim.slide_in_from_bottom, -1);
            LoadPortraitManager.getInstance().pageNumber = HPBottomTabLi.TYPE_HOME;
            return true;
        }else {
            return false;
        }
    }

    public void onPause() {
        // updateUserFragment acts only while the index is 3, so while it holds 5 that method
        // returns early.
        currentTabIndex = 5;
    }

    public void onResume() {

        // When the shared manager flags isCanceled, every tab fragment is removed and its field
        // nulled in one transaction. The following setChoiceItem therefore creates the chosen page
        // afresh instead of showing an old instance.
        if (LoadPortraitManager.getInstance().isCanceled) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (dynamicFragment != null) {
                fragmentTransaction.remove(dynamicFragment);
                dynamicFragment = null;
            }
            if (mineFragment != null) {
                fragmentTransaction.remove(mineFragment);
                mineFragment = null;
            }
            if (competitionFragment != null) {
                fragmentTransaction.remove(competitionFragment);
                competitionFragment = null;
            }
            if (serverFragment != null) {
                fragmentTransaction.remove(serverFragment);
                serverFragment = null;
            }
            if (careerFragment != null) {
                fragmentTransaction.remove(careerFragment);
                careerFragment = null;
            }
            if (homeAffectionFragment != null) {
                fragmentTransaction.remove(homeAffectionFragment);
                homeAffectionFragment = null;
            }
            fragmentTransaction.commit();
            // The flag is cleared before setChoiceItem, so the rebuild runs once per cancellation.
            LoadPortraitManager.getInstance().isCanceled = false;
            setChoiceItem(LoadPortraitManager.getInstance().pageNumber);
        }

        // The dot refresh runs on every resume, whether or not the fragments were rebuilt.
        showMessageDot();
        if (contentPresenter == null){
            return ;
        }
        if (tabView != null) {
            // While the content layout is visible, the cancel layout is shown. On the home page
            // the content reloads for the first find, else for the first team find, else once
            // after a pause, in that priority; the matching flag is marked or cleared alongside
            // the reload.
            if (contentPresenter.isShowContentLayout()) {
                tabView.showCancelLayout();
                if (LoadPortraitManager.getInstance().pageNumber == HPBottomTabLi.TYPE_HOME) {
                    if (SharedPreferencesUtil.getFirstFind(activity)) {
                        SharedPreferencesUtil.findClicked(activity);
                        contentPresenter.initLoad();
                    } else if (SharedPreferencesUtil.getFirstTeamFind(activity)) {
                        SharedPreferencesUtil.findTeamClicked(activity);
                        contentPresenter.initLoad();
                    } else if (LoadPortraitManager.getInstance().isPaused) {
                        contentPresenter.initLoad();
                        LoadPortraitManager.getInstance().isPaused = false;
                    }

                }
            } else {
                tabView.hideCancelLayout();
            }
            // Both rotation animations stop on each resume that gets this far, which requires both
            // the content presenter and the tab view to be set.
            stopAllRotateAnim();
        }

    }

    public void refreshCompetitionFragment(){
        CLog.error("TEST","HPBottomTabPresenter  refreshCompetitionFragment");
            // Both refresh methods skip fragments that were never created or are not attached,
            // such as right after onResume removed them.
            if (competitionFragment != null && competitionFragment.isAdded()) {
                competitionFragment.freshFragment();
            }
    }

    public void refreshDynamicFragment(){
        if (dynamicFragment != null && dynamicFragment.isAdded()) {
            dynamicFragment.freshFragment();
        }
    }


    /*
     * Switches the bottom tab; two taps on the competition tab within one second scroll it to the top.
     */

    public void setChoiceItem(int pageNumber) {

        KLog.e("zzz", "setChoiceItem, index=" + pageNumber);

        // All fragments are hidden first, so the one shown or added below is the only visible page
        // once the transaction commits.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragments(fragmentTransaction);
        // Each case records the tab, restyles the bar, and adds its fragment on first use or shows
        // the existing one. An unknown page number still hides every fragment and commits.
        switch (pageNumber) {
            case HPBottomTabLi.TYPE_DYNAMIC://实况
                currentTabIndex = HPBottomTabLi.TYPE_DYNAMIC;
                applyTabStyle(pageNumber);

                if (dynamicFragment == null) {
                    dynamicFragment = new DynamicFragment();
                    fragmentTransaction.add(R.id.fl_home_layout, dynamicFragment);
                } else {
                    fragmentTransaction.show(dynamicFragment);
                }
                tapCount = 0;
                break;
            case HPBottomTabLi.TYPE_HOME://赛程
                currentTabIndex = HPBottomTabLi.TYPE_HOME;
                applyTabStyle(pageNumber);

                if (competitionFragment == null) {
                    CLog.error("TEST","HPBottomTabPresenter  HPBottomTabLi.TYPE_HOME  null");
                    competitionFragment = CompetitionFragment.newInstance(competitionType);
                    fragmentTransaction.add(R.id.fl_home_layout, competitionFragment);
                } else {
                    fragmentTransaction.show(competitionFragment);
                    CLog.error("TEST","HPBottomTabPresenter  HPBottomTabLi.TYPE_HOME  show");
                }
                // The gap is divided by 1000 in integer math, so 600 ms gives 0 and passes while
                // 1000 ms gives 1 and fails. For taps at 0 and 600 ms, tapCount reaches 2 on the
                // second tap and moveToTop runs.
                if(currentTabIndex == HPBottomTabLi.TYPE_HOME){
                    tapCount++;
                    long time = System.currentTimeMillis();
                    if( ((time-lastTapTime)/1000 < 1) && tapCount >= 2){
                        competitionFragment.moveToTop();
                    }
                    lastTapTime = time;
                }
                break;
            case HPBottomTabLi.TYPE_CAREER://生涯
                currentTabIndex = HPBottomTabLi.TYPE_CAREER;
                applyTabStyle(pageNumber);

                if (careerFragment == null) {
                    careerFragment = new CareerFragment();
                    fragmentTransaction.add(R.id.fl_home_layout, careerFragment);
                } else {
                    fragmentTransaction.show(careerFragment);
                    // Existing career, server and mine fragments are refreshed each time they are
                    // shown again, but only if they are attached.
                    if (careerFragment.isAdded()) {
                        careerFragment.freshFragment();
                    }
                }
                tapCount = 0;
                break;
            case HPBottomTabLi.TYPE_USER_INFO://我的
                currentTabIndex = HPBottomTabLi.TYPE_USER_INFO;
                applyTabStyle(pageNumber);

                showMineFragment(fragmentTransaction);
                // Choosing the user tab shows MineFragment, because hideAllFragments also hid the
                // affection fragment, so the stored affection id is reset to match.
                affectionUserId = 0;
                tapCount = 0;
                break;
            case HPBottomTabLi.TYPE_SERVER:
                currentTabIndex = HPBottomTabLi.TYPE_SERVER;
                applyTabStyle(pageNumber);


                if (serverFragment == null) {
                    serverFragment = ServerFragment.newInstance(serverAppPage,serverLinkUrl);
                    fragmentTransaction.add(R.id.fl_home_layout, serverFragment);
                } else {
                    fragmentTransaction.show(serverFragment);
                    if (serverFragment.isAdded()) {
                        serverFragment.freshFragment();
                    }
                }
                tapCount = 0;
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch run even after the activity has saved its state;
        // the cost is that this change may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }


    private void applyTabStyle(int index) {
        if(tabView != null){
            tabView.setStyle(index);
        }
    }


    /**
     * Adds MineFragment on first use, otherwise shows it and refreshes it if attached. Callers
     * hide the other fragments in the same transaction first.
     */
    private void showMineFragment(FragmentTransaction fragmentTransaction) {
        if (mineFragment == null) {
            mineFragment = new MineFragment();
            fragmentTransaction.add(R.id.fl_home_layout, mineFragment);
        } else {
            fragmentTransaction.show(mineFragment);
            if (mineFragment.isAdded()) {
                mineFragment.freshFragment();
            }
        }
    }

    public void setContentPresenter(HPContentPresenter presenter) {
        contentPresenter = presenter;
    }

    public void setDefaultPageData() {
        if (tabView != null) {
            // The fixed tabs (the styled ones of defaultHomeStyle) until the server's pages arrive.
            tabView.setPageData(defaultEntry(ENTRY_ID_COMPETITION, TAB_LABEL_HOME));
            tabView.setPageData(defaultEntry(ENTRY_ID_DYNAMIC, TAB_LABEL_DYNAMIC));
            tabView.setPageData(defaultEntry(ENTRY_ID_CAREER, TAB_LABEL_CAREER));
            tabView.setPageData(defaultEntry(ENTRY_ID_MINE, TAB_LABEL_SELF));
            tabView.defaultHomeStyle();
        }
    }

    /**
     * Builds a placeholder entry holding only the id and the title. The first three constructor
     * arguments are null and the title is passed twice.
     */
    private static WidgetItemEntry defaultEntry(int id, String title) {
        WidgetItemEntry entry = new WidgetItemEntry(null, null, null, title, title);
        entry.id = id;
        return entry;
    }

    public void setPageData(WidgetItemEntry data) {
        // Competition and server entries also update the values their fragments are later created
        // with. Nothing is stored when no tab view is bound, because the whole body is skipped.
        if (tabView != null) {
            if(data.getId() == ENTRY_ID_COMPETITION){
                competitionType = data.getAppPage();
            }else if(data.getId() == ENTRY_ID_SERVER){
                serverAppPage = data.getAppPage();
                serverLinkUrl = data.getAlinkUrl();
            }

            tabView.setPageData(data);

        }
    }

    public void setUpdateDot(int index) {
        if (tabView != null) {
            tabView.setUpdateDot(index);
        }
    }


    /**
     * Stops the competition and dynamic rotation animations together; stopRotateAnim stops just
     * one of them by tab type and ignores other types.
     */
    public void stopAllRotateAnim() {
        if (tabView == null) {
            return;
        }

        tabView.stopCompetitionRotateAnim();
        tabView.stopDynamicRotateAnim();
    }

    public void stopRotateAnim(int index) {
        if (tabView == null) {
            return;
        }

        switch (index) {
            case HPBottomTabLi.TYPE_HOME:
                tabView.stopCompetitionRotateAnim();
                break;
            case HPBottomTabLi.TYPE_DYNAMIC:
                tabView.stopDynamicRotateAnim();
                break;
        }
    }

    /*保存sp的方法*/

    private void saveHotDotState(boolean hotDotInitialized) {
        // Both name arguments are hot_dot_manage, the same key the hot-dot model is registered
        // under.
        SharedPreferencesUtil.setSpBooleanInfo("hot_dot_manage", "hot_dot_manage", hotDotInitialized);
    }


    @Override
    public Map<String, BaseModel> createModels() {
        // Registers the hot-dot model under hot_dot_manage, which is the key updateData matches
        // on.
        Map<String, BaseModel> models = new HashMap<>();
        models.put("hot_dot_manage", ModelFactory.getInstance().getHotDotModel());
        return models;
    }

    @Override
    public void bindView(HPBottomTabLi view) {
        super.bindView(view);
        if (view != null) {
            tabView = view;
            // The view's context must be a FragmentActivity, because it is cast to get the support
            // fragment manager; any other context throws ClassCastException here.
            activity = (Activity) view.getContext();
            fragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
        }
    }

    @Override
    public void updateData(final BaseModel key, final Object obj) {
        // String messages drive the message dot: init_true marks dots as initialized, shows the
        // count and saves the flag; init_false updates the count; hide_hot_dot hides it. Boolean
        // messages drive update badge 0 and the dynamic fragment's hot marker instead. Other
        // objects are ignored.
        if (TextUtils.equals(key.getModelKey(), "hot_dot_manage")) {
            if (obj != null && obj instanceof String) {
                String curObj = (String) obj;
                if (TextUtils.equals(curObj, "init_true")) {
                    hotDotInitialized = true;
                    showMessageDot();
                    saveHotDotState(hotDotInitialized);
                } else if (TextUtils.equals(curObj, "init_false")) {
                    updateMessageDot();
                } else if (TextUtils.equals(curObj, "hide_hot_dot")) {//消除消息小红点
                    hideMessageDot();
                }
            } else if (obj != null && obj instanceof Boolean) {
                if(tabView == null){
                    return;
                }

                boolean isClear = (boolean)obj;

                // true sets update dot 0 and shows the hot marker; false hides badge 0 and the hot
                // marker.
                if(isClear){
                    tabView.setUpdateDot(0);
                    if(dynamicFragment != null) dynamicFragment.showHot();
                }else{
                    tabView.hideUpdateBadge(0);
                    if(dynamicFragment != null) dynamicFragment.hideHot();
                }
            }

        }
    }

    public void updateUserFragment(String url,long userId){

        // Acts only while index 3 is current and an account exists, and only when the requested
        // user differs from the one already showing.
        if(currentTabIndex != 3 || !AccountBiz.checkIfExistCurrentAccount()) {
            return;
        }

        if(affectionUserId == userId){
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideAllFragments(ft);
        // The account's own uid shows MineFragment and resets the stored id to 0; any other uid
        // shows or updates the affection page. For example, uid 42 while logged in as 7 stores 42,
        // and a repeat call with 42 then returns early.
        if(userId == Account.uid()){
            affectionUserId = 0;
            showMineFragment(ft);
        }else{
            affectionUserId = userId;
            showHomeAffectionFragment(ft,userId);
        }
        ft.commitAllowingStateLoss();

    }

    public void handleUserFragmentDrawerIconVisibleState(boolean visible){

    }

    /**
     * Hides every tab fragment that exists, including the affection fragment, inside the caller's
     * transaction; committing it is left to the caller.
     */
    private void hideAllFragments(FragmentTransaction ft){
        CLog.error("TEST","HPBottomTabPresenter  hideFragments");
        if (dynamicFragment != null) {
            ft.hide(dynamicFragment);
        }
        if (competitionFragment != null) {
            ft.hide(competitionFragment);
        }
        if (serverFragment != null) {
            ft.hide(serverFragment);
        }
        if (careerFragment != null) {
            ft.hide(careerFragment);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
        if(homeAffectionFragment != null){
            ft.hide(homeAffectionFragment);
        }
    }
    private void showHomeAffectionFragment(FragmentTransaction fragmentTransaction, long userId) {

        // The fragment is created with its first user id. Later calls reuse that instance and pass
        // the new id through notifyDataChanged, but only if it is attached.
        if (homeAffectionFragment == null) {
            homeAffectionFragment = HomeAffectionFragment.newInstance(userId);
            fragmentTransaction.add(R.id.fl_home_layout, homeAffectionFragment);
        }else {
            fragmentTransaction.show(homeAffectionFragment);
            if (homeAffectionFragment.isAdded()) {
                homeAffectionFragment.notifyDataChanged(userId);
            }
        }


    }

}
