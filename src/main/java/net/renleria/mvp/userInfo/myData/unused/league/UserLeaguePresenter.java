/*
 * Drives the league header view: binding stores the view's context and starts loading both the
 * league and season choices and the energy data. Choices are fetched only when the network is up.
 * Offline, it shows a bad-network toast and asks the refresh presenter to reinitialise if none of
 * the grid, schedule or honour flags in the shared map is set. updateData routes results by model
 * key: non-empty league and season lists fill the view's lists and title, and anything else
 * reinitialises. setMap and setBasePresenter must be called before bindView, because binding loads
 * at once and the offline path reads both.
 */
package net.renleria.mvp.userInfo.myData.unused.league;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.model.DataPair;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.base.baseRefreshFragment.RFBasePresenter;
import net.renleria.mvp.screeningLeague.ChoicePopupItem;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;

public class UserLeaguePresenter extends BasePresenter<UserLeagueView> {

    /**
     * Shared with the fragment and its other presenters. hasNoData needs the grid, schedule and
     * honour keys present, and updateData adds the season-list key.
     */
    public Map<String,Boolean> loadedFlags;
    public Context context;
    public RFBasePresenter basePresenter;

    /**
     * Set by setLeagueInfo; buildEnergyData compares it with "5VS5" and needs it non-null.
     */
    public String gameType;


    @Override
    public Map<String, BaseModel> createModels() {
        // Both models are registered under the same keys that updateData compares against.
        Map<String, BaseModel> map = new HashMap<>();
        map.put(ScreenLeagueSeasonModel.SCREEN_SEASON_KEY, ModelFactory.getInstance().getScreenModel());
        map.put(EnergyModel.ENERGY_KEY, ModelFactory.getInstance().getEnergyModel());
        return map;
    }

