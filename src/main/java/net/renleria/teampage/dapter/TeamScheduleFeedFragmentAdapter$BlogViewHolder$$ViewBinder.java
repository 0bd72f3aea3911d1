package net.renleria.teampage.dapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds a BlogViewHolder. It shares the user header, score row and counters with the album and
 * media holders. It has no relation_static or relation_lay lookups, and it uses a single
 * blog_image instead of picture rows.
 */
public class TeamScheduleFeedFragmentAdapter$BlogViewHolder$$ViewBinder<T extends TeamScheduleFeedFragmentAdapter.BlogViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each id must resolve, and must resolve to the declared class, or bind throws partway with
     * the earlier fields already set. blogImage accepts any ImageView, while userIcon still needs
     * a CircleImageView.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.home_null, "field 'homeNull'");
        target.homeNull = (LinearLayout) finder.castView(view, R.id.home_null, "field 'homeNull'");
        view = (View) finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
        target.userIcon = (CircleImageView) finder.castView(view, R.id.user_icon, "field 'userIcon'");
        view = (View) finder.findRequiredView(source, R.id.user_nick, "field 'userNick'");
        target.userNick = (TextView) finder.castView(view, R.id.user_nick, "field 'userNick'");
        view = (View) finder.findRequiredView(source, R.id.dybanyc_time, "field 'dybanycTime'");
        target.dybanycTime = (TextView) finder.castView(view, R.id.dybanyc_time, "field 'dybanycTime'");
        view = (View) finder.findRequiredView(source, R.id.user_ll, "field 'userLl'");
        target.userLl = (LinearLayout) finder.castView(view, R.id.user_ll, "field 'userLl'");
        view = (View) finder.findRequiredView(source, R.id.home_user, "field 'homeUser'");
        target.homeUser = (LinearLayout) finder.castView(view, R.id.home_user, "field 'homeUser'");
        view = (View) finder.findRequiredView(source, R.id.blog_title, "field 'blogTitle'");
        target.blogTitle = (TextView) finder.castView(view, R.id.blog_title, "field 'blogTitle'");
        view = (View) finder.findRequiredView(source, R.id.blog_content, "field 'blogContent'");
        // blogContent is a plain TextView here, unlike albumContent in the album binder, so either
        // TextView type in the layout passes.
        target.blogContent = (TextView) finder.castView(view, R.id.blog_content, "field 'blogContent'");
        view = (View) finder.findRequiredView(source, R.id.blog_image, "field 'blogImage'");
        target.blogImage = (ImageView) finder.castView(view, R.id.blog_image, "field 'blogImage'");
        view = (View) finder.findRequiredView(source, R.id.ab_home_name, "field 'abHomeName'");
        target.abHomeName = (TextView) finder.castView(view, R.id.ab_home_name, "field 'abHomeName'");
        view = (View) finder.findRequiredView(source, R.id.ab_home_score, "field 'abHomeScore'");
        target.abHomeScore = (TextView) finder.castView(view, R.id.ab_home_score, "field 'abHomeScore'");
        view = (View) finder.findRequiredView(source, R.id.ab_away_score, "field 'abAwayScore'");
        target.abAwayScore = (TextView) finder.castView(view, R.id.ab_away_score, "field 'abAwayScore'");
        view = (View) finder.findRequiredView(source, R.id.ab_away_name, "field 'abAwayName'");
        target.abAwayName = (TextView) finder.castView(view, R.id.ab_away_name, "field 'abAwayName'");
        view = (View) finder.findRequiredView(source, R.id.game_static_picture, "field 'gameStaticPicture'");
        target.gameStaticPicture = (TextView) finder.castView(view, R.id.game_static_picture, "field 'gameStaticPicture'");
        view = (View) finder.findRequiredView(source, R.id.about_schedule, "field 'aboutSchedule'");
        target.aboutSchedule = (LinearLayout) finder.castView(view, R.id.about_schedule, "field 'aboutSchedule'");
        view = (View) finder.findRequiredView(source, R.id.love_number, "field 'loveNumber'");
        target.loveNumber = (TextView) finder.castView(view, R.id.love_number, "field 'loveNumber'");
        view = (View) finder.findRequiredView(source, R.id.love_layout, "field 'loveLayout'");
        target.loveLayout = (LinearLayout) finder.castView(view, R.id.love_layout, "field 'loveLayout'");
        view = (View) finder.findRequiredView(source, R.id.comment_number, "field 'commentNumber'");
        target.commentNumber = (TextView) finder.castView(view, R.id.comment_number, "field 'commentNumber'");
        view = (View) finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
        target.commentLayout = (LinearLayout) finder.castView(view, R.id.comment_layout, "field 'commentLayout'");
        view = (View) finder.findRequiredView(source, R.id.home_item, "field 'homeItem'");
        target.homeItem = (LinearLayout) finder.castView(view, R.id.home_item, "field 'homeItem'");
        // blog_lay is looked up last, so a missing container is reported only after every other
        // field has been set.
        view = (View) finder.findRequiredView(source, R.id.blog_lay, "field 'blogLay'");
        target.blogLay = (LinearLayout) finder.castView(view, R.id.blog_lay, "field 'blogLay'");
    }

    /**
     * Nulls the same set of fields bind assigned. The two lists must stay in sync, or a dropped
     * field keeps its view reachable after unbind.
     */
    public void unbind(T target) {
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
