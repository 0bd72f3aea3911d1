/*
 * Binds the home bottom navigation items and draws each one as selected or unselected by comparing
 * its row position with selectPosition. It also shows a message-count dot on the mine tab. update
 * and updateMsgCount store new values and rebind every row. The selected title color comes from a
 * stored preference through getWidgetColor.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.util.AppUtils;

import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.DisplayUtil;

public class HomeBottomNavigationAdapter extends BaseQuickAdapter<WidgetItemEntry, BaseViewHolder> {

    /**
     * Layout position of the highlighted item, set in the constructor and by update.
     */
    private int selectPosition;

    private Context context;

    private int msgCount = 0;

    public HomeBottomNavigationAdapter(Context mContext, List<WidgetItemEntry> data, int selectPosition) {
        super(R.layout.layout_item_home_bottom_navigation, data);
        this.selectPosition = selectPosition;
        this.context = mContext;
    }

    /**
     * Reads the widget_color preference and accepts it with or without a leading '#', so "EC6438"
     * and "#EC6438" parse alike; an empty value falls back to the default. Color.parseColor throws
     * IllegalArgumentException for text it cannot parse.
     */
    private int getWidgetColor() {
        if (TextUtils.isEmpty(SharedPreferencesUtil.getString("widget_color"))) {
            return Color.parseColor("#EC6438");
        }
        return SharedPreferencesUtil.getString("widget_color").startsWith("#") ? Color.parseColor(SharedPreferencesUtil.getString("widget_color")) : Color.parseColor("#" + SharedPreferencesUtil.getString("widget_color"));
    }


    public void update(int selectPosition) {
        this.selectPosition = selectPosition;
        this.notifyDataSetChanged();
    }

    public void updateMsgCount(int msgCount) {
        this.msgCount = msgCount;
        this.notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, WidgetItemEntry item) {
        // The dot appears only on an item whose href names MineFragment, and only while the count
        // is positive; counts above 99 read "99+", so 150 shows "99+".
        if (item.getHref().contains("net.renleria.fragment.MineFragment") && msgCount > 0) {
            helper.setText(R.id.item_navigation_dot, msgCount > 99 ? "99+" : String.valueOf(msgCount));
            helper.setGone(R.id.item_navigation_dot, false);
        } else {
            helper.setGone(R.id.item_navigation_dot, true);
        }

        ImageView ivIcon = helper.getView(R.id.item_navigation_icon);
        if (selectPosition == helper.getLayoutPosition()) {
            // Hrefs containing ballParty always use the local icon_bing drawable. When selected,
            // such an item leaves its title text and color as an earlier bind set them.
            if (!item.getHref().contains("ballParty")) {
                LogoGlide.load(item.getSelectImg())
                        .into(ivIcon);
                helper.setText(R.id.item_navigation_title, item.getSelectTitle());
                helper.setTextColor(R.id.item_navigation_title, getWidgetColor());
            } else {
                ivIcon.setImageResource(R.drawable.icon_bing);
            }

        } else {
            if (!item.getHref().contains("ballParty")) {
                LogoGlide.load(item.getUnSeleteImg())
                        .into(ivIcon);
            } else {
                ivIcon.setImageResource(R.drawable.icon_bing);
            }
            // Icon size is set only in the unselected branch: 40dp when there is no unselected
            // title, otherwise 28dp. A selected row keeps the size from its earlier bind.
            if (TextUtils.isEmpty(item.getUnSelectTitle())) {
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) ivIcon.getLayoutParams();
                ll.width = DisplayUtil.dip2px(context, 40.0F);
                ll.height = DisplayUtil.dip2px(context, 40.0F);
                ivIcon.setLayoutParams(ll);
            } else {
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) ivIcon.getLayoutParams();
                ll.width = DisplayUtil.dip2px(context, 28.0F);
                ll.height = DisplayUtil.dip2px(context, 28.0F);
                ivIcon.setLayoutParams(ll);
            }
            // The title falls back to the selected title, then to empty, but it is removed
            // whenever either title is empty.
            String title = !TextUtils.isEmpty(item.getUnSelectTitle()) ? item.getUnSelectTitle() : (!TextUtils.isEmpty(item.getSelectTitle()) ? item.getSelectTitle() : "");
            helper.setText(R.id.item_navigation_title, title);
            helper.setTextColor(R.id.item_navigation_title, AppUtils.getColor(R.color.color_7f7f7f));
            helper.setGone(R.id.item_navigation_title, TextUtils.isEmpty(item.getUnSelectTitle()) || TextUtils.isEmpty(item.getSelectTitle()));
        }


    }
}
