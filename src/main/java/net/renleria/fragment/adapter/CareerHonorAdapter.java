/*
 * Lists strings with the item_career_honor layout. convert writes nothing, so every row shows the
 * layout as inflated, whatever its string.
 */
package net.renleria.fragment.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;

public class CareerHonorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CareerHonorAdapter(List<String> data) {
        super(R.layout.item_career_honor, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
