/*
 * Binds ListAllSubjects.RecordsBean records to item_oranization_choose rows, and LoadMoreModule
 * adds the library's load-more support to the list. BaseQuickAdapter calls convert for each row it
 * shows, passing that row's record.
 */
package net.renleria.framework.ui.page.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.renleria.R
import net.renleria.pojo.ListAllSubjects
import net.renleria.util.LogoGlide

/**
 * 选择赛事 adapter
 */
class OrganizationChooseAdapter(data: MutableList<ListAllSubjects.RecordsBean>?) :
    BaseQuickAdapter<ListAllSubjects.RecordsBean, BaseViewHolder>(
        R.layout.item_oranization_choose,
        data
    ),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ListAllSubjects.RecordsBean) {
        LogoGlide.league(item.logo).into(holder.getView<ImageView>(R.id.icon))
        holder.setText(R.id.name,item.name)
        holder.setText(R.id.type,item.strBigType)
        // A null or empty roleDesc is shown as an empty string.
        holder.setText(R.id.adminType, if (TextUtils.isEmpty(item.roleDesc)) "" else item.roleDesc )
        holder.setText(R.id.version,item.strOrganizationType)
        // Text colour and background are set in every branch because rows are reused, and a
        // skipped branch would keep the previous item's style. Values other than 26802 and 26803
        // get the free style.
        when(item.organizationType){
            26802 -> {
                holder.setTextColorRes(R.id.version,R.color.color_3F516D)
                holder.setBackgroundResource(R.id.version,R.drawable.shape_subject_version_normal)
            }
            26803 -> {
                holder.setTextColorRes(R.id.version,R.color.color_9A5810)
                holder.setBackgroundResource(R.id.version,R.drawable.shape_subject_version_vip)
            }
            else ->{
                holder.setTextColorRes(R.id.version,R.color.color_50525A)
                holder.setBackgroundResource(R.id.version,R.drawable.shape_subject_version_free)
            }
        }
    }

}
