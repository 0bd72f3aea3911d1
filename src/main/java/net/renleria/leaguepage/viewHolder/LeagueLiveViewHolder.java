/*
 * Binds one live-broadcast news item into a row of a league feed list. The static factory inflates
 * the row layout and builds the holder, and the constructor lets the parent class and ButterKnife
 * fill in the view fields. bindData then fills those fields from the item's live entry and passes
 * the same entry to the parent's setLive.
 */
package net.renleria.leaguepage.viewHolder;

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
import net.renleria.util.DynamicChange;

public class LeagueLiveViewHolder extends LiveViewHolder {

    @BindView(R.id.league_feed_live_title_layout)
    public LinearLayout mTitleLayout;

    @BindView(R.id.dybanyc_time)
    public TextView mTime;

    @BindView(R.id.top_hint)
    public TextView mTopIcon;

    @BindView(R.id.album_title)
    public TextView mTitleName;

    public LeagueLiveViewHolder(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The row is inflated with attachToRoot false because the list adds the view itself. The
     * parent is still passed so that its layout parameters apply.
     */
    public static LeagueLiveViewHolder newInstance(ViewGroup parent, Context context) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.league_feed_live_item, parent, false);
        return new LeagueLiveViewHolder(view, context);
    }


    /**
     * When the news item has no live entry, the method returns without touching any view.
     */
    public void bindData(News news) {
        final Context context = itemView.getContext();
        FindLiveCover live = news.getLive();
        if (live != null) {
            // An update time is turned into display text by DynamicChange. When the update time is
            // empty, the row shows the "just now" string.
            if (!TextUtils.isEmpty(live.getUpdateTime())) {
                String matchTime = new DynamicChange(context, live.getUpdateTime()).changeMatchTime();
                mTime.setText(matchTime);
            } else {
                mTime.setText(R.string.just_now);
            }
            String title = live.getTitle();
            // The title view is hidden (GONE, so it takes no space) when the title is empty. It is
            // shown again when a later item has a title, since holders are reused.
            if (!TextUtils.isEmpty(title)) {
                mTitleName.setVisibility(View.VISIBLE);
                mTitleName.setText(title);
            } else {
                mTitleName.setVisibility(View.GONE);
            }
            if (live.isTop()) {
                mTopIcon.setVisibility(View.VISIBLE);
            } else {
                mTopIcon.setVisibility(View.GONE);
            }

            //设置直播信息
            setLive(live, 0, true);
        }
    }
}
