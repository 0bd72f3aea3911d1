package app.common.manager;

import android.content.Context;

import com.lxj.xpopup.XPopup;

import cn.alsafen.liveplus.bean.param.ScheduleIdParam;
import net.renleria.util.GsonUtil;
import net.renleria.model.AppointmentEntry;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.ScheduleService;
import net.renleria.view.AppointmentSuccessPop;
import rx.Observable;

/** Books a schedule or cancels the booking, and shows the booked pop. */
public class AppointmentManager {

    /** success tells whether the booking was cancelled; dismiss comes after every reply. */
    public interface AppointmentCallback {
        void success(boolean isCancel);

        void dismiss();
    }

    private static final AppointmentManager instance = new AppointmentManager();

    public static AppointmentManager getInstance() {
        return instance;
    }

    /** Cancels when the schedule is booked already, otherwise books it. */
    public void appoint(boolean isAppointed, String scheduleId, AppointmentCallback callback) {
        String json = GsonUtil.toJson(new ScheduleIdParam(scheduleId));
        Observable<RestCodeResponse> request = isAppointed
                ? ScheduleService.getInstance().cancelAppointmentSchedule(json)
                : ScheduleService.getInstance().addAppointmentSchedule(json);
        request.subscribe(response -> {
            callback.dismiss();
            if (response.getCode() == 200) {
                callback.success(isAppointed);
            } else {
                ErrorUtil.toast(response.getMessage());
            }
        }, throwable -> {
            callback.dismiss();
            ErrorUtil.toast(throwable);
        });
    }

    public void showAppointmentSuccessPop(Context context, int type, AppointmentEntry entry) {
        new XPopup.Builder(context).asCustom(new AppointmentSuccessPop(context, type, entry)).show();
    }
}
