/*
 * Shows a list of honor records in a RecyclerView, one row per record with an icon, a league name,
 * a season name and an honor name. The list arrives through setDataList, which replaces it by
 * reference and rebinds every row. Rows are inflated from one layout, and their views are bound by
 * annotation in the holder. The icon is loaded from the record's image address with caching off,
 * falling back to a fixed drawable on error.
 */
package net.renleria.mvp.userInfo.myData.unused.career;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import net.renleria.R;
import net.renleria.util.CollectionUtil;

public class HonorDataAdapter extends RecyclerView.Adapter<HonorDataAdapter.HonorDataHolder> {

    public Context context;
    /**
     * Null until setDataList runs; getItemCount then reports 0, so no row is bound against a null
     * list.
     */
    public List<HonorData> dataList;

    public HonorDataAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (!CollectionUtil.isEmpty(dataList)) {
            return dataList.size();
        }
        return 0;
    }

    public void setDataList(List<HonorData> dataList) {
        this.dataList = dataList;
        // Every row is rebound, since notifyDataSetChanged carries no finer change information.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HonorDataHolder holder, int position) {
        HonorData data = dataList.get(position);
        // A null record leaves a recycled row showing whatever it held from its previous bind.
        if (data != null) {
            if (TextUtils.isEmpty(data.getLeagueName())) {
                holder.mLeagueName.setVisibility(View.GONE);
            } else {
                holder.mLeagueName.setVisibility(View.VISIBLE);
                holder.mLeagueName.setText(data.getLeagueName());
            }
            // The season name is blanked rather than hidden, so the row keeps its space, unlike
            // the league name above, which is set to GONE.
            if (TextUtils.isEmpty(data.getSeasonName())) {
                holder.mSeasonName.setText("");
            } else {
                holder.mSeasonName.setText(data.getSeasonName());
            }

            holder.mHonorName.setText(data.getHonoe());

            // Disk and memory caching are both off, so each bind fetches the image anew.
            Glide.with(context).load(data.getHead())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.drawable.ic_league)
                    .into(holder.mCircleImageView);
        }
    }

    @Override
    public HonorDataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_honor_data_layout, parent, false);
        return new HonorDataHolder(view);
    }

    public class HonorDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_honor_icon)
        public ImageView mCircleImageView;
        @BindView(R.id.honor_league_name)
        public TextView mLeagueName;
        @BindView(R.id.honor_season_name)
        public TextView mSeasonName;
        @BindView(R.id.honor_name)
        public TextView mHonorName;

        public HonorDataHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from this row's views; they stay null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
