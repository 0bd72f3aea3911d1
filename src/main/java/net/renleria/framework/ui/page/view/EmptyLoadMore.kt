/*
 * Gives list pages a load-more footer from the load_more layout, and returns each state's child
 * view by id from the footer holder so the adapter library can switch between them.
 */
package net.renleria.framework.ui.page.view

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.renleria.R

class EmptyLoadMore: BaseLoadMoreView(){

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    /**
     * The four state getters search inside this inflated root, so load_more must contain all four
     * ids.
     */
    override fun getRootView(parent: ViewGroup): View = parent.getItemView(R.layout.load_more)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)

}
