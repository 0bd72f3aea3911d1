/*
 * Shows a flat list of prize winners in which entries flagged as titles become group headers and
 * the rest become winner rows. getItemViewType maps the isTitle flag to type 0 or 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the same
 * list entry. Each winner row loads an icon with Glide, picks a trophy or medal image from the
 * prize name, and opens a team or user page when tapped. The list is held by reference, so callers
 * that change it must notify the adapter themselves.
 */
package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.model.PrizeWinnerSub;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.view.CircleImageView;

public class HonorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Shared with the caller; counts, types and row data are read from it on every call.
     */
    public List<PrizeWinnerSub> prizeWinnerList;

    public HonorAdapter(Context context, List<PrizeWinnerSub> prizeWinnerList) {
        this.context = context;
        this.prizeWinnerList = prizeWinnerList;
    }

    @Override
    public int getItemCount() {
        return prizeWinnerList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header row and type 1 a winner row; onCreateViewHolder and onBindViewHolder
        // rely on exactly these two numbers.
        if (prizeWinnerList.get(position).getIsTitle())
            return 0;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the winner layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_title, parent, false);
            return new HonorTitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.honor_child_content_list, parent, false);
            return new HonorViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PrizeWinnerSub prizeWinner = prizeWinnerList.get(position);
        // The type is recomputed here so that the cast below matches the holder class built for
        // it.
        if (getItemViewType(position) == 0) {
            HonorTitleViewHolder titleViewHolder = (HonorTitleViewHolder) holder;
            titleViewHolder.groupName.setText(prizeWinner.getTitleName());
        } else {
            HonorViewHolder honorViewHolder = (HonorViewHolder) holder;
            // getType must be non-null; any value other than "person" is drawn as a team, with the
            // team name and default team image.
            if (prizeWinner.getType().equals("person")) {
                // The icon URL is a fixed prefix plus the item's url; the default head image
                // serves as both placeholder and error image.
                Glide.with(context).load("https://api.example/official/140_" + prizeWinner.getUrl()).dontAnimate().placeholder(R.drawable.head_default).error(R.drawable.head_default).into(honorViewHolder.icon);
                honorViewHolder.name.setText(prizeWinner.getUserName());
                // Person rows draw the trophy or medal as the background and clear the foreground
                // image, while team rows do the reverse; each branch resets the other property
                // because a recycled holder may have shown the other kind of row.
                honorViewHolder.prizeImg.setImageDrawable(null);
                honorViewHolder.przeName.setText(prizeWinner.getPrizeName());
                // A prize name containing 总冠军 gets ic_outright and any other name gets ic_medal;
                // getPrizeName must not be null.
                if (prizeWinner.getPrizeName().contains("总冠军")) {
                    honorViewHolder.prizeImg.setBackgroundResource(R.drawable.ic_outright);
                } else {
                    honorViewHolder.prizeImg.setBackgroundResource(R.drawable.ic_medal);
                }
            } else {
                Glide.with(context).load("https://api.example/official/140_" + prizeWinner.getUrl()).dontAnimate().placeholder(R.drawable.team_default).error(R.drawable.team_default).into(honorViewHolder.icon);
                honorViewHolder.name.setText(prizeWinner.getTeamName());
                honorViewHolder.prizeImg.setBackgroundResource(0);
                honorViewHolder.przeName.setText(prizeWinner.getPrizeName());
                if (prizeWinner.getPrizeName().contains("总冠军")) {
                    honorViewHolder.prizeImg.setImageResource(R.drawable.ic_outright);
                } else {
                    honorViewHolder.prizeImg.setImageResource(R.drawable.ic_medal);
                }

            }
            // A fresh listener is set on every bind and captures this position's item, so a
            // recycled row never opens the previous item's page.
            honorViewHolder.honorContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Only type "team" opens the team page; every other type, including "person",
                    // opens the user page.
                    if (prizeWinner.getType().equals("team")) {
                        // The team id is passed as a String by concatenating it with an empty
                        // string.
                        intent.putExtra("teamId", "" + prizeWinner.getTeamId());
                        intent.setClass(context, MyTeamActivity.class);
                    } else {
                        intent.setClass(context, UserHomePageActivity.class);
                        // The user page also receives the display name and a "have" extra set to
                        // true.
                        intent.putExtra("userId", Long.valueOf(prizeWinner.getUserId()));
                        intent.putExtra("userName", prizeWinner.getUserName());
                        intent.putExtra("have", true);
                    }
                    context.startActivity(intent);
                }
            });


        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows before it are inserted or
        // removed.
        return position;
    }

    /**
     * Header row; only the group name is bound, from getTitleName.
     */
    public static class HonorTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_name)
        public TextView groupName;

        public HonorTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ButterKnife.bind fills these annotated fields in the constructor through the matching
     * _ViewBinding class.
     */
    public static class HonorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        public CircleImageView icon;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.prze_name)
        public TextView przeName;
        @BindView(R.id.honor_content)
        public LinearLayout honorContent;
        @BindView(R.id.prize_img)
        public ImageView prizeImg;

        public HonorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class PriceContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.team_name)
        public TextView teamName;
        @BindView(R.id.team_icon)
        public ImageView teamIcon;
        @BindView(R.id.ran_content)
        public LinearLayout ranContent;


        public PriceContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
