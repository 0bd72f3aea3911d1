/*
 * Attached popup with share and delete actions for one live. Each tap is ignored during a fast
 * double click. Otherwise it dismisses the popup and then calls the subclass callback with liveId.
 * Delete is offered only for some liveStatus values.
 */
package net.renleria.high.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public abstract class HighLiveMorePop extends AttachPopupView {
    public int liveId;
    public int liveStatus;
    public HighLiveMorePop(@NonNull Context context,int liveId,int liveStatus) {
        super(context);
        this.liveId = liveId;
        this.liveStatus = liveStatus;
    }

    public abstract void shareClick(int hostLiveId);
    public abstract void deleteClick(int hostLiveId);

    @Override
    public void onCreate() {
        super.onCreate();
        TextView share = (TextView)findViewById(R.id.pop_high_more_tv_share);
        TextView delete = (TextView)findViewById(R.id.pop_high_more_tv_delete);
        share.setOnClickListener(v->{
            if(AppUtils.isFastDoubleClick())
                return;
            // dismissWith runs the callback only after the popup has closed, so the subclass can
            // open new UI without overlapping it.
            dismissWith(()->shareClick(liveId));
        });
        delete.setOnClickListener(v->{
            if(AppUtils.isFastDoubleClick())
                return;
            dismissWith(()->deleteClick(liveId));
        });

        // Delete is enabled only for status 0 or 2. Any other status dims it to half alpha and
        // disables clicks, so deleteClick is never reached.
        if(liveStatus ==0 || liveStatus==2){
            delete.setAlpha(1f);
            delete.setEnabled(true);
        }else{
            delete.setAlpha(0.5f);
            delete.setEnabled(false);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_high_live_more;
    }
}
