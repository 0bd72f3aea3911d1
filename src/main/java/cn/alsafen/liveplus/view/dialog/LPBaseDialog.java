package cn.alsafen.liveplus.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import net.renleria.R;

/**
 * Base of the live dialogs: header, content and footer views (ILPDialog) stacked in one column,
 * placed and animated as the Builder says. A subclass gives at least its content view; header
 * and footer are optional.
 */
public abstract class LPBaseDialog extends Dialog implements ILPDialog {
    public Context context;
    public Builder builder;

    public LPBaseDialog(Context context, Builder builder) {
        this(context, R.style.LPDialogDimTheme, builder);
    }

    public LPBaseDialog(Context context, int themeResId, Builder builder) {
        super(context, themeResId);
        this.context = context;
        this.builder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        addSection(root, createHeaderView());
        addSection(root, createContentView());
        addSection(root, createFooterView());
        setContentView(root);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(toGravity(builder.gravity));
        if (builder.windowAnimations != 0) {
            window.setWindowAnimations(builder.windowAnimations);
        }
        if (builder.fullscreen) {
            // Keeps the status bar hidden while the dialog shows over a full-screen room.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private static void addSection(LinearLayout root, View section) {
        if (section == null) {
            return;
        }
        if (section.getParent() instanceof ViewGroup) {
            ((ViewGroup) section.getParent()).removeView(section);
        }
        root.addView(section);
    }

    private static int toGravity(LPGravity gravity) {
        if (gravity == null) {
            return Gravity.CENTER;
        }
        switch (gravity) {
            case TOP:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case BOTTOM:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case RIGHT_BOTTOM:
                return Gravity.RIGHT | Gravity.BOTTOM;
            default:
                return Gravity.CENTER;
        }
    }

    @Override
    public View createHeaderView() {
        return null;
    }

    @Override
    public View createFooterView() {
        return null;
    }

    /**
     * Settings of a dialog; each subclass's builder adds its own and creates its dialog.
     */
    public abstract static class Builder {
        public Context context;
        public View contentView;
        public LPGravity gravity = LPGravity.CENTER;
        public boolean fullscreen;
        public int windowAnimations;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setGravity(LPGravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
            return this;
        }

        public Builder setWindowAnimations(int windowAnimations) {
            this.windowAnimations = windowAnimations;
            return this;
        }

        public abstract LPBaseDialog create();
    }
}
