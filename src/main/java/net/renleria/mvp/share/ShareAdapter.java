/*
 * Shows the share entries as grid cells. setData swaps the list and redraws every cell. Each bound
 * cell shows its entry's name and icon, and a tap passes the entry's content type to the single
 * ShareManager, which performs the matching action.
 */
package net.renleria.mvp.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.util.CollectionUtil;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {

    public List<ShareModule> modules;

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero items, so onBindViewHolder is never asked for a
        // position in that case.
        if (!CollectionUtil.isEmpty(modules)) {
            return modules.size();
        }
        return 0;
    }

    /**
     * The caller's list is kept by reference. Later changes to it are drawn only after another
     * notify call.
     */
    public void setData(List<ShareModule> contents){
        this.modules = contents;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ShareViewHolder holder, int position) {
        final ShareModule share = modules.get(position);
        // A null entry leaves the cell blank, with no icon and no listener.
        if (share != null){
            holder.mShareName.setText(share.getName());
            holder.mImageView.setImageResource(share.getIconId());
            // The listener captures this entry, so rebinding a recycled holder replaces the
            // listener left from its previous position.
            holder.itemView.setOnClickListener(v ->
                    ShareManager.getInstance().choiceShareContent(share.getContentType()));
        } else {
            holder.mShareName.setText(null);
            holder.mImageView.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
        }

    }

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item_layout, parent, false);
        return new ShareViewHolder(view);
    }

    public class ShareViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.share_content_icon)
        public ImageView mImageView;
        @BindView(R.id.share_content_name)
        public TextView mShareName;

        public ShareViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the two annotated fields before the holder reaches onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
