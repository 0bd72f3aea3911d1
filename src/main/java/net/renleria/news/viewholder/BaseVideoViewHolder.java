/*
 * Shows a video news row: title, thumbnail, play icon and an optional score strip for a linked
 * match. newInstance inflates base_video_news_item, and the constructor binds the annotated fields
 * through ButterKnife. bindData hands the News to bindNews, which shows either the score strip or
 * the bottom spacer view, colours the scores with setScoreColors and loads the thumbnail. Every
 * bind sets both of those visibilities, so recycled rows never keep the previous row's layout.
 */
package net.renleria.news.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import net.renleria.R;
import net.renleria.model.VideoModel;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.pojo.News;
import net.renleria.util.CollectionUtil;

public class BaseVideoViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.media_title)
    public TextView bMediaTitle;
    @BindView(R.id.media_pic)
    public ImageView bMediaPic;
    @BindView(R.id.play_media)
    public ImageView bPlayMedia;
    @BindView(R.id.pic_media_show)
    public RelativeLayout bPicMediaShow;
    @BindView(R.id.ab_home_name)
    public TextView bAbHomeName;
    @BindView(R.id.ab_home_score)
    public TextView bAbHomeScore;
    @BindView(R.id.ab_away_score)
    public TextView bAbAwayScore;
    @BindView(R.id.ab_away_name)
    public TextView bAbAwayName;
    @BindView(R.id.about_schedule)
    public LinearLayout bAboutSchedule;
    @BindView(R.id.video_lay)
    public LinearLayout bVideoLay;
    /**
     * Shown only when the news has no linked schedules; it and bAboutSchedule are never visible
     * together after a bind.
     */
    @BindView(R.id.bottom_view)
    public View mBottomView;






    public static BaseVideoViewHolder newInstance(ViewGroup parent) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_video_news_item, parent, false);


        return new BaseVideoViewHolder(itemView);
    }

    public BaseVideoViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    private void bindNews(News t) {
        List<Schedule> bindSchedules = t.getBindSchedules();
        VideoModel video = t.getVideo();
        // Only the first linked schedule is displayed; any further entries are ignored.
        if (!CollectionUtil.isEmpty(bindSchedules)) {
            mBottomView.setVisibility(View.GONE);
            bAboutSchedule.setVisibility(View.VISIBLE);
            // Scores are boxed values turned into text and parsed back for comparison, so both
            // must be non-null and render as plain integers.
            String homeScore = bindSchedules.get(0).getHomeTeamScore().toString();
            String awayScore = bindSchedules.get(0).getAwayTeamScore().toString();
            String homeTeamName = bindSchedules.get(0).getHomeTeamName();
            String awayTeamName = bindSchedules.get(0).getAwayTeamName();

            // The spacing builds one line across four views. For example, home "A" 3 and away "B"
            // 1 gives "A ", "3:", " 1 " and "B".
            bAbHomeName.setText(homeTeamName + " ");
            bAbHomeScore.setText(homeScore + ":");

            bAbAwayName.setText(awayTeamName);
            bAbAwayScore.setText(" " + awayScore + " ");
            // The higher score gets cl_win_score and the other text_gray, e.g. 3 against 1 colours
            // home as the winner. A tie colours both gray.
            if (Integer.parseInt(homeScore) > Integer.parseInt(awayScore)) {

                setScoreColors(R.color.cl_win_score, R.color.text_gray);
            } else if (Integer.parseInt(homeScore) < Integer.parseInt(awayScore)) {
                setScoreColors(R.color.text_gray, R.color.cl_win_score);
            } else {
                setScoreColors(R.color.text_gray, R.color.text_gray);
            }

        } else {
            mBottomView.setVisibility(View.VISIBLE);

            bAboutSchedule.setVisibility(View.GONE);

        }
        // t.getVideo() must be non-null. The thumbnail URL is a fixed gateway base, then
        // getImageUrlPrefix(), then the thumbnail path.
        String parentName = video.getTitle();
        String imgsUrl = video.getThumbnailUrl();
        Glide.with(itemView.getContext()).load("https://gateway.example/official/" + getImageUrlPrefix() + imgsUrl).
                dontAnimate().
                error(R.drawable.bg_media_default).
                placeholder(R.drawable.bg_media_default).
                into(bMediaPic);
        // The play icon is made visible on every bind, whether or not a schedule strip is shown.
        bPlayMedia.setVisibility(View.VISIBLE);
        bMediaTitle.setText(parentName);
    }


    public void bindData(News t) {
        bindNews(t);
    }


    private void setScoreColors(int homeColor, int awayColor) {
        bAbHomeScore.setTextColor(ContextCompat.getColor(itemView.getContext(), homeColor));

        bAbAwayScore.setTextColor(ContextCompat.getColor(itemView.getContext(), awayColor));

    }


    /**
     * Size prefix placed before the thumbnail path, matching the "140_" used for team logos.
     */
    private String getImageUrlPrefix() {
        return "140_";
    }
}
