/*
 * Lists nearby teams, with each row showing the team name, its distance in metres or kilometres, a
 * fixed add-friend label and the team logo. getView inflates near_team_item only when no recycled
 * view is given, keeps the child views in a ViewHolder stored as the view's tag, and then sets
 * every field again for the current Team. Logos load through the shared ImageLoader with one
 * option set built in the constructor.
 */
package net.renleria.near;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.math.BigDecimal;
import java.util.List;

import net.renleria.R;
import net.renleria.live.db.Team;
import net.renleria.view.CircleImageView;

public class NearTeamAdapter extends BaseAdapter {

    private LayoutInflater from;


    /**
     * Holds Team entries, kept by reference as the caller passed them.
     */
    private List<Team> schedules;

    private Context context;
    private DisplayImageOptions teamOptions;

    public NearTeamAdapter(Context context, List<Team> schedules) {
        this.context = context;
        this.schedules = schedules;
        from = LayoutInflater.from(context);
        teamOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.team_default)
                .showImageOnFail(R.drawable.team_default)
                .showImageForEmptyUri(R.drawable.team_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        return schedules.size();
    }

    @Override
    public Object getItem(int position) {
        return schedules.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it doesn't stay with a team when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        final Team schedule = schedules.get(position);
        ViewHolder holder;
        if(null == convertView ){
                    convertView = from.inflate(R.layout.near_team_item, viewGroup, false);
                    // The constructor binds the annotated fields through ButterKnife, and the
                    // assignments below look up the same view ids.
                    holder = new ViewHolder(convertView);
                    holder.hometeamIcon = (CircleImageView) convertView.findViewById(R.id.hometeam_icon);

                    holder.teamName = (TextView) convertView.findViewById(R.id.team_name);

                    holder.teamDistance = (TextView) convertView.findViewById(R.id.team_distance);

                    holder.relationStatic = (TextView) convertView.findViewById(R.id.relation_static);
                    holder.relationLay = (LinearLayout) convertView.findViewById(R.id.relation_lay);


                    convertView.setTag(holder);
                }
        else{

            holder = (ViewHolder) convertView.getTag();
        }
        holder.teamName.setText(schedule.getTeamName());
        // The distance must be a non-null numeric string; splitting on an escaped dot isolates the
        // whole-number part, and more than three digits there means 1000 metres or more.
        String[] split = schedule.getDistance().split("\\.");
        //小于一千米,显示的单位为‘米’，否则显示为‘千米’
        if (split[0].length() > 3) {
            //四舍五入，保留两位小数
            BigDecimal divide = (new BigDecimal(Double.valueOf(schedule.getDistance()).doubleValue()/1000)).setScale(2, BigDecimal.ROUND_HALF_UP);
            // For example "2500" becomes 2.5 and is shown as "2.50km", with half-up rounding to
            // two decimals.
            holder.teamDistance.setText(divide.toString() + "km");
        }else {
            // For example "856.6" rounds half-up to no decimals and is shown as "857m".
            BigDecimal distance = new BigDecimal(Double.valueOf(schedule.getDistance()).doubleValue());
            distance = distance.setScale(0, BigDecimal.ROUND_HALF_UP);
            holder.teamDistance.setText(distance.toString() + "m");
        }

        // Every row gets the same blue background, normal text color and add-friend text, whatever
        // the team.
        holder.relationStatic.setBackgroundResource(R.drawable.concern_shap_blue2);

        holder.relationStatic.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        holder.relationStatic.setText(R.string.add_friend);



        // 队徽
        if(schedule.getLogoUrl() != null && schedule.getLogoUrl().replaceAll(" ","").length() > 0 && !schedule.getLogoUrl().contains("default")){
            // A logo is requested only when the value is non-null, not blank once spaces are
            // removed, and doesn't contain "default"; the value is appended to a fixed host
            // prefix.
            ImageLoader.getInstance().displayImage( "http://www.teamsite.example/140_" + schedule.getLogoUrl(), holder.hometeamIcon,teamOptions);


        }else{
            // Without a usable logo value the row shows team_default, the same image the loader
            // shows while loading or on failure.
            holder.hometeamIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.team_default));
        }


        return convertView;
    }






    private void setScheduleScoreColor(TextView home , TextView away, int homes, int aways) {
        if (homes > aways) {
            home.setTextColor(context.getResources().getColor(R.color.cl_win_score));
            away.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        } else if (homes < aways) {
            home.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            away.setTextColor(context.getResources().getColor(R.color.cl_win_score));
        } else {
            home.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            away.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        home.setText("" + homes);
        away.setText("" + aways);
    }

    /**
     * Static so it holds no reference to the adapter; each field is bound to its view id.
     */
    static  class ViewHolder{
        @BindView(R.id.hometeam_icon)
        CircleImageView hometeamIcon;

        @BindView(R.id.team_name)
        TextView teamName;
        @BindView(R.id.team_distance)
        TextView teamDistance;
        @BindView(R.id.relation_static)
        TextView relationStatic;
        @BindView(R.id.relation_lay)
        LinearLayout relationLay;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

}
