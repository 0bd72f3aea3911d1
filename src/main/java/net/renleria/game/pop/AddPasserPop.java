/*
 * Shows a bottom sheet form for adding a walk-in player, by name and optional remark, to the match
 * given by matchId. Confirming runs the same flow as the drawer version. An empty name toasts, and
 * a name already in the match or among signed-up players brings up a centered confirmation prompt.
 * Otherwise the abstract add is called. Every outcome except the empty name first dismisses the
 * sheet and runs the follow-up only after that.
 */
package net.renleria.game.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.hjq.toast.ToastUtils;

import net.renleria.R;
import net.renleria.util.AppUtils;

import app.common.player.MatchPlayerUtils;
import app.common.player.SignUpPlayerUtils;

public abstract class AddPasserPop extends BottomPopupView {

    private Context context;
    private long matchId;

    public AddPasserPop(@NonNull Context context,long matchId) {
        super(context);
        this.context = context;
        this.matchId = matchId;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The 500 ms guard drops a rapid second tap, which would otherwise queue a second
     * dismiss-and-add. The remark falls back to an empty string, so add never receives null for
     * it.
     */
    private void onSureClick(EditText mEtPasserName, EditText mEtPasserRemark,View view) {
        if (AppUtils.isFastDoubleClick(500))  return;
        String passerName = mEtPasserName.getText().toString();
        String remark = "";
        if(!TextUtils.isEmpty(mEtPasserRemark.getText().toString())){
            remark = mEtPasserRemark.getText().toString();
        }
        if(TextUtils.isEmpty(passerName)){
            ToastUtils.show("请输入路人姓名");
            return;
        }
        // Players in the match who did not sign up are checked first, so a name also on the
        // signed-up list gets only this prompt.
        if(MatchPlayerUtils.containsNoSignUpPlayer(matchId,passerName)){
            final String finalRemark = remark;
            dismissWith(()->{
                showExistingPlayerTip(passerName, finalRemark);
            });
            return;
        }
        if(SignUpPlayerUtils.containsPlayer(matchId,passerName)){
            final String finalRemark = remark;
            dismissWith(()->{
                showSignedUpPlayerTip(passerName, finalRemark);
            });
            return;
        }
        final String finalRemark = remark;
        dismissWith(()-> addPlayer(passerName, finalRemark));
    }

    private void addPlayer(String passerName, String remark) {
        add(passerName,remark);
    }

    private void showSignedUpPlayerTip(String passerName, String remark) {
        showConfirmDialog(context,"已经报名的球友中已经有“" + passerName + "”，" + "如果确是同一个人，请勿重复添加",passerName, remark);
    }

    private void showExistingPlayerTip(String passerName, String remark) {
       showConfirmDialog(context,"球局中已经有“" + passerName + "”，如果确是同一个人，请在选择上场球员中点击ta的姓名即可，无需添加",passerName, remark);
    }

    private void confirmAddPlayer(String passerName, String finalRemark) {
        add(passerName,finalRemark);
    }

    /**
     * The dialog cannot be closed by touching outside. Confirming calls add with the pending name
     * and remark, and cancelling drops them. Width is capped at 60% of the screen width.
     */
    private void showConfirmDialog(Context context,String content,String passerName,String remark) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .isViewMode(true)
                .maxWidth((int) (XPopupUtils.getScreenWidth(context) * 0.6))
                .asConfirm("",content,"取消","仍要添加",
                        () -> confirmAddPlayer(passerName, remark)
                        , () -> {

                        }, false,R.layout.popup_center_impl_confirm).show();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.pop_tv_cancel).setOnClickListener((view)-> onCancelClick(view));

        EditText mEtPasserName = findViewById(R.id.pop_et_passerName);
        EditText mEtPasserRemark = findViewById(R.id.pop_et_passerRemark);

        // The name and remark fields use different AppUtils filter sets, emojiMaxLen8Filters and
        // emojiMaxLen7Filters.
        mEtPasserName.setFilters(AppUtils.emojiMaxLen8Filters);
        mEtPasserRemark.setFilters(AppUtils.emojiMaxLen7Filters);

        findViewById(R.id.pop_tv_sure).setOnClickListener((view)->onSureClick(mEtPasserName, mEtPasserRemark,view));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_add_passer;
    }

    /**
     * Receives the typed name and the remark, or an empty string if none, either straight after
     * dismissal or after the user confirms a duplicate prompt.
     */
    public abstract void add(String passerName,String remark);
}
