/*
 * Shows season team rankings as one flat RecyclerView list in which rows whose isTitle() is 0 are
 * parent rows and all other rows are child rows. Expanding a parent inserts its children directly
 * after it, and hiding removes that many rows again. Each parent holder gets itemClickListener
 * when it is bound. The listener finds the parent by uuid, edits rankItems, notifies the adapter
 * and then asks the optional scroll listener to move. The adapter keeps and edits the same list
 * object that was passed to the constructor.
 */
package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.R;
import net.renleria.db.SeasonTeamRank;

public class RecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Flat display list, holding each parent followed by its children while it is expanded;
     * positions in the RecyclerView are indexes into it.
     */
    public List<SeasonTeamRank> rankItems;

    public Context context;

    public OnScrollToListener scrollToListener;

    public static final int TYPE_PARENT = 0;

    public static final int TYPE_CHILD = 1;

    public String rankType;

    public RecyclerAdapter(Context context, List<SeasonTeamRank> rankItems, String rankType) {
        this.context = context;
        this.rankItems = rankItems;
        this.rankType = rankType;
    }

    /**
     * Both callbacks find the parent again by uuid rather than trusting pos, because earlier
     * expansions shift positions.
     */
    public ItemDataClickListener itemClickListener = new ItemDataClickListener() {
        @Override
        public void onExpandChildren(Object bean, int pos) {
            //展开
            if (bean == null) {
                return;
            }
            if (!(bean instanceof SeasonTeamRank)) {
                return;
            }
            SeasonTeamRank rankItem = (SeasonTeamRank) bean;
            // If the uuid is not found, dataIndex is -1 and the children are inserted at position
            // 0.
            int dataIndex = indexOfUuid(rankItem.getUuid());
            List<SeasonTeamRank> seasonTeamRankList = rankItem.getChildren();
            if (seasonTeamRankList == null) {
                return;
            }
            // Example: a parent at index 3 with 4 children puts them at indexes 4 to 7, then
            // scrolls to 4.
            addAll(seasonTeamRankList, dataIndex + 1);
            rankItem.setChildren(seasonTeamRankList);
            if (scrollToListener != null) {
                scrollToListener.scrollTo(dataIndex + 1);
            }
        }

        @Override
        public void onHideChildren(Object bean, int pos) {
            //隐藏
            if (bean == null) {
                return;
            }
            if (!(bean instanceof SeasonTeamRank)) {
                return;
            }
            SeasonTeamRank rankItem = (SeasonTeamRank) bean;
            int dataIndex = indexOfUuid(rankItem.getUuid());
            List<SeasonTeamRank> seasonTeamRankList = rankItem.getChildren();
            if (seasonTeamRankList == null) {
                return;
            }
            // Assumes the children still sit right after the parent; for a parent at 3 with 4
            // children this removes indexes 4 to 7.
            removeRange(dataIndex + 1, seasonTeamRankList.size());
            if (scrollToListener != null) {
                scrollToListener.scrollTo(dataIndex);
            }
        }
    };

    /**
     * Inserts at pos and reports the same range, so the RecyclerView animates only the new rows.
     */
    public void addAll(List<SeasonTeamRank> seasonTeamRankList, int pos) {
        rankItems.addAll(pos, seasonTeamRankList);
        notifyItemRangeInserted(pos, seasonTeamRankList.size());
    }

    @Override
    public int getItemCount() {
        return rankItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        SeasonTeamRank item = rankItems.get(position);
        // A title flag of 0 marks a parent row; any other value is a child.
        return item.isTitle() == 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    public void setOnScrollToListener(OnScrollToListener onScrollToListener) {
        this.scrollToListener = onScrollToListener;
    }

    /**
     * Removes at the same index each time because later rows shift down after every removal.
     */
    public void removeRange(int startPos, int removeSize) {
        for (int i = 0; i < removeSize; i++) {
            rankItems.remove(startPos);
        }
        notifyItemRangeRemoved(startPos, removeSize);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_PARENT:
                ((ParentViewHolder) holder).bindView(rankItems.get(position), position, itemClickListener);
                break;
            case TYPE_CHILD:
                // True only when another row follows and it is a child. The negation is passed on,
                // so the last child before a parent, or at the end of the list, gets true.
                // Example: with 5 rows, position 4 gives false here and passes true.
                boolean isShowDivision = rankItems.size() - 1 > position && rankItems.get(position + 1).isTitle() != 0;
                ((ChildViewHolder) holder).bindView(rankItems.get(position), context, !isShowDivision, rankType);
                break;
            default:
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_PARENT gets the child layout.
        if (viewType != TYPE_PARENT) {
            return new ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_child, parent, false));
        } else {
            return new ParentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_parent, parent, false));
        }
    }

    /**
     * Linear, case-insensitive scan that returns the first match or -1. uuid must not be null,
     * since equalsIgnoreCase is called on it.
     */
    public int indexOfUuid(String uuid) {
        for (int i = 0; i < rankItems.size(); i++) {
            if (uuid.equalsIgnoreCase(rankItems.get(i).getUuid()))
                return i;
        }
        return -1;
    }

}
