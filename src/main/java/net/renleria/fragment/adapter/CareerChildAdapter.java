/*
 * Inflates item_career_child for each AuthenticationAffectionItem and, in convert, writes the
 * item's name into the row's single text view. BaseQuickAdapter handles inflation and calls
 * convert for each row.
 */
package net.renleria.fragment.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.network.pojo.authentication.AuthenticationAffectionItem;

public class CareerChildAdapter extends BaseQuickAdapter<AuthenticationAffectionItem, BaseViewHolder> {

    public CareerChildAdapter(List<AuthenticationAffectionItem> data) {
        super(R.layout.item_career_child, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AuthenticationAffectionItem item) {
        helper.setText(R.id.item_career_childName,item.getName());

    }
}
