/*
 * List adapter for match records, backed by three caller-owned lists (titles, button ids, colors)
 * that stay index-aligned. getView splits each title on spaces into part, time, team, jersey,
 * player name and action columns, and shows a delete button only on rows whose color is not -1.
 * Clicking that button removes the entry from all three lists, hands its id to whichever delete
 * runnable the constructor received, and refreshes the list. update moves one entry to a new index
 * and then reports the reordered ids to LiveRecordActivity.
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
import net.renleria.TeamLiveRecordActivity;
import net.renleria.live.LiveRecordActivity;

/**
 * 比赛记录列表适配器
 */
public class DragListAdapter extends BaseAdapter {


    private Context context;

    /**
     * The lists are kept by reference and edited in place, so the caller sees every removal and
     * move; index i in each list must describe the same row.
     */
    private ArrayList<String> arrayTitles;

    private ArrayList<Integer> arrayButtonId;

    /**
     * A value of -1 marks a normal row: black text and no delete button.
     */
    private ArrayList<Integer> arrayColor;

    /**
     * Only one of the two runnables is set, depending on which constructor ran; the other stays
     * null.
     */
    private LiveRecordActivity.DeleteRunnable deleteRun;

    private TeamLiveRecordActivity.TeamDeleteRunnable teamDeleteRun;

    /** 点击事件监听器 */
    private View.OnClickListener btnOnClickListener;


