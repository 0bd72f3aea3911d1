/*
 * Zero-sized view that reports when an anchor view is first seen and when this view leaves the
 * window. Polling runs through a WeakHandler on the main looper: startCheck posts MSG_CHECK, and
 * sendMessage asks VisibilityUtils.isViewVisible each second until it returns true. It then calls
 * onAdShow once and clears needCheck. needCheck marks checking as wanted and isStartCheck a poll
 * in flight; attaching starts polling, and detaching stops it and calls onAdClosed.
 */
package com.norrinix.loader.view;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.immo.Logger;
import com.fenlero.immo.VisibilityUtils;

public class EmptyView extends View implements WeakHandler.MessageSender {
    public static final String TAG = "EmptyView";
    public static final int MSG_CHECK = 1;
    public WeakHandler handler;

    public boolean needCheck;
    public boolean isStartCheck;
    public Callback callback;

    public String uuid;
    public View anchorView;

    public EmptyView(Context context, View anchorView) {
        super(context);
        this.anchorView = anchorView;
        // A zero width and height keeps it from taking any layout space.
        setLayoutParams(new ViewGroup.LayoutParams(0,0));
        // The handler is built on the main looper with this view as its MessageSender.
        handler = new WeakHandler(Looper.getMainLooper(), this);
    }

    private void endCheck() {
        if (VisibilityUtils.debugEnabled) {
            Logger.log(TAG, "uuid: " + uuid + ", endCheck isStartCheck=" + isStartCheck);
        }
        if (isStartCheck) {
            // Removing every pending message ensures a delayed MSG_CHECK never runs after the
            // check ends.
            handler.removeCallbacksAndMessages(null);
            isStartCheck = false;
        }

    }

    private void startCheck() {
        if (VisibilityUtils.debugEnabled) {
            Logger.log(TAG, "uuid: " + uuid + ", startCheck mNeedCheck="
                    + needCheck + ", isStartCheck=" + isStartCheck);
        }
        // Does nothing unless checking is wanted and no poll is pending, so repeated attaches
        // don't queue duplicate polls.
        if (needCheck && !isStartCheck) {
            isStartCheck = true;
            handler.sendEmptyMessage(MSG_CHECK);
        }
    }

    /**
     * Only direct children are searched, and the first EmptyView found is returned.
     */
    public static EmptyView findEmptyView(ViewGroup viewGroup) {
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof EmptyView) {
                    return (EmptyView) viewGroup.getChildAt(i);
                }
            }
        }
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (VisibilityUtils.debugEnabled) {
            Logger.log(TAG, "uuid: " + uuid + ", onAttachedToWindow, startCheck");
        }
        startCheck();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (VisibilityUtils.debugEnabled) {
            Logger.log(TAG, "uuid: " + uuid + ", onDetachedFromWindow, endCheck");
        }
        if (callback != null) {
            if (VisibilityUtils.debugEnabled) {
                Logger.log(TAG, "uuid: " + uuid + ", callback onAdShow");
            }
            // Runs on every detach while a callback is set, whether or not onAdShow has fired.
            callback.onAdClosed();
        } else {
            if (VisibilityUtils.debugEnabled) {
                Logger.log(TAG, "uuid: " + uuid + ", callback is null");
            }
        }
        endCheck();
    }

    @Override
    public void sendMessage(Message msg) {
        switch (msg.what) {
            case MSG_CHECK:{
                // Drops a message that was already being delivered when the check ended.
                if (!isStartCheck) {
                    return;
                }
                // Poll once a second until the anchor view counts as shown
                if (VisibilityUtils.isViewVisible(anchorView, 20, uuid)) {
                    endCheck();
                    if (callback != null) {
                        if (VisibilityUtils.debugEnabled) {
                            Logger.log(TAG, "uuid: " + uuid + ", callback onAdShow");
                        }
                        callback.onAdShow();
                    } else {
                        if (VisibilityUtils.debugEnabled) {
                            Logger.log(TAG, "uuid: " + uuid + ", callback is null");
                        }
                    }
                    // Clearing needCheck makes onAdShow fire at most once, even if the view is
                    // attached again.
                    needCheck = false;
                } else {
                    handler.sendEmptyMessageDelayed(MSG_CHECK, 1000);
                }
            }break;
            default:
                break;
        }
    }

    public void setNeedCheckingShow(boolean needCheck) {
        if (VisibilityUtils.debugEnabled) {
            Logger.log(TAG, "uuid: " + uuid + ", setNeedCheckingShow needCheck="
                    + needCheck + ", isStartCheck=" + isStartCheck);
        }
        this.needCheck = needCheck;
        // Turning checking on starts a poll right away, even before attach; turning it off cancels
        // a pending poll.
        if (needCheck && !isStartCheck) {
            startCheck();
        } else if (!needCheck && isStartCheck) {
            endCheck();
        }
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onAdShow();
        void onAdClosed();
    }
}
