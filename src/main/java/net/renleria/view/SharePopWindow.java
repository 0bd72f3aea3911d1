/*
 * Bottom share sheet shown as a PopupWindow over an Activity, with a row per share target, an
 * optional print row and a cancel button. Callers register one no-argument callback per row
 * through the setters. Each row's click handler calls its callback if one is set, then dismisses
 * the sheet. While the sheet is built or shown, the host window's alpha is lowered to 0.7, and a
 * dismiss listener sets it back to 1 however the sheet closes. showPopupWindow toggles the sheet,
 * anchoring it at the bottom of the parent view's window.
 */
package net.renleria.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.renleria.R;

public class SharePopWindow extends PopupWindow {

    /**
     * Root of the inflated layout. All row views below are looked up inside it, so they exist only
     * after a constructor has inflated it.
     */
    private View conentView;
    LinearLayout wxShareFriend;
    LinearLayout wxShareCircle;
    LinearLayout shareQq;
    LinearLayout shareWb;
    LinearLayout shareQqzone;
    private Button cancel;
    private TextView shareTitle;
    private WxFriendClickListenr wxFriClickListener;
    private WxCircleClickListenr wxCircleClickListener;
    private QqClickListenr qqClickListener;
    private WbClickListenr onWbClickListener;
    private QqZoneClickListenr onQqZoneClick;
    private PrintClickListenr onPrintClick;
    LinearLayout sharePrint;
    /**
     * Window whose alpha showPopupWindow lowers. The dismiss listener keeps its own reference to
     * the same activity to restore it.
     */
    private Activity hostActivity;

    /**
     * The click handlers read these fields at click time, so a listener can be set before or after
     * construction. A row whose listener is unset only closes the sheet.
     */
    public void setOnWxFriClickListener(WxFriendClickListenr clickListener) {
        this.wxFriClickListener = clickListener;
    }

    public void setOnWxCircleClickListener(WxCircleClickListenr clickListener) {
        this.wxCircleClickListener = clickListener;
    }

    public void setOnQqClickListener(QqClickListenr clickListener) {
        this.qqClickListener = clickListener;
    }

    public void setOnWbClickListener(WbClickListenr clickListener) {
        this.onWbClickListener = clickListener;
    }

    public void setOnQqZoneClickListener(QqZoneClickListenr clickListener) {
        this.onQqZoneClick = clickListener;
    }

    public void setOnPrintClickListener(PrintClickListenr clickListener) {
        this.onPrintClick = clickListener;
    }

