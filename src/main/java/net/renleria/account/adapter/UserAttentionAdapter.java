/*
 * Shows followed users, teams, competitions and subjects as list rows and lets the user follow or
 * unfollow each one. convert fills a row's logo, name, optional sport and intro lines, and a
 * follow button styled by the entry's added flag. A button click goes to onAttentionClick, which
 * calls follow or unfollow; both go through setAttention. setAttention registers a listener on the
 * FriendManager singleton, then sends the add or remove request. When that request succeeds, the
 * listener flips the entry's flag and redraws only that row.
 */
package net.renleria.account.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.hjq.toast.ToastUtils;

import java.util.List;

import net.renleria.R;
import net.renleria.account.event.UserAttentionEntry;
import net.renleria.view.CircleImageView;

import net.renleria.network.Account;
import net.renleria.network.error.ErrorUtil;
import app.common.language.LanguageUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import app.common.friend.FriendManager;
import app.common.callback.friend.FriendListener;

/**
 * Implementing LoadMoreModule adds the library's load-more paging to this adapter.
 */
public  class UserAttentionAdapter extends BaseQuickAdapter<UserAttentionEntry,BaseViewHolder> implements LoadMoreModule  {

    public UserAttentionAdapter(List<UserAttentionEntry> attentionEntries) {
        super(R.layout.item_user_attention, attentionEntries);
    }

    @Override
    public void convert(BaseViewHolder helper, UserAttentionEntry item) {
        CircleImageView logo = helper.getView(R.id.item_attention_iv_logo);
        // Team types use the team logo loader, competitions and subjects use the league loader,
        // and users or an empty type use the user loader; any other type loads no logo.
        if (StringUtil.isNotEmpty(item.getUserType())){
            switch (item.getUserType()){
                case "BASKETBALL_TEAM":
                    LogoGlide.team(item.getLogo()).into(logo);
                    break;
                case "USER":
                    LogoGlide.user(item.getLogo()).into(logo);
                    break;
                case "COMPETITION":
                case "SUBJECT":
                    LogoGlide.league(item.getLogo()).into(logo);
                    break;
            }
        }else {
            LogoGlide.user(item.getLogo()).into(logo);
        }

        helper.setText(R.id.item_attention_tv_name,StringUtil.isNotEmpty(item.getUserName())? item.getUserName():"");
        // The sport line and intro line follow one rule: text and visible when present, otherwise
        // blanked and removed from the layout, so recycled rows keep no old text.
        if (StringUtil.isNotEmpty(item.getSportProjectName())){
            helper.setText(R.id.item_attention_tv_sportProjectName, LanguageUtils.handleLanguageText(item.getSportProjectName()));
            helper.setGone(R.id.item_attention_tv_sportProjectName,false);
        }else {
            helper.setText(R.id.item_attention_tv_sportProjectName,"");
            helper.setGone(R.id.item_attention_tv_sportProjectName,true);
        }
        if (StringUtil.isNotEmpty(item.getDescribe())){
            helper.setText(R.id.item_attention_tv_intro,item.getDescribe());
            helper.setGone(R.id.item_attention_tv_intro,false);
        }else {
            helper.setText(R.id.item_attention_tv_intro,"");
            helper.setGone(R.id.item_attention_tv_intro,true);
        }
        // Added entries show no icon and a grey background; others show the white add icon and an
        // orange background. Both labels pass through LanguageUtils for translation.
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
        helper.setGone(R.id.item_attention_ll_add,StringUtil.isNotEmpty(item.getUserType()) && TextUtils.equals(item.getUserType(),"USER")&&item.getUserId()== Account.uid());
        // The listener captures this row's holder and reads its layout position only when clicked.
        helper.getView(R.id.item_attention_ll_add).setOnClickListener(v -> onAttentionClick(item,helper,v));
    }

    private void follow(long userId, UserAttentionEntry entry, int layoutPosition) {
        setAttention(userId,entry,true,layoutPosition);
    }

    private void unfollow(long userId, UserAttentionEntry entry, int layoutPosition) {
        setAttention(userId,entry,false,layoutPosition);
    }

    private void setAttention(long userId, UserAttentionEntry entry, boolean added, int layoutPosition) {
        // The listener is set before the request so the singleton reports this entry's result. On
        // success, added becomes the new flag and only layoutPosition is rebound. Errors and
        // exceptions only show a toast, and the flag is left unchanged.
        FriendManager.getInstance().setListener(new FriendListener(){

            @Override
            public void success() {
                entry.setAdded(added);
                notifyItemChanged(layoutPosition);
            }

            @Override
            public void error(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void exception(Throwable e) {
                ErrorUtil.toast(e);
            }
        });
        if (added){
            // Following also sends the entry's name, while unfollowing sends only the id and type
            // code.
            FriendManager.getInstance().addFriend(userId, getUserTypeCode(entry.getUserType()),entry.getUserName());
        }else {
            FriendManager.getInstance().removeFriend(userId,getUserTypeCode(entry.getUserType()));
        }

    }
    /**
     * Maps the type string to the numeric code FriendManager takes, for example "SUBJECT" gives 4.
     * A null or unknown type gives 0.
     */
    private int getUserTypeCode(String type){
        switch (type == null ? "" : type){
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

    /**
     * The current flag picks the action: an already-added entry is unfollowed, and any other entry
     * is followed.
     */
    private void onAttentionClick(UserAttentionEntry entry, BaseViewHolder helper, View v) {
        if  (entry.isAdded()){
            unfollow(entry.getUserId(),entry,helper.getLayoutPosition());
        }else {
            follow(entry.getUserId(),entry,helper.getLayoutPosition());
        }
    }
}
