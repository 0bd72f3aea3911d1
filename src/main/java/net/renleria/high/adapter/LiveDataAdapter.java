/*
 * Binds live-capture sessions as cards that show the name, location, planned time and status, and
 * each card embeds a grid of its players. User actions are not handled here: adding or removing a
 * player, sharing, and deleting a session are all forwarded through LiveActionCallback. The owner
 * later pushes results back with updateInfo or updatePlayer. Those methods edit the entry in place
 * and notify with a payload, which routes the refresh to the payload overload of convert instead
 * of a full rebind. Both convert overloads record each row's name in the shared positionNames map.
 */
package net.renleria.high.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.renleria.R;
import net.renleria.high.model.HighLiveEntry;
import net.renleria.high.model.HighLivePlayerEntry;
import net.renleria.high.view.HighLiveMorePop;

public class LiveDataAdapter extends BaseQuickAdapter<HighLiveEntry, BaseViewHolder> {

    public Context context;
    public LiveActionCallback callback;

    /**
     * Passed in by the caller and may be null, in which case nothing is recorded. It maps a layout
     * position to the name shown there, storing an empty string when the name is missing.
     */
    public HashMap<Integer, String> positionNames;

    public LiveDataAdapter(List<HighLiveEntry> data, Context context, HashMap<Integer, String> hashMap) {
        super(R.layout.item_fetch_live, data);
        this.context = context;
        positionNames = hashMap;
    }

    /**
     * The player and share callbacks receive the live id together with either a row position or a
     * player id. The delete-live callback receives only the id that the popup reports.
     */
    public interface LiveActionCallback {
        void onAddPlayerCallback(int liveId, int position);

        void onDeletePlayerCallback(int liveId, int playerId);

        void onShareCallback(int liveId, int position);

        void onDeleteLiveCallback(int liveId);
    }

    public void setOnLiveActionCallback(LiveActionCallback callback) {
        this.callback = callback;
    }

    /**
     * Sets the name on the entry at position, then refreshes that row with payload 1, which sends
     * the bind to the payload overload of convert.
     */
    public void updateInfo(int position, String caption) {
        getData().get(position).setName(caption);
        notifyItemChanged(position, 1);
    }

    /**
     * A non-empty livePlanTime means only the time changed; otherwise the location and coordinates
     * are replaced, with the coordinates stored as strings. A single call never updates both. For
     * example, updateInfo(2, "", "Park", 30.5, 120.1) leaves the time in row 2 unchanged.
     */
    public void updateInfo(int position, String livePlanTime, String location, double latitude, double longitude) {
        if (!TextUtils.isEmpty(livePlanTime)) {
            getData().get(position).setPlanLiveTime(livePlanTime);
        } else {
            getData().get(position).setLocale(location);
            getData().get(position).setLatitude(String.valueOf(latitude));
            getData().get(position).setLongitude(String.valueOf(longitude));
        }
        notifyItemChanged(position, 1);
    }

    /**
     * Replaces the player list on the entry and triggers a payload refresh, so bindPlayers
     * rebuilds the inner grid from the new list.
     */
    public void updatePlayer(int position, List<HighLivePlayerEntry> playerEntries) {
        getData().get(position).setPlayers(playerEntries);
        notifyItemChanged(position, 1);
    }


