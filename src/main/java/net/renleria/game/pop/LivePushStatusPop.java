/*
 * Shows a side drawer of live-push diagnostics with two kinds of lines. Fixed lines for match id,
 * account phone, device and app version are written once in onCreate. Metric lines (CPU, upload
 * speed, bitrates, fps, resolution, live and network status) are pushed in as text by callers
 * through the update methods. The view fields stay null until onCreate binds them, so updates sent
 * earlier are silently dropped. setNetworkTypeText only stores a value, which onCreate copies into
 * the network line; it must be called before the drawer is first shown, and later changes go
 * through updateNetStatus.
 */
package net.renleria.game.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.DrawerPopupView;

import net.renleria.R;
import net.renleria.util.AppUtils;

import net.renleria.util.AppVersionUtils;
import app.common.util.DeviceInfoUtils;
import net.renleria.biz.AccountBiz;

public class LivePushStatusPop extends DrawerPopupView {

    private Context context;
    private TextView liveStatusText;

    /**
     * Shown as the schedule id line; it is not parsed.
     */
    private String matchId;
    /**
     * Stays null if setNetworkTypeText was not called before onCreate, and TextView shows null
     * text as empty.
     */
    private String networkType;
    private TextView netStatusText;

    private TextView appCpuText;
    private TextView sysCpuText;
    private TextView uploadSpeedText;
    private TextView videoBitrateText;
    private TextView audioBitrateText;
    private TextView fpsText;
    private TextView resolutionText;



    public LivePushStatusPop(@NonNull Context context,String matchId) {
        super(context);
        this.context = context;
        this.matchId = matchId;
    }


    /**
     * The back control only closes the drawer; no state is reset, so the same instance can be
     * shown again.
     */
    private void onBackClick(View v) {

        dismiss();

    }


    @Override
    public int getImplLayoutId() {
        return R.layout.pop_game_push_status;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.mRelBack).setOnClickListener(v -> {
            onBackClick(v);
        });

        liveStatusText = findViewById(R.id.pop_status_tv_liveStatus);

        TextView scheduleId = findViewById(R.id.pop_status_tv_scheduleId);
        TextView phone = findViewById(R.id.pop_status_tv_phone);
        netStatusText = findViewById(R.id.pop_status_tv_netStatus);
        TextView deviceInfo = findViewById(R.id.pop_status_tv_deviceInfo);
        TextView version = findViewById(R.id.pop_status_tv_version);

        appCpuText = findViewById(R.id.pop_status_tv_appCPU);
        sysCpuText = findViewById(R.id.pop_status_tv_sysCPU);
        uploadSpeedText = findViewById(R.id.pop_status_tv_uploadSpeed);
        videoBitrateText = findViewById(R.id.pop_status_tv_videoBitrate);
        audioBitrateText = findViewById(R.id.pop_status_tv_audioBitrate);
        fpsText = findViewById(R.id.pop_status_tv_fps);
        resolutionText = findViewById(R.id.pop_status_tv_resolution);


        scheduleId.setText(matchId);
        netStatusText.setText(networkType);
        phone.setText(AccountBiz.queryCurrentPhone());
        // The parts are joined with slashes and no space before the version number, giving text
        // shaped like brand/model/Android12.
        deviceInfo.setText(DeviceInfoUtils.getDeviceBrand() + "/" + DeviceInfoUtils.getDeviceModel() + "/Android" + DeviceInfoUtils.getSysVersionName());
        // Formats the version name followed by the version code in parentheses, e.g. name 2.4.1
        // and code 57 give v2.4.1(57).
        version.setText("v" + AppVersionUtils.getLocalVersionName(context) + "(" + AppVersionUtils.getLocalVersionCode(context) + ")");

    }


    /**
     * Only stores the value and does not touch the view, so it has an effect only if called before
     * onCreate runs.
     */
    public void setNetworkTypeText(String networkType) {
        this.networkType = networkType;
    }

    /**
     * Each update method checks its view for null, which makes calls before onCreate harmless
     * no-ops.
     */
    public void updateAppCPU(String content) {
        if (appCpuText != null) {
            appCpuText.setText(content);
        }
    }

    public void updateSysCPU(String content) {
        if (sysCpuText != null) {
            sysCpuText.setText(content);
        }
    }

    public void updateUploadSpeed(String content) {
        if (uploadSpeedText != null) {
            uploadSpeedText.setText(content);
        }
    }

    public void updateVideoBitrate(String content) {
        if (videoBitrateText != null) {
            videoBitrateText.setText(content);
        }
    }

    public void updateAudioBitrate(String content) {
        if (audioBitrateText != null) {
            audioBitrateText.setText(content);
        }
    }

    public void updateFPS(String content) {
        if (fpsText != null) {
            fpsText.setText(content);
        }
    }

    public void updateResolution(String content) {
        if (resolutionText != null) {
            resolutionText.setText(content);
        }
    }

    /**
     * Only level 0 selects the poor label in red; every other value, including negatives such as
     * -1, selects the excellent label in green.
     */
    public void updateLiveStatus(int level) {
        if (liveStatusText != null) {
            if (level == 0) {
                liveStatusText.setText("直播状态：较差");
                liveStatusText.setTextColor(AppUtils.getColor(R.color.color_red));
            } else {
                liveStatusText.setText("直播状态：优秀");
                liveStatusText.setTextColor(AppUtils.getColor(R.color.color_29B21E));
            }
        }
    }

    /**
     * Unlike setNetworkTypeText, this writes straight to the view and is the way to change the
     * network line once the drawer exists.
     */
    public void updateNetStatus(String networkType) {
        if (netStatusText != null) {
            netStatusText.setText(networkType);
        }
    }



}
