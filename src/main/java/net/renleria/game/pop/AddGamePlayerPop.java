/*
 * Shows a side drawer with two ways to add a player to a match: a tab showing the match's share QR
 * code, and a tab for typing a walk-in player's name and remark. Pressing confirm checks the name
 * against the match's players who did not sign up, then against signed-up players. It then either
 * calls the abstract add directly or first asks in a centered confirmation dialog. The drawer is
 * dismissed before any follow-up runs. The QR image is requested once, in onCreate, and only when
 * the match id and both QR parameters are present.
 */
package net.renleria.game.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.DrawerPopupView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.hjq.toast.ToastUtils;

import net.renleria.R;
import net.renleria.game.model.QrCodeImgParam;
import net.renleria.util.AppUtils;

import app.common.api.service.PopUpApiService;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.file.ShareFileHelper;
import net.renleria.util.LogoGlide;
import net.renleria.util.GsonUtil;
import app.common.player.MatchPlayerUtils;
import app.common.player.SignUpPlayerUtils;

public abstract class AddGamePlayerPop extends DrawerPopupView {

    private Context context;
    /**
     * A value of -1 skips the QR request in onCreate; the id is also the key for both
     * duplicate-name lookups.
     */
    private long matchId;

    private String miniPath;

    private String scene;

    public AddGamePlayerPop(@NonNull Context context,long matchId,String miniPath,String scene) {
        super(context);
        this.context = context;
        this.matchId = matchId;
        this.miniPath = miniPath;
        this.scene = scene;
    }

    /**
     * Marks the left tab as selected and shows the QR area. GONE removes the entry form from
     * layout rather than just hiding it. The right-tab handler in onCreate is its mirror image.
     */
    public static void selectLeftTab(TextView mTvLabelLeft, View mLineLeft, TextView mTvLabelRight, View mLineRight, RelativeLayout mRelScan, LinearLayout mLlPasser, View view) {
        mTvLabelLeft.setTextColor(AppUtils.getColor(R.color.colorWhite));
        mLineLeft.setVisibility(View.VISIBLE);
        mTvLabelRight.setTextColor(AppUtils.getColor(R.color.color_60white));
        mLineRight.setVisibility(View.INVISIBLE);
        mRelScan.setVisibility(View.VISIBLE);
        mLlPasser.setVisibility(View.GONE);
    }

    /**
     * The 500 ms guard drops a rapid second tap, which would otherwise queue a second dismiss
     * callback and add the player twice. An empty name only toasts and keeps the drawer open.
     */
    private void onSureClick(EditText mEtPasserName, EditText mEtPasserRemark,View view) {
        if (AppUtils.isFastDoubleClick(500))  return;
        String passerName = mEtPasserName.getText().toString();
        String remark = "";
        // A blank remark becomes an empty string, so add and the prompts never see null for it.
        if(!TextUtils.isEmpty(mEtPasserRemark.getText().toString())){
            remark = mEtPasserRemark.getText().toString();
        }
        if(TextUtils.isEmpty(passerName)){
            ToastUtils.show("请输入路人姓名");
            return;
        }
        // This check runs before the signed-up one, so a name in both lists gets only this first
        // prompt.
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
        // The name is in neither list, so it is added as soon as the drawer has closed.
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
     * Both duplicate prompts end here. Touching outside cannot close the dialog, so the user must
     * pick a button: confirming still calls add with the pending name and remark, and cancelling
     * drops them. Width is capped at 60% of the screen, e.g. 648 px on a 1080 px screen.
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

        RelativeLayout mRelLoading = findViewById(R.id.mRelLoading);
        RelativeLayout mRelScanAdd = findViewById(R.id.mRelScanAdd);
        TextView mTvLabelLeft = findViewById(R.id.mTvLabelLeft);
        View mLineLeft = findViewById(R.id.mLineLeft);
        RelativeLayout mRelPasserAdd = findViewById(R.id.mRelPasserAdd);
        TextView mTvLabelRight = findViewById(R.id.mTvLabelRight);
        View mLineRight = findViewById(R.id.mLineRight);
        RelativeLayout mRelScan = findViewById(R.id.mRelScan);
        ImageView mIvQrCode = findViewById(R.id.mIvQrCode);
        LinearLayout mLlPasser = findViewById(R.id.mLlPasser);
        EditText mEtPasserName = findViewById(R.id.mEtPasserName);
        EditText mEtPasserRemark = findViewById(R.id.mEtPasserRemark);

        mEtPasserName.setFilters(AppUtils.emojiMaxLen6Filters);
        mEtPasserRemark.setFilters(AppUtils.emojiMaxLen6Filters);
        mRelScanAdd.setOnClickListener((view)->selectLeftTab(mTvLabelLeft, mLineLeft, mTvLabelRight, mLineRight, mRelScan, mLlPasser, view));

        // Right tab: the reverse of selectLeftTab, showing the name and remark form and hiding the
        // QR area.
        mRelPasserAdd.setOnClickListener((view)->{
                    mTvLabelLeft.setTextColor(AppUtils.getColor(R.color.color_60white));
                    mLineLeft.setVisibility(View.INVISIBLE);
                    mTvLabelRight.setTextColor(AppUtils.getColor(R.color.colorWhite));
                    mLineRight.setVisibility(View.VISIBLE);
                    mRelScan.setVisibility(View.GONE);
                    mLlPasser.setVisibility(View.VISIBLE);
                });

        findViewById(R.id.mTvSure).setOnClickListener((view)->onSureClick(mEtPasserName, mEtPasserRemark,view));

        // load the game's share QR code
        if(matchId!=-1&&miniPath!=null&&scene!=null){
            // miniPath and scene are wrapped in QrCodeImgParam and sent as a JSON string.
            QrCodeImgParam param = new QrCodeImgParam(miniPath, scene);
            PopUpApiService.getInstance().
                    getGameQrCode(GsonUtil.toJson(param))
                    .subscribe(response -> {
                        // Only a 200 code with data writes an image file. Any other response or a
                        // null path leaves the loading overlay visible; an error hides it and
                        // shows a toast.
                        if(response.getCode()==200&&response.getData()!=null){
                            // The returned data is written to an image file under the share QR
                            // path, and LogoGlide then loads that file by its path into mIvQrCode.
                            final String path = ShareFileHelper.generateImage(response.getData(),
                                    ShareFileHelper.getGameShareQrCodeFilePath("share", "qr_code"));
                            LogUtil.e("zzz","filePath="+(path!=null?path:"空"));
                            if(path!=null){
                                LogoGlide.load(path).into(mIvQrCode);
                                mRelLoading.setVisibility(View.GONE);
                            }
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        mRelLoading.setVisibility(View.GONE);
                        ToastUtils.show("二维码加载失败");
                    });
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_add_game_player;
    }

    /**
     * Receives the typed name and the remark, or an empty string if none. It is called either
     * right after the drawer closes or after the user confirms a duplicate prompt.
     */
    public abstract void add(String passerName,String remark);
}
