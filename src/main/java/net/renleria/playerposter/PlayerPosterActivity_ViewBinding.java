/*
 * Connects PlayerPosterActivity to its layout by looking up each view by id and storing it in the
 * activity's matching field. It attaches a click listener to seven of those views that forwards to
 * the activity's onClick, and it reads the follow and followed strings from resources. unbind
 * reverses this by clearing the fields and listeners, and it may be called only once. A lookup
 * fails at once with an exception naming the field when an id is missing or a view has the wrong
 * type.
 */
package net.renleria.playerposter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Keeps the target plus the seven clickable views so unbind can still reach their listeners after
 * the activity's fields are cleared.
 */
public class PlayerPosterActivity_ViewBinding implements Unbinder {
    public PlayerPosterActivity target;

    /**
     * One reference per clickable view, set in the constructor and cleared in unbind.
     */
    public View viewPlayerIcon;
    public View viewPlayerName;
    public View viewPlayerTeam;
    public View viewPlayerAttention;
    public View viewBack;
    public View viewSave;
    public View viewShare;

    @UiThread
    public PlayerPosterActivity_ViewBinding(PlayerPosterActivity target) {
        // With no explicit source view, ids are searched under the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayerPosterActivity_ViewBinding(final PlayerPosterActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent, and the quoted text names the field in
        // that error.
        target.mPosterRootView = Utils.findRequiredView(source, R.id.player_poster_background, "field 'mPosterRootView'");
        target.mSimpleViewStub = Utils.findRequiredViewAsType(source, R.id.view_stub_simple, "field 'mSimpleViewStub'", ViewStub.class);
        target.mDetailViewStub = Utils.findRequiredViewAsType(source, R.id.view_stub_detail, "field 'mDetailViewStub'", ViewStub.class);
        View view;
        // The description names both the field and onClick because this view serves both.
        view = Utils.findRequiredView(source, R.id.poster_player_icon, "field 'mPosterPlayerIcon' and method 'onClick'");
        // castView throws when the found view is not a CircleImageView.
        target.mPosterPlayerIcon = Utils.castView(view, R.id.poster_player_icon, "field 'mPosterPlayerIcon'", CircleImageView.class);
        viewPlayerIcon = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
        // released on the main thread, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.poster_player_name, "field 'mPosterPlayerName' and method 'onClick'");
        target.mPosterPlayerName = Utils.castView(view, R.id.poster_player_name, "field 'mPosterPlayerName'", TextView.class);
        viewPlayerName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.poster_player_team, "field 'mPosterPlayerTeam' and method 'onClick'");
        target.mPosterPlayerTeam = Utils.castView(view, R.id.poster_player_team, "field 'mPosterPlayerTeam'", TextView.class);
        viewPlayerTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The follow toggle is bound the same way, and its taps lead to attention() through
        // onClick.
        view = Utils.findRequiredView(source, R.id.poster_player_attention, "field 'mPlayerAttention' and method 'onClick'");
        target.mPlayerAttention = Utils.castView(view, R.id.poster_player_attention, "field 'mPlayerAttention'", TextView.class);
        viewPlayerAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Display-only views get a typed lookup and no listener.
        target.mPosterPlayerTime = Utils.findRequiredViewAsType(source, R.id.poster_player_schedule_time, "field 'mPosterPlayerTime'", TextView.class);
        target.mPosterHomeTeamScore = Utils.findRequiredViewAsType(source, R.id.poster_home_team_score, "field 'mPosterHomeTeamScore'", TextView.class);
        target.mPosterHomeTeamName = Utils.findRequiredViewAsType(source, R.id.poster_home_team_name, "field 'mPosterHomeTeamName'", TextView.class);
        target.mPosterAwayTeamScore = Utils.findRequiredViewAsType(source, R.id.poster_away_team_score, "field 'mPosterAwayTeamScore'", TextView.class);
        target.mPosterAwayTeamName = Utils.findRequiredViewAsType(source, R.id.poster_away_team_name, "field 'mPosterAwayTeamName'", TextView.class);
        target.mPosterBottomContainer = Utils.findRequiredView(source, R.id.poster_bottom_container, "field 'mPosterBottomContainer'");
        target.mPosterQrCodeImage = Utils.findRequiredViewAsType(source, R.id.poster_player_qr_code_image, "field 'mPosterQrCodeImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.poster_player_back, "field 'mBack' and method 'onClick'");
        // Back, save and share are stored as plain Views because only their clicks are used.
        target.mBack = view;
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.poster_player_save, "field 'mSave' and method 'onClick'");
        target.mSave = view;
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.poster_player_share, "field 'mShare' and method 'onClick'");
        target.mShare = view;
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mBottomShareRemindText = Utils.findRequiredView(source, R.id.player_poster_share_bottom_hinte_message, "field 'mBottomShareRemindText'");

        // Strings are read from the source view's context resources, so they follow its current
        // configuration, such as locale.
        Resources res = source.getContext().getResources();
        target.mFollowString = res.getString(R.string.renleria_common_follow_text);
        target.mHasFollowString = res.getString(R.string.renleria_common_has_follow_text);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayerPosterActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.mPosterRootView = null;
        target.mSimpleViewStub = null;
        target.mDetailViewStub = null;
        target.mPosterPlayerIcon = null;
        target.mPosterPlayerName = null;
        target.mPosterPlayerTeam = null;
        target.mPlayerAttention = null;
        target.mPosterPlayerTime = null;
        target.mPosterHomeTeamScore = null;
        target.mPosterHomeTeamName = null;
        target.mPosterAwayTeamScore = null;
        target.mPosterAwayTeamName = null;
        target.mPosterBottomContainer = null;
        target.mPosterQrCodeImage = null;
        target.mBack = null;
        target.mSave = null;
        target.mShare = null;
        target.mBottomShareRemindText = null;

        // Listeners are removed through the saved references because the activity fields are
        // already null. Each reference is then dropped.
        viewPlayerIcon.setOnClickListener(null);
        viewPlayerIcon = null;
        viewPlayerName.setOnClickListener(null);
        viewPlayerName = null;
        viewPlayerTeam.setOnClickListener(null);
        viewPlayerTeam = null;
        viewPlayerAttention.setOnClickListener(null);
        viewPlayerAttention = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
