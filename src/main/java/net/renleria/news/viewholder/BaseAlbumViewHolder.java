/*
 * Fills one RecyclerView row for a news item that carries a photo album. The row has an optional
 * score strip built from the item's first bound schedule, the album title, a description whose web
 * addresses become tappable icon labels, and up to nine thumbnails laid out in three rows of
 * three. bindData is the only entry point and hands off to fillContent, which resets each reused
 * view before showing the parts the item actually has. The description goes through
 * setLinkifiedText, which splits on "http", finds each address with a regular expression and
 * matchRange, and attaches a NoLineClickSpan that opens the address in WebBrowserActivity.
 * photoUrls and imageViews are public and are rebuilt on every bind.
 */
package net.renleria.news.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.R;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.model.AlbumModel;
import net.renleria.model.Photo;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.network.pojo.News;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;
import net.renleria.view.TextViewFixTouchConsume;

public class BaseAlbumViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set to GONE on every bind, in both the schedule and no-schedule branches.
     */
    @BindView(R.id.bottom_view)
    public View mBottomView;
    @BindView(R.id.album_lay)
    public LinearLayout bAlbumLay;
    @BindView(R.id.album_title)
    public TextView bAlbumTitle;
    /**
     * After setting spanned text, setLinkifiedText installs
     * TextViewFixTouchConsume.LocalLinkMovementMethod on this view. A TextView without a movement
     * method does not pass taps to its ClickableSpans.
     */
    @BindView(R.id.album_content)
    public TextViewFixTouchConsume bAlbumContent;
    /**
     * First thumbnail row. It is the only row shown for one to three photos and receives photos 0
     * to 2 for any larger count.
     */
    @BindView(R.id.three_pic_one)
    public ImageView bThreePicOne;
    @BindView(R.id.three_pic_two)
    public ImageView bThreePicTwo;
    @BindView(R.id.three_pic_three)
    public ImageView bThreePicThree;
    @BindView(R.id.three_pic)
    public View bThreePic;
    /**
     * Second thumbnail row. It is shown for four or more photos and receives photos 3 to 5.
     */
    @BindView(R.id.six_pic_one)
    public ImageView bSixPicOne;
    @BindView(R.id.six_pic_two)
    public ImageView bSixPicTwo;
    @BindView(R.id.six_pic_three)
    public ImageView bSixPicThree;
    @BindView(R.id.six_pic)
    public View bSixPic;
    /**
     * Third thumbnail row. It is shown for seven or more photos and receives photos 6 to 8.
     */
    @BindView(R.id.nine_pic_one)
    public ImageView bNinePicOne;
    @BindView(R.id.nine_pic_two)
    public ImageView bNinePicTwo;
    @BindView(R.id.nine_pic_three)
    public ImageView bNinePicThree;
    @BindView(R.id.nine_pic_three_container)
    public View mbNinePicThreeContainer;
    @BindView(R.id.nine_pic)
    public View bNinePic;
    /**
     * Cleared on each bind. It gets text only when the album has more than nine photos.
     */
    @BindView(R.id.text_more)
    public TextView bTextMore;
    /**
     * Score strip. It is visible only when the news item has at least one bound schedule.
     */
    @BindView(R.id.about_schedule)
    public LinearLayout bAboutSchedule;
    @BindView(R.id.ab_home_name)
    public TextView bAbHomeName;
    @BindView(R.id.ab_home_score)
    public TextView bAbHomeScore;
    @BindView(R.id.ab_away_name)
    public TextView bAbAwayName;
    @BindView(R.id.ab_away_score)
    public TextView bAbAwayScore;
    /**
     * Photo URLs from the last bind, in album order, or null when the album has no photo list. The
     * field is reassigned on each bind, never appended to.
     */
    public List<String> photoUrls = null;
    /**
     * Thumbnail views that received an image on the last bind, in grid order, so entry i shows
     * photoUrls entry i. It holds at most nine views even when photoUrls is longer.
     */
    public List<ImageView> imageViews = null;

    public BaseAlbumViewHolder(View itemView) {
        super(itemView);
        // Binds every @BindView field to its child of itemView. The fields stay null until this
        // runs, so it has to come before any bind call.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Inflates the row layout with attachToRoot false, so parent only supplies layout parameters.
     * RecyclerView adds the returned view to the list itself.
     */
    public static BaseAlbumViewHolder newInstance(ViewGroup parent) {
        return new BaseAlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.base_album_news_item, parent, false));
    }

    /**
     * The adapter calls this for each position it binds. All of the work is done in fillContent.
     */
    public void bindData(News news) {
        fillContent(news);
    }

    /**
     * Works through the row in a fixed order: score strip, photo URL list, description, title,
     * then the thumbnail grid. Each part is either shown with new content or hidden, so nothing
     * from a previously bound item stays visible. The description must be non-null, because trim
     * is called on it directly.
     */
    private void fillContent(News news) {
        AlbumModel album = news.getAlbum();
        List<Schedule> schedules = news.getBindSchedules();
        // A null or empty schedule list takes the else branch, which hides the score strip.
        if (!CollectionUtil.isEmpty(schedules)) {
            bAboutSchedule.setVisibility(View.VISIBLE);
            mBottomView.setVisibility(View.GONE);
            // Only the first schedule is used. Scores are turned into strings for display and
            // parsed back to ints for the comparison below.
            String bAbHomeScoreStr = schedules.get(0).getHomeTeamScore().toString();
            String bAbAwayScoreStr = schedules.get(0).getAwayTeamScore().toString();
            String bAbHomeNameStr = schedules.get(0).getHomeTeamName();
            String bAbAwayNameStr = schedules.get(0).getAwayTeamName();

            // Spacing and the colon are part of the texts. For example, home "A" with 2 and away
            // "B" with 1 gives "A ", "2:", "B" and " 1 ".
            bAbHomeName.setText(bAbHomeNameStr + " ");
            bAbHomeScore.setText(bAbHomeScoreStr + ":");
            bAbAwayName.setText(bAbAwayNameStr);
            bAbAwayScore.setText(" " + bAbAwayScoreStr + " ");
            // The higher score gets cl_win_score and the other gets text_gray, and a draw colors
            // both gray. For example, 2 against 1 colors the home score, and 1 against 1 colors
            // neither.
            if (Integer.parseInt(bAbHomeScoreStr) > Integer.parseInt(bAbAwayScoreStr)) {
                setScoreColors(R.color.cl_win_score, R.color.text_gray);
            } else if (Integer.parseInt(bAbHomeScoreStr) < Integer.parseInt(bAbAwayScoreStr)) {
                setScoreColors(R.color.text_gray, R.color.cl_win_score);
            } else {
                setScoreColors(R.color.text_gray, R.color.text_gray);
            }
        } else {
            // Without a schedule both the strip and the bottom view are hidden, so a recycled row
            // that showed a score loses it.
            mBottomView.setVisibility(View.GONE);
            bAboutSchedule.setVisibility(View.GONE);
        }
        String albumName = album.getAlbumName();
        String description = album.getDescription();
        // Copies only the URL of each Photo, keeping album order. A missing photo list leaves
        // photoUrls null, which sends the grid code to its hide-all branch.
        if (album.getPhotos() != null) {
            photoUrls = new ArrayList<>();
            for (Photo photo : album.getPhotos()) {
                photoUrls.add(photo.getPhotoUrl());
            }
        } else {
            photoUrls = null;
        }

        // Whitespace-only descriptions count as empty and hide the content view.
        if (description.trim().length() > 0) {

            bAlbumContent.setVisibility(View.VISIBLE);
            // Any exception while building the link spans falls back to the raw description, so
            // the row still shows text. One example is a missing label position, which makes
            // matchRange return an empty map whose get then unboxes null.
            try {
                setLinkifiedText(description, bAlbumContent);
            } catch (Exception e) {
                e.printStackTrace();
                bAlbumContent.setText(description);
            }
        } else {
            // Clearing the text drops spans left from the previous item before the view is hidden.
            bAlbumContent.setText("");
            bAlbumContent.setVisibility(View.GONE);
        }


        // A null, empty or whitespace-only album name hides the title.
        if (albumName != null && albumName.trim().length() > 0) {
            bAlbumTitle.setVisibility(View.VISIBLE);
            bAlbumTitle.setText(albumName);
        } else {
            bAlbumTitle.setVisibility(View.GONE);
        }


        // Hides all three rows and clears the more-label before any layout is chosen. The switch
        // below only turns on what the current count needs.
        bThreePic.setVisibility(View.GONE);
        bSixPic.setVisibility(View.GONE);
        bNinePic.setVisibility(View.GONE);
        bTextMore.setText("");

        // A new list on each bind, so imageViews never mixes views from two items.
        imageViews = new ArrayList<>();

        // Glide requests below are tied to the row view's context.
        final Context context = itemView.getContext();
        if (photoUrls != null && photoUrls.size() > 0) {
            // Counts above nine show the total photo count, not the number left over. For example,
            // 12 photos gives "+12", a line break, then the label. The first nine are still drawn
            // by the default case.
            if (photoUrls.size() > 9) {
                bTextMore.setText("+" + (photoUrls.size()) + "\n" + "查看更多");
            }
            // The count picks the layout. 1 to 3 uses row one only, 4 to 6 adds row two, 7 and 8
            // add row three, and 9 or more fill all nine cells. Unused cells in a shown row are
            // INVISIBLE rather than GONE, so they still take layout space.
            switch (photoUrls.size()) {
                // One photo: only the first cell of row one shows an image. Its two neighbours are
                // INVISIBLE and keep their place in the row.
                case 1: {
                    bThreePic.setVisibility(View.VISIBLE);
                    bSixPic.setVisibility(View.GONE);
                    bNinePic.setVisibility(View.GONE);
                    bThreePicOne.setVisibility(View.VISIBLE);
                    bThreePicTwo.setVisibility(View.INVISIBLE);
                    bThreePicThree.setVisibility(View.INVISIBLE);
                    // The URL is a fixed base, then getImagePrefix(), then the photo's path. The
                    // default drawable is shown while loading and on failure. dontAnimate skips
                    // the crossfade, and centerCrop fills the cell.
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicOne);
                    // imageViews gets the same views that were loaded, in the same order as
                    // photoUrls.
                    imageViews.add(bThreePicOne);
                }
                break;
                // Two photos fill the first two cells of row one, and the third cell is INVISIBLE.
                case 2: {
                    bThreePic.setVisibility(View.VISIBLE);
                    bSixPic.setVisibility(View.GONE);
                    bNinePic.setVisibility(View.GONE);
                    bThreePicOne.setVisibility(View.VISIBLE);
                    bThreePicTwo.setVisibility(View.VISIBLE);
                    bThreePicThree.setVisibility(View.INVISIBLE);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicOne);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(1))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicTwo);
                    imageViews.add(bThreePicOne);
                    imageViews.add(bThreePicTwo);
                }
                break;
                // Three photos fill row one exactly. Rows two and three stay GONE.
                case 3: {
                    bThreePic.setVisibility(View.VISIBLE);
                    bSixPic.setVisibility(View.GONE);
                    bNinePic.setVisibility(View.GONE);
                    bThreePicOne.setVisibility(View.VISIBLE);
                    bThreePicTwo.setVisibility(View.VISIBLE);
                    bThreePicThree.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicOne);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(1))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicTwo);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(2))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicThree);
                    imageViews.add(bThreePicOne);
                    imageViews.add(bThreePicTwo);
                    imageViews.add(bThreePicThree);
                }
                break;
                // Four photos: row one full and the first cell of row two. Row three is GONE
                // because it is set first here.
                case 4: {
                    bNinePic.setVisibility(View.GONE);
                    bThreePic.setVisibility(View.VISIBLE);
                    bSixPic.setVisibility(View.VISIBLE);
                    bThreePicOne.setVisibility(View.VISIBLE);
                    bThreePicTwo.setVisibility(View.VISIBLE);
                    bThreePicThree.setVisibility(View.VISIBLE);
                    bSixPicOne.setVisibility(View.VISIBLE);
                    bSixPicTwo.setVisibility(View.INVISIBLE);
                    bSixPicThree.setVisibility(View.INVISIBLE);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicOne);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(1))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicTwo);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(2))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicThree);
                    // Photo index 3 is the first one placed in row two.
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(3))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bSixPicOne);
                    imageViews.add(bThreePicOne);
                    imageViews.add(bThreePicTwo);
                    imageViews.add(bThreePicThree);
                    imageViews.add(bSixPicOne);
                }
                break;
                // Five photos: row one full and two cells of row two, with the last cell of row
                // two INVISIBLE.
                case 5: {
                    bNinePic.setVisibility(View.GONE);
                    bThreePic.setVisibility(View.VISIBLE);
                    bSixPic.setVisibility(View.VISIBLE);
                    bThreePicOne.setVisibility(View.VISIBLE);
                    bThreePicTwo.setVisibility(View.VISIBLE);
                    bThreePicThree.setVisibility(View.VISIBLE);
                    bSixPicOne.setVisibility(View.VISIBLE);
                    bSixPicTwo.setVisibility(View.VISIBLE);
                    bSixPicThree.setVisibility(View.INVISIBLE);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicOne);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(1))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicTwo);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(2))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicThree);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(3))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bSixPicOne);
                    // Photo index 4 goes to the middle cell of row two.
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(4))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bSixPicTwo);
                    imageViews.add(bThreePicOne);
                    imageViews.add(bThreePicTwo);
                    imageViews.add(bThreePicThree);
                    imageViews.add(bSixPicOne);
                    imageViews.add(bSixPicTwo);
                }
                break;
                // Six photos fill rows one and two. Row three stays GONE.
                case 6: {
                    bThreePic.setVisibility(View.VISIBLE);
                    bSixPic.setVisibility(View.VISIBLE);
                    bNinePic.setVisibility(View.GONE);
                    bThreePicOne.setVisibility(View.VISIBLE);
                    bThreePicTwo.setVisibility(View.VISIBLE);
                    bThreePicThree.setVisibility(View.VISIBLE);
                    bSixPicOne.setVisibility(View.VISIBLE);
                    bSixPicTwo.setVisibility(View.VISIBLE);
                    bSixPicThree.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicOne);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(1))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicTwo);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(2))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicThree);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(3))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bSixPicOne);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(4))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bSixPicTwo);
                    // Photo index 5 completes row two.
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(5))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bSixPicThree);
                    // imageViews ends with six entries, matching photoUrls indexes 0 to 5.
                    imageViews.add(bThreePicOne);
                    imageViews.add(bThreePicTwo);
                    imageViews.add(bThreePicThree);
                    imageViews.add(bSixPicOne);
                    imageViews.add(bSixPicTwo);
                    imageViews.add(bSixPicThree);
                }
                break;
                // Seven photos: rows one and two full and the first cell of row three. The other
                // two cells of row three are INVISIBLE.
                case 7: {
                    bThreePic.setVisibility(View.VISIBLE);
                    bSixPic.setVisibility(View.VISIBLE);
                    bNinePic.setVisibility(View.VISIBLE);
                    bThreePicOne.setVisibility(View.VISIBLE);
                    bThreePicTwo.setVisibility(View.VISIBLE);
                    bThreePicThree.setVisibility(View.VISIBLE);
                    bSixPicOne.setVisibility(View.VISIBLE);
                    bSixPicTwo.setVisibility(View.VISIBLE);
                    bSixPicThree.setVisibility(View.VISIBLE);
                    bNinePicOne.setVisibility(View.VISIBLE);
                    bNinePicTwo.setVisibility(View.INVISIBLE);
                    bNinePicThree.setVisibility(View.INVISIBLE);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicOne);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(1))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicTwo);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(2))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicThree);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(3))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bSixPicOne);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(4))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bSixPicTwo);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(5))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bSixPicThree);
                    // Photo index 6 is the first one placed in row three.
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(6))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bNinePicOne);
                    imageViews.add(bThreePicOne);
                    imageViews.add(bThreePicTwo);
                    imageViews.add(bThreePicThree);
                    imageViews.add(bSixPicOne);
                    imageViews.add(bSixPicTwo);
                    imageViews.add(bSixPicThree);
                    imageViews.add(bNinePicOne);
                }
                break;
                // Eight photos leave only the last cell of row three INVISIBLE.
                case 8: {
                    bThreePic.setVisibility(View.VISIBLE);
                    bSixPic.setVisibility(View.VISIBLE);
                    bNinePic.setVisibility(View.VISIBLE);
                    bThreePicOne.setVisibility(View.VISIBLE);
                    bThreePicTwo.setVisibility(View.VISIBLE);
                    bThreePicThree.setVisibility(View.VISIBLE);
                    bSixPicOne.setVisibility(View.VISIBLE);
                    bSixPicTwo.setVisibility(View.VISIBLE);
                    bSixPicThree.setVisibility(View.VISIBLE);
                    bNinePicOne.setVisibility(View.VISIBLE);
                    bNinePicTwo.setVisibility(View.VISIBLE);
                    bNinePicThree.setVisibility(View.INVISIBLE);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicOne);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(1))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicTwo);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(2))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicThree);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(3))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bSixPicOne);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(4))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bSixPicTwo);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(5))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bSixPicThree);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(6))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bNinePicOne);
                    // Photo index 7 goes to the middle cell of row three.
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(7))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bNinePicTwo);
                    imageViews.add(bThreePicOne);
                    imageViews.add(bThreePicTwo);
                    imageViews.add(bThreePicThree);
                    imageViews.add(bSixPicOne);
                    imageViews.add(bSixPicTwo);
                    imageViews.add(bSixPicThree);
                    imageViews.add(bNinePicOne);
                    imageViews.add(bNinePicTwo);
                }
                break;
                // Nine or more photos show all nine cells and load indexes 0 to 8. Any later URLs
                // are not drawn and are reflected only by the count in bTextMore.
                default:
                    bThreePic.setVisibility(View.VISIBLE);
                    bSixPic.setVisibility(View.VISIBLE);
                    bNinePic.setVisibility(View.VISIBLE);
                    bThreePicOne.setVisibility(View.VISIBLE);
                    bThreePicTwo.setVisibility(View.VISIBLE);
                    bThreePicThree.setVisibility(View.VISIBLE);
                    bSixPicOne.setVisibility(View.VISIBLE);
                    bSixPicTwo.setVisibility(View.VISIBLE);
                    bSixPicThree.setVisibility(View.VISIBLE);
                    bNinePicOne.setVisibility(View.VISIBLE);
                    bNinePicTwo.setVisibility(View.VISIBLE);
                    bNinePicThree.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicOne);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(1))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicTwo);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(2))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bThreePicThree);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(3))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bSixPicOne);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(4))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bSixPicTwo);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(5))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bSixPicThree);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(6))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bNinePicOne);
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(7))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bNinePicTwo);
                    // Index 8 is the ninth and last photo the grid can show.
                    Glide.with(context)
                            .load("https://gatewayapi.example/official/" + getImagePrefix() + photoUrls.get(8))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .into(bNinePicThree);
                    // imageViews ends with nine entries here, whatever the size of photoUrls.
                    imageViews.add(bThreePicOne);
                    imageViews.add(bThreePicTwo);
                    imageViews.add(bThreePicThree);
                    imageViews.add(bSixPicOne);
                    imageViews.add(bSixPicTwo);
                    imageViews.add(bSixPicThree);
                    imageViews.add(bNinePicOne);
                    imageViews.add(bNinePicTwo);
                    imageViews.add(bNinePicThree);
                    break;
            }
        } else {
            // Reached when photoUrls is null or empty. The rows were already hidden above, and
            // this repeats it.
            bThreePic.setVisibility(View.GONE);
            bSixPic.setVisibility(View.GONE);
            bNinePic.setVisibility(View.GONE);
        }
    }

    public Map<String, Integer> getHttpPostion(String text) {
        Map<String, Integer> result = null;
        Pattern pattern = null;
        if (text.contains("http")) {
            // The pattern needs a scheme and "://". The host is either a dotted name ending in 2
            // to 6 letters or four dot-separated groups of 1 to 3 digits, followed by any number
            // of ":port" parts of up to four digits and an optional path. The match is
            // case-insensitive.
            pattern = Pattern
                    .compile(
                            "((http|ftp|https)://)" +
                                    "(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))" +
                                    "(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?", Pattern.CASE_INSENSITIVE);
        }
        if (pattern != null) {
            result = new HashMap<>();
            Matcher matcher = pattern.matcher(text);
            if (matcher.find()) {
                result.put("start", matcher.start());
                result.put("end", matcher.end());
            }
        }
        return result;
    }

    /**
     * Rebuilds the text with each matched web address replaced by a clickable label whose first
     * character is drawn as a link icon, then sets it on textView. Exceptions thrown here are left
     * for fillContent to catch.
     */
    private void setLinkifiedText(String text, TextViewFixTouchConsume textView) {
        final String t = "http";
        // Splitting on "http" removes that prefix from each later piece, so the loops add it back.
        // A text that starts with "http" yields an empty first piece.
        String[] span = text.split(t);
        // If split returns no pieces, the else branch shows the text unchanged with the same
        // movement method.
        if (span != null && span.length > 0) {
            // 获取 http 开始结束的位置
            Map<Integer, Map<String, Integer>> positionResult = new HashMap<>();
            // Piece 0 is the text before the first "http", so only pieces from index 1 on are
            // matched.
            for (int i = 0; i < span.length; i++) {
                if (i != 0) {
                    Map<String, Integer> result = new HashMap<>();
                    Pattern pattern = Pattern
                            .compile(
                                    "((http|ftp|https)://)" +
                                            "(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))" +
                                            "(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?", Pattern.CASE_INSENSITIVE);
                    // Matching runs on the re-prefixed piece, so the stored offsets refer to
                    // exactly the string tt rebuilt in the next loop.
                    Matcher matcher = pattern.matcher(t + span[i]);
                    if (matcher.find()) {
                        result.put("start", matcher.start());
                        result.put("end", matcher.end());
                    }
                    // Pieces with no match still get an entry holding an empty map, so the next
                    // loop can append them as plain text.
                    positionResult.put(i, result);
                }
            }

            // The output starts from piece 0. Pieces that held a URL match get the link label;
            // the others are appended as plain text.
            SpannableStringBuilder spanText = new SpannableStringBuilder(span[0]);
            // Each map entry stands for one piece after the first. tt is rebuilt from the key so
            // the offsets stored for that piece apply to it.
            for (Map.Entry<Integer, Map<String, Integer>> map : positionResult.entrySet()) {
                Map<String, Integer> position = map.getValue();
                String tt = t + span[map.getKey()];
                // An empty position map means no address was found, and the piece goes into the
                // output with its "http" restored.
                if (position.isEmpty()) {
                    spanText.append(tt);
                    continue;
                }
                final String regularUrl = tt.substring(position.get("start"), position.get("end"));
                // Replaces every occurrence of the address in the piece with the label, which
                // starts with a space. The example piece becomes the label followed by " now".
                String withoutUrl = tt.replace(tt.substring(position.get("start"), position.get("end")), " 网页链接");
                SpannableString sp = new SpannableString(withoutUrl);
                // 匹配文字
                Map<String, Integer> targetPosition = matchRange(withoutUrl, " 网页链接");
                // Loaded again for each linked piece, because each ImageSpan below receives its
                // own Drawable.
                Drawable mDrawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_link);
                int index = StringUtil.getStringHeighth(withoutUrl);
                // Moves the icon up by the value StringUtil.getStringHeighth returns for this
                // piece, while keeping its intrinsic width and height.
                mDrawable.setBounds(0, -index, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight() - index);
                //替换文本
                ImageSpan imageSpan = new ImageSpan(mDrawable);
                // The ImageSpan covers only the label's first character, the leading space, so the
                // icon is drawn in its place and the rest of the label remains as text.
                sp.setSpan(imageSpan, targetPosition.get("start"), targetPosition.get("start") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // 设置点击事件
                sp.setSpan(new NoLineClickSpan(withoutUrl, regularUrl), targetPosition.get("start"), targetPosition.get("end"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The clickable span covers the whole label, from start to end as found by
                // matchRange, so tapping the icon or the words opens regularUrl.
                spanText.append(sp);
            }
            textView.setText(spanText);
            // Without a movement method the ClickableSpans in spanText would not receive taps.
            textView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        } else {
            textView.setText(text);
            textView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        }
    }

    /**
     * Inner class rather than static, so onClick can reach the enclosing holder's itemView for a
     * Context. Each instance keeps the piece text and the address it opens.
     */
    public class NoLineClickSpan extends ClickableSpan {
        public String text;
        public String url;

        public NoLineClickSpan(String text, String url) {
            super();
            this.text = text;
            this.url = url;
        }

        /**
         * Registers the address with ShareContentManager first, then opens it in
         * WebBrowserActivity. The call also passes 2 and the blog-detail title string.
         */
        @Override
        public void onClick(View widget) {
            Context context = itemView.getContext();
            ShareContentManager.getInstance().setNews(url);
            context.startActivity(WebBrowserActivity.newIntent(context, url, 2, StringUtil.getStringId(R.string.title_activity_blog_detail)));
        }

        /**
         * Does not call super, so the default link color and underline are never applied. The
         * label is drawn in the fixed color without an underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#204c84"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Takes color resource ids, not color values, and resolves them against the row's context
     * before applying them to the two score views.
     */
    private void setScoreColors(int homeColor, int awayColor) {
        bAbHomeScore.setTextColor(ContextCompat.getColor(itemView.getContext(), homeColor));
        bAbAwayScore.setTextColor(ContextCompat.getColor(itemView.getContext(), awayColor));
    }

    /**
     * Returns the "start" and "end" of the first match of temp in text, or an empty map if there
     * is none. temp is compiled as a regular expression, so any regex metacharacters in it would
     * not be matched literally.
     */
    private Map<String, Integer> matchRange(String text, String temp) {
        Map<String, Integer> result = new HashMap<>();
        Pattern pattern = Pattern.compile(temp);
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            result.put("start", matcher.start());
            result.put("end", matcher.end());
        }
        return result;
    }

    /**
     * Goes between the fixed base URL and each photo path. For example, a path "a.jpg" is
     * requested as the base followed by "140_a.jpg".
     */
    private String getImagePrefix() {
        return "140_";
    }


}
