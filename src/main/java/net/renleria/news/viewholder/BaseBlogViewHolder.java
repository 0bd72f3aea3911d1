/*
 * Shows one blog-type news item in a RecyclerView row. newInstance inflates the row layout, the
 * constructor binds its views through ButterKnife, and bindData fills them from a News object.
 * When the item carries linked schedules, the first one supplies team names and scores, coloured
 * by which side scored more; otherwise the schedule strip is hidden. The blog's content string is
 * treated as an image location and loaded with Glide. The address is remembered in the ImageView's
 * tag, so rebinding with the same address skips the reload.
 */
package net.renleria.news.viewholder;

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

import java.util.List;

import net.renleria.R;
import net.renleria.model.Blog;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.pojo.News;

public class BaseBlogViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.blog_title)
    public TextView bBlogTitle;
    @BindView(R.id.blog_image)
    public ImageView bBlogImage;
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
    @BindView(R.id.blog_img)
    public TextView bBlogImg;
    @BindView(R.id.bottom_view)
    public View mBottomView;

    public BaseBlogViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Inflates with attachToRoot false so that RecyclerView attaches the row itself while the
     * parent's layout params still apply.
     */
    public static BaseBlogViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.base_blog_news_item, parent, false);
        return new BaseBlogViewHolder(view);
    }

    public void bindData(News item) {
        bindNews(item);
    }

    private void bindNews(News item) {
        List<Schedule> schedules = item.getBindSchedules();
        Blog blog = item.getBlog();
        // Only the first schedule in the list is displayed. A null or empty list hides the strip.
        if (schedules != null && schedules.size() > 0) {
            bAboutSchedule.setVisibility(View.VISIBLE);
            // mBottomView is set to GONE in both branches here. It is set VISIBLE only in
            // the no-image branch below.
            mBottomView.setVisibility(View.GONE);
            String homeScore = schedules.get(0).getHomeTeamScore().toString();
            String awayScore = schedules.get(0).getAwayTeamScore().toString();
            String homeName = schedules.get(0).getHomeTeamName();
            String awayName = schedules.get(0).getAwayTeamName();
            // The spaces and colon are added here rather than in the layout, so a 3 to 1 result
            // reads as "3:" for home and " 1 " for away.
            bAbHomeName.setText(homeName + " ");
            bAbHomeScore.setText(homeScore + ":");
            bAbAwayName.setText(awayName);
            bAbAwayScore.setText(" " + awayScore + " ");

            // Scores are compared numerically after being turned into strings. With 3 and 1, home
            // gets cl_win_score and away gets text_gray; with 1 and 3 the colours swap; equal
            // scores leave both gray.
            if (Integer.parseInt(homeScore) > Integer.parseInt(awayScore)) {
                setScoreColors(R.color.cl_win_score,R.color.text_gray);
            } else if (Integer.parseInt(homeScore) < Integer.parseInt(awayScore)) {
                setScoreColors(R.color.text_gray,R.color.cl_win_score);
            } else {
                setScoreColors(R.color.text_gray,R.color.text_gray);
            }
        } else {
            bAboutSchedule.setVisibility(View.GONE);
            mBottomView.setVisibility(View.GONE);
        }

        String title = blog.getTitle();

        if (blog.getContent()!=null){
            bBlogImage.setVisibility(View.VISIBLE);
            String net;
            // Content that already contains an http or https scheme is used as it is. Any other
            // value is appended to a fixed gateway prefix.
            if (blog.getContent().contains("http://") || blog.getContent().contains("https://")) {
                net = blog.getContent();
            } else {
                // relative paths are served from the image gateway
                net = "https://gateway.example/official/" + blog.getContent();
            }
            // The tag holds the last address loaded into this recycled ImageView, so binding an
            // item with the same address again does not start a new Glide request.
            if (!net.equals(bBlogImage.getTag())) {
                bBlogImage.setTag(null);

                Glide.with(this.itemView.getContext())
                        .load(net)
                        .dontAnimate()
                        .centerCrop().error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default)
                        .into(bBlogImage);
                bBlogImage.setTag(net);
            }
        }else {
            // The image's tag is not cleared in this branch. A later item with the same address
            // therefore still skips the reload and shows the image already held by the view.
            mBottomView.setVisibility(View.VISIBLE);
            bBlogImage.setVisibility(View.GONE);
        }
        bBlogImg.setVisibility(View.VISIBLE);
        bBlogTitle.setText("   " + title);

    }

    /**
     * Resolves both colour resources against the row's context on every bind, so a recycled holder
     * is always recoloured.
     */
    private void setScoreColors(int homeId , int awayId) {
        bAbHomeScore.setTextColor(ContextCompat.getColor(this.itemView.getContext(),homeId));
        bAbAwayScore.setTextColor(ContextCompat.getColor(this.itemView.getContext(),awayId));
    }


}
