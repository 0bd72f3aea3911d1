/*
 * Connects a BaseAlbumViewHolder to the views of its item layout. The constructor finds each view
 * under source by resource id and stores it in the holder's public fields. unbind() later sets
 * those same fields back to null. The lookups go through ButterKnife's Utils, which throws an
 * exception naming the field when an id is missing or the view has the wrong class, so the layout
 * must contain every id listed here. Both calls are marked for the UI thread, and unbind may run
 * only once per binding.
 */
package net.renleria.news.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.TextViewFixTouchConsume;

public class BaseAlbumViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being populated. It is non-null from construction until the first unbind(), and
     * null afterwards, which is how a repeated unbind is detected.
     */
    public BaseAlbumViewHolder target;

    @UiThread
    public BaseAlbumViewHolder_ViewBinding(BaseAlbumViewHolder target, View source) {
        this.target = target;

        // The description string passed with each lookup only shows up in the exception message,
        // when the view is absent or is not of the requested class.
        target.bAlbumTitle = Utils.findRequiredViewAsType(source, R.id.album_title, "field 'bAlbumTitle'", TextView.class);
        target.bAlbumContent = Utils.findRequiredViewAsType(source, R.id.album_content, "field 'bAlbumContent'", TextViewFixTouchConsume.class);
        target.bThreePicOne = Utils.findRequiredViewAsType(source, R.id.three_pic_one, "field 'bThreePicOne'", ImageView.class);
        target.bThreePicTwo = Utils.findRequiredViewAsType(source, R.id.three_pic_two, "field 'bThreePicTwo'", ImageView.class);
        target.bThreePicThree = Utils.findRequiredViewAsType(source, R.id.three_pic_three, "field 'bThreePicThree'", ImageView.class);
        // Container views are fetched with findRequiredView and no type argument, so any View
        // subclass satisfies these ids.
        target.bThreePic = Utils.findRequiredView(source, R.id.three_pic, "field 'bThreePic'");
        target.bSixPicOne = Utils.findRequiredViewAsType(source, R.id.six_pic_one, "field 'bSixPicOne'", ImageView.class);
        target.bSixPicTwo = Utils.findRequiredViewAsType(source, R.id.six_pic_two, "field 'bSixPicTwo'", ImageView.class);
        target.bSixPicThree = Utils.findRequiredViewAsType(source, R.id.six_pic_three, "field 'bSixPicThree'", ImageView.class);
        target.bSixPic = Utils.findRequiredView(source, R.id.six_pic, "field 'bSixPic'");
        target.bNinePicOne = Utils.findRequiredViewAsType(source, R.id.nine_pic_one, "field 'bNinePicOne'", ImageView.class);
        target.bNinePicTwo = Utils.findRequiredViewAsType(source, R.id.nine_pic_two, "field 'bNinePicTwo'", ImageView.class);
        // The nine-picture group wraps its third image in a separate container, bound just before
        // the image itself. Both ids must exist in the layout.
        target.mbNinePicThreeContainer = Utils.findRequiredView(source, R.id.nine_pic_three_container, "field 'mbNinePicThreeContainer'");
        target.bNinePicThree = Utils.findRequiredViewAsType(source, R.id.nine_pic_three, "field 'bNinePicThree'", ImageView.class);
        target.bNinePic = Utils.findRequiredView(source, R.id.nine_pic, "field 'bNinePic'");
        target.bAbHomeName = Utils.findRequiredViewAsType(source, R.id.ab_home_name, "field 'bAbHomeName'", TextView.class);
        target.bAbHomeScore = Utils.findRequiredViewAsType(source, R.id.ab_home_score, "field 'bAbHomeScore'", TextView.class);
        target.bAbAwayScore = Utils.findRequiredViewAsType(source, R.id.ab_away_score, "field 'bAbAwayScore'", TextView.class);
        target.bAbAwayName = Utils.findRequiredViewAsType(source, R.id.ab_away_name, "field 'bAbAwayName'", TextView.class);
        target.bAboutSchedule = Utils.findRequiredViewAsType(source, R.id.about_schedule, "field 'bAboutSchedule'", LinearLayout.class);
        target.bTextMore = Utils.findRequiredViewAsType(source, R.id.text_more, "field 'bTextMore'", TextView.class);
        target.bAlbumLay = Utils.findRequiredViewAsType(source, R.id.album_lay, "field 'bAlbumLay'", LinearLayout.class);
        target.mBottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared first, so a second call sees null and throws
        // instead of working on an already cleared holder.
        BaseAlbumViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the holder's view fields are null, so no code may touch them after unbind
        // without binding again.
        target.bAlbumTitle = null;
        target.bAlbumContent = null;
        target.bThreePicOne = null;
        target.bThreePicTwo = null;
        target.bThreePicThree = null;
        target.bThreePic = null;
        target.bSixPicOne = null;
        target.bSixPicTwo = null;
        target.bSixPicThree = null;
        target.bSixPic = null;
        target.bNinePicOne = null;
        target.bNinePicTwo = null;
        target.mbNinePicThreeContainer = null;
        target.bNinePicThree = null;
        target.bNinePic = null;
        target.bAbHomeName = null;
        target.bAbHomeScore = null;
        target.bAbAwayScore = null;
        target.bAbAwayName = null;
        target.bAboutSchedule = null;
        target.bTextMore = null;
        target.bAlbumLay = null;
        target.mBottomView = null;
    }
}
