/*
 * Builds a bottom-anchored popup that lists stage and league-group rows from a StageLeagueGroup
 * list, plus an "all" row, and reports the user's choice through SelectChangeListenr. The
 * constructor inflates the layout, wires the click handlers, sizes the window and dims the host
 * activity. showPopupWindow toggles the popup, and the dismiss listener restores the activity to
 * full opacity. setOnSelectClickListener must be called before any row is tapped, because the
 * click handlers call the listener directly. The list passed in is shared with the adapter, and
 * its selection flags are changed in place.
 */
package net.renleria.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import net.renleria.R;
import net.renleria.common.adapter.SelectPopAdapter;
import net.renleria.model.StageLeagueGroup;

public class SelectPopWindowBottom extends PopupWindow {

    public SelectChangeListenr listener;

    public View contentView;

    /**
     * True while the "all" choice is active; the "all" row sets it and tapping any stage or
     * league-group row clears it.
     */
    public boolean allChecked;

    /**
     * Created only when the list is non-empty; otherwise it stays null and the list view is
     * hidden.
     */
    public SelectPopAdapter adapter;

    public ListView listView;

    public LinearLayout allLayout;

    public TextView emptyText;

    /**
     * Kept so that showPopupWindow dims the same activity that the dismiss listener later
     * restores.
     */
    private final Activity hostActivity;

    @SuppressWarnings("deprecation")
    public SelectPopWindowBottom(final Activity context, final List<StageLeagueGroup> stageLeagueGroup, boolean isAllChecked) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.select_pop_item, null); // 引入窗口配置文件
        // Display size in pixels: the popup takes the full width w and half the height h, e.g.
        // 1080 by 1170 on a 1080x2340 screen.
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(contentView);
        this.allChecked = isAllChecked;
        this.hostActivity = context;

        allLayout = (LinearLayout) contentView.findViewById(R.id.all);
        emptyText = (TextView) contentView.findViewById(R.id.empty_text);

        listView = (ListView) contentView.findViewById(R.id.stage_group_list);


        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing "all" reports true and closes the popup; list selections are left as
                // they are.
                allChecked = true;
                listener.onAllLeague(allChecked);
                dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the same list the adapter was built from, so rows and data
                // stay aligned.
                StageLeagueGroup group = stageLeagueGroup.get(i);

                // Header rows ("stagetitle" and "leaguegrouptitle") ignore taps; any other type
                // leaves "all" mode.
                if (!group.getType().equals("stagetitle") && !group.getType().equals("leaguegrouptitle")) {
                    if (allChecked){
                        allChecked = false;
                    }
                    // A "stage" row toggles. Tapping a selected row clears it, reports 0 and
                    // redraws the list while the popup stays open. Tapping an unselected row
                    // reports its stage id and closes the popup. Every other non-header type is
                    // handled the same way as a league group.
                    if (group.getType().equals("stage")) {
                        if (group.isSelected()) {
                            group.setSelected(false);
                            listener.onstageChange(0l);
                            adapter.notifyDataSetChanged();
                        } else {
                            listener.onstageChange(group.getStageId());
                            dismiss();
                        }
                    } else {
                        if (group.isSelected()) {
                            group.setSelected(false);
                            listener.onLeaugeGroupChange(0l);
                            adapter.notifyDataSetChanged();
                        } else {
                            listener.onLeaugeGroupChange(group.getLeagueGroupId());
                            dismiss();
                        }
                    }
                }
            }
        });
        // With a null or empty list only the empty message is shown, and adapter stays null.
        if (stageLeagueGroup == null || stageLeagueGroup.isEmpty()) {
            allLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            adapter = new SelectPopAdapter(context, stageLeagueGroup);
            listView.setAdapter(adapter);
        }
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(h / 2);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        this.setOutsideTouchable(true);

        // Restoring alpha to 1 on dismiss undoes the 0.7 dimming applied at construction and in
        // showPopupWindow.
        this.setOnDismissListener(new poponDismissListener(context));
        // 刷新状态
        this.update();
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener
        this.setBackgroundDrawable(new BitmapDrawable());
        // The activity is dimmed here, when the popup is built, and again each time it is shown.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);

        this.setAnimationStyle(R.style.PopInFromBottom);

    }


    /**
     * Receives the choice made in the popup; onstageChange and onLeaugeGroupChange get 0 when a
     * selected row is tapped again to clear it.
     */
    public interface SelectChangeListenr {

        public void onLeaugeGroupChange(Long leagueGroupId);

        public void onstageChange(Long stageId);

        public void onAllLeague(boolean AllChecked);
    }




    public class poponDismissListener implements PopupWindow.OnDismissListener {
        public final Activity activity;

        public poponDismissListener(Activity context) {
            activity = context;
        }

        @Override
        public void onDismiss() {
            backgroundAlpha(1f, activity);

        }

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha, Activity context) {
        // The alpha applies to the whole activity window, so 0.7 dims everything behind the popup
        // and 1 restores it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }


    public void setOnSelectClickListener(SelectChangeListenr selectListener) {

        listener = selectListener;
    }

    /**
     * Acts as a toggle. It either dims the activity and shows the popup at the bottom of the
     * parent's window, or dismisses the popup if it is already showing, which triggers the alpha
     * restore.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            backgroundAlpha(0.7f, hostActivity);
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }




}
