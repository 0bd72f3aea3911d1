/*
 * Shows followed leagues in a RecyclerView, one item per HomeLeagueResponse, with each item's
 * width tied to the screen width. onCreateViewHolder inflates the item layout. onBindViewHolder
 * sizes the item, calls ViewHolder.bindData to load the emblem and name, and attaches a click that
 * hands the league at that position to the OnLeagueItemClick listener.
 */
package net.renleria.fragment.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.network.pojo.HomeLeagueResponse;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.DisplayUtil;
import net.renleria.view.CircleImageView;

public class AttentionLeagueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnLeagueItemClick listener;

    private List<HomeLeagueResponse> leagues;

    private Activity activity;


    public AttentionLeagueAdapter(Activity activity, List<HomeLeagueResponse> leagues, OnLeagueItemClick listener) {
        this.activity = activity;
        this.leagues = leagues;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // When CollectionUtil.isEmpty reports the list as empty, zero items are shown and
        // leagues.size() is not called.
        return CollectionUtil.isEmpty(leagues) ? 0 : leagues.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        int screenWidth = DisplayUtil.getScreenWidth(activity);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Five and a half items fit across the screen: a 1080-pixel screen gives 1080 / 5.5 =
        // 196.36, truncated to 196 pixels per item.
        params.width = (int) (screenWidth / 5.5);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(params);
        viewHolder.bindData(position);
        // The click hands over the league at the position captured in this bind call; with a null
        // listener, clicks do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(leagues.get(position));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_attention_league_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contribution_gift_icon_view)
        CircleImageView mGiftIconView;

        @BindView(R.id.contribution_gift_text_view)
        TextView mGiftTextView;

        public ViewHolder(View view) {

            super(view);
            // Fills mGiftIconView and mGiftTextView through the generated binding class before
            // bindData uses them.
            ButterKnife.bind(this, view);
        }

        void bindData(int position) {
            HomeLeagueResponse leagueResponse = leagues.get(position);
            LogoGlide.league(leagueResponse.getEmblemUrl()).into(mGiftIconView);
            // The emblem border is set to the same fixed orange on every bind.
            mGiftIconView.setBorderColor(Color.parseColor("#FF6633"));
            mGiftTextView.setText(leagueResponse.getLeagueName());
        }
    }

    public interface OnLeagueItemClick {
        void onItemClick(HomeLeagueResponse homeLeagueResponse);
    }
}
