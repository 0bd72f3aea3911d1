/*
 * Shows a match-schedule entry in the home feed. newInstance inflates the row and the constructor
 * binds the header and schedule views. bindData runs the base schedule binding and then fills the
 * poster's avatar and name through TopHostInit.
 */
package net.renleria.news.viewholder.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.network.pojo.News;
import net.renleria.news.viewholder.BaseScheduleViewHolder;
import net.renleria.view.CircleImageView;

/**
 *
 * 赛程
 */
public class HomeScheduleViewHolder extends BaseScheduleViewHolder {

    @BindView(R.id.host_user_icon)
    public CircleImageView hostUserIcon;
    @BindView(R.id.host_user_name)
    public TextView hostUserName;
    @BindView(R.id.schedule_lay)
    public LinearLayout scheduleLay;
    @BindView(R.id.host_user_layout)
    public LinearLayout hostUserLayout;

    public HomeScheduleViewHolder(View itemView) {
        super(itemView);

        // Binding after super fills the four fields declared here, scheduleLay among them.
        ButterKnife.bind(this, itemView);
    }

    public static HomeScheduleViewHolder newInstance(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_schedule_item, parent, false);
        return new HomeScheduleViewHolder(root);
    }

    @Override
    public void bindData(News news) {
        // The base binding runs first, then the header is filled from the same news item.
        super.bindData(news);
        TopHostInit.initHostData(itemView.getContext(), hostUserIcon, hostUserName, news);
    }
}
