/*
 * Shows supporting players in a grid where each cell can be tapped to select or unselect it. The
 * caller supplies the player list and a position-keyed selection map. The adapter reads the list
 * in bindItem and writes the shared map on each tap, so the caller sees the current selection.
 * onBindViewHolder sets per-position margin and padding, then hands off to ViewHolder.bindItem,
 * which styles the cell from selection state and isHome. Neither setter nor clearSelectedMap
 * refreshes the views, so the caller must notify the adapter afterwards.
 */
package net.renleria.account.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.renleria.R;
import net.renleria.pojo.SupportPlayerInfoResp;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

public class ContributionPlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SupportPlayerInfoResp> playerInfoDataList;

    private boolean isHome;

    private Context context;

    /**
     * Keys are adapter positions and values the player at that position; the map instance the
     * caller passed in is mutated directly.
     */
    private ArrayMap<Integer, SupportPlayerInfoResp> selectedPlayers;
    /**
     * 为 true 时前四项有顶部 margin, 否则只有前两项
     */
    private boolean useTopRankMargin = false;

    public ContributionPlayerAdapter(Context context, boolean isHome, List<SupportPlayerInfoResp> playerInfoDataList,
                                     ArrayMap<Integer, SupportPlayerInfoResp> selectedPlayers, boolean useTopRankMargin) {
        this.context = context;
        this.isHome = isHome;
        this.playerInfoDataList = playerInfoDataList;
        this.selectedPlayers = selectedPlayers;
        this.useTopRankMargin = useTopRankMargin;
    }


    public void clearSelectedMap(){
        // Empties the caller-shared map in place without notifying, so cells keep their selected
        // look until the next rebind.
        this.selectedPlayers.clear();
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever CollectionUtil.isEmpty reports the list empty, so size() is called
        // only on a list it accepted.
        return CollectionUtil.isEmpty(playerInfoDataList) ? 0 : playerInfoDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        int padding_13 = UIUtil.dip2px(context,13);
        int padding_6 = UIUtil.dip2px(context,6);
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // With the flag set, positions 0 to 3 get a 12dp top margin; without it, only positions 0
        // and 1 do. Every other position gets 0dp explicitly, because a recycled holder would
        // otherwise keep the margin of its previous position.
        if (useTopRankMargin) {
            if (position == 0 || position == 1 || position == 2 || position == 3) {
                layoutParams.topMargin = UIUtil.dip2px(context, 12);
            } else {
                layoutParams.topMargin = UIUtil.dip2px(context, 0);
            }
        } else {
            if (position == 0 || position == 1) {
                layoutParams.topMargin = UIUtil.dip2px(context, 12);
            } else {
                layoutParams.topMargin = UIUtil.dip2px(context, 0);
            }
        }
        holder.itemView.setLayoutParams(layoutParams);
        // Even positions get 13dp left and 6dp right padding, odd positions the reverse. In a
        // two-column grid, position 4 lands in the left column with 13dp on its outer edge.
        if (position % 2 == 0) {
            holder.itemView.setPadding(padding_13,0,padding_6,0);
        }else {
            holder.itemView.setPadding(padding_6,0,padding_13,0);
        }
        ((ViewHolder) holder).bindItem(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_grid_support_player, parent, false);
        return new ViewHolder(view);
    }

    public void setIsHome(boolean isHome) {
        this.isHome = isHome;
    }

    public void setPlayerInfoDataList(List<SupportPlayerInfoResp> playerInfoDataList) {
        // Swaps only the list reference; the caller must notify the adapter for the grid to show
        // the new data.
        this.playerInfoDataList = playerInfoDataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.grid_player_support_panel)
        View mPlayerSupportPanel;
        @BindView(R.id.grid_player_icon)
        CircleImageView mPlayerIcon;
        @BindView(R.id.grid_player_name)
        TextView mPlayerName;
        @BindView(R.id.grid_player_number)
        TextView mPlayerNumber;
        @BindView(R.id.grid_player_thumb_up_number)
        TextView mPlayerThumbUpNumber;

        @BindColor(R.color.renleria_common_color_black)
        int mBlackColor;
        @BindColor(R.color.renleria_common_color_white)
        int mWhiteColor;
        @BindColor(R.color.renleria_common_color_grey)
        int mGreyColor;
        @BindColor(R.color.renleria_common_color_solid_white)
        int mSolidWhiteColor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private boolean isSelected(int position) {
            // A cell counts as selected while its position is a key in the shared map, whatever
            // player is stored there.
            return selectedPlayers.containsKey(position);
        }


        public void bindItem(int position) {
            final SupportPlayerInfoResp playerInfoResp = playerInfoDataList.get(position);
            // Selected cells take a red or blue panel depending on isHome, with white text.
            // Unselected cells always take the grey panel with a black name and grey number,
            // regardless of isHome.
            if (isSelected(position)) {
                if (isHome)
                    mPlayerSupportPanel.setBackgroundResource(R.drawable.renleria_support_player_rect_linear_red);
                else
                    mPlayerSupportPanel.setBackgroundResource(R.drawable.renleria_support_player_rect_linear_blue);
                mPlayerName.setTextColor(mWhiteColor);
                mPlayerNumber.setTextColor(mSolidWhiteColor);
            } else {
                mPlayerSupportPanel.setBackgroundResource(R.drawable.renleria_support_player_rect_linear_grey);
                mPlayerName.setTextColor(mBlackColor);
                mPlayerNumber.setTextColor(mGreyColor);
            }

            // The count badge colour depends only on isHome, never on selection.
            if (isHome)
                mPlayerThumbUpNumber.setBackgroundResource(R.drawable.renleria_support_player_one_corner_rect_linear_red);
            else
                mPlayerThumbUpNumber.setBackgroundResource(R.drawable.renleria_support_player_one_corner_rect_linear_blue);

            LogoGlide.player(playerInfoResp.getUserLogo()).into(mPlayerIcon);
            mPlayerName.setText(playerInfoResp.getPlayerName());
            // A null or empty jersey number hides the field with GONE. Otherwise the number shows
            // with the 号 suffix, so "10" reads "10号".
            if (TextUtils.isEmpty(playerInfoResp.getJerseyNumber())) {
                mPlayerNumber.setVisibility(View.GONE);
            } else {
                mPlayerNumber.setVisibility(View.VISIBLE);
                mPlayerNumber.setText(playerInfoResp.getJerseyNumber() + "号");
            }
            mPlayerThumbUpNumber.setText(String.valueOf(playerInfoResp.getTotalCount()));

            // A tap toggles this position in the map, then notifyDataSetChanged rebinds every cell
            // so the new selection colours show.
            mPlayerSupportPanel.setOnClickListener(view -> {
                //选中与不选中
                if (isSelected(position)) {
                    selectedPlayers.remove(position);
                } else {
                    selectedPlayers.put(position, playerInfoResp);
                }
                notifyDataSetChanged();
            });
        }


    }
}
