/*
 * Shows prize rows in a RecyclerView, grouped under title rows, and lets prizes be reordered by
 * dragging within one season. Each PrizeWinnerSub becomes either a title row or a prize row,
 * depending on its isTitle flag. seting flips editMode and rebinds every row. In edit mode the
 * drag handles are visible, and touching one asks the OnStartDragListener to start a drag. The
 * touch helper then calls onItemMove, which swaps entries in prizeList and records the season id
 * in changedSeasonIds. Taps and long presses on a prize row go to the optional item listeners,
 * which receive the row's current adapter position.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.renleria.R;
import net.renleria.model.PrizeWinnerSub;
import net.renleria.util.ToastUtil;
import net.renleria.view.helper.ItemTouchHelperAdapter;
import net.renleria.view.helper.ItemTouchHelperViewHolder;
import net.renleria.view.helper.OnStartDragListener;

public class SetHonroRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
                                    implements ItemTouchHelperAdapter,View.OnClickListener,View.OnLongClickListener {

    public Context context;
    public final OnStartDragListener dragListener;
    public ArrayList<PrizeWinnerSub> prizeList;
    /**
     * Gets one entry per accepted move, so a season that was reordered several times appears
     * several times.
     */
    public ArrayList<String> changedSeasonIds = new ArrayList<>();
    /**
     * Switches prize rows between showing the winner and showing the drag handle; change it
     * through seting so the rows are rebound.
     */
    public boolean editMode = false;
    public LayoutInflater inflater;
    public OnRecyclerViewItemClickListener clickListener;
    public OnRecyclerViewItemLongClickListener longClickListener;
    public final int TYPE_TITLE = 0;
    public final int TYPE_ITEM = 1;

    @Override
    public int getItemCount() {
        return prizeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount, this method and onBindViewHolder all read prizeList directly, so a change
        // to that list must be followed by a notify call.
        return prizeList.get(position).getIsTitle() ? TYPE_TITLE : TYPE_ITEM;
    }

    public ArrayList<PrizeWinnerSub> getPrizeList() {
        return prizeList;
    }

    public List<String> getchangeSeasonIds() {
        return changedSeasonIds;
    }

    public SetHonroRecycleAdapter(Context context, ArrayList<PrizeWinnerSub> prizeList, OnStartDragListener dragListener) {
        this.context = context;
        this.prizeList = prizeList;
        this.dragListener = dragListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The viewType comes from getItemViewType, so a title entry always gets the honor_title
        // layout with a plain ViewHolder, and every other entry gets honor_item with a
        // ShowHonorViewHolder; the casts in onBindViewHolder depend on this pairing.
        if (viewType == TYPE_TITLE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.honor_title, parent, false);
            return new ViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.honor_item, parent, false);
            return new ShowHonorViewHolder(view);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_name)
        public TextView groupName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrizeWinnerSub prizeWinnerSub = prizeList.get(position);
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                ViewHolder vholder = (ViewHolder) holder;
                vholder.groupName.setText(prizeWinnerSub.getTitleName());
                break;
            case TYPE_ITEM:
                ShowHonorViewHolder viewHolder = (ShowHonorViewHolder) holder;
                // Stores the holder; onClick and onLongClick read its current adapter position and
                // pass it to the listeners.
                viewHolder.llStageItem.setTag(viewHolder);
                viewHolder.llStageItem.setOnClickListener(this);
                viewHolder.llStageItem.setOnLongClickListener(this);
                // A null type means no winner has been set yet, so txPrizeIsSet shows, and
                // txPrizeWinner stays invisible but keeps its space in the layout.
                if (prizeWinnerSub.getType() == null) {
                    viewHolder.txPrizeIsSet.setVisibility(View.VISIBLE);
                    viewHolder.txPrizeWinner.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.txPrizeIsSet.setVisibility(View.GONE);
                    viewHolder.txPrizeWinner.setVisibility(View.VISIBLE);
                    // Only the exact string "person" shows the user name; any other non-null type
                    // shows the team name.
                    if (prizeWinnerSub.getType().equals("person")) {
                        viewHolder.txPrizeWinner.setText(prizeWinnerSub.getUserName());
                    } else {
                        viewHolder.txPrizeWinner.setText(prizeWinnerSub.getTeamName());
                    }
                }
                viewHolder.txPrizeName.setText(prizeWinnerSub.getPrizeName());

                // Hides the separator only under the very last entry of the whole list, not under
                // the last prize of each group.
                if (position == prizeList.size() - 1) {
                    viewHolder.diverLine.setVisibility(View.GONE);
                } else {
                    viewHolder.diverLine.setVisibility(View.VISIBLE);
                }

                // Edit mode runs after the winner branch and overrides its visibility, hiding both
                // winner views whatever the type was.
                if (editMode) {
                    viewHolder.txPrizeIsSet.setVisibility(View.GONE);
                    viewHolder.txPrizeWinner.setVisibility(View.GONE);
                    viewHolder.handle.setVisibility(View.VISIBLE);

                    // The listener is replaced on each bind, so it always captures the holder this
                    // row is currently bound to.
                    viewHolder.handle.setOnTouchListener((view, event) -> {
                        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {

                            dragListener.onStartDrag(viewHolder);
                        }
                        // Returning false leaves the touch unconsumed, so the event is still
                        // delivered to the other handlers; the drag starts on ACTION_DOWN alone.
                        return false;
                    });
                } else {
                    viewHolder.handle.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        PrizeWinnerSub fromprize = prizeList.get(fromPosition);
        PrizeWinnerSub toPrize = prizeList.get(toPosition);
        String toSeaonId = toPrize.getSeasonId();
        String fromSeaonId = fromprize.getSeasonId();
        if (fromSeaonId.equals(toSeaonId)) {
            changedSeasonIds.add(fromSeaonId);
            // The list is swapped before notifyItemMoved so that the RecyclerView's later binds
            // read the new order; returning true tells the caller the move took place.
            Collections.swap(prizeList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            return true;
        } else {
            ToastUtil.makeShortText(context, "只能调换对应赛季的奖项");
            return false;
        }
    }

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public void onClick(View v) {
        // The tag set in onBindViewHolder supplies the holder. NO_POSITION comes back while the
        // row is being removed or while a data change is still pending, and in that case no
        // listener is called.
        int pos = ((RecyclerView.ViewHolder) v.getTag()).getAdapterPosition();
        if (clickListener != null && pos != RecyclerView.NO_POSITION) {
            clickListener.onItemClick(v, pos);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int pos = ((RecyclerView.ViewHolder) v.getTag()).getAdapterPosition();
        if (longClickListener != null && pos != RecyclerView.NO_POSITION) {
            longClickListener.onItemLongClick(v, pos);
        }
        // Always reports the long press as handled, even when there is no listener or no valid
        // position.
        return true;
    }

    public static class ShowHonorViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @BindView(R.id.tx_prize_name)
        public TextView txPrizeName;
        @BindView(R.id.tx_prize_winner)
        public TextView txPrizeWinner;
        @BindView(R.id.tx_prize_isSet)
        public TextView txPrizeIsSet;
        @BindView(R.id.ll_prize_item_each)
        public LinearLayout llPrizeItemEach;
        @BindView(R.id.diver_line)
        public View diverLine;
        @BindView(R.id.ll_stage_item)
        public LinearLayout llStageItem;
        @BindView(R.id.handle)
        public ImageView handle;

        public ShowHonorViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }

        /**
         * Tints the dragged row light gray; onItemClear restores a transparent background once the
         * drag ends.
         */
        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int pos);

    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View v, int pos);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Flips edit mode and rebinds all rows so that handles and winner views update together.
     */
    public void seting() {
        editMode = !editMode;
        notifyDataSetChanged();
    }
}
