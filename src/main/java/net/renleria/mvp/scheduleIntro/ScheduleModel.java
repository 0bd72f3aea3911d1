/*
 * Loads the data for a schedule's introduction screen and publishes it to observers of this model.
 * getScheduleIntro requests the intro and the first page of match history together, turns them
 * into an ordered list of rows in which each title row is followed by its content rows, stores
 * that list in intros and publishes it. getMoreScheduleHistory fetches later history pages and
 * publishes the raw ScheduleHistory instead, so observers tell the two results apart by payload
 * type. Each publication calls setChange before notifyObserver, and failures are only printed.
 */
package net.renleria.mvp.scheduleIntro;

import android.text.TextUtils;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.model.ScheduleIdParam;
import net.renleria.mvp.base.BaseModel;
import net.renleria.network.service.ScheduleService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.StringUtil;

import rx.Observable;

public class ScheduleModel extends BaseModel{

    public static final String MODEL_KEY = "schedule_model_key";
    /**
     * Page size for every history request, the first page and later ones alike.
     */
    public static final int DEFAULT_PAGE_SIZE = 15;

    /**
     * Rows for the intro screen; the same list instance is cleared and refilled on each successful
     * load.
     */
    public List<ScheduleIntro> intros;
    public boolean hasMore;

    @Override
    public String getModelKey() {
        return MODEL_KEY;
    }

    public void getScheduleIntro(long scheduleId) {
        // zip emits only after both requests succeed; if either fails, the error handler prints
        // the error and nothing is published. The first history page is requested with endDate 0.
        Observable.zip(ScheduleService.getInstance().getScheduleIntro(scheduleId)
                , ScheduleService.getInstance().getScheduleHistory(
                        GsonUtil.toJson(new ScheduleIdParam(String.valueOf(scheduleId))), 0, DEFAULT_PAGE_SIZE), Pair::create)
                .subscribe(pair -> {
                    ScheduleIntroItem scheduleIntroItem = pair.first;
                    ScheduleHistory scheduleHistory = pair.second;
                    // A null intro returns before the list is cleared, so the previous rows stay
                    // and no notification is sent, even when history arrived.
                    if (scheduleIntroItem == null) return;
                    if (intros == null) intros = new ArrayList<>();
                    intros.clear();
                    // first argument is the item view type; 1 is a section title row
                    if (scheduleIntroItem.getSchedule() != null) {
                        intros.add(new ScheduleIntro(1, null, StringUtil.getStringId(R.string.match_info), null));
                        intros.add(new ScheduleIntro(7, scheduleIntroItem,
                                StringUtil.getStringId(R.string.match_info),null));
                        // League rows are added only when the schedule type is 1.
                        if (scheduleIntroItem.getSchedule().getScheduleType()==1){
                            intros.add(new ScheduleIntro(1, null, StringUtil.getStringId(R.string.league_info), null));
                            intros.add(new ScheduleIntro(2, scheduleIntroItem,
                                    StringUtil.getStringId(R.string.league_info),null));
                        }
                    }
                    if (!CollectionUtil.isEmpty(scheduleIntroItem.getRepresents())) {
                        intros.add(new ScheduleIntro(1, null,StringUtil.getStringId(R.string.represent), null));
                        intros.add(new ScheduleIntro(3, scheduleIntroItem, StringUtil.getStringId(R.string.represent), null));
                    }
                    if (!CollectionUtil.isEmpty(scheduleIntroItem.getReferees())) {
                        intros.add(new ScheduleIntro(1, null,StringUtil.getStringId(R.string.label_referee), null));
                        intros.add(new ScheduleIntro(4, scheduleIntroItem, StringUtil.getStringId(R.string.label_referee), null));
                    }
                    if (!CollectionUtil.isEmpty(scheduleIntroItem.getRecords())) {
                        intros.add(new ScheduleIntro(1, null,StringUtil.getStringId(R.string.title_mytech), null));
                        intros.add(new ScheduleIntro(5, scheduleIntroItem, StringUtil.getStringId(R.string.title_mytech), null));
                    }
                    if (scheduleHistory != null && !CollectionUtil.isEmpty(scheduleHistory.getSchedules())) {
                        String title = StringUtil.getStringId(R.string.history_beat);
                        if (scheduleHistory.getStandings() != null) {
                            String homeTeamName = scheduleHistory.getCurHomeTeamName();
                            // With standings present, an empty home team name blanks the whole
                            // title. Otherwise the record is appended: name A with 3 wins, 2
                            // losses and 0 ties gives the base title plus "( A 3胜2负)", and 1 tie
                            // adds "1平" before the closing bracket.
                            if (TextUtils.isEmpty(homeTeamName)) title = "";
                            else title += "( " + homeTeamName + " " +
                                    scheduleHistory.getStandings().getWinCount() + "胜" +
                                    scheduleHistory.getStandings().getLoseCount() + "负" +
                                    (scheduleHistory.getStandings().getTieCount() == 0 ? "" : scheduleHistory.getStandings().getTieCount() + "平") + ")";
                        }
                        intros.add(new ScheduleIntro(1, null,title, null));
                        // Each history entry gets its own row of type 6 sharing the single title,
                        // and each entry is given the number of entries on this first page.
                        for (NewSchedule newSchedule : scheduleHistory.getSchedules()) {
                            newSchedule.setHistoryCount(scheduleHistory.getSchedules().size());
                            intros.add(new ScheduleIntro(6, null,title, newSchedule));
                        }
                    }
                    setChange();
                    notifyObserver(intros);
                }, Throwable::printStackTrace);
    }

    /**
     * endDate is passed on as the history paging position, where the first page uses 0. A null or
     * empty page publishes nothing.
     */
    public void getMoreScheduleHistory(long scheduleId,int endDate) {
        ScheduleService.getInstance().getScheduleHistory(
                GsonUtil.toJson(new ScheduleIdParam(String.valueOf(scheduleId))), endDate, DEFAULT_PAGE_SIZE)
                .subscribe(scheduleHistory -> {
                    if (scheduleHistory==null||CollectionUtil.isEmpty(scheduleHistory.getSchedules()))return;
                    setChange();
                    notifyObserver(scheduleHistory);
                },Throwable::printStackTrace);
    }
}
