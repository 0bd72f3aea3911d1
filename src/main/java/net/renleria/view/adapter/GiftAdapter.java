/*
 * Binds gift rows and keeps a single selection in two places: a check flag on each
 * GiftInfoResponse and a position-to-item selectedMap that the caller passes in and keeps a
 * reference to. Tapping an unchecked row clears every flag and the map, checks that item and
 * refreshes the list, and the next bind of the checked row is what puts it into selectedMap.
 * layoutStyle picks light or dark colours, and freeCount fills the price text of the free gift
 * row.
 */
package net.renleria.view.adapter;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;

public class GiftAdapter extends BaseQuickAdapter<GiftInfoResponse, BaseViewHolder> {
    //0白色 1显示黑色
    public int layoutStyle = 0;
    /**
     * Number put into the free gift's price text; setFreeCount does not refresh, so a new value
     * appears only on the next bind.
     */
    public int freeCount;
    /*选中项的集合*/
    public ArrayMap<Integer, GiftInfoResponse> selectedMap;

    public GiftAdapter(List<GiftInfoResponse> data, int layoutStyle, int freeCount, ArrayMap<Integer, GiftInfoResponse> selectedMap) {
        super(R.layout.item_gift_list, data);
        this.layoutStyle = layoutStyle;
        this.freeCount = freeCount;
        this.selectedMap = selectedMap;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }


    /**
     * Does nothing on an empty list; otherwise it unchecks all items, empties selectedMap and
     * rebinds every row.
     */
    public void clearCheck(){
        if(getData().size() > 0){
            for (GiftInfoResponse giftInfoResponse : getData()) {
                giftInfoResponse.setCheck(false);
            }
            selectedMap.clear();
            notifyDataSetChanged();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void convert(@NonNull BaseViewHolder helper, final GiftInfoResponse item) {

        LogoGlide.load(item.getIcon()).into((ImageView) helper.getView(R.id.item_gift_iv_icon));

        helper.setText(R.id.item_gift_tv_name, item.getName())
                .setTextColor(R.id.item_gift_tv_name, AppUtils.getColor(layoutStyle == 0 ? R.color.text_black : R.color.colorWhite))
                .setTextColor(R.id.item_gift_tv_coin, AppUtils.getColor(layoutStyle == 0 ? R.color.color_AAAAAA : R.color.color_50white));
        // The item with code 2029 hides the coin icon and shows the formatted free-count string in
        // place of a price.
        if (item.getCode() == 2029) {
            helper.setGone(R.id.item_gift_iv_coin, true);
            String text = String.format(StringUtil.getStringId(R.string.renleria_comomn_support_free_sub_text), String.valueOf(freeCount));
            SpannableString spannableString = new SpannableString(text);
            // Shrinks everything from index 2 to the end to 85% size; for a 10-character string,
            // characters 2 to 9 shrink and the first two stay full size. The formatted text needs
            // at least two characters for this span range to be valid.
            spannableString.setSpan(new RelativeSizeSpan(0.85f), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.item_gift_tv_coin, spannableString);
        } else {
            helper.setGone(R.id.item_gift_iv_coin, false);
            helper.setText(R.id.item_gift_tv_coin, item.getWoaoCoinPrice());
        }

        LinearLayout llRoot = helper.getView(R.id.item_gift_ll_root);
        if (item.isCheck()) {
            // A checked row is recorded the first time it is bound at its position; a later bind
            // at the same position leaves the existing entry alone.
            if (isPositionUnselected(helper.getLayoutPosition())) {
                selectedMap.put(helper.getLayoutPosition(), item);
            }
            llRoot.setBackground(AppUtils.getDrawable(layoutStyle == 0 ? R.drawable.shape_feece7_4 : R.drawable.shape_20feece7_4));
        } else {
            llRoot.setBackground(null);
        }

        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the already-checked item does nothing, so a selection is not cleared by
                // tapping it again.
                if (!item.isCheck()) {
                    selectedMap.clear();
                    for (GiftInfoResponse giftInfoResponse : getData()) {
                        giftInfoResponse.setCheck(false);
                    }

                    item.setCheck(true);
                    // The full refresh redraws the old row without the highlight and the new one
                    // with it, and that rebind adds the new item to selectedMap.
                    notifyDataSetChanged();
                }
            }
        });
    }

    private boolean isPositionUnselected(int position) {
        return !selectedMap.containsKey(position);
    }
}
