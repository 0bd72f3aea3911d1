/*
 * Adapts a list of match records held in three index-aligned lists (space-separated titles,
 * per-row ids, per-row text colours) that are shared by reference with the caller. Each row's
 * title is split into time, team, optional player name and action. Only rows whose colour isn't -1
 * show a delete button. A delete click removes the row from all three lists and runs
 * TeamSimpleLiveRecordActivity's DeleteRunnable. update moves one row and then passes the
 * reordered id list to that activity's ChangeTimeStatus.
 */
package net.renleria.live.common;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.renleria.R;
import net.renleria.live.TeamSimpleLiveRecordActivity;

public class TeamSimpleDragListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The three lists must stay the same length and aligned by index, because getView reads all
     * three at the same position.
     */
    private ArrayList<String> arrayTitles;
    private ArrayList<Integer> arrayButtonId;
    private ArrayList<Integer> arrayColor;
    private TeamSimpleLiveRecordActivity.DeleteRunnable deleteRun;
    /**
     * 按钮点击事件监听
     */
    private View.OnClickListener btnOnClickListener;
    public TeamSimpleDragListAdapter(Context context, ArrayList<String> uarrayTitles, ArrayList<Integer> uarrayButtonId,
                                     ArrayList<Integer> uarrayColor, TeamSimpleLiveRecordActivity.DeleteRunnable udeleteRun){
        this.context = context;
        this.arrayTitles = uarrayTitles;
        this.arrayButtonId = uarrayButtonId;
        this.arrayColor = uarrayColor;
        deleteRun = udeleteRun;
        // Rows are found by the id in the button's tag rather than by list position, so a click
        // still removes the right row after drags have reordered the lists.
        btnOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int)v.getTag();
                if(tag!=-1){//非无效的点击
                    // indexOf finds the first matching id. A tag absent from the list would yield
                    // -1 and make remove throw.
                    int pos = arrayButtonId.indexOf(tag);
                    arrayTitles.remove(pos);
                    arrayColor.remove(pos);
                    arrayButtonId.remove(pos);
                    // init receives the deleted id before run is called.
                    deleteRun.init(tag);
                    deleteRun.run();
                    notifyDataSetChanged();
                }
            }
        };
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_live_record_item, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder)convertView.getTag();
        // The value -1 means the row is drawn black with no delete button.
        final int tcolor = arrayColor.get(position);

        // Titles must split into at least three tokens, or records[2] throws. Token 0 is not
        // displayed. For "x 09:15 B foul", time is 09:15, team B and action foul.
        String[] records = arrayTitles.get(position).split(" ");
        if(records.length==4){
            holder.tvTime.setText(records[1]);
            holder.tvTeam.setText(records[2]);
            holder.tvPlayerName.setText("");
            holder.tvAction.setText(records[3]);
        }
        else if(records.length == 3){
            holder.tvTime.setText(records[1]);
            holder.tvTeam.setText(records[2]);
            holder.tvPlayerName.setText("");
            holder.tvAction.setText("比赛开始");
        }
        else{
            holder.tvTime.setText(records[1]);
            holder.tvTeam.setText(records[2]);
            String playName = "";
            for(int i=4;i<records.length-1;i++){
                playName = playName + " " + records[i];
            }
            holder.tvPlayerName.setText(playName);
            holder.tvAction.setText(records[records.length - 1]);
        }


        if(tcolor!=-1){
            holder.setTextColor(tcolor);
            holder.button.setVisibility(View.VISIBLE);
            holder.button.setTag(arrayButtonId.get(position));
            holder.button.setOnClickListener(btnOnClickListener);
        }
        else{
            holder.setTextColor(Color.BLACK);
            holder.button.setVisibility(View.INVISIBLE);
            holder.button.setTag(-1);

        }

        return convertView;
    }
    /**
     * Removal happens first, so down is an index into the list that is one row shorter. Moving row
     * 0 to down 2 in a four-row list places it at final index 2.
     */
    public void update(int start,int  down){
        String title= arrayTitles.get(start);
        int button_id = arrayButtonId.get(start);
        int color = arrayColor.get(start);

        arrayTitles.remove(start);
        arrayButtonId.remove(start);
        arrayColor.remove(start);

        arrayTitles.add(down, title);
        arrayButtonId.add(down, button_id);
        arrayColor.add(down, color);

        notifyDataSetChanged();
        // ChangeTimeStatus runs after the adapter has been notified and gets the id list already
        // in its new order.
        TeamSimpleLiveRecordActivity.ChangeTimeStatus(down, arrayButtonId);
    }


    @Override
    public int getCount() {
        return arrayTitles.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayTitles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's stored id is reused as its item id.
        return arrayButtonId.get(position);
    }

    class ViewHolder {

        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvTeam)
        TextView tvTeam;
        @BindView(R.id.tvPlayerName)
        TextView tvPlayerName;
        @BindView(R.id.tvAction)
        TextView tvAction;

        @BindView(R.id.ll_records_button)
        LinearLayout button;


        public ViewHolder(View item){
            ButterKnife.bind(this, item);
        }

        public void setTextColor(int color){
            tvTime.setTextColor(color);
            tvTeam.setTextColor(color);
            tvPlayerName.setTextColor(color);
            tvAction.setTextColor(color);
        }
    }
}
