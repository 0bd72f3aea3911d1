/*
 * Looks up three stroked text views once from a given view and fills them with time, name and
 * location. The view must contain all three ids, or bindData fails on a missing field.
 */
package net.renleria.high.view;

import android.view.View;

import net.renleria.R;
import net.renleria.util.TimeUtil;

public class HighLiveWaterMarkLayout {

    public StrokeTextView tvTime;
    public StrokeTextView tvName;
    public StrokeTextView tvLocation;

    public HighLiveWaterMarkLayout(View view) {
        tvTime = view.findViewById(R.id.landscape_fetch_waterMark_tv_time);
        tvName = view.findViewById(R.id.landscape_fetch_waterMark_tv_name);
        tvLocation = view.findViewById(R.id.landscape_fetch_waterMark_tv_location);
    }

    public void bindData(String nickName, String time, String location) {
        // The time string is reformatted by TimeUtil.ymdFormatDian. Name and location are shown
        // exactly as passed.
        tvTime.setText(TimeUtil.ymdFormatDian(time));
        tvName.setText(nickName);
        tvLocation.setText(location);
    }
}
