/*
 * Detects the soft keyboard opening and closing by watching the height of the window's visible
 * display frame on every global layout pass of the activity's decor view. The first pass only
 * records a baseline height. Later drops or rises of more than 200 px are reported to the
 * registered listener as show or hide events, with the size of the change.
 */
package net.renleria.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {


    /**
     * Assigned only after the constructor has registered the layout observer, so each callback
     * checks it for null.
     */
    public OnSoftKeyBoardChangeListener listener;


    public View decorView;


    /**
     * Zero means no baseline yet. It is updated only after a change of more than 200 px, so
     * smaller shifts keep being measured against the older baseline.
     */
    public int lastVisibleHeight;

    public SoftKeyBoardListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver()
            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect applicationVisibleRect = new Rect();
                    decorView.getWindowVisibleDisplayFrame(applicationVisibleRect);
                    int visibleHeight = applicationVisibleRect.height();
                    // The first layout pass only stores the starting height and reports nothing.
                    if (lastVisibleHeight == 0) {
                        lastVisibleHeight = visibleHeight;
                        return;
                    }
                    if (lastVisibleHeight == visibleHeight) {
                        return;
                    }
                    // A height change of more than 200px is treated as the keyboard opening or closing
                    if (lastVisibleHeight - visibleHeight > 200) {
                        if (listener != null) {
                            // For example, a baseline of 1920 and a new height of 1100 reports
                            // 820.
                            listener.keyBoardShow(lastVisibleHeight - visibleHeight);
                        }
                        lastVisibleHeight = visibleHeight;
                        return;
                    }
                    // A rise of more than 200 px is reported as the keyboard hiding, with the size
                    // of the rise.
                    if (visibleHeight - lastVisibleHeight > 200) {
                        if (listener != null) {
                            listener.keyBoardHide(visibleHeight - lastVisibleHeight);
                        }
                        lastVisibleHeight = visibleHeight;
                    }
                }
            });
    }

    /**
     * The instance is not returned; the layout observer's anonymous class holds the only reference
     * to it.
     */
    public static void setListener(final Activity activity,
        OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(listener);
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
