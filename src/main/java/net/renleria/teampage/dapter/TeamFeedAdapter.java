/*
 * Feeds a RecyclerView with a list of News items, each shown as a live row through
 * LeagueLiveViewHolder. getItemViewType returns one code for every position, onCreateViewHolder
 * maps that code to the live holder, and onBindViewHolder fills the holder and wires a click on
 * its title area. A click stores the item's live for sharing, builds the live page URL from the
 * live id and opens WebBrowserActivity. In team mode it also records top/delete and league data on
 * ShareManager before opening, and it passes a different mode number. The list is held by
 * reference, so changes to it need a notify call on this adapter.
 */
package net.renleria.teampage.dapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.R;
import net.renleria.allleague.FindLiveCover;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.leaguepage.viewHolder.LeagueLiveViewHolder;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.pojo.News;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;

public class TeamFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null or empty; getItemCount then reports 0, so no row is ever bound from it.
     */
    public List<News> newsList;
    public Context context;
    /**
     * Chooses the browser mode passed on click, and whether ShareManager gets top/delete and
     * league data first.
     */
    public boolean isTeamMode;

    public TeamFeedAdapter(Context context, List<News> newsList, boolean isTeamMode) {
        this.context = context;
        this.newsList = newsList;
        this.isTeamMode = isTeamMode;
    }

    @Override
    public int getItemCount() {
        // Falls back to 0 whenever CollectionUtil.isEmpty reports the list empty, so
        // onBindViewHolder is never asked for a row of a missing list.
        if (!CollectionUtil.isEmpty(newsList)) {
            return newsList.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only type 9 is mapped; any other type would return null, but getItemViewType gives 9 for
        // every row.
        switch (viewType) {
            // live item
            case 9:
                viewHolder = LeagueLiveViewHolder.newInstance(parent, context);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        News itemData = newsList.get(position);
        if (holder instanceof LeagueLiveViewHolder) {
            ((LeagueLiveViewHolder) holder).bindData(itemData);
            // Read once at bind time and captured by the listener, so a click uses the live of the
            // item bound here; a null live makes the click do nothing.
            final FindLiveCover live = itemData.getLive();
            ((LeagueLiveViewHolder) holder).mTitleLayout.setOnClickListener(v -> {
                if (live != null) {
                    ShareContentManager.getInstance().setFindLiveShareInfo(live);
                    // Puts the live id into the template placeholder and then appends a channel
                    // parameter; for example, id 12 replaces the placeholder with 12.
                    String url = "http://www.livefeed.example/feed/live?liveId={LIVEID}".replace("{LIVEID}", live.getLiveId() + "") + "&chanel=app";
                    // Team mode passes mode 4 to the browser and the other case passes 3; both use
                    // the blog detail title string.
                    if (isTeamMode) {
                        // Runs before startActivity, so the share state is already in place when
                        // the browser screen starts.
                        ShareManager.getInstance().setTopOrDeleteValue(live.isTop(), live.getLiveId(), "live", true);
                        ShareManager.getInstance().setLeagueId(live.getSourceId());
                        context.startActivity(WebBrowserActivity.newIntent(context, url, 4, StringUtil.getStringId(R.string.title_activity_blog_detail)));
                    } else {
                        context.startActivity(WebBrowserActivity.newIntent(context, url, 3, StringUtil.getStringId(R.string.title_activity_blog_detail)));
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is a live row.
        return 9;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so it follows the slot rather than the News item in it.
        return position;
    }
}
