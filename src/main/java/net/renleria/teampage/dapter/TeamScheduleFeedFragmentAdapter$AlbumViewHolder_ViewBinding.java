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
import net.renleria.view.TextViewFixTouchConsume;

/**
 * Binds the views of one album feed item into an AlbumViewHolder. Every lookup is required. If the
 * layout lacks one of these ids, or holds it as a different widget class, bind throws, and the
 * error names the field from the quoted description.
 */
public class TeamScheduleFeedFragmentAdapter$AlbumViewHolder_ViewBinding implements Unbinder {
    private TeamScheduleFeedFragmentAdapter.AlbumViewHolder target;

    /**
     * source is the view searched for ids. Fields are assigned in this order, so a
     * failure partway leaves the earlier fields set and the later ones untouched.
     */
    @UiThread
    public TeamScheduleFeedFragmentAdapter$AlbumViewHolder_ViewBinding(TeamScheduleFeedFragmentAdapter.AlbumViewHolder target, View source) {
        this.target = target;

        // The quoted description only feeds error messages. Keep it matching the field name so a
        // failure points at the right field.
        View view = Utils.findRequiredView(source, R.id.home_null, "field 'homeNull'");
        target.homeNull = Utils.castView(view, R.id.home_null, "field 'homeNull'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
        // The cast passes only if the widget declared under user_icon is a CircleImageView or a
        // subclass of it. A plain ImageView there fails the cast.
        target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.user_nick, "field 'userNick'");
        target.userNick = Utils.castView(view, R.id.user_nick, "field 'userNick'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dybanyc_time, "field 'dybanycTime'");
        target.dybanycTime = Utils.castView(view, R.id.dybanyc_time, "field 'dybanycTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dybanyc_layout, "field 'dybanycLayout'");
        target.dybanycLayout = Utils.castView(view, R.id.dybanyc_layout, "field 'dybanycLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.relation_static, "field 'relationStatic'");
        target.relationStatic = Utils.castView(view, R.id.relation_static, "field 'relationStatic'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relation_lay, "field 'relationLay'");
        target.relationLay = Utils.castView(view, R.id.relation_lay, "field 'relationLay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.user_ll, "field 'userLl'");
        target.userLl = Utils.castView(view, R.id.user_ll, "field 'userLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.home_user, "field 'homeUser'");
        target.homeUser = Utils.castView(view, R.id.home_user, "field 'homeUser'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.album_title, "field 'albumTitle'");
        target.albumTitle = Utils.castView(view, R.id.album_title, "field 'albumTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.album_content, "field 'albumContent'");
        // albumContent needs a TextViewFixTouchConsume, so a plain TextView under album_content
        // fails the cast.
        target.albumContent = Utils.castView(view, R.id.album_content, "field 'albumContent'", TextViewFixTouchConsume.class);
        // The picture slots and containers for the three, six, nine, two and one picture rows are
        // all required. The album layout must declare every one of these ids, not just the row an
        // item uses.
        view = Utils.findRequiredView(source, R.id.three_pic_one, "field 'three_pic_one'");
        target.three_pic_one = Utils.castView(view, R.id.three_pic_one, "field 'three_pic_one'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.three_pic_two, "field 'three_pic_two'");
        target.three_pic_two = Utils.castView(view, R.id.three_pic_two, "field 'three_pic_two'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.three_pic_three, "field 'three_pic_three'");
        target.three_pic_three = Utils.castView(view, R.id.three_pic_three, "field 'three_pic_three'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.three_pic, "field 'three_pic'");
        target.three_pic = Utils.castView(view, R.id.three_pic, "field 'three_pic'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.six_pic_one, "field 'six_pic_one'");
        target.six_pic_one = Utils.castView(view, R.id.six_pic_one, "field 'six_pic_one'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.six_pic_two, "field 'six_pic_two'");
        target.six_pic_two = Utils.castView(view, R.id.six_pic_two, "field 'six_pic_two'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.six_pic_three, "field 'six_pic_three'");
        target.six_pic_three = Utils.castView(view, R.id.six_pic_three, "field 'six_pic_three'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.six_pic, "field 'six_pic'");
        target.six_pic = Utils.castView(view, R.id.six_pic, "field 'six_pic'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.nine_pic_one, "field 'nine_pic_one'");
        target.nine_pic_one = Utils.castView(view, R.id.nine_pic_one, "field 'nine_pic_one'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.nine_pic_two, "field 'nine_pic_two'");
        target.nine_pic_two = Utils.castView(view, R.id.nine_pic_two, "field 'nine_pic_two'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.nine_pic_three, "field 'nine_pic_three'");
        target.nine_pic_three = Utils.castView(view, R.id.nine_pic_three, "field 'nine_pic_three'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.nine_pic, "field 'nine_pic'");
        target.nine_pic = Utils.castView(view, R.id.nine_pic, "field 'nine_pic'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.two_pic_one, "field 'two_pic_one'");
        target.two_pic_one = Utils.castView(view, R.id.two_pic_one, "field 'two_pic_one'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.two_pic_two, "field 'two_pic_two'");
        target.two_pic_two = Utils.castView(view, R.id.two_pic_two, "field 'two_pic_two'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.two_pic, "field 'two_pic'");
        target.two_pic = Utils.castView(view, R.id.two_pic, "field 'two_pic'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.one_pic_one, "field 'one_pic_one'");
        target.one_pic_one = Utils.castView(view, R.id.one_pic_one, "field 'one_pic_one'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.one_pic, "field 'one_pic'");
        target.one_pic = Utils.castView(view, R.id.one_pic, "field 'one_pic'", LinearLayout.class);
        // The score row, schedule link and like and comment counters below use the same ids and
        // widget types in the blog and media binders. A change to these shared views must keep all
        // three binders in step.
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
        view = Utils.findRequiredView(source, R.id.album_lay, "field 'albumLay'");
        // album_lay is looked up last, so if it is missing the error comes only after every other
        // field has been set.
        target.albumLay = Utils.castView(view, R.id.album_lay, "field 'albumLay'", LinearLayout.class);
    }

    /**
     * Clears exactly the fields bind assigned, so the holder no longer refers to the item's views.
     * A field added to bind must also be nulled here, or it keeps its view reachable after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        TeamScheduleFeedFragmentAdapter.AlbumViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeNull = null;
        target.userIcon = null;
        target.userNick = null;
        target.dybanycTime = null;
        target.dybanycLayout = null;
        target.relationStatic = null;
        target.relationLay = null;
        target.userLl = null;
        target.homeUser = null;
        target.albumTitle = null;
        target.albumContent = null;
        target.three_pic_one = null;
        target.three_pic_two = null;
        target.three_pic_three = null;
        target.three_pic = null;
        target.six_pic_one = null;
        target.six_pic_two = null;
        target.six_pic_three = null;
        target.six_pic = null;
        target.nine_pic_one = null;
        target.nine_pic_two = null;
        target.nine_pic_three = null;
        target.nine_pic = null;
        target.two_pic_one = null;
        target.two_pic_two = null;
        target.two_pic = null;
        target.one_pic_one = null;
        target.one_pic = null;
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
        target.albumLay = null;
    }
}
