/*
 * Shows three parallel lists (record text, button id, colour) as list rows, splitting each record
 * on spaces into time, team, player name and action fields. Rows whose colour is not -1 get a
 * delete button tagged with the row's id. Clicking it removes that entry from all three lists,
 * passes the id to the delete runnable and refreshes the list. The lists are held by reference,
 * not copied, so callers share them, and they must keep equal length and matching order.
 */
package net.renleria.simulation;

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

public class SimpleDragListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> arrayTitles;
    private ArrayList<Integer> arrayButtonId;
    private ArrayList<Integer> arrayColor;
    private SimpleLiveRecordActivity.DeleteRunnable deleteRun;
    private View.OnClickListener btnOnClickListener;

    public SimpleDragListAdapter(Context context, ArrayList<String> uarrayTitles,
            ArrayList<Integer> uarrayButtonId, ArrayList<Integer> uarrayColor,
            SimpleLiveRecordActivity.DeleteRunnable udeleteRun) {

        this.context = context;

        arrayTitles = uarrayTitles;
        arrayButtonId = uarrayButtonId;
        arrayColor = uarrayColor;

        deleteRun = udeleteRun;

        btnOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tag of -1 marks a row without a delete button; getView sets it.
                int tag = (int) v.getTag();
                if (tag != -1) {

                    // Looks up by id rather than position, because drags and deletions shift
                    // positions after the view was bound.
                    int pos = arrayButtonId.indexOf(tag);
                    arrayTitles.remove(pos);
                    arrayColor.remove(pos);
                    arrayButtonId.remove(pos);

                    // The id must be passed in before run is called.
                    deleteRun.init(tag);
                    deleteRun.run();

                    SimpleDragListAdapter.this.notifyDataSetChanged();
                }

            }

        };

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
        // The button id doubles as a stable row id.
        return arrayButtonId.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(context).inflate(R.layout.simple_live_record_item,null);
            holder = new ViewHolder(convertView);
            //绑定一个tag对象
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        int tcolor = arrayColor.get(position);
        // For "01 17:10:23 TeamA Goal" the four tokens show time, team and action. For a six-token
        // record the loop copies only token 4, as " name", and the last token becomes the action.
        String[] records = arrayTitles.get(position).split(" ");
        // 记录格式：序号 时间 球队 动作
        if(records.length == 4){
            holder.tvTime.setText(records[1]);
            holder.tvTeam.setText(records[2]);
            holder.tvPlayerName.setText("");
            holder.tvAction.setText(records[3]);
        }else if(records.length ==3){
            //01 17:10:23 比赛结束
            holder.tvTime.setText(records[1]);
            holder.tvTeam.setText("");
            holder.tvPlayerName.setText("");
            holder.tvAction.setText(records[2]);
        }else {
            holder.tvTime.setText(records[1]);
            holder.tvTeam.setText(records[2]);
            String playName =  "";
            for(int i=4; i<records.length-1; i++){
                playName += " "+records[i];
            }
            holder.tvPlayerName.setText(playName);

            holder.tvAction.setText(records[records.length-1]);

        }

        // Both branches reset the colour, visibility and tag, because a recycled view may carry
        // the state of another row.
        if (tcolor != -1) {
            holder.setTextColor(tcolor);

            holder.button.setVisibility(View.VISIBLE);

            holder.button.setTag(arrayButtonId.get(position));

            // A recycled view may keep this listener, but its -1 tag turns clicks into no-ops.
            holder.button.setOnClickListener(btnOnClickListener);
        } else {

            holder.setTextColor(Color.BLACK);

            holder.button.setVisibility(View.INVISIBLE);

            holder.button.setTag(-1);
        }

        return convertView;
    }

    /**
     * Removes the entry at start first, so down indexes the shortened list. For [A,B,C],
     * update(0,2) gives [B,C] and then [B,C,A].
     */
    public void update(int start, int down) {

        String title = arrayTitles.get(start);

        int button_id = arrayButtonId.get(start);

        int color = arrayColor.get(start);

        arrayTitles.remove(start);
        arrayButtonId.remove(start);
        arrayColor.remove(start);

        arrayTitles.add(down, title);
        arrayButtonId.add(down, button_id);
        arrayColor.add(down, color);

        SimpleDragListAdapter.this.notifyDataSetChanged();
        // Runs after the lists are reordered, passing the new position and the updated id list.
        SimpleLiveRecordActivity.ChangeTimeStatus(down,arrayButtonId);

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

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }

        /**
         * Applies one colour to all four text fields.
         */
        public void setTextColor(int color){
            tvTime.setTextColor(color);
            tvTeam.setTextColor(color);
            tvPlayerName.setTextColor(color);
            tvAction.setTextColor(color);
        }

    }

}