    private void loadScreenData() {
        // The network check uses the application context, while the toast below uses the context
        // taken from the bound view.
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            //		判断网络是否可用
            if (hasNoData()) {
                basePresenter.reInit();
            }
            ToastUtil.badNetWork(context);
        } else {
            ScreenLeagueSeasonModel screenLeagueSeasonModel = ModelFactory.getInstance().getScreenModel();
            screenLeagueSeasonModel.getData();
        }
    }

    private void loadEnergy() {
        EnergyModel energyModel = ModelFactory.getInstance().getEnergyModel();
        energyModel.getEnergy();
    }

    private void buildEnergyData() {
        // Builds eight fixed sample pairs per series in the same label order, matching
        // EnergyView's default vertex count. Each value is a fraction of the chart radius.
        List<DataPair> orangeData = new ArrayList<>();
        //暂时，模拟orangeData
        orangeData.add(new DataPair(context.getString(R.string.text_assist), 0.33333334f));
        orangeData.add(new DataPair(context.getString(R.string.text_steal), 0.5f));
        orangeData.add(new DataPair(context.getString(R.string.text_blockshot), 0.2f));
        // Any value other than "5VS5", including a different case, takes the 3v3 labels and
        // values.
        if (gameType.equals("5VS5")) {
            orangeData.add(new DataPair(context.getString(R.string.label_rebound_defensive), 0.6666667f));
            orangeData.add(new DataPair(context.getString(R.string.label_rebound_offensive), 0.16666667f));
        } else {
            orangeData.add(new DataPair(context.getString(R.string.text_rebound_defensive_3v3), 0.8333333f));
            orangeData.add(new DataPair(context.getString(R.string.text_rebound_offensive_3v3), 0.9f));
        }
        orangeData.add(new DataPair(context.getString(R.string.label_freethrow), 0.2f));
        if (gameType.equals("5VS5")) {
            orangeData.add(new DataPair(context.getString(R.string.label_fieldgoal), 0.76666665f));
            orangeData.add(new DataPair(context.getString(R.string.label_threepoint), 0.3f));
        } else {
            orangeData.add(new DataPair(context.getString(R.string.label_1pt), 0.6f));
            orangeData.add(new DataPair(context.getString(R.string.label_fieldgoal), 1.0f));
        }
        //球员自身的模拟数据
        List<DataPair> blueData = new ArrayList<>();
        blueData.add(new DataPair(context.getString(R.string.text_assist), 0.8f));
        blueData.add(new DataPair(context.getString(R.string.text_steal), 0.5f));
        blueData.add(new DataPair(context.getString(R.string.text_blockshot), 0.32f));
        if (gameType.equals("5VS5")) {
            blueData.add(new DataPair(context.getString(R.string.label_rebound_defensive), 0.4f));
            blueData.add(new DataPair(context.getString(R.string.label_rebound_offensive), 0.2f));
        } else {
            blueData.add(new DataPair(context.getString(R.string.text_rebound_defensive_3v3), 0.96f));
            blueData.add(new DataPair(context.getString(R.string.text_rebound_offensive_3v3), 0.8f));
        }
        blueData.add(new DataPair(context.getString(R.string.label_freethrow), 0.96f));
        if (gameType.equals("5VS5")) {
            blueData.add(new DataPair(context.getString(R.string.label_fieldgoal), 0.16f));
            blueData.add(new DataPair(context.getString(R.string.label_threepoint), 0.7f));
        } else {
            blueData.add(new DataPair(context.getString(R.string.label_1pt), 0.92f));
            blueData.add(new DataPair(context.getString(R.string.label_fieldgoal), 0.76f));
        }

        // Returns early when the view is no longer available, and the built lists are discarded.
        UserLeagueView userLeagueView = viewRef.get();
        if (userLeagueView == null) {
            return;
        }

        userLeagueView.setEnergy(orangeData, blueData,gameType);
    }

    public boolean hasNoData() {
        // Returns true only when all three section flags are false; a missing key makes the
        // unboxing fail.
        if (!loadedFlags.get(UserLeagueFragment.GRID_KEY)
                && !loadedFlags.get(UserLeagueFragment.SCHEDULE_KEY)
                && !loadedFlags.get(UserLeagueFragment.HONOR_KEY)) {
            return true;
        }
        return false;
    }

    @Override
    public void bindView(UserLeagueView view){
        super.bindView(view);
        // The context is captured before load, so the offline toast has one to use.
        if (view != null) {
            context = view.getContext();
            load();
        }
    }

    @Override
    public void updateData(BaseModel model, Object data) {
        super.updateData(model, data);

        UserLeagueView userLeagueView = viewRef.get();
        if (userLeagueView == null) {
            return;
        }
        if (TextUtils.equals(model.getModelKey(), ScreenLeagueSeasonModel.SCREEN_SEASON_KEY)) {
            // The cast is unchecked: data must be a non-null map keyed by the model's list keys.
            Map<String, List<ChoicePopupItem>> dataMap = (Map<String, List<ChoicePopupItem>>) data;
            List<ChoicePopupItem> leagueList = dataMap.get(ScreenLeagueSeasonModel.LEAGUE_LIST_KEY);
            List<ChoicePopupItem> seasonList = dataMap.get(ScreenLeagueSeasonModel.SEASON_LIST_KEY);
            // An empty or missing league or season list counts as nothing to show.
            if (CollectionUtil.isEmpty(leagueList) || CollectionUtil.isEmpty(seasonList)) {
                basePresenter.reInit();
            } else {
                basePresenter.hideEmptyView();
                // Marks the season list as loaded in the map shared with the fragment.
                loadedFlags.put(UserLeagueFragment.SEASON_LIST_KEY, true);
                userLeagueView.initList(leagueList, seasonList);
                // The title comes from the first league, and the list is known to be non-empty at
                // this point.
                userLeagueView.initTitle(leagueList.get(0).getLeagueName());
            }
        } else if (TextUtils.equals(model.getModelKey(), EnergyModel.ENERGY_KEY)) {

        }
    }

    public void setMap(Map<String, Boolean> map) {
        this.loadedFlags = map;
    }

    public void setLeagueInfo(int leagueId, String leagueName,String gameType) {
        //能力图要重新加载
        this.gameType = gameType;
        UserLeagueView userLeagueView = viewRef.get();
        if (userLeagueView == null) {
            return;
        }
        userLeagueView.resetLeagueName(leagueName);
        loadEnergy();
    }

    public void setSeasonInfo(int seasonId, String seasonName) {
        //能力图要重新加载
        UserLeagueView userLeagueView = viewRef.get();
        if (userLeagueView == null) {
            return;
        }
        userLeagueView.resetSeasonName(seasonName);
        loadEnergy();
    }

    public void setBasePresenter(RFBasePresenter basePresenter) {
        this.basePresenter = basePresenter;
    }

    public void load(){
        // Screen data is loaded first and energy second; refresh runs exactly this sequence.
        loadScreenData();
        loadEnergy();
    }

    public void refresh(){
        load();
    }

    public void hideWindow(){
        UserLeagueView userLeagueView = viewRef.get();
        if (userLeagueView == null) {
            return;
        }
        userLeagueView.hideWindow();
    }

    public void showGrayBackground(){
        // The gray background calls are forwarded only after a refresh presenter has been set.
        if(basePresenter != null){
            basePresenter.showGrayBackground();
        }
    }

    public void hideGrayBackground(){
        if(basePresenter != null) {
            basePresenter.hideGrayBackground();
        }
    }

}