    /**
     * Builds the sheet from print_pop, which has a print row in addition to the share rows. The
     * host activity is dimmed here, when the sheet is built, and again each time it is shown. Only dismissal
     * restores it, so build it right before showing.
     */
    public SharePopWindow(Activity context, Boolean isPrint) {
        super();
        hostActivity = context;

        LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout's root width and height params are not applied.
        // The popup's size comes from setWidth and setHeight further down instead.
        conentView = inflater.inflate(R.layout.print_pop, null);
        context.getWindowManager().getDefaultDisplay().getHeight();
        // Display width in pixels, later passed to setWidth so the sheet spans the full screen
        // width.
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(conentView);

        wxShareFriend = (LinearLayout) conentView.findViewById(R.id.wx_share_friend);
        wxShareCircle = (LinearLayout) conentView.findViewById(R.id.wx_share_circle);
        shareQq = (LinearLayout) conentView.findViewById(R.id.share_qq);
        shareWb = (LinearLayout) conentView.findViewById(R.id.share_wb);
        shareQqzone = (LinearLayout) conentView.findViewById(R.id.share_qqzone);
        // The share_print row is looked up only in this constructor. The other constructor
        // inflates share_pop and leaves sharePrint null.
        sharePrint = (LinearLayout) conentView.findViewById(R.id.share_print);
        cancel = (Button) conentView.findViewById(R.id.cancel_text);
        shareTitle = (TextView) conentView.findViewById(R.id.share_title);

        // The callback runs before dismiss(), so the host window is still dimmed while it
        // executes. The dismiss listener restores full alpha afterwards.
        sharePrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPrintClick != null) onPrintClick.onPrintClick();
                dismiss();
            }
        });

        wxShareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wxFriClickListener != null) wxFriClickListener.onWxFriClick();
                dismiss();
            }
        });

        wxShareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wxCircleClickListener != null) wxCircleClickListener.onWxCircleClick();
                dismiss();
            }
        });

        shareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qqClickListener != null) qqClickListener.onQqClick();
                dismiss();
            }
        });

        shareWb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onWbClickListener != null) onWbClickListener.onWbClick();
                dismiss();
            }
        });

        shareQqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onQqZoneClick != null) onQqZoneClick.onQqZoneClick();
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setWidth(w);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the sheet or the back key close it.
        // Either path fires the dismiss listener and undims the host.
        setFocusable(true);
        setOutsideTouchable(true);
        // Every close path, whether a row, cancel, an outside tap or back, goes through dismiss(),
        // so this listener is the single place the host alpha returns to 1.
        setOnDismissListener(new poponDismissListener(context));
        update();

        // PopupWindow on older platforms only reacts to outside taps and back presses when a
        // background drawable is set. An empty BitmapDrawable adds no visible background.
        setBackgroundDrawable(new BitmapDrawable());

        // The host is dimmed to 0.7 as soon as the sheet is built, even before it is shown.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);

        setAnimationStyle(R.style.PopInFromBottom);

    }

    /**
     * Same setup as the constructor above, but with the share_pop layout, which has no print row.
     * onPrintClick is therefore never called for sheets built this way.
     */
    public SharePopWindow(Activity context) {
        super();
        hostActivity = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.share_pop, null);
        context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(conentView);

        wxShareFriend = (LinearLayout) conentView.findViewById(R.id.wx_share_friend);
        wxShareCircle = (LinearLayout) conentView.findViewById(R.id.wx_share_circle);
        shareQq = (LinearLayout) conentView.findViewById(R.id.share_qq);
        shareWb = (LinearLayout) conentView.findViewById(R.id.share_wb);
        shareQqzone = (LinearLayout) conentView.findViewById(R.id.share_qqzone);
        cancel = (Button) conentView.findViewById(R.id.cancel_text);
        shareTitle = (TextView) conentView.findViewById(R.id.share_title);

        wxShareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wxFriClickListener != null) wxFriClickListener.onWxFriClick();
                dismiss();
            }
        });

        wxShareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wxCircleClickListener != null) wxCircleClickListener.onWxCircleClick();
                dismiss();
            }
        });

        shareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qqClickListener != null) qqClickListener.onQqClick();
                dismiss();
            }
        });

        shareWb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onWbClickListener != null) onWbClickListener.onWbClick();
                dismiss();
            }
        });

        shareQqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onQqZoneClick != null) onQqZoneClick.onQqZoneClick();
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setWidth(w );
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new poponDismissListener(context));
        update();

        setBackgroundDrawable(new BitmapDrawable());

        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);

        setAnimationStyle(R.style.PopInFromBottom);
    }

    /**
     * Sets the heading text in the inflated layout. It can be called before or after the sheet is
     * shown.
     */
    public void setTitle(String titltStr) {
        shareTitle.setText(titltStr);
    }

    /**
     * Changes the alpha of the given activity's entire window. 0.7 dims everything behind the
     * sheet, and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha, Activity contenxt) {
        WindowManager.LayoutParams lp = contenxt.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        contenxt.getWindow().setAttributes(lp);
    }

    /**
     * Toggle: a call while hidden dims the host and shows the sheet at the bottom with zero
     * offsets. A call while showing closes it. The parent view only supplies the window to attach
     * to, not the position.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            backgroundAlpha(0.7f, hostActivity);
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Holds the activity passed at construction and restores its window alpha to 1 whenever the
     * sheet is dismissed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        private final Activity contenxt;

        public poponDismissListener(Activity contenxt) {
            this.contenxt = contenxt;
        }

        @Override
        public void onDismiss() {
            backgroundAlpha(1f, contenxt);
        }
    }

    /**
     * One callback interface per row, each with a single no-argument method. The sheet dismisses
     * itself after calling it, so implementations need not close it.
     */
    public interface WxFriendClickListenr {
        void onWxFriClick();
    }

    public interface WxCircleClickListenr {
        void onWxCircleClick();
    }

    public interface QqClickListenr {
        void onQqClick();
    }

    public interface WbClickListenr {
        void onWbClick();
    }

    public interface QqZoneClickListenr {
        void onQqZoneClick();
    }

    public interface PrintClickListenr {
        void onPrintClick();
    }
}
