package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds the view fields of FeedAdapter.MediaViewHolder by resource id and clears them on unbind.
 * It follows the same pattern as the blog binder, with media-specific views.
 */
public class FeedAdapter$MediaViewHolder$$ViewBinder<T extends FeedAdapter.MediaViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id, or a view whose class does not fit its field, makes bind throw and name the
     * field from the quoted text. So the media item layout must carry all of these ids.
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
        view = finder.findRequiredView(source, R.id.user_ll, "field 'userLl'");
        target.userLl = finder.castView(view, R.id.user_ll, "field 'userLl'");
        view = finder.findRequiredView(source, R.id.home_user, "field 'homeUser'");
        target.homeUser = finder.castView(view, R.id.home_user, "field 'homeUser'");
        // mediaTitle, mediaPic, playMedia and picMediaShow are the only views unique to this
        // holder. The rest use ids shared with the album and blog holders.
        view = finder.findRequiredView(source, R.id.media_title, "field 'mediaTitle'");
        target.mediaTitle = finder.castView(view, R.id.media_title, "field 'mediaTitle'");
        view = finder.findRequiredView(source, R.id.media_pic, "field 'mediaPic'");
        target.mediaPic = finder.castView(view, R.id.media_pic, "field 'mediaPic'");
        view = finder.findRequiredView(source, R.id.play_media, "field 'playMedia'");
        target.playMedia = finder.castView(view, R.id.play_media, "field 'playMedia'");
        view = finder.findRequiredView(source, R.id.pic_media_show, "field 'picMediaShow'");
        target.picMediaShow = finder.castView(view, R.id.pic_media_show, "field 'picMediaShow'");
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
        // Only this holder looks up video_lay; the album and blog holders use album_lay and
        // blog_lay at the same place.
        view = finder.findRequiredView(source, R.id.video_lay, "field 'videoLay'");
        target.videoLay = finder.castView(view, R.id.video_lay, "field 'videoLay'");
    }

    /**
     * Releases every view set in bind, in the same order, so the holder holds no view after
     * unbind. Any field added to bind needs its null here too.
     */
    @Override public void unbind(T target) {
        target.homeNull = null;
        target.userIcon = null;
        target.userNick = null;
        target.dybanycTime = null;
        target.userLl = null;
        target.homeUser = null;
        target.mediaTitle = null;
        target.mediaPic = null;
        target.playMedia = null;
        target.picMediaShow = null;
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
        target.videoLay = null;
    }
}
