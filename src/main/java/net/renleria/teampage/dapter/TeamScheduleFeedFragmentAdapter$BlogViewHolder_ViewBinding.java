package net.renleria.teampage.dapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds a BlogViewHolder. It shares the user header, score row and counters with the album and
 * media holders. It has no relation_static or relation_lay lookups, and it uses a single
 * blog_image instead of picture rows.
 */
public class TeamScheduleFeedFragmentAdapter$BlogViewHolder_ViewBinding implements Unbinder {
    private TeamScheduleFeedFragmentAdapter.BlogViewHolder target;

    /**
     * Each id must resolve, and must resolve to the declared class, or bind throws partway with
     * the earlier fields already set. blogImage accepts any ImageView, while userIcon still needs
     * a CircleImageView.
     */
    @UiThread
    public TeamScheduleFeedFragmentAdapter$BlogViewHolder_ViewBinding(TeamScheduleFeedFragmentAdapter.BlogViewHolder target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.home_null, "field 'homeNull'");
        target.homeNull = Utils.castView(view, R.id.home_null, "field 'homeNull'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
        target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.user_nick, "field 'userNick'");
        target.userNick = Utils.castView(view, R.id.user_nick, "field 'userNick'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dybanyc_time, "field 'dybanycTime'");
        target.dybanycTime = Utils.castView(view, R.id.dybanyc_time, "field 'dybanycTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_ll, "field 'userLl'");
        target.userLl = Utils.castView(view, R.id.user_ll, "field 'userLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.home_user, "field 'homeUser'");
        target.homeUser = Utils.castView(view, R.id.home_user, "field 'homeUser'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.blog_title, "field 'blogTitle'");
        target.blogTitle = Utils.castView(view, R.id.blog_title, "field 'blogTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.blog_content, "field 'blogContent'");
        // blogContent is a plain TextView here, unlike albumContent in the album binder, so either
        // TextView type in the layout passes.
        target.blogContent = Utils.castView(view, R.id.blog_content, "field 'blogContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.blog_image, "field 'blogImage'");
        target.blogImage = Utils.castView(view, R.id.blog_image, "field 'blogImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ab_home_name, "field 'abHomeName'");
        target.abHomeName = Utils.castView(view, R.id.ab_home_name, "field 'abHomeName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ab_home_score, "field 'abHomeScore'");
        target.abHomeScore = Utils.castView(view, R.id.ab_home_score, "field 'abHomeScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ab_away_score, "field 'abAwayScore'");
        target.abAwayScore = Utils.castView(view, R.id.ab_away_score, "field 'abAwayScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ab_away_name, "field 'abAwayName'");
        target.abAwayName = Utils.castView(view, R.id.ab_away_name, "field 'abAwayName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.game_static_picture, "field 'gameStaticPicture'");
        target.gameStaticPicture = Utils.castView(view, R.id.game_static_picture, "field 'gameStaticPicture'", TextView.class);
        view = Utils.findRequiredView(source, R.id.about_schedule, "field 'aboutSchedule'");
        target.aboutSchedule = Utils.castView(view, R.id.about_schedule, "field 'aboutSchedule'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.love_number, "field 'loveNumber'");
        target.loveNumber = Utils.castView(view, R.id.love_number, "field 'loveNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.love_layout, "field 'loveLayout'");
        target.loveLayout = Utils.castView(view, R.id.love_layout, "field 'loveLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.comment_number, "field 'commentNumber'");
        target.commentNumber = Utils.castView(view, R.id.comment_number, "field 'commentNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
        target.commentLayout = Utils.castView(view, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.home_item, "field 'homeItem'");
        target.homeItem = Utils.castView(view, R.id.home_item, "field 'homeItem'", LinearLayout.class);
        // blog_lay is looked up last, so a missing container is reported only after every other
        // field has been set.
        view = Utils.findRequiredView(source, R.id.blog_lay, "field 'blogLay'");
        target.blogLay = Utils.castView(view, R.id.blog_lay, "field 'blogLay'", LinearLayout.class);
    }

    /**
     * Nulls the same set of fields bind assigned. The two lists must stay in sync, or a dropped
     * field keeps its view reachable after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        TeamScheduleFeedFragmentAdapter.BlogViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeNull = null;
        target.userIcon = null;
        target.userNick = null;
        target.dybanycTime = null;
        target.userLl = null;
        target.homeUser = null;
        target.blogTitle = null;
        target.blogContent = null;
        target.blogImage = null;
        target.abHomeName = null;
        target.abHomeScore = null;
        target.abAwayScore = null;
        target.abAwayName = null;
        target.gameStaticPicture = null;
        target.aboutSchedule = null;
        target.loveNumber = null;
        target.loveLayout = null;
        target.commentNumber = null;
        target.commentLayout = null;
        target.homeItem = null;
        target.blogLay = null;
    }
}
