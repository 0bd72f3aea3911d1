/*
 * Lists award entries in a RecyclerView, mixing title rows with team or player rows. The list
 * arrives through setData, and getItemViewType picks the row kind from each bean's type.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, with initContent
 * setting the name and icon for entries. Tapping an entry sends 0 for a team or 1 for anything
 * else to the listener, together with the entry's ID and name.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import net.renleria.R;
import net.renleria.honor.AwardBean;
import net.renleria.manager.CallManager;
import net.renleria.util.CollectionUtil;
import net.renleria.view.CircleImageView;

public class AwardsAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public Context context;
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;
    /**
     * Null until setData is called; getItemCount reports zero meanwhile, so the other methods are
     * not asked for rows before then.
     */
    public ArrayList<AwardBean> data;
    public CallManager.MultipleParamInterface listener;

    public AwardsAdapter(Context context, CallManager.MultipleParamInterface listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (!CollectionUtil.isEmpty(data)) {
            return data.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact type "title" gives a header. Every bean needs a non-null type, because
        // equals is called on it here and in initContent.
        if (data.get(position).getType().equals("title")) return TYPE_TITLE;
        return TYPE_CONTENT;
    }

    /**
     * Only swaps the reference, so the caller has to notify the adapter afterwards for the list to
     * redraw.
     */
    public void setData(ArrayList<AwardBean> data) {

        this.data = data;
    }

    public void initContent(ContentViewHolder holder, AwardBean currentTeamRank) {
        // The shared row layout's rank and point views are hidden, because entries here carry no
        // rank or score.
        holder.rankText.setVisibility(View.GONE);
        holder.pointText.setVisibility(View.GONE);
        int placeholder = R.drawable.head_default;
        // Teams get the team default image and their plain name. Other entries show
        // "name_bindName(队)" when the bound name has non-blank text, so "Li" with "Tigers" gives
        // "Li_Tigers(队)"; otherwise they show the plain name.
        if (currentTeamRank.getType().equals("team")) {
            placeholder = R.drawable.team_default;
            holder.teamName.setText(currentTeamRank.getName());
        } else {
            if (null != currentTeamRank.getBindName() && currentTeamRank.getBindName().trim().length() > 0) {
                holder.teamName.setText(currentTeamRank.getName() + "_" + currentTeamRank.getBindName() + "(队)");
            } else {
                holder.teamName.setText(currentTeamRank.getName());
            }
        }
        // Disk and memory caching are both off, so the image is fetched again on every bind. A
        // failed load shows the default image for the entry's type.
        Glide.with(context)
                .load("https://api.example/official/140_" + (currentTeamRank.getHeadPath() != null ? currentTeamRank.getHeadPath() : ""))
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.teamIcon);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AwardBean bean = data.get(position);
        if (bean == null) return;
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder ho = (TitleViewHolder) holder;
            // Title rows show only the bean's name.
            ho.title.setText(bean.getName());
        } else if (holder instanceof ContentViewHolder) {
            final ContentViewHolder ho = (ContentViewHolder) holder;
            initContent(ho, bean);
            // Only the last row hides its divider; the else branch restores it, because holders
            // are recycled.
            if (position == data.size() - 1) {
                ho.mView.setVisibility(View.GONE);
            } else {
                ho.mView.setVisibility(View.VISIBLE);
            }
            // Each bind replaces the listener, and the captured bean makes the tap report the
            // entry that was bound.
            holder.itemView.setOnClickListener(v -> {
                // 0 for a team, 1 for a player
                int type;
                type = bean.getType().equals("team") ? 0 : 1;
                String id = bean.getId();
                String name = bean.getName();
                if (listener != null) {
                    listener.callBack(type, id, name);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any non-title type gets the player_rank_honor layout, which is the same one the
        // leaderboard rows use.
        if (viewType == TYPE_TITLE) {
            final View itemView = inflater.inflate(R.layout.honor_title, parent, false);
            return new TitleViewHolder(itemView);
        } else {
            final View itemView = inflater.inflate(R.layout.player_rank_honor, parent, false);
            return new ContentViewHolder(itemView);
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.team_name)
        public TextView teamName;
        @BindView(R.id.rank_text)
        public TextView rankText;
        @BindView(R.id.total_point)
        public TextView pointText;
        @BindView(R.id.team_icon)
        public CircleImageView teamIcon;
        @BindView(R.id.ran_content)
        public LinearLayout ranContent;
        @BindView(R.id.award_divider_line)
        public View mView;
        @BindView(R.id.player_number)
        public TextView playerNumber;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_name)
        public TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
