/*
 * Shows a centered popup with the match's share QR code and a close button. onCreate requests the
 * QR data from PopUpApiService and writes it to an image file through ShareFileHelper. It then
 * loads that file into the image view, swapping the loading view for the QR container. The request
 * is made only when the match id, path and scene are all present and the id is not -1.
 */
package net.renleria.game.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import com.hjq.toast.ToastUtils;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;
import net.renleria.game.model.QrCodeImgParam;

import app.common.api.service.PopUpApiService;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.file.ShareFileHelper;
import net.renleria.util.LogoGlide;
import net.renleria.util.GsonUtil;

public class AddScanPop extends CenterPopupView {
    private Context context;
    /**
     * This is a boxed Long, so it can be null. onCreate checks for null before comparing with -1,
     * because unboxing a null there would throw NullPointerException.
     */
    private Long matchId;

    private String miniPath;

    private String scene;

    public AddScanPop(@NonNull Context context,Long matchId,String miniPath,String scene) {
        super(context);
        this.context = context;
        this.matchId = matchId;
        this.miniPath = miniPath;
        this.scene = scene;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.pop_tv_close).setOnClickListener((view)->onCloseClick(view));

        RelativeLayout pop_rel_qrCode = findViewById(R.id.pop_rel_qrCode);
        RelativeLayout pop_rel_loading = findViewById(R.id.pop_rel_loading);
        ImageView pop_iv_qrCode = findViewById(R.id.pop_iv_qrCode);
        // load the game's share QR code
        if(matchId!=null&&matchId!=-1&&miniPath!=null&&scene!=null){
            // miniPath and scene are wrapped in QrCodeImgParam and sent as a JSON string.
            QrCodeImgParam param = new QrCodeImgParam(miniPath, scene);
            PopUpApiService.getInstance().
                    getGameQrCode(GsonUtil.toJson(param))
                    .subscribe(response -> {
                        if(response.getCode()==200&&response.getData()!=null){
                            final String path = ShareFileHelper.generateImage(response.getData(),
                                        ShareFileHelper.getGameShareQrCodeFilePath("share", "qr_code"));
                            LogUtil.e("zzz","filePath="+(path!=null?path:"空"));
                            // The QR container is swapped in only once a file path exists. A
                            // non-200 code or missing data leaves the loading view showing; an
                            // error hides it and shows a toast.
                            if(path!=null){
                                LogoGlide.load(path).into(pop_iv_qrCode);
                                pop_rel_loading.setVisibility(View.GONE);
                                pop_rel_qrCode.setVisibility(View.VISIBLE);
                            }
                        }
                    }, throwable -> {
                        // On error the loading view is hidden but the QR container stays hidden
                        // too, so the toast is the only feedback.
                        throwable.printStackTrace();
                        pop_rel_loading.setVisibility(View.GONE);
                        ToastUtils.show("二维码加载失败");
                    });
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_add_scan;
    }
}
