/*
 * Shows a live-stream entry in the home feed. bindData reads the news item's live cover. If there
 * is one, it fills the poster header, shows or hides the stream title and passes the cover to the
 * inherited setLive. A news item with no live cover leaves the row as it was.
 */
package net.renleria.news.viewholder.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.allleague.FindLiveCover;
import net.renleria.allleague.LiveViewHolder;
import net.renleria.network.pojo.News;
import net.renleria.view.CircleImageView;

/**
 *
 * 视频直播
 */
public class HomeLiveViewHolder extends LiveViewHolder {
    @BindView(R.id.host_user_icon)
    public CircleImageView hostUserIcon;
    @BindView(R.id.host_user_name)
    public TextView hostUserName;
    @BindView(R.id.host_user_layout)
    public LinearLayout hostUserLayout;
    @BindView(R.id.media_title)
    public TextView mLiveTitle;

    public HomeLiveViewHolder(View itemView, Context context) {
        super(itemView, context);
        // Binding after the LiveViewHolder constructor fills the header and title fields declared
        // here.
        ButterKnife.bind(this, itemView);
    }

    public static HomeLiveViewHolder newInstance(ViewGroup parent, Context context) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_live_item, parent, false);
        return new HomeLiveViewHolder(root, context);
    }

    public void bindData(News news) {
        Context context = itemView.getContext();
        FindLiveCover live = news.getLive();
        // Returning here also skips the header and setLive, so a recycled row keeps whatever it
        // last showed.
        if (null == live) {
            return;
        }


        TopHostInit.initHostData(context, hostUserIcon, hostUserName, news);

        String title = live.getTitle();
        // An empty or null title hides the title view so that it takes no space. A non-empty title
        // makes the view visible again, which a recycled row hidden by an earlier bind needs.
        if (TextUtils.isEmpty(title)) {
            mLiveTitle.setVisibility(View.GONE);
            mLiveTitle.setText(title);
        } else {
            mLiveTitle.setVisibility(View.VISIBLE);
            mLiveTitle.setText(title);
        }
        // setLive is inherited from LiveViewHolder and receives the same cover object read above.
        setLive(live, 0, true);
    }
}