    public DragListAdapter(Context context, ArrayList<String> uarrayTitles, ArrayList<Integer> uarrayButtonId, ArrayList<Integer> uarrayColor, LiveRecordActivity.DeleteRunnable udeleteRun) {
        this.context = context;

        this.arrayTitles = uarrayTitles;

        this.arrayButtonId = uarrayButtonId;

        this.arrayColor = uarrayColor;

        deleteRun = udeleteRun;
        //删除点击事件
        btnOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag is either the row's button id or -1, as set in getView.
                int tag = (Integer)v.getTag();

                if(tag != -1) {

                    // Finds the row by its id rather than by a view position, because the row's
                    // position may have changed since the view was bound; indexOf returns the
                    // first match, so the ids need to be unique.
                    int pos = arrayButtonId.indexOf(tag);

                    // Removes the same index from all three lists, so they stay aligned.
                    arrayTitles.remove(pos);

                    arrayColor.remove(pos);

                    arrayButtonId.remove(pos);

                    // The id must be passed to init before run, because the runnable acts on the
                    // id given to init.
                    deleteRun.init(tag);

                    deleteRun.run();

                    notifyDataSetChanged();


                }
            }
        };
    }

    public DragListAdapter(Context context, ArrayList<String> uarrayTitles, ArrayList<Integer> uarrayButtonId, ArrayList<Integer> uarrayColor, TeamLiveRecordActivity.TeamDeleteRunnable udeleteRun) {
        this.context = context;

        this.arrayTitles = uarrayTitles;

        this.arrayButtonId = uarrayButtonId;

        this.arrayColor = uarrayColor;

        teamDeleteRun = udeleteRun;
        //删除点击事件
        btnOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int tag = (Integer)v.getTag();

                if(tag != -1) {

                    int pos = arrayButtonId.indexOf(tag);

                    arrayTitles.remove(pos);

                    arrayColor.remove(pos);

                    arrayButtonId.remove(pos);

                    teamDeleteRun.init(tag);

                    teamDeleteRun.run();

                    notifyDataSetChanged();


                }
            }
        };
    }

    @Override
    public int getCount() {

        // Takes the count from the titles list, which relies on all three lists having the same
        // length.
        return arrayTitles.size();
    }

    @Override
    public Object getItem(int position) {

        return arrayTitles.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The item id is the stored button id, not the row position.
        return arrayButtonId.get(position);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates and binds a holder only when no recycled view is given; recycled views carry
        // their holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.live_record_item, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();

        //获取到要显示的数据
        int tcolor = arrayColor.get(position);

        // Four tokens give part, time, team and action; three give a fixed action text. Any other
        // count takes the last branch: tokens 0 to 3 fill part, time, team and jersey, tokens 4 to
        // n-2 form the name, each with a leading space, and the last token is the action. For
        // example, "1 10:00 A 7 John Smith Foul" gives the name " John Smith" and the action
        // "Foul", while a five-token title gives an empty name.
        String[] records = arrayTitles.get(position).split(" ");
        if (records.length == 4) {
            holder.tvPart.setText(records[0]);
            holder.tvTime.setText(records[1]);
            holder.tvTeam.setText(records[2]);
            holder.tvJersyNum.setText("");
            holder.tvPlayerName.setText("");
            holder.tvAction.setText(records[3]);
        }else if (records.length == 3){
            holder.tvPart.setText(records[0]);
            holder.tvTime.setText(records[1]);
            holder.tvTeam.setText(records[2]);
            holder.tvJersyNum.setText("");
            holder.tvPlayerName.setText("");
            holder.tvAction.setText("Mtach start");
        } else {
            holder.tvPart.setText(records[0]);
            holder.tvTime.setText(records[1]);
            holder.tvTeam.setText(records[2]);
            holder.tvJersyNum.setText(records[3]);
            String playName = "" ;
            for (int i = 4; i<records.length-1; i++){
                playName = playName + " " + records[i];
            }
            holder.tvPlayerName.setText(playName);
            holder.tvAction.setText(records[records.length-1]);
        }



        //如果记录的颜色不为-1，也就是不是正常的颜色
        if (tcolor != -1) {

            //设置字体颜色
            holder.setTextColor(tcolor);

            //因为每个Item会复用，所以要先显示按钮，才能设置点击事件。
            holder.button.setVisibility(View.VISIBLE);

            //设置Tag
            holder.button.setTag(arrayButtonId.get(position));

            //设置点击监听
            holder.button.setOnClickListener(btnOnClickListener);

        }
        //正常Item
        else {

            //设置颜色为黑色
            holder.setTextColor(Color.BLACK);

            //隐藏按钮
            holder.button.setVisibility(View.INVISIBLE);

            //设置Tag为-1作标记，方便在监听器中进行判断。
            holder.button.setTag(-1);
        }

        return convertView;

    }

    /**
     * Moves the entry at start to down; down is applied after the removal. For example, update(0,
     * 2) on [a,b,c,d] first gives [b,c,d], then [b,c,a,d].
     */
    public void update(int start, int down) {


        // Reads all three values before removing them, because the removal shifts the later
        // indexes.
        String title = arrayTitles.get(start);
        int button_id = arrayButtonId.get(start);
        int color = arrayColor.get(start);

        arrayTitles.remove(start);
        arrayButtonId.remove(start);
        arrayColor.remove(start);

        arrayTitles.add(down, title);
        arrayButtonId.add(down, button_id);
        arrayColor.add(down, color);

        notifyDataSetChanged();

        // Calls the static LiveRecordActivity method with the new index and the reordered id list,
        // whichever constructor was used.
        LiveRecordActivity.ChangeTimeStatus(down,arrayButtonId);
    }

    /**
     * Holds the row's bound views; each inflated row has one holder, kept in the row view's tag.
     */
    class ViewHolder {
        @BindView(R.id.tvPart)
        TextView tvPart;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvTeam)
        TextView tvTeam;
        @BindView(R.id.tvJerseyNum)
        TextView tvJersyNum;
        @BindView(R.id.tvPlayerName)
        TextView tvPlayerName;
        @BindView(R.id.tvAction)
        TextView tvAction;

        @BindView(R.id.ll_records_button)
        LinearLayout button;

        public ViewHolder(View v) {
            ButterKnife.bind(this,v);
        }

        /**
         * Applies one color to all six text fields; the button container is left unchanged.
         */
        public void setTextColor(int color ){
            tvPart.setTextColor(color);
            tvTime.setTextColor(color);
            tvTeam.setTextColor(color);
            tvJersyNum.setTextColor(color);
            tvPlayerName.setTextColor(color);
            tvAction.setTextColor(color);
        }
    }
}
