package net.renleria.teampage.dapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds a MediaViewHolder. It uses the same user header, score row and counters as the album and
 * blog holders. In place of pictures it has a title, a preview image, a play image and their
 * RelativeLayout container.
 */
public class TeamScheduleFeedFragmentAdapter$MediaViewHolder_ViewBinding implements Unbinder {
    private TeamScheduleFeedFragmentAdapter.MediaViewHolder target;

    /**
     * Every lookup is required and type-checked. A missing id or a mismatched widget class throws
     * with the quoted field name, leaving earlier fields set.
     */
    @UiThread
    public TeamScheduleFeedFragmentAdapter$MediaViewHolder_ViewBinding(TeamScheduleFeedFragmentAdapter.MediaViewHolder target, View source) {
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
        view = Utils.findRequiredView(source, R.id.media_title, "field 'mediaTitle'");
        target.mediaTitle = Utils.castView(view, R.id.media_title, "field 'mediaTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.media_pic, "field 'mediaPic'");
        target.mediaPic = Utils.castView(view, R.id.media_pic, "field 'mediaPic'", ImageView.class);
        // playMedia is required like every other field here, so the media layout must always
        // contain play_media as an ImageView.
        view = Utils.findRequiredView(source, R.id.play_media, "field 'playMedia'");
        target.playMedia = Utils.castView(view, R.id.play_media, "field 'playMedia'", ImageView.class);
        // picMediaShow must be a RelativeLayout. Changing pic_media_show to another layout class
        // in the XML fails this cast.
        view = Utils.findRequiredView(source, R.id.pic_media_show, "field 'picMediaShow'");
        target.picMediaShow = Utils.castView(view, R.id.pic_media_show, "field 'picMediaShow'", RelativeLayout.class);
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
        // video_lay is looked up last, so its absence is reported only after every other field has
        // been set.
        view = Utils.findRequiredView(source, R.id.video_lay, "field 'videoLay'");
        target.videoLay = Utils.castView(view, R.id.video_lay, "field 'videoLay'", LinearLayout.class);
    }

    /**
     * Clears exactly the fields bind set, so the holder stops referring to the item's views. Keep
     * it in sync with bind whenever a field is added or removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        TeamScheduleFeedFragmentAdapter.MediaViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
