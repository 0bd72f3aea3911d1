/*
 * Binds each organization record to one row of item_oranization_choose in a BaseQuickAdapter list,
 * and LoadMoreModule turns on the library's paging footer. convert loads the logo into the round
 * icon and fills the name, type, role and version texts through LanguageUtils. It then styles the
 * version badge from the organization type code.
 */
package net.renleria.framework.ui.page.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import net.renleria.R;
import net.renleria.pojo.ListAllSubjects;
import net.renleria.view.CircleImageView;

import app.common.language.LanguageUtils;
import net.renleria.util.LogoGlide;

public class OrganizationChooseAdapter extends BaseQuickAdapter<ListAllSubjects.RecordsBean, BaseViewHolder>
        implements LoadMoreModule{

    public OrganizationChooseAdapter(List<ListAllSubjects.RecordsBean> data) {
        super(R.layout.item_oranization_choose, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ListAllSubjects.RecordsBean item) {

        LogoGlide.league(item.getLogo()).into((CircleImageView)helper.getView(R.id.icon));

        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.type, LanguageUtils.handleLanguageText(item.getStrBigType()));
        // The role text goes through the language helper only when it is non-empty. Otherwise the
        // field is set to "" so that a recycled row never keeps the previous item's role.
        helper.setText(R.id.adminType, !TextUtils.isEmpty(item.getRoleDesc()) ? LanguageUtils.handleLanguageText(item.getRoleDesc()) :"");

        helper.setText(R.id.version, LanguageUtils.handleLanguageText(item.getStrOrganizationType()));

        //免费
        int color = R.color.color_50525A;
        int backgroundResId = R.drawable.shape_subject_version_free;
        // The defaults above apply to any code the switch does not match. For example, 26802 gives
        // color_3F516D on the normal shape, 26803 gives color_9A5810 on the vip shape, and any
        // other value keeps the free styling.
        switch (item.getOrganizationType()) {

            case 26802: //普通
                color = R.color.color_3F516D;
                backgroundResId = R.drawable.shape_subject_version_normal;
                break;
            case 26803: //重点
                color = R.color.color_9A5810;
                backgroundResId = R.drawable.shape_subject_version_vip;
                break;
        }
        // color holds a resource id, not an ARGB value, so it must go through setTextColorRes.
        helper.setTextColorRes(R.id.version,color);
        helper.setBackgroundResource(R.id.version,backgroundResId);
    }
}
