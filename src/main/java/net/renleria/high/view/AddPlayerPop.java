/*
 * Centered popup for adding a player to one live, with two tabs. The manual tab sends a typed name
 * to the server. The QR tab shows an invite code built once in onCreate from the account uid and
 * snapLiveId. A confirmed name goes out through addHighLivePlayer while a progress dialog blocks
 * the screen. On a 200 response the input is cleared and the abstract updatePlayerList hook is
 * called, so each subclass decides how the list reloads. The popup stays open after a successful
 * add, and only the close button dismisses it.
 */
package net.renleria.high.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;
import net.renleria.common.Constants;
import net.renleria.high.model.AddPlayerParam;
import net.renleria.network.Account;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;
import net.renleria.util.CodeUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

/**
 * Abstract because the refresh after an add is left to subclasses. The class is its own click
 * listener for both tabs, the close button and the confirm button.
 */
public abstract class AddPlayerPop extends CenterPopupView implements View.OnClickListener{

    public Context context;
    public TextView manualTab,qrTab;
    public View manualLine,qrLine;
    public RelativeLayout manualPage,qrPage;
    public EditText nameInput;
    /**
     * The live the player goes to. It is embedded in the QR link, sent with manual adds and passed
     * back to updatePlayerList.
     */
    public int snapLiveId;
    /**
     * Created on the first confirm and then reused for later requests, so one dialog instance
     * serves the whole popup.
     */
    public CustomProgressDialog progressDialog;

    public AddPlayerPop(@NonNull Context context,int snapLiveId) {
        super(context);
        this.context = context;
        this.snapLiveId = snapLiveId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tv_close = (TextView)findViewById(R.id.pop_add_player_tv_close);
        RelativeLayout rel_manual = (RelativeLayout)findViewById(R.id.pop_add_player_rel_manual);
        manualTab = (TextView)findViewById(R.id.pop_add_player_tv_manual);
        manualLine = findViewById(R.id.pop_add_player_line_manual);

        RelativeLayout rel_qr = (RelativeLayout)findViewById(R.id.pop_add_player_rel_qr);
        qrTab = (TextView)findViewById(R.id.pop_add_player_tv_qr);
        qrLine = findViewById(R.id.pop_add_player_line_qr);

        manualPage = (RelativeLayout)findViewById(R.id.pop_add_player_rel_manualPage);
        TextView tv_sure = (TextView)findViewById(R.id.pop_add_player_tv_sure);
        nameInput = (EditText)findViewById(R.id.pop_add_player_et_name);
        // Name input is limited by the shared AppUtils.inputFilters.
        nameInput.setFilters(AppUtils.inputFilters);

        qrPage = (RelativeLayout)findViewById(R.id.pop_add_player_rel_qrPage);
        ImageView qrImg = (ImageView)findViewById(R.id.pop_add_player_iv_qrCode);
        // The launcher icon bitmap is passed to createQRCode along with a 128dp size converted to
        // pixels.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        // Built once, when the popup is created. With snapLiveId 15, the link ends
        // "&liveId=15&addType=2". Changing snapLiveId afterwards does not redraw the code.
        qrImg.setImageBitmap(CodeUtils.createQRCode(Constants.SNAP_INVITE_URL + "inviteUserId=" + Account.uid() +
                "&liveId=" + snapLiveId + "&addType="+ 2, DisplayUtil.dip2px(context,128), bitmap));

        rel_manual.setOnClickListener(this);
        rel_qr.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    /**
     * Called only after a successful manual add, with the same snapLiveId. It is not called on
     * failure or from the QR tab.
     */
    public abstract void updatePlayerList(int snapLiveId);

    @Override
    public void onClick(View view) {
        // For the selected tab, the text turns white and the underline shows. The other tab gets
        // 60% white text and an INVISIBLE underline, which keeps its space. The two pages swap
        // using GONE.
        switch (view.getId()){
            case R.id.pop_add_player_rel_manual:
                manualTab.setTextColor(AppUtils.getColor(R.color.colorWhite));
                manualLine.setVisibility(View.VISIBLE);
                qrTab.setTextColor(AppUtils.getColor(R.color.color_60white));
                qrLine.setVisibility(View.INVISIBLE);

                manualPage.setVisibility(View.VISIBLE);
                qrPage.setVisibility(View.GONE);
                break;
            case R.id.pop_add_player_rel_qr:
                manualTab.setTextColor(AppUtils.getColor(R.color.color_60white));
                manualLine.setVisibility(View.INVISIBLE);
                qrTab.setTextColor(AppUtils.getColor(R.color.colorWhite));
                qrLine.setVisibility(View.VISIBLE);

                manualPage.setVisibility(View.GONE);
                qrPage.setVisibility(View.VISIBLE);
                break;
            case R.id.pop_add_player_tv_close:
                dismiss();
                break;
            case R.id.pop_add_player_tv_sure:
                // The double-click guard runs before validation, so rapid taps cannot send two add
                // requests.
                if(AppUtils.isFastDoubleClick())
                    return;
                // Only an empty field is rejected. A name of only spaces passes, because
                // TextUtils.isEmpty does not trim.
                if(TextUtils.isEmpty(nameInput.getText().toString())){
                    ToastUtil.shortText(StringUtil.getStringId(R.string.input_player_name_hint));
                }else{
                    if(progressDialog==null){
                        progressDialog = CustomProgressDialog.createDialog(context,false);
                    }
                    // Set on each show so a tap outside cannot close the dialog while the request
                    // is pending.
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    addPlayer();
                }
                break;
        }
    }

    private void addPlayer(){
        AddPlayerParam param = new AddPlayerParam();
        param.setName(nameInput.getText().toString());
        param.setSnapLiveId(snapLiveId);
        // Manual adds send addType 3, while the QR link carries 2.
        param.setAddType(3);
        AccountService.getInstance().addHighLivePlayer(
                GsonUtil.toJson(param)
        ).subscribe(response -> {
            // Only code 200 counts as success. Any other code passes the server message and the
            // add_failed string to ToastUtil.
            if(response.getCode()==200){
                ToastUtil.shortText(StringUtil.getStringId(R.string.add_success));
                // The input is cleared after success so the next player can be typed at once,
                // since the popup stays open.
                nameInput.setText("");
                updatePlayerList(snapLiveId);
            }else{
                ToastUtil.shortText(response.getMessage(),StringUtil.getStringId(R.string.add_failed));
            }
            // The dialog is dismissed on both the success and the failure-code branches.
            if(progressDialog!=null){
                progressDialog.dismiss();
            }
        }, throwable -> {
            if(progressDialog!=null){
                progressDialog.dismiss();
            }
            // On an error, a network check tells an offline device apart from other failures
            // before the toast is picked.
            if(!NetWorkAvaliable.isNetworkAvailable(context)){
                ToastUtil.badNetWork(context);
            }else{
                ToastUtil.shortText(StringUtil.getStringId(R.string.add_fail_again));
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_add_player;
    }
}
