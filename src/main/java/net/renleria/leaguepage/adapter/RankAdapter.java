/*
 * Feeds a RecyclerView with a flat list of season team ranking entries, where each entry's isTitle
 * code picks one of three row kinds: a group heading, a column header row, or a team standing row.
 * getItemViewType maps each entry to a type, onCreateViewHolder inflates the matching layout into
 * a ButterKnife-bound holder, and onBindViewHolder fills that holder from the same list position.
 * Standing rows load a team logo through the shared Universal Image Loader instance, using options
 * built once in the constructor. They also colour the rank cell by rank, show a win rate, and open
 * MyTeamActivity for that team when tapped.
 */
package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.util.DisplayUtil;
import net.renleria.db.SeasonTeamRank;
import net.renleria.view.CircleImageView;

public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * View type codes returned by getItemViewType: an isTitle value of 0 maps to TITLE, 1 maps to
     * CONTENTTITLE, and any other value maps to RANK.
     */
    public static final int TITLE = 0;
    public static final int CONTENTTITLE = 1;
    public static final int RANK = 2;
    private List<SeasonTeamRank> sgts;
    private Context context;
    private LayoutInflater inflater;
    private DisplayImageOptions options;

    public RankAdapter(Context context, List<SeasonTeamRank> sgts) {
        this.sgts = sgts;
        this.context = context;
        inflater = LayoutInflater.from(context);

        // Shared by every logo load: team_default shows while loading, on failure and for an empty
        // URI. Images are cached in memory and on disk, and decoded as RGB_565, which uses two
        // bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.team_default) //设置图片下载期间显示的图片
                .showImageOnFail(R.drawable.team_default) //设置图片加载/解码过程中错误时候显示的图片
                .showImageForEmptyUri(R.drawable.team_default) //设置图片Uri为空或是错误的时候显示的图片
                .cacheInMemory(true) //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) //设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id keeps pointing at the same entry only while the list
        // order stays the same.
        return position;
    }

    @Override
    public int getItemCount() {
        return sgts.size();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so the layout inflated for each type must fit
        // the holder that onBindViewHolder casts to for that type.
        if (viewType == TITLE) {
            View baseView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.rank_title, parent, false);
            return new RankTitleHolder(baseView);
        } else if (viewType == CONTENTTITLE) {
            View baseView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.rank_content_title, parent, false);
            return new TeamRankTitleHolder(baseView);
        } else {
            View baseView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.rank_content, parent, false);
            return new TeamRankHolder(baseView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeasonTeamRank seasonTeamRank = sgts.get(position);
        // Each cast below relies on getItemViewType giving the same type that was used when this
        // holder was created.
        switch (getItemViewType(position)) {
            case TITLE:
                RankTitleHolder rankTitleHolder = (RankTitleHolder) holder;
                rankTitleHolder.groupName.setText(seasonTeamRank.getTileName());
                break;
            // Column header rows show only the text fixed in their layout, so nothing is bound
            // here.
            case CONTENTTITLE:
                break;
            default:
                TeamRankHolder teamRankHolder = (TeamRankHolder) holder;
                // The logo file name is appended to a fixed URL prefix. On a recycled holder, the
                // loader takes this new request for the image view in place of the earlier one.
                ImageLoader.getInstance().displayImage("http://img.example/140_" + seasonTeamRank.getTeamLogo(), teamRankHolder.teamIcon, options);
                teamRankHolder.rankText.setText(seasonTeamRank.getRanking());
                // The ranking is a numeric string: "3" gets the home_add_normal colour and "6"
                // gets text_gray. A non-numeric value makes parseInt throw NumberFormatException.
                if (Integer.parseInt(seasonTeamRank.getRanking()) <= 5) {
                    teamRankHolder.rankText.setBackgroundColor(context.getResources().getColor(R.color.home_add_normal));
                } else {
                    teamRankHolder.rankText.setBackgroundColor(context.getResources().getColor(R.color.text_gray));
                }

                teamRankHolder.teamName.setText(seasonTeamRank.getSeasonTeamName());
                teamRankHolder.winText.setText(seasonTeamRank.getWinCount());
                teamRankHolder.lostText.setText(seasonTeamRank.getLoseCount());

                // The win rate is wins over wins plus losses, passed to DisplayUtil.accuracy with
                // 1 as its last argument. For example, 6 wins and 2 losses pass 6.0 and 8.0.
                String accuracy = DisplayUtil.accuracy(Double.valueOf(seasonTeamRank.getWinCount()), Double.valueOf(seasonTeamRank.getWinCount()) + Double.valueOf(seasonTeamRank.getLoseCount()), 1);
                teamRankHolder.percentText.setText(accuracy);
                teamRankHolder.pointText.setText(seasonTeamRank.getPoint());
                // A new listener is set on every bind, so a recycled row always opens the team for
                // the position it currently shows.
                teamRankHolder.ranContent.setOnClickListener(new btClick(position, teamRankHolder));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        SeasonTeamRank data = sgts.get(position);
        int viewType;
        // isTitle returns an int code rather than a boolean, and it selects among three layouts.
        if (data.isTitle() == 0) {
            viewType = TITLE;
        } else if (data.isTitle() == 1) {
            viewType = CONTENTTITLE;
        } else {
            viewType = RANK;
        }
        return viewType;

    }

    static class RankTitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.group_name)
        TextView groupName;

        RankTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the column header row. ButterKnife.bind requires every id listed here to exist in
     * rank_content_title, unless a field is marked nullable.
     */
    static class TeamRankTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.team_name)
        TextView teamName;
        @BindView(R.id.win_text)
        TextView winText;
        @BindView(R.id.lost_text)
        TextView lostText;
        @BindView(R.id.percent_text)
        TextView percentText;
        @BindView(R.id.point_text)
        TextView pointText;
        @BindView(R.id.ran_content)
        LinearLayout ranContent;

        TeamRankTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for a standing row. All eight bound views are written in the default branch of
     * onBindViewHolder.
     */
    static class TeamRankHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_text)
        TextView rankText;
        @BindView(R.id.team_icon)
        CircleImageView teamIcon;
        @BindView(R.id.team_name)
        TextView teamName;
        @BindView(R.id.win_text)
        TextView winText;
        @BindView(R.id.lost_text)
        TextView lostText;
        @BindView(R.id.percent_text)
        TextView percentText;
        @BindView(R.id.point_text)
        TextView pointText;
        @BindView(R.id.ran_content)
        LinearLayout ranContent;

        TeamRankHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Click handler for one standing row. It keeps the position and holder captured at bind time.
     */
    class btClick implements View.OnClickListener {

        private int position;
        private RankAdapter.TeamRankHolder teamHolder;

        public btClick(int pos, TeamRankHolder teamHolder) {
            this.position = pos;
            this.teamHolder = teamHolder;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
            Intent intent = new Intent();
            // The entry is read at click time, so the list must still have this position. The team
            // id is sent as a String extra named teamId, converted by concatenating it with an
            // empty string.
            intent.putExtra("teamId", sgts.get(position).getTeamId() + "");
            intent.setClass(context, MyTeamActivity.class);
            context.startActivity(intent);
        }
    }


}
