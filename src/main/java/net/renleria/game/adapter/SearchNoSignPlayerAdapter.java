/*
 * Binds each GameNoSignUpPlayer to the shared item_record_player layout, showing the remark block
 * when a remark exists and the plain name otherwise. Every row gets the unselected styling. Each
 * root is also narrowed to a fixed width, which is why the adapter keeps a Context.
 */
package net.renleria.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.db.GameNoSignUpPlayer;
import net.renleria.util.AppUtils;

import net.renleria.util.DisplayUtil;

public class SearchNoSignPlayerAdapter extends BaseQuickAdapter<GameNoSignUpPlayer, BaseViewHolder> {

    /**
     * Used only to convert the fixed row width from dp to pixels in convert.
     */
    private Context context;
    public SearchNoSignPlayerAdapter(Context context, List<GameNoSignUpPlayer> data) {
        super(R.layout.item_record_player, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GameNoSignUpPlayer item) {
        helper.setText(R.id.item_record_player_name, item.getName());

        // 备注
        helper.setText(R.id.item_record_player_remark_name, item.getName());
        // After this branch, exactly one of the remark block and the plain name is visible. Both
        // are set because rows are recycled.
        if (TextUtils.isEmpty(item.getRemark())) {
            helper.setGone(R.id.item_record_player_ll_remark, true);
            helper.setGone(R.id.item_record_player_name, false);
        } else {
            helper.setText(R.id.item_record_player_remark, item.getRemark());
            helper.setGone(R.id.item_record_player_ll_remark, false);
            helper.setGone(R.id.item_record_player_name, true);
        }

        RelativeLayout relativeLayout = helper.getView(R.id.item_record_player_rel_root);

        //重新设置宽度
        ViewGroup.LayoutParams layoutParams= relativeLayout.getLayoutParams();
        // Reapplied on every bind, overriding whatever width the layout gives the root view.
        layoutParams.width = DisplayUtil.dip2px(context, 94.0F);
        relativeLayout.setLayoutParams(layoutParams);

        ImageView imCheck = helper.getView(R.id.item_record_player_check);

        // Colors, check state and background are fixed to the unselected style, since this adapter
        // reads no entry flag from the item.
        helper.setTextColor(R.id.item_record_player_name, AppUtils.getColor(R.color.colorWhite));
        helper.setTextColor(R.id.item_record_player_remark, AppUtils.getColor(R.color.colorWhite));
        helper.setTextColor(R.id.item_record_player_remark_name, AppUtils.getColor(R.color.color_50white));
        imCheck.setSelected(false);
        relativeLayout.setBackgroundResource(R.drawable.shape_50white_4);

    }
}
