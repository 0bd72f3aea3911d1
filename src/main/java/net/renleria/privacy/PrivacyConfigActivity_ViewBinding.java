/*
 * Binds PrivacyConfigActivity's views by id, wires its nine privacy rows to onViewClicked, and
 * undoes both in unbind. The constructor finds each view in the source tree and casts it into the
 * activity's public field. It keeps its own reference to each clickable row and installs a
 * DebouncingOnClickListener that forwards the clicked view. unbind may run only once: it clears
 * the target, nulls the activity's fields, then removes and drops each row listener.
 */
package net.renleria.privacy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Holds the target and one reference per clickable row; these fields are set only between
 * construction and unbind.
 */
public class PrivacyConfigActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind, so a second unbind call throws.
     */
    public PrivacyConfigActivity target;
    /**
     * Kept apart from the activity's field because unbind nulls that field before it removes the
     * listener.
     */
    public View privacyContentView;
    public View withdrawPrivacyView;
    public View systemPermissionView;
    public View permissionContentView;
    public View sdkContentView;
    public View cancelAccountView;
    public View minorsContentView;
    public View updateUserInfoView;
    public View removeAuthView;

    @UiThread
    public PrivacyConfigActivity_ViewBinding(PrivacyConfigActivity target) {
        // Searches from the window's decor view, so every bound id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyConfigActivity_ViewBinding(final PrivacyConfigActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that error.
        target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
        target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
        // One local is reused for each row, always in the same order: find the view, cast it into
        // the field, remember it, then attach the listener.
        View view;
        // The description names both the field and onViewClicked, so an error for a missing row
        // also points at the click handler that depends on it.
        view = Utils.findRequiredView(source, R.id.privacy_rel_privacyContent, "field 'privacyRelPrivacyContent' and method 'onViewClicked'");
        target.privacyRelPrivacyContent = Utils.castView(view, R.id.privacy_rel_privacyContent, "field 'privacyRelPrivacyContent'", RelativeLayout.class);
        privacyContentView = view;
        // ButterKnife's debouncing listener ignores further clicks on bound views until the main
        // thread re-enables it; onViewClicked adds its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_rel_withdrawPrivacy, "field 'privacyRelWithdrawPrivacy' and method 'onViewClicked'");
        target.privacyRelWithdrawPrivacy = Utils.castView(view, R.id.privacy_rel_withdrawPrivacy, "field 'privacyRelWithdrawPrivacy'", RelativeLayout.class);
        withdrawPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_rel_systemPermission, "field 'privacyRelSystemPermission' and method 'onViewClicked'");
        target.privacyRelSystemPermission = Utils.castView(view, R.id.privacy_rel_systemPermission, "field 'privacyRelSystemPermission'", RelativeLayout.class);
        systemPermissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_rel_permissionContent, "field 'privacyRelPermissionContent' and method 'onViewClicked'");
        target.privacyRelPermissionContent = Utils.castView(view, R.id.privacy_rel_permissionContent, "field 'privacyRelPermissionContent'", RelativeLayout.class);
        permissionContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_rel_sdkContent, "field 'privacyRelSdkContent' and method 'onViewClicked'");
        target.privacyRelSdkContent = Utils.castView(view, R.id.privacy_rel_sdkContent, "field 'privacyRelSdkContent'", RelativeLayout.class);
        sdkContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_rel_cancelAccount, "field 'privacyRelCancelAccount' and method 'onViewClicked'");
        target.privacyRelCancelAccount = Utils.castView(view, R.id.privacy_rel_cancelAccount, "field 'privacyRelCancelAccount'", RelativeLayout.class);
        cancelAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_rel_minorsContent, "field 'privacyRelMinorsContent' and method 'onViewClicked'");
        target.privacyRelMinorsContent = Utils.castView(view, R.id.privacy_rel_minorsContent, "field 'privacyRelMinorsContent'", RelativeLayout.class);
        minorsContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_rel_updateUserInfo, "field 'privacyRelUpdateUserInfo' and method 'onViewClicked'");
        target.privacyRelUpdateUserInfo = Utils.castView(view, R.id.privacy_rel_updateUserInfo, "field 'privacyRelUpdateUserInfo'", RelativeLayout.class);
        updateUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_rel_removeAuth, "field 'privacyRelRemoveAuth' and method 'onViewClicked'");
        target.privacyRelRemoveAuth = Utils.castView(view, R.id.privacy_rel_removeAuth, "field 'privacyRelRemoveAuth'", RelativeLayout.class);
        removeAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The switch gets no listener here; its change listener is set in initData, which
        // therefore depends on this binding having run.
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.mSwitch, "field 'mSwitch'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyConfigActivity target = this.target;
        // Guards against a second unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the binding stops holding the activity before any field
        // is touched.
        this.target = null;

        // After these lines the activity's view fields are null, and any code that reads them gets
        // null.
        target.baseToolbarTitle = null;
        target.baseToolbar = null;
        target.privacyRelPrivacyContent = null;
        target.privacyRelWithdrawPrivacy = null;
        target.privacyRelSystemPermission = null;
        target.privacyRelPermissionContent = null;
        target.privacyRelSdkContent = null;
        target.privacyRelCancelAccount = null;
        target.privacyRelMinorsContent = null;
        target.privacyRelUpdateUserInfo = null;
        target.privacyRelRemoveAuth = null;
        target.mSwitch = null;

        // Listeners are removed through the saved references, since the matching activity fields
        // were nulled above.
        privacyContentView.setOnClickListener(null);
        privacyContentView = null;
        withdrawPrivacyView.setOnClickListener(null);
        withdrawPrivacyView = null;
        systemPermissionView.setOnClickListener(null);
        systemPermissionView = null;
        permissionContentView.setOnClickListener(null);
        permissionContentView = null;
        sdkContentView.setOnClickListener(null);
        sdkContentView = null;
        cancelAccountView.setOnClickListener(null);
        cancelAccountView = null;
        minorsContentView.setOnClickListener(null);
        minorsContentView = null;
        updateUserInfoView.setOnClickListener(null);
        updateUserInfoView = null;
        removeAuthView.setOnClickListener(null);
        removeAuthView = null;
    }
}
