/*
 * Shows enabled premium camera products in a RecyclerView, one row each with the name, the sale
 * price and the struck-through original price. The constructor and setPriceList both go through
 * replaceItems, which copies only enabled entries into a list the adapter owns. Tapping a row
 * passes the product it shows to the callback.
 */
package net.renleria.account.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.pojo.PremiumCameraProductItem;
import net.renleria.util.CollectionUtil;

public class CameraPriceAdapter extends RecyclerView.Adapter {

    public Context context;

    public ICameraPriceAdapterCallback callback;

    public List<PremiumCameraProductItem> items;

    /**
     * context must be set before any row is created, because onCreateViewHolder inflates from it.
     * The callback may be null.
     */
    public CameraPriceAdapter(Context context , List<PremiumCameraProductItem> items , ICameraPriceAdapterCallback callback){
        this.context = context;
        this.callback = callback;
        replaceItems(items);
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((ViewHolder)viewHolder).bindItem(i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching it, so the parent's layout params apply
        // and RecyclerView adds the view itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.renleria_layout_grid_premium_camera_price , viewGroup , false);
        return new ViewHolder(convertView);
    }


    /**
     * Replaces the contents in place; the adapter does not call notifyDataSetChanged itself.
     */
    public void setPriceList(List<PremiumCameraProductItem> items){
        replaceItems(items);
    }

    private void replaceItems(List<PremiumCameraProductItem> items){
        // The same list object is reused across calls and is created on first use.
        if (null == this.items){
            this.items = new ArrayList<>();
        }
        this.items.clear();
        // A null or empty input leaves the list empty.
        if (CollectionUtil.isEmpty(items)){
            return;
        }
        for (PremiumCameraProductItem premiumCameraProductItem : items){
            // Disabled products are dropped. With three products where the middle one is disabled,
            // positions 0 and 1 map to the first and the third.
            if (!premiumCameraProductItem.isEnable()){
                continue;
            }
            this.items.add(premiumCameraProductItem);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.premium_camera_num_count)
        public TextView mPremiumCountText;

        @BindView(R.id.premium_camera_price_now_price_text_view)
        public TextView mPremiumNowPriceText;

        @BindView(R.id.premium_camera_price_old_price_text_view)
        public TextView mPremiumOldPriceText;

        @BindString(R.string.renleria_common_premium_camera_now_price_format_text)
        public String mFormatNowPriceFormatText;

        @BindString(R.string.renleria_common_premium_camera_old_price_format_text)
        public String mFormatOldPriceFormatText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated views and strings through the matching binding class.
            ButterKnife.bind(this , itemView);
        }

        public void bindItem(int index){
            PremiumCameraProductItem premiumCameraProductItem = items.get(index);
            mPremiumCountText.setText(premiumCameraProductItem.getName());
            mPremiumNowPriceText.setText(String.format(mFormatNowPriceFormatText , premiumCameraProductItem.getSalePrice()));
            // The strikethrough covers the whole formatted string, from 0 to its length.
            String oldPrice = String.format(mFormatOldPriceFormatText,premiumCameraProductItem.getOriginalPrice());
            SpannableString formatPrice = new SpannableString(oldPrice);
            formatPrice.setSpan(new StrikethroughSpan() , 0 , oldPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPremiumOldPriceText.setText(formatPrice);
            // The listener is replaced on every bind and captures this row's product, so a
            // recycled row reports the product it currently shows.
            itemView.setOnClickListener(v->{
                if (null != callback){
                    callback.onCameraProductItemCallback(premiumCameraProductItem);
                }
            });
        }
    }

    public interface ICameraPriceAdapterCallback{
        void onCameraProductItemCallback(PremiumCameraProductItem item);
    }

}
