/*
 * Wires a CareerFragment to the views of an already inflated layout: the constructor finds each
 * view by resource id under the given root, casts it to the type of the matching fragment field
 * and stores it there. The clickable views get a debouncing listener that forwards to the
 * fragment's single onViewClicked handler. The clickable views are also kept in this object's own
 * fields, because unbind needs them after it has nulled the fragment's fields. unbind may run only
 * once per instance; a second call throws.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomNestedScrollView;
import net.renleria.view.DefaultLoadingView;
import net.renleria.view.WoaoEmptyView;
import com.robinhood.ticker.TickerView;

/**
 * Implements Butter Knife's Unbinder, so the fragment can hold this object only as an Unbinder and
 * still release every binding through unbind.
 */
public class CareerFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in; unbind sets this to null, and that null is what
     * marks the bindings as cleared.
     */
    public CareerFragment target;

    /**
     * Each view* field mirrors one view that received a click listener, 18 in all, so unbind can
     * detach the listener even though the matching fragment field is already null by then. Views
     * bound without a listener, such as btnPhoneNumLogin, get no mirror field.
     */
    public View viewEmptyView;

    public View viewBtnWxLogin;

    public View viewLoginOtherWay;

    public View viewCareerIvBestData;

    public View viewCareerIvHead;

    public View viewCareerTvName;

    public View viewCareerTvMoreData;

    public View viewCareerRelMySchedule;

    public View viewCareerFlTimeline;

    public View viewCareerFlCoaching;

    public View viewCareerTvJudge;

    public View viewCareerTvMyData;

    public View viewCareerRelMyVideo;

    public View viewCareerLlLeague;

    public View viewCareerLlTeam;

    public View viewCareerLlSchedule;

    public View viewCareerRelMyCamera;

    public View viewCareerRelMyPlayback;

    /**
     * Must run on the main thread, since it calls setOnClickListener on live views. source is the
     * root searched by id, so every id used here must exist in that hierarchy. The first missing
     * or mistyped view ends the constructor with an exception, leaving fields bound so far
     * assigned and all later ones null.
     */
    @UiThread
    public CareerFragment_ViewBinding(final CareerFragment target, View source) {
        this.target = target;

        // Scratch reference reused for every clickable view: it carries the found view from lookup
        // to cast, into the mirror field and on to setOnClickListener.
        View view;
        // findRequiredView throws an IllegalStateException that quotes this description string
        // when the id is not found under source, instead of returning null; a layout without this
        // id therefore fails here at bind time rather than later inside the fragment.
        view = Utils.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView' and method 'onViewClicked'");
        // castView checks the found view against WoaoEmptyView and throws IllegalStateException
        // with the field description if it is another type, so a layout that puts a different
        // widget under this id fails here instead of with a ClassCastException at some later use.
        target.mEmptyView = Utils.castView(view, R.id.mEmptyView, "field 'mEmptyView'", WoaoEmptyView.class);
        // Kept only so unbind can still reach this view after target.mEmptyView has been nulled.
        viewEmptyView = view;
        // The anonymous listener captures target, so the view holds a reference to the fragment
        // until unbind removes the listener. Butter Knife's debouncing base class ignores a click
        // that arrives before the main thread has run the re-enable step posted by the previous
        // click, and that flag is shared by all its instances; two taps on different views in the
        // same frame invoke onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views share this one handler and it receives the clicked view, so
                // onViewClicked can only tell sources apart from v itself; binding a new clickable
                // id here just forwards its taps, and what they do is decided in onViewClicked.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wx_login, "field 'btnWxLogin' and method 'onViewClicked'");
        target.btnWxLogin = Utils.castView(view, R.id.btn_wx_login, "field 'btnWxLogin'", RelativeLayout.class);
        viewBtnWxLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does lookup and cast in one call with the same failure rules; it
        // is used for views that need no listener and therefore no mirror field.
        target.btnPhoneNumLogin = Utils.findRequiredViewAsType(source, R.id.btn_phone_num_login, "field 'btnPhoneNumLogin'", Button.class);
        view = Utils.findRequiredView(source, R.id.login_other_way, "field 'loginOtherWay' and method 'onViewClicked'");
        target.loginOtherWay = Utils.castView(view, R.id.login_other_way, "field 'loginOtherWay'", TextView.class);
        viewLoginOtherWay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a click listener, so this class forwards no taps on this layout to
        // onViewClicked and unbind has nothing to detach for it.
        target.noLoginLay = Utils.findRequiredViewAsType(source, R.id.no_login_lay, "field 'noLoginLay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.career_iv_best_data, "field 'careerIvBestData' and method 'onViewClicked'");
        target.careerIvBestData = Utils.castView(view, R.id.career_iv_best_data, "field 'careerIvBestData'", ImageView.class);
        viewCareerIvBestData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.career_iv_head, "field 'careerIvHead' and method 'onViewClicked'");
        target.careerIvHead = Utils.castView(view, R.id.career_iv_head, "field 'careerIvHead'", CircleImageView.class);
        viewCareerIvHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.career_tv_name, "field 'careerTvName' and method 'onViewClicked'");
        target.careerTvName = Utils.castView(view, R.id.career_tv_name, "field 'careerTvName'", TextView.class);
        viewCareerTvName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The score and the other statistic counters are bound as TickerView from the
        // com.robinhood.ticker library, while the newAdd views are plain TextView or ImageView;
        // changing a widget's type in the layout needs the class given here changed too, or the
        // cast fails at bind time.
        target.careerTvScore = Utils.findRequiredViewAsType(source, R.id.career_tv_score, "field 'careerTvScore'", TickerView.class);
        target.careerTvNewAddScore = Utils.findRequiredViewAsType(source, R.id.career_tv_newAddScore, "field 'careerTvNewAddScore'", TextView.class);
        target.careerIvNewAddScore = Utils.findRequiredViewAsType(source, R.id.career_iv_newAddScore, "field 'careerIvNewAddScore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.career_tv_moreData, "field 'careerTvMoreData' and method 'onViewClicked'");
        target.careerTvMoreData = Utils.castView(view, R.id.career_tv_moreData, "field 'careerTvMoreData'", TextView.class);
        viewCareerTvMoreData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.careerTvNewAddBackboard = Utils.findRequiredViewAsType(source, R.id.career_tv_newAddBackboard, "field 'careerTvNewAddBackboard'", TextView.class);
        target.careerTvBackboard = Utils.findRequiredViewAsType(source, R.id.career_tv_backboard, "field 'careerTvBackboard'", TickerView.class);
        target.careerIvRed = Utils.findRequiredViewAsType(source, R.id.career_iv_red, "field 'careerIvRed'", ImageView.class);
        target.careerTvNewAddAssists = Utils.findRequiredViewAsType(source, R.id.career_tv_newAddAssists, "field 'careerTvNewAddAssists'", TextView.class);
        target.careerTvAssists = Utils.findRequiredViewAsType(source, R.id.career_tv_assists, "field 'careerTvAssists'", TickerView.class);
        target.careerIvYellow = Utils.findRequiredViewAsType(source, R.id.career_iv_yellow, "field 'careerIvYellow'", ImageView.class);
        target.careerTvNewAddSnatch = Utils.findRequiredViewAsType(source, R.id.career_tv_newAddSnatch, "field 'careerTvNewAddSnatch'", TextView.class);
        target.careerTvSnatch = Utils.findRequiredViewAsType(source, R.id.career_tv_snatch, "field 'careerTvSnatch'", TickerView.class);
        target.careerIvGreen = Utils.findRequiredViewAsType(source, R.id.career_iv_green, "field 'careerIvGreen'", ImageView.class);
        target.careerTvNewAddBlockShot = Utils.findRequiredViewAsType(source, R.id.career_tv_newAddBlockShot, "field 'careerTvNewAddBlockShot'", TextView.class);
        target.careerTvBlockShot = Utils.findRequiredViewAsType(source, R.id.career_tv_blockShot, "field 'careerTvBlockShot'", TickerView.class);
        target.careerIvPurple = Utils.findRequiredViewAsType(source, R.id.career_iv_purple, "field 'careerIvPurple'", ImageView.class);
        // careerLlData is bound as a plain LinearLayout with no listener, whereas the league, team
        // and schedule layouts below each get one.
        target.careerLlData = Utils.findRequiredViewAsType(source, R.id.career_ll_data, "field 'careerLlData'", LinearLayout.class);
        target.careerTvLeagueCount = Utils.findRequiredViewAsType(source, R.id.career_tv_leagueCount, "field 'careerTvLeagueCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.career_ll_league, "field 'careerLlLeague' and method 'onViewClicked'");
        target.careerLlLeague = Utils.castView(view, R.id.career_ll_league, "field 'careerLlLeague'", LinearLayout.class);
        viewCareerLlLeague = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.careerTvTeamCount = Utils.findRequiredViewAsType(source, R.id.career_tv_teamCount, "field 'careerTvTeamCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.career_ll_team, "field 'careerLlTeam' and method 'onViewClicked'");
        target.careerLlTeam = Utils.castView(view, R.id.career_ll_team, "field 'careerLlTeam'", LinearLayout.class);
        viewCareerLlTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.careerTvScheduleCount = Utils.findRequiredViewAsType(source, R.id.career_tv_scheduleCount, "field 'careerTvScheduleCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.career_ll_schedule, "field 'careerLlSchedule' and method 'onViewClicked'");
        target.careerLlSchedule = Utils.castView(view, R.id.career_ll_schedule, "field 'careerLlSchedule'", LinearLayout.class);
        viewCareerLlSchedule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.career_rel_myVideo, "field 'careerRelMyVideo' and method 'onViewClicked'");
        target.careerRelMyVideo = Utils.castView(view, R.id.career_rel_myVideo, "field 'careerRelMyVideo'", RelativeLayout.class);
        viewCareerRelMyVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Recycler views are only located here; this class attaches no adapter or layout manager
        // to them.
        target.mVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.mVideoRecyclerView, "field 'mVideoRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.career_rel_mySchedule, "field 'careerRelMySchedule' and method 'onViewClicked'");
        target.careerRelMySchedule = Utils.castView(view, R.id.career_rel_mySchedule, "field 'careerRelMySchedule'", RelativeLayout.class);
        viewCareerRelMySchedule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mScheduleRecyclerView = Utils.findRequiredViewAsType(source, R.id.mScheduleRecyclerView, "field 'mScheduleRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.career_fl_timeline, "field 'careerFlTimeline' and method 'onViewClicked'");
        target.careerFlTimeline = Utils.castView(view, R.id.career_fl_timeline, "field 'careerFlTimeline'", FrameLayout.class);
        viewCareerFlTimeline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.careerTvTimeline = Utils.findRequiredViewAsType(source, R.id.career_tv_timeline, "field 'careerTvTimeline'", TextView.class);
        view = Utils.findRequiredView(source, R.id.career_fl_coaching, "field 'careerFlCoaching' and method 'onViewClicked'");
        target.careerFlCoaching = Utils.castView(view, R.id.career_fl_coaching, "field 'careerFlCoaching'", FrameLayout.class);
        viewCareerFlCoaching = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.careerTvCoaching = Utils.findRequiredViewAsType(source, R.id.career_tv_coaching, "field 'careerTvCoaching'", TextView.class);
        view = Utils.findRequiredView(source, R.id.career_tv_judge, "field 'careerTvJudge' and method 'onViewClicked'");
        target.careerTvJudge = Utils.castView(view, R.id.career_tv_judge, "field 'careerTvJudge'", TextView.class);
        viewCareerTvJudge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.career_tv_myData, "field 'careerTvMyData' and method 'onViewClicked'");
        target.careerTvMyData = Utils.castView(view, R.id.career_tv_myData, "field 'careerTvMyData'", TextView.class);
        viewCareerTvMyData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mSwipeRefreshLayout and mScrollView are bound without listeners; this class sets no
        // refresh or scroll callbacks on them.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", CustomNestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.career_rel_myCamera, "field 'careerRelMyCamera' and method 'onViewClicked'");
        target.careerRelMyCamera = Utils.castView(view, R.id.career_rel_myCamera, "field 'careerRelMyCamera'", RelativeLayout.class);
        viewCareerRelMyCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.career_rel_myPlayback, "field 'careerRelMyPlayback' and method 'onViewClicked'");
        target.careerRelMyPlayback = Utils.castView(view, R.id.career_rel_myPlayback, "field 'careerRelMyPlayback'", RelativeLayout.class);
        viewCareerRelMyPlayback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.careerTvCameraCount = Utils.findRequiredViewAsType(source, R.id.career_tv_cameraCount, "field 'careerTvCameraCount'", TextView.class);
        target.careerTvPlaybackCount = Utils.findRequiredViewAsType(source, R.id.career_tv_playbackCount, "field 'careerTvPlaybackCount'", TextView.class);
        target.mHonorRecyclerView = Utils.findRequiredViewAsType(source, R.id.mHonorRecyclerView, "field 'mHonorRecyclerView'", RecyclerView.class);
        target.careerTvHonorCount = Utils.findRequiredViewAsType(source, R.id.career_tv_honorCount, "field 'careerTvHonorCount'", TextView.class);
        target.mDefaultLoadingView = Utils.findRequiredViewAsType(source, R.id.mDefaultLoadingView, "field 'mDefaultLoadingView'", DefaultLoadingView.class);
        target.careerTvTitle = Utils.findRequiredViewAsType(source, R.id.career_tv_title, "field 'careerTvTitle'", TextView.class);
        // Last binding; careerRelHonor gets no click listener, unlike the other RelativeLayout
        // rows such as careerRelMyVideo and careerRelMyCamera.
        target.careerRelHonor = Utils.findRequiredViewAsType(source, R.id.career_rel_honor, "field 'careerRelHonor'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the fragment.
        CareerFragment target = this.target;
        // A second call finds target already null and throws, so callers must make sure unbind
        // runs only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even if a later step throws, another call fails at the check above
        // instead of running the clearing twice.
        this.target = null;

        // Nulls each fragment field the constructor set, in the same order, so the fragment no
        // longer keeps the old view tree reachable; fragment code that reads these fields after
        // unbind sees null.
        target.mEmptyView = null;
        target.btnWxLogin = null;
        target.btnPhoneNumLogin = null;
        target.loginOtherWay = null;
        target.noLoginLay = null;
        target.careerIvBestData = null;
        target.careerIvHead = null;
        target.careerTvName = null;
        target.careerTvScore = null;
        target.careerTvNewAddScore = null;
        target.careerIvNewAddScore = null;
        target.careerTvMoreData = null;
        target.careerTvNewAddBackboard = null;
        target.careerTvBackboard = null;
        target.careerIvRed = null;
        target.careerTvNewAddAssists = null;
        target.careerTvAssists = null;
        target.careerIvYellow = null;
        target.careerTvNewAddSnatch = null;
        target.careerTvSnatch = null;
        target.careerIvGreen = null;
        target.careerTvNewAddBlockShot = null;
        target.careerTvBlockShot = null;
        target.careerIvPurple = null;
        target.careerLlData = null;
        target.careerTvLeagueCount = null;
        target.careerLlLeague = null;
        target.careerTvTeamCount = null;
        target.careerLlTeam = null;
        target.careerTvScheduleCount = null;
        target.careerLlSchedule = null;
        target.careerRelMyVideo = null;
        target.mVideoRecyclerView = null;
        target.careerRelMySchedule = null;
        target.mScheduleRecyclerView = null;
        target.careerFlTimeline = null;
        target.careerTvTimeline = null;
        target.careerFlCoaching = null;
        target.careerTvCoaching = null;
        target.careerTvJudge = null;
        target.careerTvMyData = null;
        target.mSwipeRefreshLayout = null;
        target.mScrollView = null;
        target.careerRelMyCamera = null;
        target.careerRelMyPlayback = null;
        target.careerTvCameraCount = null;
        target.careerTvPlaybackCount = null;
        target.mHonorRecyclerView = null;
        target.careerTvHonorCount = null;
        target.mDefaultLoadingView = null;
        target.careerTvTitle = null;
        target.careerRelHonor = null;

        // Removing each listener drops the view's reference to the anonymous listener and, through
        // it, to the captured fragment; the mirror field is then nulled so this object no longer
        // holds the view either. Each of the 18 views bound with a listener is handled here with
        // the same two steps.
        viewEmptyView.setOnClickListener(null);
        viewEmptyView = null;
        viewBtnWxLogin.setOnClickListener(null);
        viewBtnWxLogin = null;
        viewLoginOtherWay.setOnClickListener(null);
        viewLoginOtherWay = null;
        viewCareerIvBestData.setOnClickListener(null);
        viewCareerIvBestData = null;
        viewCareerIvHead.setOnClickListener(null);
        viewCareerIvHead = null;
        viewCareerTvName.setOnClickListener(null);
        viewCareerTvName = null;
        viewCareerTvMoreData.setOnClickListener(null);
        viewCareerTvMoreData = null;
        viewCareerLlLeague.setOnClickListener(null);
        viewCareerLlLeague = null;
        viewCareerLlTeam.setOnClickListener(null);
        viewCareerLlTeam = null;
        viewCareerLlSchedule.setOnClickListener(null);
        viewCareerLlSchedule = null;
        viewCareerRelMyVideo.setOnClickListener(null);
        viewCareerRelMyVideo = null;
        viewCareerRelMySchedule.setOnClickListener(null);
        viewCareerRelMySchedule = null;
        viewCareerFlTimeline.setOnClickListener(null);
        viewCareerFlTimeline = null;
        viewCareerFlCoaching.setOnClickListener(null);
        viewCareerFlCoaching = null;
        viewCareerTvJudge.setOnClickListener(null);
        viewCareerTvJudge = null;
        viewCareerTvMyData.setOnClickListener(null);
        viewCareerTvMyData = null;
        viewCareerRelMyCamera.setOnClickListener(null);
        viewCareerRelMyCamera = null;
        // Last pair; a new clickable binding added to the constructor needs its own mirror field
        // and a matching pair of lines here, or its listener keeps the fragment reachable from
        // that view.
        viewCareerRelMyPlayback.setOnClickListener(null);
        viewCareerRelMyPlayback = null;
    }
}
