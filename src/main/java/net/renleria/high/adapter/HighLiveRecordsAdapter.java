/*
 * Lists live records as rows, each with a cover image, location, name and formatted planned time,
 * and supports paging through LoadMoreModule. Each row's more button opens a popup anchored below
 * the button. When that popup reports a delete, the adapter passes the id the popup returns and
 * the row's current position to the registered delete callback. Removing the row is left to that
 * callback.
 */
package net.renleria.high.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.List;

import net.renleria.R;
import net.renleria.high.model.HighLiveRecordsEntry;
import net.renleria.high.view.HighLiveRecordsMorePop;
import net.renleria.util.LogoGlide;
import net.renleria.util.TimeUtil;
import net.renleria.view.RoundImageView;

public class HighLiveRecordsAdapter extends BaseQuickAdapter<HighLiveRecordsEntry, BaseViewHolder> implements LoadMoreModule {

    public Context context;

    /**
     * Null until setOnLiveRecordsDeleteCallback is called; any delete chosen before then is
     * silently dropped.
     */
    public LiveRecordsDeleteCallback deleteCallback;

    public HighLiveRecordsAdapter(Context context, List<HighLiveRecordsEntry> data) {
        super(R.layout.item_high_live_records, data);
        this.context = context;
    }

    /**
     * Receives the id reported by the popup and the row's layout position at the moment of the
     * click, so the listener can delete the record and then remove that row.
     */
    public interface LiveRecordsDeleteCallback {
        void onDeleteCallback(int id, int position);
    }

    public void setOnLiveRecordsDeleteCallback(LiveRecordsDeleteCallback onLiveRecordsDeleteCallback) {
        deleteCallback = onLiveRecordsDeleteCallback;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder holder, final HighLiveRecordsEntry entry) {
        LogoGlide.loadBase(entry.getCoverUrl(), R.drawable.item_recommend_bg).into((RoundImageView) holder.getView(R.id.item_live_records_iv_cover));
        holder.setText(R.id.item_live_records_tv_address, entry.getLocale());
        holder.setText(R.id.item_live_records_tv_name, entry.getName());
        holder.setText(R.id.item_live_records_tv_time, TimeUtil.ymdhmCNFormat(entry.getPlanLiveTime()));
        // A new listener replaces the old one on every bind, so a recycled view always opens the
        // popup for the entry it currently shows.
        final RelativeLayout view = holder.getView(R.id.item_live_records_rel_more);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(context)
                        .popupPosition(PopupPosition.Bottom)
                        .atView(view)
                        .asCustom(new HighLiveRecordsMorePop(context, entry.getId(), entry.getType()) {
                            @Override
                            public void deleteClick(int selectedItem) {
                                if (HighLiveRecordsAdapter.this.deleteCallback != null) {
                                    // The position is read when delete fires rather than at bind
                                    // time, so it accounts for rows inserted or removed since the
                                    // row was bound.
                                    HighLiveRecordsAdapter.this.deleteCallback.onDeleteCallback(selectedItem, holder.getLayoutPosition());
                                }
                            }
                        }).show();
            }
        });
    }
}
