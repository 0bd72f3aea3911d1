/*
 * Binds a list of image URL strings to grid cells, loading each one into a rounded image view with
 * a default cover placeholder.
 */
package net.renleria.leaguepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.renleria.R;
import net.renleria.view.round.RoundedImageView;

import net.renleria.util.LogoGlide;

public class GridImageAdapter extends BaseQuickAdapter<String, com.chad.library.adapter.base.viewholder.BaseViewHolder> {


    public GridImageAdapter(List<String> pics) {
        super(R.layout.item_enroll_img, pics);
    }


    @Override
    public void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, String item) {
        // The cast assumes the item layout's image view is a RoundedImageView.
        LogoGlide.loadBase(item, R.drawable.icon_live_cover_default).into((RoundedImageView) helper.getView(R.id.item_enroll_iv_img));
    }

}
