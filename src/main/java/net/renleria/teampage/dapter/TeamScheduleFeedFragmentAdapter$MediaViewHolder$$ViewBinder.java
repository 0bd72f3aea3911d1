package net.renleria.teampage.dapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds a MediaViewHolder. It uses the same user header, score row and counters as the album and
 * blog holders. In place of pictures it has a title, a preview image, a play image and their
 * RelativeLayout container.
 */
public class TeamScheduleFeedFragmentAdapter$MediaViewHolder$$ViewBinder<T extends TeamScheduleFeedFragmentAdapter.MediaViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required and type-checked. A missing id or a mismatched widget class throws
     * with the quoted field name, leaving earlier fields set.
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
        view = (View) finder.findRequiredView(source, R.id.media_title, "field 'mediaTitle'");
        target.mediaTitle = (TextView) finder.castView(view, R.id.media_title, "field 'mediaTitle'");
        view = (View) finder.findRequiredView(source, R.id.media_pic, "field 'mediaPic'");
        target.mediaPic = (ImageView) finder.castView(view, R.id.media_pic, "field 'mediaPic'");
        // playMedia is required like every other field here, so the media layout must always
        // contain play_media as an ImageView.
        view = (View) finder.findRequiredView(source, R.id.play_media, "field 'playMedia'");
        target.playMedia = (ImageView) finder.castView(view, R.id.play_media, "field 'playMedia'");
        // picMediaShow must be a RelativeLayout. Changing pic_media_show to another layout class
        // in the XML fails this cast.
        view = (View) finder.findRequiredView(source, R.id.pic_media_show, "field 'picMediaShow'");
        target.picMediaShow = (RelativeLayout) finder.castView(view, R.id.pic_media_show, "field 'picMediaShow'");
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
        // video_lay is looked up last, so its absence is reported only after every other field has
        // been set.
        view = (View) finder.findRequiredView(source, R.id.video_lay, "field 'videoLay'");
        target.videoLay = (LinearLayout) finder.castView(view, R.id.video_lay, "field 'videoLay'");
    }

    /**
     * Clears exactly the fields bind set, so the holder stops referring to the item's views. Keep
     * it in sync with bind whenever a field is added or removed.
     */
    public void unbind(T target) {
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
