package net.renleria.leaguepage.adapter;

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
 * Binds each view field of FeedAdapter.AlbumViewHolder to its view by resource id, and clears the
 * fields again on unbind. The type bound lets any subclass of the holder use this binder. The
 * fields it writes must stay visible from this package.
 */
public class FeedAdapter$AlbumViewHolder_ViewBinding implements Unbinder {
    private FeedAdapter.AlbumViewHolder target;

    /**
     * Every lookup here is required. If the item layout passed as source lacks any of these ids,
     * findRequiredView throws and the holder is never filled. A layout variant therefore cannot
     * drop a view unless its lookup is changed here. The quoted text only names the field in that
     * error message, so it should follow any rename of the field.
     */
    @UiThread
    public FeedAdapter$AlbumViewHolder_ViewBinding(FeedAdapter.AlbumViewHolder target, View source) {
        this.target = target;

        View view;
        // castView throws if the found view does not fit the field's declared type. Changing a
        // view class in the layout means changing the field type too.
        view = Utils.findRequiredView(source, R.id.home_null, "field 'homeNull'");
        target.homeNull = Utils.castView(view, R.id.home_null, "field 'homeNull'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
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
        target.albumContent = Utils.castView(view, R.id.album_content, "field 'albumContent'", TextViewFixTouchConsume.class);
        // All picture groups (three, six, nine, two, one) are looked up together. So one album
        // layout must hold every group and its slots, even when only one group is shown. Each
        // group's container is looked up after its own image slots.
        view = Utils.findRequiredView(source, R.id.three_pic_one, "field 'three_pic_one'");
        target.three_pic_one = Utils.castView(view, R.id.three_pic_one, "field 'three_pic_one'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.three_pic_two, "field 'three_pic_two'");
        target.three_pic_two = Utils.castView(view, R.id.three_pic_two, "field 'three_pic_two'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.three_pic_three, "field 'three_pic_three'");
        target.three_pic_three = Utils.castView(view, R.id.three_pic_three, "field 'three_pic_three'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.three_pic, "field 'three_pic'");
        target.three_pic = Utils.castView(view, R.id.three_pic, "field 'three_pic'", LinearLayout.class);
        // The six and nine groups bind only three image slots each, the same count as the three
        // group.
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
        // The score header ids are shared with the blog and media holders, so changing them
        // touches all three layouts.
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
        target.albumLay = Utils.castView(view, R.id.album_lay, "field 'albumLay'", LinearLayout.class);
    }

    /**
     * Nulls exactly the fields that bind set, so the holder keeps no views after unbinding. A
     * field added to bind needs a matching line here, or its view stays referenced.
     */
    @Override
    @CallSuper
    public void unbind() {
        FeedAdapter.AlbumViewHolder target = this.target;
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
