/*
 * Lists gifts in quarter-screen-wide cells, each showing an icon, a support count and either a
 * coin price or a free label. Tapping a cell passes its gift to an OnGiftItemClick listener.
 * onBindViewHolder sizes the cell, then bindItem fills it from giftList; freeCount is read only
 * when a gift takes the free branch. The setters replace the list or count without notifying the
 * adapter.
 */
package net.renleria.account.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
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
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.DisplayUtil;

public class GiftRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    private Activity activity;

    private List<GiftInfoResponse> giftList;

    /**
     * Number shown in the free label; supplied by the caller and updated through setFreeCount.
     */
    private int freeCount;

    private OnGiftItemClick itemClickListener;


    public GiftRecyclerAdapter(Activity activity, int freeCount, List<GiftInfoResponse> giftList,
                               OnGiftItemClick itemClickListener) {
        this.activity = activity;
        this.freeCount = freeCount;
        this.giftList = giftList;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(giftList) ? 0 : giftList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int screenWidth = DisplayUtil.getScreenWidth(activity);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Width is a quarter of the screen width in pixels, so on a 1080px-wide screen each cell
        // is 270px and four cells fill the width; height wraps the content.
        layoutParams.width = screenWidth / 4;
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(layoutParams);
        ((ViewHolder) holder).bindItem(position);
        // When no listener was supplied the tap does nothing; otherwise the listener receives the
        // gift at the position captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(giftList.get(position));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_gift_item, parent, false);
        return new ViewHolder(inflate);
    }


    public void setGiftList(List<GiftInfoResponse> giftList) {
        this.giftList = giftList;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contribution_gift_icon_view)
        ImageView mGiftIconView;
        @BindView(R.id.contribution_gift_text_view)
        TextView mGiftTextView;
        @BindView(R.id.contribution_gift_price_view)
        TextView mGiftPriceView;
        @BindView(R.id.contribution_gift_iv_coin)
        ImageView mGiftIcCoin;

        public ViewHolder( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(int position){
            GiftInfoResponse item = giftList.get(position);
            LogoGlide.image(item.getIcon()).into(mGiftIconView);
            // The resource format string receives the gift's support count as its single argument.
            String supportNumber = activity.getResources().getString(R.string.renleria_common_gift_support_number_format_label);
            mGiftTextView.setText(String.format(supportNumber, item.getSupportCount()));
            // 免费
            if (item.getCode() == 2006) {
                showFreeLabel(mGiftPriceView, freeCount);
            } else {
                mGiftIcCoin.setVisibility(View.VISIBLE);
                mGiftPriceView.setText(item.getWoaoCoinPrice()  + "个");
            }
        }

        /**
         * 显示免费label
         */
        private void showFreeLabel(TextView leftView, int free) {
            // Writes the passed count back to the adapter field before formatting it into the
            // label text.
            GiftRecyclerAdapter.this.freeCount = free;
            mGiftIcCoin.setVisibility(View.GONE);
            String freeText = activity.getResources().getString(R.string.renleria_comomn_support_free_sub_text);
            freeText = String.format(freeText, String.valueOf(free));
            SpannableString ss = new SpannableString(freeText);
            // Text from index 2 to the end is drawn at 85% size, so the first two characters stay
            // full size. The formatted text needs at least two characters, or setSpan throws.
            ss.setSpan(new RelativeSizeSpan(0.85f),
                    2, ss.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            leftView.setText(ss);
        }
    }





    /**
     * Callback for taps on a gift cell; it receives that cell's GiftInfoResponse.
     */
    public interface OnGiftItemClick{
       void onItemClick(GiftInfoResponse responseInfo);
    }
}
