/*
 * Binds views from JoinTeamActivity's layout into the activity's fields and sends clicks on six of
 * those views to the activity's single onClick method. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root view. Each lookup is a
 * required one, so a missing id or a wrong view type fails while the binding is being built rather
 * than later. The six clickable views are also kept in this binding's own fields so that unbind
 * can detach their listeners after clearing the activity's fields. unbind works once, and a second
 * call throws.
 */
package net.renleria;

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

import net.renleria.view.CircleImageView;

public class JoinTeamActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks this field to tell whether the
     * bindings are already cleared.
     */
    public JoinTeamActivity target;

    @UiThread
    public JoinTeamActivity_ViewBinding(JoinTeamActivity target) {
        // The decor view is the window root, so every view set by setContentView can be found from
        // it; the layout must therefore be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinTeamActivity_ViewBinding(final JoinTeamActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // A temporary shared by every clickable lookup below; each block reads it straight after
        // assigning it, so the order of these blocks matters.
        View view;
        // Looks the view up once, casts it for the field, and keeps the uncast view for the
        // listener. The message names both the field and the method so a failed lookup reports
        // everything that depends on this id.
        target.txLeagueLogoValue = Utils.castView(view = Utils.findRequiredView(source, R.id.tx_league_logo_value, "field 'txLeagueLogoValue' and method 'onClick'"),
                R.id.tx_league_logo_value, "field 'txLeagueLogoValue'", CircleImageView.class);
        // Stored so unbind can remove the listener, because the activity's field is nulled first.
        logoView = view;
        // The debouncing listener filters out rapid repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views call this same method, so the activity must tell them
                // apart by the clicked view's id.
                target.onClick(v);
            }
        });
        target.txLeagueNameValue = Utils.findRequiredViewAsType(source, R.id.tx_league_name_value, "field 'txLeagueNameValue'", EditText.class);
        // Kept as a plain View, so no cast or type check is done.
        target.mUserAuthView = Utils.findRequiredView(source, R.id.tx_user_auth_user_identify_layout, "field 'mUserAuthView'");
        target.txLeagueUnitValue = Utils.findRequiredViewAsType(source, R.id.tx_league_unit_value, "field 'txLeagueUnitValue'", EditText.class);
        target.mLlGender = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_league_gender, "field 'mLlGender' and method 'onClick'"),
                R.id.ll_league_gender, "field 'mLlGender'", LinearLayout.class);
        genderLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mGender = Utils.findRequiredViewAsType(source, R.id.tx_league_gender, "field 'mGender'", TextView.class);
        target.mLlBirthday = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_league_birthday, "field 'mLlBirthday' and method 'onClick'"),
                R.id.ll_league_birthday, "field 'mLlBirthday'", LinearLayout.class);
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
        // This view backs no field on the activity; it is bound only for its click, so this
        // binding's field is the only reference to it.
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
        JoinTeamActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail on the listener fields that
        // have already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call take the throw above.
        this.target = null;

        // Dropping these references stops the activity from holding views after its layout is torn
        // down.
        target.toolbarTitle = null;
        target.saveBtn = null;
        target.toolbar = null;
        target.txLeagueLogoValue = null;
        target.txLeagueNameValue = null;
        target.mUserAuthView = null;
        target.txLeagueUnitValue = null;
        target.mLlGender = null;
        target.mGender = null;
        target.mLlBirthday = null;
        target.mBirthday = null;
        target.mPosition = null;
        target.mHeight = null;
        target.mWeight = null;

        // The stored views are set in the constructor, so they are non-null here whenever the
        // target check above has passed.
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

    /**
     * These six fields hold views whose listeners unbind must clear. They live on the binding, not
     * on the activity.
     */
    public View logoView ;

    public View genderLayout ;

    public View birthdayLayout ;

    public View positionLayout ;

    public View heightLayout ;

    public View weightLayout ;

}
