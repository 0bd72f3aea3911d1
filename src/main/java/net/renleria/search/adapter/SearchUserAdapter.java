/*
 * Shows user search results as list rows, one SearchUserEntry per row: BaseQuickAdapter calls
 * convert for each row, which loads a round avatar and sets the name after reading it as HTML.
 */
package net.renleria.search.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;
import net.renleria.search.entry.SearchUserEntry;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUserEntry,BaseViewHolder>{

    /**
     * All rows share the item_search_user layout.
     */
    public SearchUserAdapter(List<SearchUserEntry> data) {
        super(R.layout.item_search_user,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchUserEntry item) {
        LogoGlide.user(item.getLogo())
                .into((CircleImageView) helper.getView(R.id.item_searchUser_iv_logo));
        // The name is parsed as HTML, so any markup in it shows as styling instead of as literal
        // tags.
        helper.setText(R.id.item_searchUser_tv_name, Html.fromHtml(item.getName()));
    }
}
