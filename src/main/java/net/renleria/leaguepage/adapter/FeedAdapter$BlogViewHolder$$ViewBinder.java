package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds the view fields of FeedAdapter.BlogViewHolder by resource id and clears them on unbind. It
 * follows the same rules as the album binder, with one blog image in place of the picture groups.
 */
public class FeedAdapter$BlogViewHolder$$ViewBinder<T extends FeedAdapter.BlogViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id must exist in the blog item layout and match its field type, or bind throws before
     * the holder can be used. The quoted field name appears only in that error.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.home_null, "field 'homeNull'");
        target.homeNull = finder.castView(view, R.id.home_null, "field 'homeNull'");
        view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
        view = finder.findRequiredView(source, R.id.user_nick, "field 'userNick'");
        target.userNick = finder.castView(view, R.id.user_nick, "field 'userNick'");
        view = finder.findRequiredView(source, R.id.dybanyc_time, "field 'dybanycTime'");
        target.dybanycTime = finder.castView(view, R.id.dybanyc_time, "field 'dybanycTime'");
        // Unlike the album holder, this one looks up no dybanyc layout or relation views, so the
        // blog layout may leave them out.
        view = finder.findRequiredView(source, R.id.user_ll, "field 'userLl'");
        target.userLl = finder.castView(view, R.id.user_ll, "field 'userLl'");
        view = finder.findRequiredView(source, R.id.home_user, "field 'homeUser'");
        target.homeUser = finder.castView(view, R.id.home_user, "field 'homeUser'");
        view = finder.findRequiredView(source, R.id.blog_title, "field 'blogTitle'");
        target.blogTitle = finder.castView(view, R.id.blog_title, "field 'blogTitle'");
        view = finder.findRequiredView(source, R.id.blog_content, "field 'blogContent'");
        target.blogContent = finder.castView(view, R.id.blog_content, "field 'blogContent'");
        view = finder.findRequiredView(source, R.id.blog_image, "field 'blogImage'");
        target.blogImage = finder.castView(view, R.id.blog_image, "field 'blogImage'");
        view = finder.findRequiredView(source, R.id.ab_home_name, "field 'abHomeName'");
        target.abHomeName = finder.castView(view, R.id.ab_home_name, "field 'abHomeName'");
        view = finder.findRequiredView(source, R.id.ab_home_score, "field 'abHomeScore'");
        target.abHomeScore = finder.castView(view, R.id.ab_home_score, "field 'abHomeScore'");
        view = finder.findRequiredView(source, R.id.ab_away_score, "field 'abAwayScore'");
        target.abAwayScore = finder.castView(view, R.id.ab_away_score, "field 'abAwayScore'");
        view = finder.findRequiredView(source, R.id.ab_away_name, "field 'abAwayName'");
        target.abAwayName = finder.castView(view, R.id.ab_away_name, "field 'abAwayName'");
        view = finder.findRequiredView(source, R.id.game_static_picture, "field 'gameStaticPicture'");
        target.gameStaticPicture = finder.castView(view, R.id.game_static_picture, "field 'gameStaticPicture'");
        view = finder.findRequiredView(source, R.id.about_schedule, "field 'aboutSchedule'");
        target.aboutSchedule = finder.castView(view, R.id.about_schedule, "field 'aboutSchedule'");
        view = finder.findRequiredView(source, R.id.love_number, "field 'loveNumber'");
        target.loveNumber = finder.castView(view, R.id.love_number, "field 'loveNumber'");
        view = finder.findRequiredView(source, R.id.love_layout, "field 'loveLayout'");
        target.loveLayout = finder.castView(view, R.id.love_layout, "field 'loveLayout'");
        view = finder.findRequiredView(source, R.id.comment_number, "field 'commentNumber'");
        target.commentNumber = finder.castView(view, R.id.comment_number, "field 'commentNumber'");
        view = finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
        target.commentLayout = finder.castView(view, R.id.comment_layout, "field 'commentLayout'");
        view = finder.findRequiredView(source, R.id.home_item, "field 'homeItem'");
        target.homeItem = finder.castView(view, R.id.home_item, "field 'homeItem'");
        // blogLay is the last lookup. Its id differs per holder (album_lay, video_lay), while the
        // shared header and footer ids are the same in all three.
        view = finder.findRequiredView(source, R.id.blog_lay, "field 'blogLay'");
        target.blogLay = finder.castView(view, R.id.blog_lay, "field 'blogLay'");
    }

    /**
     * Clears every field that bind assigned. Keep the two lists in step when a view is added or
     * removed, so no view stays referenced after unbind.
     */
    @Override public void unbind(T target) {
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
