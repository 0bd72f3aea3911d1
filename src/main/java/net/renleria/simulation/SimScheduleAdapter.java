/*
 * Feeds a RecyclerView that shows the settings of a simulated match. Rows whose model carries an
 * Engine become staff rows, and every other row becomes a schedule-settings row. Binding fills the
 * views from the models, tags the tappable views with the Schedule or the row position, and routes
 * all their taps to this adapter's onClick. The dialogs that onClick opens write the choice to the
 * database through MatchBiz, store it back in the models and redraw with notifyDataSetChanged. A
 * first-run tip flow, keyed on the home-step preference, shows a style tip while binding and
 * replaces it with a staff tip once the style row is tapped.
 */
package net.renleria.simulation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.Engine;
import net.renleria.live.db.ScheduleEngine;
import net.renleria.live.db.ScheduleEngineDao;
import net.renleria.mvp.dataStatistics.customCamera.CameraActivity;
import net.renleria.mvp.db.Schedule;
import net.renleria.nearSite.EditSiteActivity;
import net.renleria.util.DirUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.dialog.CutomTimePickerDialog;
import net.renleria.view.dialog.TwoMessageDialog;

/**
 * Acts as its own click listener, so onClick tells the sources apart by view id and reads their
 * context from the view tag.
 */
public class SimScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * These are the view type values returned by getItemViewType.
     */
    public final int TYPE_BASE = 0;
    public final int TYPE_ENGINE = 1;
    /**
     * Only changed by setBattle and read by isBattle; binding and clicks do not consult it.
     */
    public boolean battleMode = false;
    public OnRecyclerViewItemClickListener itemClickListener;
    /**
     * Shared with the caller and changed in place. Clicks on schedule settings always write the
     * updated Schedule back into element 0, and deleting a staff row removes its element.
     */
    public List<ScheduleSettingModel> scheduleModels;

    public Activity activity;
    /**
     * Kept so the style-choice callbacks can close the dialog they were opened from.
     */
    public Dialog messageDialog;
    /**
     * Unboxed on every bind of the schedule row, so it must be non-null.
     */
    public Boolean hideStage;
    /**
     * The two stage choices offered by the stage picker. The chosen string is stored verbatim as
     * the stage name.
     */
    public String[] matchTypes;
    public String[] versionDescriptions;

    public String styleLabel;
    /**
     * Role choices offered when the role text of a staff row is tapped. The chosen string becomes
     * the engine type.
     */
    public String[] officialRoles = {"主裁", "副裁", "记录台", "技术代表"};

    /**
     * Tip popups of the first-run flow, created lazily and reused. dismissAll closes whichever
     * exist.
     */
    public AddPopWindow popupStyleTip, popupRoleTip;
    public ScheduleSettingFragment fragment;

    /**
     * Only keeps references and fills the two fixed label arrays. The fragment is needed later to
     * anchor the staff tip to its textView.
     */
    public SimScheduleAdapter(Activity activity,
                              List<ScheduleSettingModel> scheduleModels,
                              Boolean hideStage,
                              ScheduleSettingFragment fragment) {
        this.scheduleModels = scheduleModels;
        this.activity = activity;
        this.hideStage = hideStage;
        this.fragment = fragment;
        this.matchTypes = new String[2];
        matchTypes[0] = "常规赛";
        matchTypes[1] = "季后赛";
        this.versionDescriptions = new String[2];
        versionDescriptions[0] = "标准版:记录得分、犯规";
        versionDescriptions[1] = "专业版:记录更全面的数据";
    }

    public void dismissAll() {
        if (popupStyleTip != null)
            popupStyleTip.dismiss();
        if (popupRoleTip != null)
            popupRoleTip.dismiss();
    }

    @Override
    public int getItemCount() {
        return scheduleModels.size();
    }

    /**
     * Decides the row kind purely from the model. For a list of one schedule model followed by two
     * engine models, positions 0, 1 and 2 give 0, 1 and 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (scheduleModels.get(position).getEngine() != null)
            return TYPE_ENGINE;
        return TYPE_BASE;
    }

    public boolean isBattle() {
        return battleMode;
    }

    /**
     * Each kind of holder is filled from its own part of the model. A schedule-settings row reads
     * getSimSchedule, and a staff row reads getEngine.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ScheduleSettingModel entity = scheduleModels.get(position);
        if (holder instanceof BaseSettingViewHolder) {
            final BaseSettingViewHolder mHolder = (BaseSettingViewHolder) holder;
            //给layout设置点击事件
            mHolder.timeLayout.setTag(entity.getSimSchedule());
            mHolder.timeLayout.setOnClickListener(this);

            mHolder.stageLayout.setTag(entity.getSimSchedule());
            mHolder.stageLayout.setOnClickListener(this);

            mHolder.placeLayout.setTag(entity.getSimSchedule());
            mHolder.placeLayout.setOnClickListener(this);

            mHolder.styleLayout.setTag(entity.getSimSchedule());
            mHolder.styleLayout.setOnClickListener(this);

            mHolder.liveLayout.setTag(entity.getSimSchedule());
            mHolder.liveLayout.setOnClickListener(this);

            // Holders are recycled, so visibility is set in both branches rather than only hidden.
            if (hideStage) {
                mHolder.stageLayout.setVisibility(View.GONE);
            } else {
                mHolder.stageLayout.setVisibility(View.VISIBLE);
            }

            final Schedule schedule = entity.getSimSchedule();
            mHolder.gamesettingDate.setText(schedule.getMatchTime());
            mHolder.gamesettingStagename.setText(schedule.getStageName());

            // The place shown comes from the schedule stored under id Long.MAX_VALUE, not from
            // this row's Schedule. A null sports centre name shows the fixed unset label.
            mHolder.gamesettingPlace.setText(MatchBiz.scheduleDao
                    .load(Long.MAX_VALUE).getSportsCenterName() == null ?
                    "未设置" :
                    MatchBiz.scheduleDao
                            .load(Long.MAX_VALUE).getSportsCenterName());

            // Only the value "detail" shows the professional label. Any other value, including
            // "simple", shows the standard label.
            if (schedule.getStatisticsType().equals("detail")) {

                mHolder.styleName.setText(activity.getString(R.string.profession_version));
            } else {
                mHolder.styleName.setText(activity.getString(R.string.standard_version));
            }

            // Home step 0 marks the first-run tip as still pending. Since this runs on every bind,
            // the single popup is dismissed and re-shown anchored to the freshly bound style view
            // rather than stacking new popups.
            if (SharedPreferencesUtil.getHomeStep(activity) == 0) {

                if (popupStyleTip != null) {
                    popupStyleTip.dismiss();
                    popupStyleTip.setRight("点击选择统计模式");
                    popupStyleTip.showPopupWindowDropPlus(mHolder.styleName, DisplayUtil.dip2px(activity, 12));
                } else {
                    popupStyleTip = new AddPopWindow(activity, "点击选择统计模式", 1, true);
                    popupStyleTip.showPopupWindowDropPlus(mHolder.styleName, DisplayUtil.dip2px(activity, 12));
                }
            }
        }
        //绑定engine
        else if (holder instanceof EngineViewHolder) {
            final Engine engine = entity.getEngine();
            final EngineViewHolder mHolder = (EngineViewHolder) holder;
            mHolder.engineUserName.setText(engine.getUserName());
            mHolder.engineType.setText(engine.getEngineType());
            // Hides the divider under the last row only. With three models, the staff row at
            // position 2 has none, while the one at 1 keeps its divider.
            if (position == scheduleModels.size() - 1) {
                mHolder.ivDivider.setVisibility(View.GONE);
            } else {
                mHolder.ivDivider.setVisibility(View.VISIBLE);
            }

            // The position is captured now and used by onClick to find the engine.
            // notifyDataSetChanged after every change rebinds all rows, so the tags get refreshed.
            mHolder.tvDelet.setTag(position);
            mHolder.tvDelet.setOnClickListener(this);
            mHolder.engineType.setTag(position);
            mHolder.engineType.setOnClickListener(this);
            String engineDir = DirUtil.getEnginePortraitDir(engine);
            //点击头像拍照
            mHolder.enginePortrait.setOnClickListener(view -> {
                String filePath = DirUtil.getEnginePortraitDir(engine) + engine.getEngineId() + ".png";
                if (NetWorkAvaliable.IsCameraUseable()) {
                    activity.startActivity(CameraActivity.instance(activity, 0, filePath, 0L, 0L));
                }
            });
            //显示头像
            Glide.with(activity)
                    .load("file://" + engineDir + engine.getEngineId() + ".png")
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.portrait_bg)
                    .into(mHolder.enginePortrait);
        }
    }

    /**
     * Dispatches by the id of the clicked view. The three schedule cases share one pattern: update
     * the Schedule from the tag, persist it, put it back into element 0 and redraw.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_layout:

                final Schedule schedule = (Schedule) view.getTag();
                CutomTimePickerDialog timePicker = new CutomTimePickerDialog(activity);
                timePicker.showTimeDialog();
                timePicker.setOnDialogClckListener(new CutomTimePickerDialog.dialogClickListener() {
                    @Override
                    public void sureBtnClick(String time) {
                        schedule.setMatchTime(time);
                        MatchBiz.scheduleDao.update(schedule);
                        // Element 0 is assumed to be the schedule-settings row, since the tag does
                        // not say which position it came from.
                        scheduleModels.get(0).setSimSchedule(schedule);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void negativeClick() {

                    }
                });
                break;

            case R.id.stage_layout:

                final Schedule schedule2 = (Schedule) view.getTag();

                new AlertDialog.Builder(activity).setItems(matchTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        String type = matchTypes[i];
                        schedule2.setStageName(type);
                        MatchBiz.scheduleDao.update(schedule2);
                        scheduleModels.get(0).setSimSchedule(schedule2);
                        notifyDataSetChanged();
                        dialogInterface.dismiss();
                    }
                }).show();
                break;
            case R.id.style_layout:

                // Tapping the style row completes the first tip step. Step 1 is stored so the
                // style tip is not shown again on later binds, and the staff tip is shown next,
                // anchored to the fragment's textView.
                if (SharedPreferencesUtil.getHomeStep(activity) == 0) {
                    if (popupStyleTip != null) {
                        popupStyleTip.dismiss();
                    }
                    SharedPreferencesUtil.setHomeStep(activity, 1);

                    if (popupRoleTip != null) {
                        popupRoleTip.dismiss();
                        popupRoleTip.setSwipClick("点击添加工作人员");
                        popupRoleTip.showTop(fragment.textView);
                    } else {
                        popupRoleTip = new AddPopWindow(activity, "点击添加工作人员", 4, false);
                        popupRoleTip.showTop(fragment.textView);
                    }
                }

                final Schedule schedule3 = (Schedule) view.getTag();

                // The first message of the dialog maps to carmerBtnClick, which sets the type to
                // "simple". The second maps to takePickBtnClick, which sets it to "detail". These
                // are the same two values the bind code tells apart.
                TwoMessageDialog mTwoMessageDialog = new TwoMessageDialog(activity, versionDescriptions[0], versionDescriptions[1]);
                messageDialog = mTwoMessageDialog.showTwoMessageDialog();
                mTwoMessageDialog.setOnDialogClckListener(new TwoMessageDialog.dialogClickListener() {
                    @Override
                    public void carmerBtnClick() {

                        // styleLabel is only stored; the row label itself comes from the
                        // statistics type on the redraw that follows.
                        styleLabel = activity.getString(R.string.standard_version);
                        schedule3.setStatisticsType("simple");
                        MatchBiz.scheduleDao.update(schedule3);
                        scheduleModels.get(0).setSimSchedule(schedule3);
                        notifyDataSetChanged();
                        if (messageDialog != null)
                            messageDialog.dismiss();
                    }

                    @Override
                    public void takePickBtnClick() {

                        styleLabel = activity.getString(R.string.profession_version);
                        schedule3.setStatisticsType("detail");
                        MatchBiz.scheduleDao.update(schedule3);
                        scheduleModels.get(0).setSimSchedule(schedule3);
                        notifyDataSetChanged();
                        if (messageDialog != null)
                            messageDialog.dismiss();
                    }
                });
                break;
            case R.id.place_layout:

                Intent newSite = new Intent(activity, EditSiteActivity.class);
                // The site editor is pointed at the same Long.MAX_VALUE schedule id that the place
                // label is loaded from, with a flag marking it as simulated.
                newSite.putExtra("scheduleId", Long.MAX_VALUE);
                newSite.putExtra("isSim", true);
                activity.startActivity(newSite);
                break;
            case R.id.live_layout:
                ToastUtil.makeShortText(activity, "模拟数据不能进行视频直播");
                break;
            // The query runs before the model is removed so the engine can still be read from its
            // position. Only the first matching link between the schedule and the engine is
            // deleted, and it is deleted only if one exists.
            case R.id.tvDelet:
                int position = (int) view.getTag();
                final Engine engine = scheduleModels.get(position).getEngine();
                List<ScheduleEngine> tempEngines = MatchBiz.scheduleEngineDao.queryBuilder()
                        .where(ScheduleEngineDao.Properties
                                        .scheduleId.eq(MatchBiz.getServerScheduleId(Long.MAX_VALUE)),
                                ScheduleEngineDao.Properties
                                        .engineId.eq(engine.getEngineId()))
                        .limit(1).list();
                scheduleModels.remove(position);
                notifyDataSetChanged();
                if (!tempEngines.isEmpty())
                    MatchBiz.scheduleEngineDao.delete(tempEngines.get(0));
                break;
            case R.id.engine_type:

                // The picked role is saved with insertOrReplace and written back into the model at
                // the tagged position before the list redraws.
                final int layoutPostion = (int) view.getTag();
                final Engine engine2 = scheduleModels.get(layoutPostion).getEngine();

                new AlertDialog.Builder(activity).setItems(officialRoles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        String roleType = officialRoles[i];
                        engine2.setEngineType(roleType);
                        MatchBiz.engineDao.insertOrReplace(engine2);
                        scheduleModels.get(layoutPostion).setEngine(engine2);
                        notifyDataSetChanged();
                    }
                }).show();
                break;
            default:
                break;
        }

    }

    /**
     * viewType 0 inflates the schedule-settings layout. Any other value inflates the engine
     * layout, which matches the two values getItemViewType returns.
     */
    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_BASE) {
            View view = LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.base_setting_item, parent, false);

            return new BaseSettingViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.engine_item, parent, false);

            return new EngineViewHolder(view);
        }
    }

    /**
     * Only stores the flag for isBattle; nothing here redraws the list.
     */
    public void setBattle(boolean battle) {
        this.battleMode = battle;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClick) {
        this.itemClickListener = itemClick;
    }

    /**
     * Callback type for setOnItemClickListener; the stored listener is never invoked in this
     * adapter.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view);
    }

    public static class BaseSettingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line1)
        public TextView line1;
        @BindView(R.id.gamesetting_title)
        public TextView gamesettingTitle;
        @BindView(R.id.gamesetting_date)
        public TextView gamesettingDate;
        @BindView(R.id.time_layout)
        public RelativeLayout timeLayout;
        @BindView(R.id.gamesetting_stage)
        public TextView gamesettingStage;
        @BindView(R.id.gamesetting_stagename)
        public TextView gamesettingStagename;
        @BindView(R.id.stage_layout)
        public RelativeLayout stageLayout;
        @BindView(R.id.stage_line)
        public View stageLine;
        @BindView(R.id.gamesetting_placetitle)
        public TextView gamesettingPlacetitle;
        @BindView(R.id.gamesetting_place)
        public TextView gamesettingPlace;
        @BindView(R.id.place_layout)
        public RelativeLayout placeLayout;
        @BindView(R.id.text_style)
        public TextView textStyle;
        @BindView(R.id.style_name)
        public TextView styleName;
        @BindView(R.id.style_layout)
        public RelativeLayout styleLayout;
        @BindView(R.id.live_layout)
        public LinearLayout liveLayout;
        @BindView(R.id.line)
        public LinearLayout line;
        @BindView(R.id.pull_layout)
        public RelativeLayout pullLayout;
        @BindView(R.id.toast_ten_text_lay)
        public LinearLayout toast_ten_text_lay;

        /**
         * Binding inside the constructor makes every field ready before onBindViewHolder first
         * touches them.
         */
        public BaseSettingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one staff row: delete button, portrait, name, role text and the divider
     * hidden on the last row.
     */
    public static class EngineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDelet)
        public TextView tvDelet;
        @BindView(R.id.engine_portrait)
        public CircleImageView enginePortrait;
        @BindView(R.id.engine_userName)
        public TextView engineUserName;

        @BindView(R.id.engine_type)
        public TextView engineType;

        @BindView(R.id.ivDivider)
        public ImageView ivDivider;

        public EngineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
