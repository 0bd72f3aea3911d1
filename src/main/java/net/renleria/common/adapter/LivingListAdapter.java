/*
 * Fills a list view with live commentary, one row per WatchSchedule, each showing a clock time, an
 * optional team name, a message and a colored dot. Rows are reused through a ViewHolder whose
 * fields ButterKnife binds from the row view. getView reads each entry through getItem and writes
 * every field on each call, so a recycled row shows nothing from its earlier entry. Position 0
 * gets a red dot and every other position a gray one.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.db.WatchSchedule;

public class LivingListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held by reference, so getCount and getView follow the caller's current contents.
     */
    private List<WatchSchedule> watchSchedule;
    private LayoutInflater inflater;

    public LivingListAdapter(Context context, List<WatchSchedule> watchSchedule) {
        this.context = context;
        this.watchSchedule = watchSchedule;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return watchSchedule.size();
    }

    @Override
    public Object getItem(int position) {
        return watchSchedule.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //获取view 并赋值
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holer;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.living_list_item, null);
            // The holder binds its views once here and is stored as the tag for reuse.
            holer =new ViewHolder(convertView);
            convertView.setTag(holer);
        } else {
            holer = (ViewHolder) convertView.getTag();
        }

        WatchSchedule taem = (WatchSchedule) getItem(position);

        // The time is sliced to characters 11 through 15. For a value laid out as "yyyy-MM-dd
        // HH:mm:ss" this yields "HH:mm". A string shorter than 16 characters makes substring
        // throw.
        holer.livingTime.setText(taem.getTime().substring(11, 16));

      // A missing team name is written as an empty string rather than skipped, so a recycled row
      // does not keep another entry's team.
      if(taem.getTeamName()!=null){
    	  holer.actionTeam.setText(taem.getTeamName());
      } else {
    	  holer.actionTeam.setText("");
      }

        // Each <br/> in the message becomes a newline because the TextView shows plain text. The
        // pattern is used as a regex, but it contains no special characters.
        holer.actionMessage.setText(taem.getMessage().replaceAll("<br/>","\n"));

        //直播列表中最新的一条直播显示为红色的点
        if (position == 0) {
            holer.homeAwayDot.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.btn_ellipse_red));
        } else {
            //其他的显示灰色的点
            holer.homeAwayDot.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.btn_ellipse_gray));
        }
        return convertView;
    }

    /**
     * In the constructor, ButterKnife.bind fills the four annotated fields from the row view, so
     * the holder is ready as soon as it is built.
     */
    static class ViewHolder {
        @BindView(R.id.living_time)         TextView livingTime;
        @BindView(R.id.home_away_dot)       ImageView homeAwayDot;
        @BindView(R.id.action_team)         TextView actionTeam;
        @BindView(R.id.action_message)      TextView actionMessage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
