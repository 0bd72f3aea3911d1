/*
 * Builds and shows the bottom share popup. The constructor inflates a four-column grid with its
 * adapter once. setData fills the entry list for a page type, and show places a PopupWindow at the
 * bottom of the given view's window while dimming the activity until the popup closes. Entries
 * depend on which social apps are installed and on isTop, isTeamMember and scdStatus, so
 * setActivity and those setters must run before setData. Tapping an entry reaches
 * ShareManager.choiceShareContent through the adapter.
 */
package net.renleria.mvp.share;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;

public class ShareWindow {

    /**
     * Stays null until the first show call, then is reused.
     */
    public PopupWindow popupWindow;
    public RecyclerView shareList;
    public Button cancelButton;
    public ShareAdapter adapter;
    public List<ShareModule> shareContents;
    public Activity activity;
    public View contentView;
    public GridLayoutManager layoutManager;
    public boolean isTop;
    public boolean isTeamMember;
    public int scdStatus;

    public ShareWindow() {
        initViews();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void initViews() {
        // Inflated with the application context and no parent; its size comes from the PopupWindow
        // built in show.
        contentView = LayoutInflater.from(RenleriaApplication.context())
                .inflate(R.layout.share_popup_layout, null);
        shareList = (RecyclerView) contentView.findViewById(R.id.share_list);
        cancelButton = (Button) contentView.findViewById(R.id.cancel_share_text);
        layoutManager = new GridLayoutManager(RenleriaApplication.context(),4);
        shareList.setLayoutManager(layoutManager);
        adapter = new ShareAdapter();
        shareList.setAdapter(adapter);

        cancelButton.setOnClickListener(v -> dismiss());
        // A tap on the root view around the grid also closes the popup.
        contentView.setOnClickListener(v -> dismiss());
    }

    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 0.7 dims it and 1 restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public void dismiss() {
        // When the activity is gone, the dismiss listener is removed first, because that listener
        // calls backgroundAlpha, which needs a live activity window.
        if (activity == null || activity.isDestroyed()) {
            if (popupWindow != null) {
                popupWindow.setOnDismissListener(null);
                popupWindow.dismiss();
            }
            return;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public ShareAdapter getAdapter(){
        return adapter;
    }

    public List<ShareModule> getShareContents(int type) {
        // After the first build the same list object is cleared and refilled, so the list already
        // held by the adapter changes in place.
        if (CollectionUtil.isEmpty(shareContents)) {
            shareContents = new ArrayList<>();
        }
        shareContents.clear();

        // Social entries come first in a fixed order (the WeChat pair, the QQ pair, then Weibo),
        // each only if its app is installed.
        UMShareAPI shareAPI = UMShareAPI.get(activity);
        if (shareAPI.isInstall(activity,SHARE_MEDIA.WEIXIN)){
            shareContents.add(new ShareModule(R.drawable.icon_share_weixin, StringUtil.getStringId(R.string.wx_lable), ShareManager.ACTION_WEIXIN));
            shareContents.add(new ShareModule(R.drawable.icon_share_weixin_circle, StringUtil.getStringId(R.string.tx_share_circle), ShareManager.ACTION_WEIXIN_CIRCLE));
        }
        if (shareAPI.isInstall(activity,SHARE_MEDIA.QQ)){
            shareContents.add(new ShareModule(R.drawable.icon_share_qq, StringUtil.getStringId(R.string.tent_qq), ShareManager.ACTION_QQ));
            shareContents.add(new ShareModule(R.drawable.icon_share_qzone, StringUtil.getStringId(R.string.tx_qqzone), ShareManager.ACTION_QZONE));
        }
        if (shareAPI.isInstall(activity,SHARE_MEDIA.SINA)){
            shareContents.add(new ShareModule(R.drawable.icon_share_weibo, StringUtil.getStringId(R.string.tent_wb), ShareManager.ACTION_SINA));
        }


        // Types 4 and 5 stop after the social apps, with no link, browser or more entry.
        if (type == 4 || type == 5) {
            return shareContents;
        }

        // For example, type 7 with scdStatus 2 and only WeChat installed gives WeChat, Moments,
        // copy link, browser, print, data poster and more. That is seven cells: one row of four
        // and a row of three.
        shareContents.add(new ShareModule(R.drawable.icon_share_link, StringUtil.getStringId(R.string.tx_link), ShareManager.ACTION_COPY_LINK));
        shareContents.add(new ShareModule(R.drawable.icon_share_browser, StringUtil.getStringId(R.string.tx_explorer), ShareManager.ACTION_OPEN_BROWSER));
        switch (type) {
            case 1:
                shareContents.add(new ShareModule(R.drawable.icon_share_qr, StringUtil.getStringId(R.string.qr_code), 12));
                break;
            case 2:
                break;
            case 3:
                // The label follows isTop: an unpinned item offers pin and a pinned one offers
                // unpin. Both send code 9.
                shareContents.add(new ShareModule(R.drawable.icon_share_top, !isTop ?
                        StringUtil.getStringId(R.string.top_league) : StringUtil.getStringId(R.string.cancel_top_league), 9));
                shareContents.add(new ShareModule(R.drawable.icon_share_delete, StringUtil.getStringId(R.string.text_delete), 10));
                break;
            case 6:
                //球队详情分享
                shareContents.add(new ShareModule(R.drawable.icon_share_qr, StringUtil.getStringId(R.string.qr_code), 12));
                // The leave team entry needs both checkIfExistCurrentAccount to return true and
                // isTeamMember to be set.
                if (AccountBiz.checkIfExistCurrentAccount() && isTeamMember) {
                    shareContents.add(new ShareModule(R.drawable.icon_share_exit, StringUtil.getStringId(R.string.renleria_common_exit_team_text), 13));
                }
                break;
            case 7:
                if (scdStatus != 1){
                    shareContents.add(new ShareModule(R.drawable.icon_share_print, StringUtil.getStringId(R.string.print_text), 8));
                }
                shareContents.add(new ShareModule(R.drawable.icon_share_data_poster, StringUtil.getStringId(R.string.tx_data_poster), 14));
                break;
            default:
                break;

        }
        // The value is 7 plus 4, which is 11, the system chooser in choiceShareContent. It is
        // added last for every type except 4 and 5.
        shareContents.add(new ShareModule(R.drawable.icon_share_more, StringUtil.getStringId(R.string.overflow), ShareManager.ACTION_OPEN_BROWSER + 4));
        return shareContents;
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void isTop(boolean isTop){
        this.isTop = isTop;
    }

    public void setData(int type) {
        // The constructor always creates the adapter, so after construction this check passes.
        if (adapter != null) {
            List<ShareModule> shareModules = getShareContents(type);
            adapter.setData(shareModules);
        }
    }

    public void show(View view) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Full opacity comes back whenever the popup closes, however it was closed.
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1f));

        backgroundAlpha(0.7f);
        popupWindow.setAnimationStyle(R.style.PopInFromBottom);
        // Shown along the bottom edge of the anchor view's window, sliding in with the
        // PopInFromBottom style.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void setIsTeamMember(boolean isTeamMember){
        this.isTeamMember = isTeamMember;
    }

    public void setScdStatus(int scdStatus){
        this.scdStatus = scdStatus;
    }
}
