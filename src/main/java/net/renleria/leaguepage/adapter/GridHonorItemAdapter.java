/*
 * Shows award winners in a grid, one cell per entry in prizes, each with an image, a winner name
 * and a prize name. Each non-null entry is drawn as a person or a team according to its type.
 * Tapping a cell opens either a team page or a user home page for that winner.
 */
package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.model.PrizeWinnerSub;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.view.CircleImageView;

public class GridHonorItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<PrizeWinnerSub> prizes;
    public Context context;

    public GridHonorItemAdapter(Context mContext, List<PrizeWinnerSub> prizes) {
        this.prizes = prizes;
        context = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.honor_item_layout, null);
        return new GridHonorItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridHonorItemViewHolder gridHonorItemViewHolder = (GridHonorItemViewHolder) holder;
        final PrizeWinnerSub prizeWinnerSub = prizes.get(position);

        // A null entry binds nothing and sets no click listener.
        if (prizeWinnerSub != null) {
            // Type "person" shows the user's name with the head placeholder. Any other type shows
            // the team name with the team placeholder. In both cases the image is the entry's url
            // appended to a fixed base address and prefix.
            if (prizeWinnerSub.getType().equals("person")) {
                Glide.with(context).load("https://gatewayapi.example/official/" + "140_" + prizeWinnerSub.getUrl()).dontAnimate().placeholder(R.drawable.head_default)
                        .error(R.drawable.head_default).into(gridHonorItemViewHolder.icon);
                gridHonorItemViewHolder.actorName.setText(prizeWinnerSub.getUserName());
                gridHonorItemViewHolder.honorName.setText(prizeWinnerSub.getPrizeName());

            } else {
                Glide.with(context).load("https://gatewayapi.example/official/" + "140_" + prizeWinnerSub.getUrl()).dontAnimate().placeholder(R.drawable.team_default)
                        .error(R.drawable.team_default).into(gridHonorItemViewHolder.icon);
                gridHonorItemViewHolder.actorName.setText(prizeWinnerSub.getTeamName());
                gridHonorItemViewHolder.honorName.setText(prizeWinnerSub.getPrizeName());
            }
            ((GridHonorItemViewHolder) holder).itemView.setOnClickListener(v -> {
                Intent intent = new Intent();
                // The tap target comes from a separate test. Type "team" opens MyTeamActivity with
                // the team id passed as a string. Any other type opens UserHomePageActivity with
                // the user id as a Long, the user name, and have set to true.
                if (prizeWinnerSub.getType().equals("team")) {
                    intent.putExtra("teamId", "" + prizeWinnerSub.getTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                } else {
                    intent.setClass(context, UserHomePageActivity.class);
                    intent.putExtra("userId", Long.valueOf(prizeWinnerSub.getUserId()));
                    intent.putExtra("userName", prizeWinnerSub.getUserName());
                    intent.putExtra("have",true);
                }
                // The activity is started from the context given to the constructor, not from the
                // parent view's context.
                context.startActivity(intent);

            });
        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list yields zero cells, so prizes may be null.
        if (prizes != null && prizes.size() > 0) {
            return prizes.size();
        } else {
            return 0;
        }
    }

    /**
     * Each holder looks up its child views once, here, rather than on every bind.
     */
    public class GridHonorItemViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView icon;
        public TextView honorName;
        public TextView actorName;

        public GridHonorItemViewHolder(View itemView) {
            super(itemView);
            icon = (CircleImageView) itemView.findViewById(R.id.honor_item_icon);
            honorName = itemView.findViewById(R.id.honor_name);
            actorName = itemView.findViewById(R.id.actor_name);
        }
    }


}