    /**
     * Builds a new HighLivePlayerAdapter for the inner list on every bind, so footer state and
     * click handlers never carry over from a recycled row.
     */
    private void bindPlayers(@NonNull final BaseViewHolder holder, final HighLiveEntry item) {
        RecyclerView playerRecyclerView = holder.getView(R.id.item_fetch_live_playerRecyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        playerRecyclerView.setLayoutManager(layoutManager);
        final BaseQuickAdapter<HighLivePlayerEntry, BaseViewHolder> playerAdapter = new HighLivePlayerAdapter(new ArrayList<HighLivePlayerEntry>());
        playerAdapter.setFooterViewAsFlow(true);
        playerRecyclerView.setAdapter(playerAdapter);
        playerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (callback != null) {
                    // The clicked position indexes item.getPlayers(), which lines up with the
                    // inner list because setList received that same list.
                    callback.onDeletePlayerCallback(item.getId(),item.getPlayers().get(position).getId());
                }
            }
        });
        // When players exist, the add-player footer is attached only while there are fewer than
        // 24. At 24 or more, the grid shows players alone.
        if (item.getPlayers() != null && item.getPlayers().size() > 0) {
            playerAdapter.setList(item.getPlayers());
            View inflate = View.inflate(context, R.layout.layout_item_fetch_add_player, null);
            if (item.getPlayers().size() < 24) {
                if (!playerAdapter.hasFooterLayout()) {
                    final LinearLayout footerLayout = (LinearLayout) inflate.findViewById(R.id.footer_item_add_player);
                    playerAdapter.setFooterView(inflate);
                    footerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (callback != null) {
                                callback.onAddPlayerCallback(item.getId(), holder.getLayoutPosition());
                            }
                        }
                    });
                }
            } else {
                playerAdapter.removeFooterView(inflate);
            }
        } else {
            // With a null or empty player list, the grid holds only the add-player footer, so the
            // user can add the first player.
            View inflate = View.inflate(context, R.layout.layout_item_fetch_add_player, null);
            final LinearLayout footerLayout = (LinearLayout) inflate.findViewById(R.id.footer_item_add_player);
            playerAdapter.setFooterView(inflate);
            footerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onAddPlayerCallback(item.getId(), holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HighLiveEntry item, @NonNull List<?> payloads) {
        // This overload rebinds the name, location, time and players. It does not touch the status
        // label, the end marker or the more-button listener, which keep their values from the last
        // full bind.
        super.convert(holder,item,payloads);
        holder.setText(R.id.item_fetch_live_tv_liveName,TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        if (positionNames != null) {
            positionNames.put(holder.getLayoutPosition(),TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        }
        holder.setText(R.id.item_fetch_live_tv_location,TextUtils.isEmpty(item.getLocale()) ? "暂无地址" : item.getLocale());
        holder.setText(R.id.item_fetch_live_tv_time,item.getPlanLiveTime());
        bindPlayers(holder, item);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder holder, final HighLiveEntry entry) {
        holder.setText(R.id.item_fetch_live_tv_liveName, TextUtils.isEmpty(entry.getName()) ? "" : entry.getName());
        if (positionNames != null) {
            positionNames.put(holder.getLayoutPosition(),TextUtils.isEmpty(entry.getName()) ? "" : entry.getName());
        }
        holder.setText(R.id.item_fetch_live_tv_location, TextUtils.isEmpty(entry.getLocale()) ? "暂无地址" : entry.getLocale());
        holder.setText(R.id.item_fetch_live_tv_time, entry.getPlanLiveTime());
        holder.setText(R.id.item_fetch_live_tv_start,getStatusText(entry.getStatus()));
        // The end view is visible only for status 3, the same status that getStatusText labels
        // 继续抓拍.
        holder.setGone(R.id.item_fetch_live_tv_end,entry.getStatus() != 3);
        final ImageView view = holder.getView(R.id.item_fetch_live_iv_more);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the entry's id and status. Delete forwards only the id the
                // popup hands back, while share also passes the row position read at click time.
                new XPopup.Builder(context)
                        .hasShadowBg(false)
                        .popupPosition(PopupPosition.Bottom)
                        .atView(view)
                        .asCustom(new HighLiveMorePop(context, entry.getId(),entry.getStatus()) {
                            @Override
                            public void deleteClick(int selectedItem) {
                                if (LiveDataAdapter.this.callback != null) {
                                    LiveDataAdapter.this.callback.onDeleteLiveCallback(selectedItem);
                                }
                            }

                            @Override
                            public void shareClick(int selectedItem) {
                                if (LiveDataAdapter.this.callback != null) {
                                    LiveDataAdapter.this.callback.onShareCallback(selectedItem, holder.getLayoutPosition());
                                }
                            }
                        })
                        .show();
            }
        });
        bindPlayers(holder, entry);
    }

    /**
     * Maps a status code to the button label: 1 gives 抓拍中 and 3 gives 继续抓拍. Codes 0, 2 and any
     * other value fall back to 开始抓拍.
     */
    private String getStatusText(int status){
        String statusText;
        switch (status){
            case 1:
                statusText = "抓拍中";
                break;
            case 0:
                statusText = "开始抓拍";
                break;
            case 3:
                statusText = "继续抓拍";
                break;
            default:
                statusText = "开始抓拍";
        }
        return statusText;
    }
}
