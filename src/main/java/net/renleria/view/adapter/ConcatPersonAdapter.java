/*
 * Binds PersonBean entries to contact rows, writing each person's name and phone number into the
 * row's two text views.
 */
package net.renleria.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.model.PersonBean;

public class ConcatPersonAdapter extends BaseQuickAdapter<PersonBean, BaseViewHolder> {
    public ConcatPersonAdapter(@Nullable List<PersonBean> data) {
        super(R.layout.item_concat_person, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PersonBean item) {
        helper.setText(R.id.item_concat_tv_name, item.getName())
                .setText(R.id.item_concat_tv_phoneNum, item.getPhone());
    }
}
