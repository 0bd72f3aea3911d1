/*
 * Binds PlayerSettingActivity's views and click handlers in the form ButterKnife generates. The
 * constructor looks up each required view under a source view, assigns it to the activity's field,
 * and gives six clickable views a debouncing listener that forwards to the activity's onClick. It
 * keeps those six views so that unbind can detach their listeners, and unbind also nulls every
 * bound field; it works once, and a second call throws.
 */
package net.renleria.admin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Created by ButterKnife.bind in the activity's onCreate, which runs after setContentView so the
 * looked-up views already exist.
 */
public class PlayerSettingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which makes a repeated unbind fail fast.
     */
    private PlayerSettingActivity target;

    /**
     * These six views are kept only so unbind can remove their listeners; position, height and
     * weight have no field in the activity.
     */
    private View logoView;

    private View genderLayout;

    private View birthdayLayout;

    private View positionLayout;

    private View heightLayout;

    private View weightLayout;

    @UiThread
    public PlayerSettingActivity_ViewBinding(PlayerSettingActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayerSettingActivity_ViewBinding(final PlayerSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the ID is absent or the view is of another type; the
        // description string names the field in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Finding and casting in two steps lets the same view serve as both the mPlayerHead field
        // and the click source.
        view = Utils.findRequiredView(source, R.id.tx_league_logo_value, "field 'mPlayerHead' and method 'onClick'");
        target.mPlayerHead = Utils.castView(view, R.id.tx_league_logo_value, "field 'mPlayerHead'", CircleImageView.class);
        logoView = view;
        // Every listener forwards to the same onClick, which tells the sources apart by view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPlayerNameValue = Utils.findRequiredViewAsType(source, R.id.tx_league_name_value, "field 'mPlayerNameValue'", EditText.class);
        target.mPlayerNumValue = Utils.findRequiredViewAsType(source, R.id.tx_league_unit_value, "field 'mPlayerNumValue'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_league_gender, "field 'mLlGender' and method 'onClick'");
        target.mLlGender = Utils.castView(view, R.id.ll_league_gender, "field 'mLlGender'", LinearLayout.class);
        genderLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mGender = Utils.findRequiredViewAsType(source, R.id.tx_league_gender, "field 'mGender'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_league_birthday, "field 'mLlBirthday' and method 'onClick'");
        target.mLlBirthday = Utils.castView(view, R.id.ll_league_birthday, "field 'mLlBirthday'", LinearLayout.class);
        birthdayLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBirthday = Utils.findRequiredViewAsType(source, R.id.tx_league_birthday, "field 'mBirthday'", TextView.class);
        target.mPosition = Utils.findRequiredViewAsType(source, R.id.user_position, "field 'mPosition'", TextView.class);
        target.mHeight = Utils.findRequiredViewAsType(source, R.id.user_height, "field 'mHeight'", TextView.class);
        target.mWeight = Utils.findRequiredViewAsType(source, R.id.user_weight, "field 'mWeight'", TextView.class);
        // Bound as a plain View, so no cast is done.
        target.mIdentifyAuthView = Utils.findRequiredView(source, R.id.tx_user_auth_user_identify_layout, "field 'mIdentifyAuthView'");
        // These three rows are bound only for clicks, so their description names just the method.
        view = Utils.findRequiredView(source, R.id.position_lay, "method 'onClick'");
        positionLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.height_lay, "method 'onClick'");
        heightLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.weight_lay, "method 'onClick'");
        weightLayout = view;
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
        PlayerSettingActivity target = this.target;
        // The null check turns a repeated unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code in the activity that touches these fields would throw a
        // NullPointerException.
        target.toolbarTitle = null;
        target.saveBtn = null;
        target.toolbar = null;
        target.mPlayerHead = null;
        target.mPlayerNameValue = null;
        target.mPlayerNumValue = null;
        target.mLlGender = null;
        target.mGender = null;
        target.mLlBirthday = null;
        target.mBirthday = null;
        target.mPosition = null;
        target.mHeight = null;
        target.mWeight = null;
        target.mIdentifyAuthView = null;

        // Removing the listeners stops these views from holding the anonymous listeners that
        // capture the activity.
        logoView.setOnClickListener(null);
        logoView = null;
        genderLayout.setOnClickListener(null);
        genderLayout = null;
        birthdayLayout.setOnClickListener(null);
        birthdayLayout = null;
        positionLayout.setOnClickListener(null);
        positionLayout = null;
        heightLayout.setOnClickListener(null);
        heightLayout = null;
        weightLayout.setOnClickListener(null);
        weightLayout = null;
    }
}
