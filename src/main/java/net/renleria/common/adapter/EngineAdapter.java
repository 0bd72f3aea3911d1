/*
 * Lists the officials assigned to one schedule and lets the user change each one's type, remove
 * them, or take a new portrait with the camera. Each constructor loads the schedule, its stage and
 * the server schedule id through MatchBiz. The Engine items are kept in memory. A type change
 * first looks up the local ScheduleEngine row for the server schedule and engine. It then posts to
 * the league or battle endpoint chosen by isBattle and, on success, asks that settings activity's
 * static handle to download the engines again. A delete removes the item and its local rows at
 * once, then tells the server. Swipe gestures are passed on to an optional OnSwipeListener.
 */
package net.renleria.common.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.TeamScheduleSettingActivity;
import net.renleria.common.App;
import net.renleria.db.RecentEngine;
import net.renleria.db.RecentEngineDao;
import net.renleria.live.ScheduleSettingActivity;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.Engine;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.ScheduleEngine;
import net.renleria.live.db.ScheduleEngineDao;
import net.renleria.live.db.Stage;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.CropUtils;
import net.renleria.util.LeagueAdminUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class EngineAdapter extends BaseAdapter {
    /**
     * Starts empty for the two-argument constructor. The three-argument one replaces it with the
     * caller's list, so Clear, addItem and deletes act on that list.
     */
    private List<Engine> engines = new ArrayList<>();
    private Context context;
    private Long scheduleId;
    /**
     * Read once at construction; while it is null, picking a type in the dialog does nothing.
     */
    private Long serverScheduleId;
    private Schedule schedule;
    private Stage stage;
    private boolean isBattle = false; //区分对战赛和联赛

    /**
     * The type-change and portrait handlers read this at click time, so setBattle takes effect
     * without rebinding.
     */
    public boolean isBattle() {
        return isBattle;
    }

    public void setBattle(boolean battle) {
        isBattle = battle;
    }

    /**
     * Precondition: scheduleId must name a stored schedule, because its stage id is read straight
     * away.
     */
    public EngineAdapter(Context context,Long scheduleId){
        this.context = context;
        this.scheduleId = scheduleId;
        schedule = MatchBiz.scheduleDao.load(scheduleId);
        stage = MatchBiz.stageDao.load(schedule.getStageId());
        serverScheduleId = MatchBiz.getServerScheduleId(scheduleId);
    }
    /**
     * Same loading as the other constructor; data is kept by reference.
     */
    public EngineAdapter(Context context,List<Engine> data,Long scheduleId){
        this.context = context;
        this.engines = data;
        this.scheduleId = scheduleId;
        schedule = MatchBiz.scheduleDao.load(scheduleId);
        stage = MatchBiz.stageDao.load(schedule.getStageId());
        serverScheduleId = MatchBiz.getServerScheduleId(scheduleId);
    }
    /**
     * Does not notify observers, and neither does addItem; call notifyDataSetChanged afterwards to
     * refresh the list view.
     */
    public void Clear(){
        engines.clear();
    }
    @Override
    public int getCount() {
        return engines.size();
    }

    public void addItem(Engine engine){
        engines.add(engine);
    }
    @Override
    public Engine getItem(int position) {
        return engines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Labels offered in the type dialog, in this order. The picked index selects from this array,
     * and changeScheduleEngineTypeOnServer maps these exact labels to type ids.
     */
    String[] engineTypes = new String[]{"主裁","副裁","记录台","媒体","技术代表"};
    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        // The swipe listener and holder are set up only when a row is inflated, so a recycled row
        // keeps its single listener.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.engine_item,parent,false);
            SwipeLayout swipe = (SwipeLayout)convertView.findViewById(R.id.swipe);
            swipe.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    // mSwipeListener is read when the event fires, so a listener set after binding
                    // still receives it. With none set, the event is dropped.
                    if(mSwipeListener!=null){
                        mSwipeListener.onOpenning();
                    }
                }

                @Override
                public void onOpen(SwipeLayout layout) {

                }

                @Override
                public void onStartClose(SwipeLayout layout) {

                }
                //当swipe闭合时回调
                @Override
                public void onClose(SwipeLayout layout) {

                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                }
                //当手松开时回调
                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                    if(mSwipeListener!=null){
                        mSwipeListener.onHandRelease();;
                    }
                }
            });
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // The click listeners below are reassigned on every bind and capture this call's position,
        // so they act on the item the row now shows.
        ViewHolder holder = (ViewHolder)convertView.getTag();
        holder.tv_engineType.setText(engines.get(position).getEngineType());
        holder.tv_engineType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( final View v) {
                new AlertDialog.Builder(context)
                        .setItems(engineTypes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog,  final int which) {
                                if (serverScheduleId != null) {
                                    final TextView tv = (TextView) v;
                                    // The label shows the new type at once. The server call below
                                    // follows only if a matching local schedule-engine row exists.
                                    tv.setText(engineTypes[which]);
                                    Engine eng = engines.get(position);
                                    // Matches on server schedule id and engine id; limit(1) keeps
                                    // only the first match.
                                    List<ScheduleEngine> ses = MatchBiz.scheduleEngineDao.queryBuilder().where(ScheduleEngineDao.Properties.ScheduleId.eq(serverScheduleId), ScheduleEngineDao.Properties.EngineId.eq(eng.getEngineId())).limit(1).list();
                                    if (!ses.isEmpty()) {
                                        // League engines send league and season ids and
                                        // re-download through ScheduleSettingActivity. Battle
                                        // engines go through TeamScheduleSettingActivity. The
                                        // re-download starts only after the request answers
                                        // successfully.
                                        if (!isBattle()) {
                                            changeScheduleEngineTypeOnServer(eng.getUserId(), ses.get(0).getScheduleEngineId(), engineTypes[which], eng.getLeagueId(), eng.getSeasonId(), ses.get(0).getEngineId());
                                        } else {
                                            changeBattleScheduleEngineTypeOnServer(eng.getUserId(), ses.get(0).getScheduleEngineId(), engineTypes[which]);
                                        }
                                    }
                                }
                            }
                        }).show();
            }
        });
        holder.tv_engineName.setText(engines.get(position).getUserName());
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Engine engine = engines.get(position);
                // The local row is looked up before the item leaves the list. The server schedule
                // id is read fresh here rather than taken from the cached field.
                List<ScheduleEngine> scheduleEngines = MatchBiz.scheduleEngineDao.queryBuilder().where(ScheduleEngineDao.Properties.ScheduleId.eq(MatchBiz.getServerScheduleId(scheduleId)), ScheduleEngineDao.Properties.EngineId.eq(engine.getEngineId())).limit(1).list();
                // Removing by the captured position works because notifyDataSetChanged below
                // rebinds every row and gives each listener its new position.
                Engine en = engines.remove(position);
                // Only engines with a league id have a RecentEngine entry deleted: the first one
                // whose engine id, compared as a string, matches.
                if(en.getLeagueId()!=null){
                    List<RecentEngine> recentEngines = MatchBiz.recentEngineDao.queryBuilder().where(RecentEngineDao.Properties.EngineId.eq(en.getEngineId().toString())).list();
                    if(recentEngines!=null&&recentEngines.size()>0){
                        RecentEngine recentEngine = recentEngines.get(0);
                        MatchBiz.recentEngineDao.delete(recentEngine);
                    }
                }
                notifyDataSetChanged();
                if (!scheduleEngines.isEmpty()) {
                    MatchBiz.scheduleEngineDao.delete(scheduleEngines.get(0));
                }
                // The server delete runs after the local changes, whether or not a local
                // schedule-engine row was found.
                LeagueAdminUtil.deleteScheduleEngineOnServer(MatchBiz.getServerScheduleId(scheduleId), en.getEngineId());
            }
        });

        App.LoadRenleriaPortrait(holder.portrait, engines.get(position));
        holder.portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The engine id goes into a static field of the matching settings activity, and
                // the portrait category (2 for league, 4 for battle) is set before the camera
                // opens. context must be an Activity, or the cast fails.
                if (!isBattle()) {
                ScheduleSettingActivity.clickedEngineId = engines.get(position).getEngineId();
                CropUtils.setPortraitCatagory(2);
                CropUtils.pickAvatarFromCamera((Activity) context);
                } else {
                    TeamScheduleSettingActivity.clickedEngineId = engines.get(position).getEngineId();
                    CropUtils.setPortraitCatagory(4);
                    CropUtils.pickAvatarFromCamera((Activity)context);
                }
            }
        });
        // Hides the divider only under the last row; for example, with 3 engines, position 2 shows
        // none.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Values are turned into strings by concatenation, so a null id is sent as the text null.
     */
    void changeScheduleEngineTypeOnServer(final Long userId, final Long scheduleEngineId, final String newEngineType, final Long leagueId, final Long seasonId, final Long engineId){
        Map<String,String> params = new HashMap<>();
        params.put("userId",""+userId);
        params.put("scheduleEngineId",""+scheduleEngineId);
        params.put("newEngineType",""+ newEngineType);
        params.put("leagueId",""+leagueId);
        params.put("seasonId",""+seasonId);
        OkHttpUtils.post("http://www.hoopsite.example/m/changeScheduleEngineType")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        // On a response, the first RecentEngine for this engine gets the type id
                        // that matches the new label, and insertOrReplace writes it back. A label
                        // not listed here leaves the id unchanged.
                        List<RecentEngine> recentEngines = MatchBiz.recentEngineDao.queryBuilder().where(RecentEngineDao.Properties.EngineId.eq(engineId.toString())).list();
                        if(recentEngines!=null&&recentEngines.size()>0){
                            RecentEngine recentEngine = recentEngines.get(0);
                            if(newEngineType.equals("主裁")){
                                recentEngine.setEngineTypeId("1");
                            }else if(newEngineType.equals("副裁")){
                                recentEngine.setEngineTypeId("2");
                            }else if(newEngineType.equals("记录台")){
                                recentEngine.setEngineTypeId("3");
                            }else if(newEngineType.equals("媒体")){
                                recentEngine.setEngineTypeId("8");
                            }else if(newEngineType.equals("技术代表")){
                                recentEngine.setEngineTypeId("10");
                            }
                            MatchBiz.recentEngineDao.insertOrReplace(recentEngine);
                        }
                        // ScheduleSettingActivity.handle must be set, since the refresh goes
                        // through it using its selected schedule id.
                        ScheduleSettingActivity.handle.downloadEngines(leagueId, ScheduleSettingActivity.handle.selectedScheduleId, false);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // On an error only a toast is shown, and no local data is touched.
                        super.onError(isFromCache, call, response, e);
                        ToastUtil.makeLongText(context,R.string.change_engine_fail);
                    }
                });
    }

    /**
     * The battle variant sends only the user id, schedule-engine id and type, through
     * AsyncHttpUtil, and does not update RecentEngine.
     */
    void changeBattleScheduleEngineTypeOnServer(final Long userId,final Long scheduleEngineId,final String newEngineType){
        RequestParams params = new RequestParams();
        params.put("userId",""+userId);
        params.put("scheduleEngineId",""+scheduleEngineId);
        params.put("newEngineType",""+ newEngineType);
        AsyncHttpUtil.post("http://www.hoopsite.example/m/battle/changeScheduleEngineType", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtil.makeLongText(context,R.string.change_engine_fail);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Requires TeamScheduleSettingActivity.handle to be set; it downloads the engines
                // again for the activity's static selected schedule.
                TeamScheduleSettingActivity.handle.downloadEngines(TeamScheduleSettingActivity.selectedScheduleId, false);
            }
        });
    }
    /**
     * Optional: set through setOnSwipeListener, and it may stay null.
     */
    private OnSwipeListener mSwipeListener;

    public void setOnSwipeListener(OnSwipeListener listener) {
        mSwipeListener = listener;
    }

    public interface OnSwipeListener {
        void onOpenning();

        void onHandRelease();
    }

    /**
     * Inner holder whose fields ButterKnife fills from the annotated ids in the constructor. The
     * fields cannot be private, or binding fails.
     */
    class ViewHolder{
        @BindView(R.id.engine_type)
        TextView tv_engineType;
        @BindView(R.id.engine_portrait)
        CircleImageView portrait;
        @BindView(R.id.engine_userName)
        TextView tv_engineName;
        @BindView(R.id.tvDelet)
        TextView tvDelete;
        @BindView(R.id.ivDivider)
        ImageView divider;

        public ViewHolder(View v){
            ButterKnife.bind(this,v);
        }
    }
}
