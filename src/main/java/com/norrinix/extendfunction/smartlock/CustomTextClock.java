/*
 * Shows the current time as text. It is refreshed by a time broadcast receiver that is registered
 * while the view is attached, and by screen-on events. The 12/24-hour choice is read from system
 * settings at construction. In 24-hour mode the whole formatted time goes on this view. In 12-hour
 * mode the text is cut two characters past the colon: the digits stay here and the AM/PM suffix
 * goes to an optional companion TextView. Every refresh goes through mListener, which the
 * constructors set to the view itself. A time zone taken from the broadcast lasts until the next
 * attach resets the calendar.
 */
package com.norrinix.extendfunction.smartlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenlero.immo.Logger;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 时间控件
 */
public class CustomTextClock extends AppCompatTextView implements TimeChangeListener {

    /**
     * Decides whether onTimeChanged splits the text into a time part and an AM/PM part.
     */
    public boolean is24Hour;
    public Calendar calendar;
    /**
     * Guards attach and detach so the receiver is registered at most once per attach.
     */
    public boolean receiverRegistered;
    public CharSequence timeFormat;
    public TextView subTextView; // ampm textview
    /**
     * Target of every refresh trigger (receiver, screen on, setters). It is set to this in
     * initialize, so by default the view refreshes itself.
     */
    public TimeChangeListener mListener;
    /**
     * Text appearance used only by buildSpannedTime for the AM/PM span.
     */
    public int styleResId;

    public CustomTextClock(Context context) {
        super(context);
        initialize();
    }

    public CustomTextClock(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initialize();
    }

    /**
     * 时间改变数据接受广播
     */
    public final BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs for each of the three filtered actions. Only a time zone change rebuilds the
            // calendar, using the zone name from the "time-zone" extra, before the refresh that
            // follows every action.
            String action = intent.getAction();
            if (Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
                // 获取到时区变化信息，更新时区
                String tz = intent.getStringExtra("time-zone");
                createTime(tz);
            }
            mListener.onTimeChanged();
        }
    };

    private String getTimePart(CharSequence time) {
        String timePart = "";
        // The cut point is two characters past the colon. For "9:05 PM" the colon is at index 1,
        // so the cut is 4 and the time part is "9:05". For "12:05 PM" the cut is 5, giving
        // "12:05".
        int first_white_separator_index = time.toString().indexOf(':') + 3;
        // With no colon, indexOf gives -1, so the cut is 2 and fails the > 3 test. A string that
        // ends right at the minutes, such as "9:05" with length 4, fails the < length test. Both
        // cases return "".
        if (first_white_separator_index > 3 && first_white_separator_index < time.length()) {
            timePart = time.toString().substring(0, first_white_separator_index);
            Logger.debug("ReaperLock", timePart);
        }
        return timePart;
    }

    private SpannableString buildSpannedTime(CharSequence time) {
        // Same cut as getTimePart. The span covers the AM/PM suffix, including its leading space,
        // and is styled with styleResId.
        int first_white_separator_index = time.toString().indexOf(':') + 3;
        SpannableString str = new SpannableString(time);
        if (first_white_separator_index > 3 && first_white_separator_index < time.length()) {
            // 对AM/PM部分应用样式
            str.setSpan(
                    new TextAppearanceSpan(getContext(), styleResId),
                    first_white_separator_index, time.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    private String getAmPmPart(CharSequence time) {
        String amplmPart = "";
        int index = time.toString().indexOf(':') + 3;
        if (index > 3 && index < time.length()) {
            // 截取AM/PM部分
            amplmPart = time.toString().substring(index, time.length());
            Logger.debug("ReaperLock", amplmPart);
        }
        return amplmPart;
    }

    /**
     * 根据系统设置更新时间格式
     */
    private void updateTimeFormat() {
        is24Hour = DateFormat.is24HourFormat(getContext());

        // At 14:05, "H:mm" gives "14:05", while "h:mm a" gives "2:05" plus the locale's AM/PM
        // marker. This is read only here, at construction.
        timeFormat = is24Hour ? "H:mm" : "h:mm a";

    }

    /**
     * The calendar and format must exist before any refresh. setListener(this) lets setStyleResId
     * and setSubTextView refresh as soon as the view is constructed.
     */
    private void initialize() {
        createTime(null);
        updateTimeFormat();
        setListener(this);
    }

    private void registerReceiver() {
        try {
            // 注册监听时间改变广播
            IntentFilter filter = new IntentFilter();

            // TIME_TICK arrives once a minute and keeps the shown minute current; it is only
            // delivered to receivers registered in code, as here. The other two actions cover
            // manual clock changes and zone changes.
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

            filter.setPriority(Integer.MAX_VALUE);
            getContext().registerReceiver(timeChangeReceiver, filter);
        } catch (Exception e) {
            // A failed registration is only logged. The text then keeps the value set at attach
            // until a screen-on or setter refresh.
            Logger.error(e.getMessage());
        }

    }

    private void unregisterReceiver() {
        getContext().unregisterReceiver(timeChangeReceiver);
    }

    /**
     * A null name uses the default zone. TimeZone.getTimeZone falls back to GMT for an
     * unrecognised ID.
     */
    public void createTime(String timeZoneName) {
        if (timeZoneName != null) {
            calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZoneName));
        } else {
            calendar = Calendar.getInstance();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registers, then resets to the default zone and refreshes immediately, so the text is
        // current without waiting for the next tick.
        if (!receiverRegistered) {
            receiverRegistered = true;
            // 注册监听时间改变广播
            registerReceiver();
            createTime(null);
            onTimeChanged();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unregistering only when registered avoids the IllegalArgumentException thrown for a
        // receiver that isn't registered.
        if (receiverRegistered) {
            // 取消注册时间广播
            unregisterReceiver();
            receiverRegistered = false;
        }
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        // Other screen states are ignored.
        if (screenState == View.SCREEN_STATE_ON) {
            // 屏幕打开则修改时间
            mListener.onTimeChanged();
        }
    }

    @Override
    public void onTimeChanged() {
        // The calendar keeps its zone; only its instant is moved to now.
        calendar.setTimeInMillis(System.currentTimeMillis());

        CharSequence newTime = DateFormat.format(timeFormat, calendar);

        // In 12-hour mode with no sub view, the AM/PM marker is not shown anywhere.
        if (is24Hour) {
            setText(newTime);
            if (subTextView != null) {
                subTextView.setVisibility(GONE);
            }
        } else {
            // 时间
            setText(getTimePart(newTime));
            // AM PM标签
            if (subTextView != null) {
                subTextView.setVisibility(VISIBLE);
                subTextView.setText(getAmPmPart(newTime));
            }
        }

    }

    public void setListener(TimeChangeListener mListener) {
        this.mListener = mListener;
    }

    public void setStyleResId(int styleResId) {
        this.styleResId = styleResId;
        // Refreshes through the listener, so mListener must already be set; the constructors
        // guarantee this.
        mListener.onTimeChanged();
    }

    public void setSubTextView(TextView subTextView) {
        this.subTextView = subTextView;
        mListener.onTimeChanged();
    }
}
