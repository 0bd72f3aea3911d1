/*
 * Connects CameraActivity to its layout. The constructor looks up five views by id, stores them in
 * the activity's fields, and routes clicks on five buttons to the activity's onClick. unbind
 * undoes this by clearing those fields, detaching the listeners and dropping its references. It
 * must run before the activity touches any bound field, and unbind may run only once.
 */
package net.renleria.mvp.dataStatistics.customCamera;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CameraAnimationView;
import net.renleria.view.CustomeBgImageView;

public class CameraActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    public CameraActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    public View photographicBackView;
    public View photographicView;
    public View resetChoiceView;
    public View previewChoiceView;
    public View previewBackView;

    @UiThread
    public CameraActivity_ViewBinding(CameraActivity target) {
        // Searches the whole window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraActivity_ViewBinding(final CameraActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.camera_surface, "field 'mSurfaceView'", SurfaceView.class);
        target.mChoiceLay = Utils.findRequiredViewAsType(source, R.id.camera_choice_lay, "field 'mChoiceLay'", LinearLayout.class);
        target.mUploadLay = Utils.findRequiredViewAsType(source, R.id.camera_upload_lay, "field 'mUploadLay'", LinearLayout.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.camera_bg, "field 'mImageView'", CustomeBgImageView.class);
        target.mStartAnimation = Utils.findRequiredViewAsType(source, R.id.camera_animation_view, "field 'mStartAnimation'", CameraAnimationView.class);
        view = Utils.findRequiredView(source, R.id.photographic_back, "method 'onClick'");
        photographicBackView = view;
        // DebouncingOnClickListener drops further clicks until its shared flag is re-enabled on
        // the next main-thread pass, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.photographic, "method 'onClick'");
        photographicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset_choice, "method 'onClick'");
        resetChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.preview_choice, "method 'onClick'");
        previewChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.preview_back, "method 'onClick'");
        previewBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSurfaceView = null;
        target.mChoiceLay = null;
        target.mUploadLay = null;
        target.mImageView = null;
        target.mStartAnimation = null;

        // Each listener is removed before its view reference is dropped, so the buttons no longer
        // call into the activity.
        photographicBackView.setOnClickListener(null);
        photographicBackView = null;
        photographicView.setOnClickListener(null);
        photographicView = null;
        resetChoiceView.setOnClickListener(null);
        resetChoiceView = null;
        previewChoiceView.setOnClickListener(null);
        previewChoiceView = null;
        previewBackView.setOnClickListener(null);
        previewBackView = null;
    }
}
