// Working replacement for XPopup 2.x (com.lxj:xpopup, served only by JitPack): the popup base. The
// popup is a full-window overlay added to the activity's decor view; the implementation layout
// (getImplLayoutId) is inflated into it once, then onCreate() runs; touches outside the content and
// the back key dismiss it as the options say.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    protected FrameLayout popupContentView;
    private boolean created;
    private boolean showing;
    private final Runnable dismissTask = this::dismiss;
    protected android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        popupContentView = new FrameLayout(context);
        popupContentView.setClickable(true);
        addView(popupContentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** Gravity of the content inside the window; the popup kinds override it. */
    protected int contentGravity() {
        return Gravity.CENTER;
    }

    /** Places the content once it is inflated; the popup kinds override it. */
    protected void placeContent(LayoutParams lp) {
        lp.gravity = contentGravity();
    }

    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, popupContentView, true);
            }
            created = true;
            onCreate();
        }
        LayoutParams lp = (LayoutParams) popupContentView.getLayoutParams();
        int width = getPopupWidth();
        if (width > 0) {
            lp.width = width;
        } else if (getMaxWidth() > 0) {
            lp.width = Math.min(getMaxWidth(), XPopupUtils.getScreenWidth(getContext()));
        }
        placeContent(lp);
        popupContentView.setLayoutParams(lp);
        if (getMaxHeight() > 0) {
            popupContentView.measure(MeasureSpec.makeMeasureSpec(XPopupUtils.getScreenWidth(getContext()), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (popupContentView.getMeasuredHeight() > getMaxHeight()) {
                popupContentView.getLayoutParams().height = getMaxHeight();
            }
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        beforeShow();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (popupInfo.isRequestFocus) {
            requestFocus();
        }
        if (popupInfo.autoOpenSoftInput) {
            EditText edit = firstEditText(popupContentView);
            if (edit != null) {
                edit.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        removeCallbacks(dismissTask);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            onDestroy();
        }
    }

    public void dismissWith(Runnable after) {
        dismiss();
        if (after != null) {
            after.run();
        }
    }

    public void delayDismiss(long delay) {
        removeCallbacks(dismissTask);
        postDelayed(dismissTask, delay);
    }

    public void toggle() {
        if (showing) {
            dismiss();
        } else {
            show();
        }
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupInfo != null && popupInfo.isClickThrough) {
            if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && !insideContent(event)
                && (popupInfo == null || popupInfo.dismissOnTouchOutside)) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && showing) {
            if (popupInfo == null || popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // A focused child (a video view takes focus) gets the key first; the back key it leaves reaches the popup.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event) || (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(event.getKeyCode(), event));
    }

    private boolean insideContent(MotionEvent event) {
        Rect r = new Rect();
        popupContentView.getHitRect(r);
        return r.contains((int) event.getX(), (int) event.getY());
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = firstEditText(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
