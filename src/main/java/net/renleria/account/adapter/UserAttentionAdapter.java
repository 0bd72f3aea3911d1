package net.renleria.account.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.i.a.c.a.j.e_2;
import g.u.b.p_2;

import java.util.List;

import net.renleria.R;
import net.renleria.account.event.UserAttentionEntry;
import net.renleria.view.CircleImageView;

import support.core.account.AppUser;
import support.core.account.prompt.ErrorToast;
import support.core.language.LanguageUtils;
import support.core.util.ImageLoader;
import support.core.util.StringUtils;
import support.core.manager.FriendManager;
import support.core.callback.friend.FriendListener;

public  class UserAttentionAdapter extends BaseQuickAdapter<UserAttentionEntry,BaseViewHolder> implements e_2  {

    public UserAttentionAdapter(List<UserAttentionEntry> attentionEntries) {
        super(R.layout.item_user_attention, attentionEntries);
    }

    @Override
    public void convert(BaseViewHolder helper, UserAttentionEntry item) {
        CircleImageView logo = helper.getView(R.id.item_attention_iv_logo);
        if (StringUtils.isNotEmpty(item.getUserType())){
            switch (item.getUserType()){
                case "BASKETBALL_TEAM":
                    ImageLoader.team(item.getLogo()).into(logo);
                    break;
                case "USER":
                    ImageLoader.user(item.getLogo()).into(logo);
                    break;
                case "COMPETITION":
                case "SUBJECT":
                    ImageLoader.league(item.getLogo()).into(logo);
                    break;
            }
        }else {
            ImageLoader.user(item.getLogo()).into(logo);
        }

        helper.setText(R.id.item_attention_tv_name,StringUtils.isNotEmpty(item.getUserName())? item.getUserName():"");
        if (StringUtils.isNotEmpty(item.getSportProjectName())){
            helper.setText(R.id.item_attention_tv_sportProjectName, LanguageUtils.handleLanguageText(item.getSportProjectName()));
            helper.setGone(R.id.item_attention_tv_sportProjectName,false);
        }else {
            helper.setText(R.id.item_attention_tv_sportProjectName,"");
            helper.setGone(R.id.item_attention_tv_sportProjectName,true);
        }
        if (StringUtils.isNotEmpty(item.getDescribe())){
            helper.setText(R.id.item_attention_tv_intro,item.getDescribe());
            helper.setGone(R.id.item_attention_tv_intro,false);
        }else {
            helper.setText(R.id.item_attention_tv_intro,"");
            helper.setGone(R.id.item_attention_tv_intro,true);
        }
        if (item.isAdded()) {
            helper.setImageResource(R.id.item_attention_iv_add, 0);
            helper.setText(R.id.item_attention_tv_add, LanguageUtils.handleLanguageText("已关注"));
            helper.setBackgroundResource(R.id.item_attention_ll_add, R.drawable.shape_dcdcdc_13);
        }else {
            helper.setImageResource(R.id.item_attention_iv_add, R.drawable.icon_add_white);
            helper.setText(R.id.item_attention_tv_add, LanguageUtils.handleLanguageText("关注"));
            helper.setBackgroundResource(R.id.item_attention_ll_add, R.drawable.shape_ff6221_13);
        }
        // The follow button is hidden on the current user's own entry
        helper.setGone(R.id.item_attention_ll_add,StringUtils.isNotEmpty(item.getUserType()) && TextUtils.equals(item.getUserType(),"USER")&&item.getUserId()== AppUser.uid());
        helper.getView(R.id.item_attention_ll_add).setOnClickListener(v -> onAttentionClick(item,helper,v));
    }

    private void follow(long userId, UserAttentionEntry entry, int layoutPosition) {
        setAttention(userId,entry,true,layoutPosition);
    }

    private void unfollow(long userId, UserAttentionEntry entry, int layoutPosition) {
        setAttention(userId,entry,false,layoutPosition);
    }

    private void setAttention(long userId, UserAttentionEntry entry, boolean added, int layoutPosition) {
        FriendManager.getInstance().setListener(new FriendListener(){

            @Override
            public void success() {
                entry.setAdded(added);
                notifyItemChanged(layoutPosition);
            }

            @Override
            public void error(String msg) {
                p_2.show(msg);
            }

            @Override
            public void exception(Throwable e) {
                ErrorToast.toast(e);
            }
        });
        if (added){
            FriendManager.getInstance().addFriend(userId, getUserTypeCode(entry.getUserType()),entry.getUserName());
        }else {
            FriendManager.getInstance().removeFriend(userId,getUserTypeCode(entry.getUserType()));
        }

    }
    private int getUserTypeCode(String type){
        switch (type){
            case "USER":
                return 1;
            case "BASKETBALL_TEAM":
                return 2;
            case "SUBJECT":
                return 4;
            case "COMPETITION":
                return 5;
            default:
                return 0;
        }
    }

    private void onAttentionClick(UserAttentionEntry entry, BaseViewHolder helper, View v) {
        if  (entry.isAdded()){
            unfollow(entry.getUserId(),entry,helper.getLayoutPosition());
        }else {
            follow(entry.getUserId(),entry,helper.getLayoutPosition());
        }
    }
}
