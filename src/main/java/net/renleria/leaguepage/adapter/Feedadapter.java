/*
 * Feeds a RecyclerView of news entries, each shown as one of four row kinds: a blog article, a
 * photo album, a video, or a live entry that LeagueLiveViewHolder binds itself. onCreateViewHolder
 * picks the row layout from the view type, and onBindViewHolder dispatches on the holder's class
 * to bindBlog, bindAlbum, bindMedia or the live holder's bindData. The three local binders share
 * helpers that fill an optional match summary from the first bound schedule, colour the winning
 * score and style the match status badge. Every row stores its position as the tag of its
 * clickable view and routes taps through the adapter's onClick to one external listener. Photo,
 * link, play and schedule taps start activities directly from the stored context.
 */
package net.renleria.leaguepage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.leaguepage.viewHolder.LeagueLiveViewHolder;
import net.renleria.model.AlbumModel;
import net.renleria.model.Blog;
import net.renleria.model.LeagueInfoModel;
import net.renleria.model.Photo;
import net.renleria.model.VideoModel;
import net.renleria.mvp.customInteface.OnViewItemClickListener;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.network.pojo.News;
import net.renleria.photoview.BigPhotoViewActivity;
import net.renleria.util.BitmapUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.DynamicChange;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.TextViewFixTouchConsume;

/**
 * 动态列表的适配器：博客、相册、视频和直播
 */
public class Feedadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * The backing list, used by reference: getItemCount and onBindViewHolder read it directly, so
     * whoever changes it must also notify the adapter.
     */
    public List<News> newsList;
    /**
     * Used for every Glide request, colour and string lookup, and every startActivity call in this
     * adapter.
     */
    public Context context;
    public final int viewType6 = 6;

    /**
     * Receives row taps forwarded by onClick; while it is null, taps on a row body do nothing.
     */
    public OnViewItemClickListener itemClickListener;
    /**
     * Dismissed by the handler on either save result when it is set; nothing in this class assigns
     * it.
     */
    public CustomProgressDialog progressDialog;

    /**
     * Stored by the constructor; bindMedia declares its own local name from the league info rather
     * than reading this field.
     */
    public String name;

    /**
     * League data read when a video's play button is tapped, to get the league short name for the
     * share info.
     */
    public LeagueInfoModel leagueInfo;

    /**
     * Message codes the handler understands; the handler ignores any other what value.
     */
    public final int saveSuccessWhat = 1000;//保存成功
    public final int saveFailWhat = 1001;//保存失败

    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * constructs the adapter. Messages with either save code close the progress dialog if present
     * and show a toast.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case saveSuccessWhat:
                    //成功
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // msg.obj is joined to the success text by string concatenation, so a null obj
                    // shows as the word null.
                    ToastUtil.makeShortText(context, context.getString(R.string.save_picture_success) + msg.obj);
                    break;
                case saveFailWhat:
                    //失败
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ToastUtil.makeShortText(context, context.getString(R.string.save_picture_failed));

                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Keeps the caller's list and league data by reference, not as copies. The list must not be
     * null, because getItemCount calls size on it.
     */
    public Feedadapter(Context context, List<News> newsList, LeagueInfoModel leagueInfo, String name) {
        this.context = context;
        this.newsList = newsList;
        this.leagueInfo = leagueInfo;
        this.name = name;
    }

    @Override
    public int getItemCount() {
        // Counts every news item, whatever its row kind.
        return newsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // get throws IndexOutOfBoundsException if the list shrank without the adapter being
        // notified.
        News news = newsList.get(position);
        // Each branch binds the content, tags the clickable view with the position and sets the
        // adapter as its click listener. The tag is rewritten on every bind because a recycled
        // holder still carries the tag of its previous position.
        if (holder instanceof BlogViewHolder) {
            BlogViewHolder blogViewHolder = (BlogViewHolder) holder;
            bindBlog(news, blogViewHolder);
            blogViewHolder.itemView.setTag(position);
            blogViewHolder.itemView.setOnClickListener(this);
        } else if (holder instanceof AlbumViewHolder) {
            AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
            bindAlbum(news, albumViewHolder);
            albumViewHolder.itemView.setTag(position);
            albumViewHolder.itemView.setOnClickListener(this);
        } else if (holder instanceof MediaViewHolder) {
            MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
            bindMedia(news, mediaViewHolder);
            mediaViewHolder.itemView.setTag(position);
            mediaViewHolder.itemView.setOnClickListener(this);
        } else if (holder instanceof LeagueLiveViewHolder) {
            LeagueLiveViewHolder liveViewHolder = (LeagueLiveViewHolder) holder;
            liveViewHolder.bindData(news);
            liveViewHolder.mTitleLayout.setTag(position);
            liveViewHolder.mTitleLayout.setOnClickListener(this);
        }
    }

    /**
     * Unboxes the tag set in onBindViewHolder, which is the position at bind time; a view reaching
     * here without an Integer tag would throw.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * View type 4 gives a blog row, 5 an album row and 9 a live row built by LeagueLiveViewHolder;
     * every other value, 6 included, gives a video row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 4) {
            // attachToRoot is false because RecyclerView attaches the row itself, while the parent
            // is still passed so its layout params apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_bolg_new, parent, false);
            return new BlogViewHolder(view);
        }

        if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_picture_item, parent, false);
            return new AlbumViewHolder(view);
        }
        if (viewType == 9) {
            return LeagueLiveViewHolder.newInstance(parent,context);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_media_video, parent, false);
            return new MediaViewHolder(view);
        }
    }


    /**
     * Replaces any earlier listener; passing null stops row taps from being forwarded.
     */
    public void setOnItemClickListener(OnViewItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * @param isTop    是否是置顶
     * @param id       动态id
     * @param url      网页路径
     * @param leagueId 联赛id
     */
    public void startWebview(boolean isTop, long id, String type, String url, long leagueId) {
        // Opens the in-app browser on url with the fixed value 3 and the blog detail title string;
        // bindMedia's play button is the caller shown here.
        context.startActivity(WebBrowserActivity.newIntent(context, url, 3,
                StringUtil.getStringId(R.string.title_activity_blog_detail)));
    }


    /*绑定相册数据的处理*/
    private void bindAlbum(News news, final AlbumViewHolder holder) {
        // Album rows always show the dynamic header and hide the relation strip, resetting
        // whatever a recycled holder showed before.
        holder.dybanycLayout.setVisibility(View.VISIBLE);
        holder.relationLay.setVisibility(View.GONE);
        AlbumModel album = news.getAlbum();
        List<Schedule> scheduleList = news.getBindSchedules();
        // Only the first bound schedule is summarised; when CollectionUtil reports the list empty,
        // the summary is hidden.
        if (!CollectionUtil.isEmpty(scheduleList)) {
            holder.aboutSchedule.setVisibility(View.VISIBLE);
            // Scores are turned into strings here and parsed back below, so each score's toString
            // must be a plain integer or parseInt throws NumberFormatException and the bind fails.
            String homeScore = scheduleList.get(0).getHomeTeamScore().toString();
            String awayScore = scheduleList.get(0).getAwayTeamScore().toString();
            String homeName = scheduleList.get(0).getHomeTeamName();
            String awayName = scheduleList.get(0).getAwayTeamName();
            // Spacing and a colon are built into the texts: scores 3 and 1 become "3:" and " 1 ",
            // and the home name gets a trailing space.
            holder.abHomeName.setText(homeName + " ");
            holder.abHomeScore.setText(homeScore + ":");
            holder.abAwayName.setText(awayName);
            holder.abAwayScore.setText(" " + awayScore + " ");
            // Winner colouring: with 3 against 1 the home score gets cl_win_score and the away
            // score text_gray; 1 against 3 swaps the colours, and a draw leaves both gray.
            if (Integer.parseInt(homeScore) > Integer.parseInt(awayScore)) {
                setAlbumScoreColors(holder, R.color.cl_win_score, R.color.text_gray);
            } else if (Integer.parseInt(homeScore) < Integer.parseInt(awayScore)) {
                setAlbumScoreColors(holder, R.color.text_gray, R.color.cl_win_score);
            } else {
                setAlbumScoreColors(holder, R.color.text_gray, R.color.text_gray);
            }

            // Captured for the click lambda below, which passes it to ScheduleDetailActivity as
            // the "schedule" extra.
            final Schedule schedule = scheduleList.get(0);

            String status = schedule.getMatchStatus();
            setStatusStyle(status, holder.gameStaticPicture);

            holder.aboutSchedule.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("schedule", schedule);
                intent.setClass(context, ScheduleDetailActivity.class);
                context.startActivity(intent);
            });

        } else {
            holder.aboutSchedule.setVisibility(View.GONE);
        }
        // A null add time shows the just-now string instead of a relative time from DynamicChange.
        if (album.getAddTime() != null) {
            DynamicChange dynamicChange = new DynamicChange(context, album.getAddTime());
            String time = dynamicChange.changeMatchTime();
            holder.dybanycTime.setText(time);
        } else {
            holder.dybanycTime.setText(R.string.just_now);
        }
        String albumName = album.getAlbumName();
        String albumContent = album.getDescription();
        // Stays null when the album has no photo list, which sends the layout to the branch that
        // hides every photo row.
        List<String> urlList = null;

        if (album.getPhotos() != null) {
            urlList = new ArrayList<>();

            // Keeps only the raw photo paths, in album order: the photo at index k here is the one
            // grid cell k shows and the one picClick k opens.
            for (Photo photo : album.getPhotos()) {
                urlList.add(photo.getPhotoUrl());
            }
        }
        //判断正文是否为空
        if (!TextUtils.isEmpty(albumContent)) {
            holder.albumContent.setVisibility(View.VISIBLE);
            try {
                setTextWithLinks(albumContent, holder.albumContent);
            } catch (Exception e) {
                e.printStackTrace();
                holder.albumContent.setText(albumContent);
            }
        } else {
            holder.albumContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(albumName)) {
            holder.albumTitle.setVisibility(View.VISIBLE);
            holder.albumTitle.setText(albumName);
        } else {
            holder.albumTitle.setVisibility(View.GONE);
        }
        //按照图片数量处理显示的方式
        List<ImageView> allImageViews = new ArrayList<>();
        // The layout is chosen by photo count. One photo uses its own row, two use the two-cell
        // row, three fill the first three-cell row, four to six add the second row, and seven and
        // eight add the third. Nine or more fill all nine cells, and photos past the ninth are not
        // drawn.
        if (urlList != null && urlList.size() > 0) {
            switch (urlList.size()) {
                case 1:
                    // Every row's visibility is set explicitly in each case, so a recycled holder
                    // never keeps rows from its previous album.
                    holder.one_pic.setVisibility(View.VISIBLE);
                    holder.two_pic.setVisibility(View.GONE);
                    holder.three_pic.setVisibility(View.GONE);
                    holder.six_pic.setVisibility(View.GONE);
                    holder.nine_pic.setVisibility(View.GONE);
                    holder.one_pic_one.setVisibility(View.VISIBLE);
                    // The single-photo load goes into a custom target kept on the holder. Clearing
                    // the previous target cancels a load started for the item this holder showed
                    // before, so a late bitmap cannot land on the wrong row.
                    if (holder.onePicTarget != null) {
                        Glide.with(context).clear(holder.onePicTarget);
                    }
                    // Loaded as a bitmap with both the memory cache and the disk cache skipped,
                    // and with a different size prefix from the grid cells, so every bind fetches
                    // it again.
                    holder.onePicTarget = Glide.with(context)
                            .asBitmap()
                            .load("https://gatewayapi.example/official/960_" + urlList.get(0))
                            .skipMemoryCache(true)
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // The view's current size is the resampling target: the bitmap
                                    // is encoded to bytes and decoded again by BitmapUtil at that
                                    // size before it is shown.
                                    int width = holder.one_pic_one.getWidth();
                                    int height = holder.one_pic_one.getHeight();
                                    byte[] data = BitmapUtil.Bitmap2Bytes(resource);
                                    holder.one_pic_one.setImageBitmap(BitmapUtil.decodeSampleBitmap(data, width, height, resource));
                                }
                            });
                    allImageViews.add(holder.one_pic_one);
                    break;
                // Two photos use the dedicated two-cell row and hide every other row.
                case 2:
                    holder.one_pic.setVisibility(View.GONE);
                    holder.two_pic.setVisibility(View.VISIBLE);
                    holder.three_pic.setVisibility(View.GONE);
                    holder.six_pic.setVisibility(View.GONE);
                    holder.nine_pic.setVisibility(View.GONE);
                    holder.two_pic_one.setVisibility(View.VISIBLE);
                    holder.two_pic_two.setVisibility(View.VISIBLE);
                    // Grid cells load the thumbnail form by putting getThumbnailPrefix between the
                    // base path and the raw path, with centre crop and the default media drawable
                    // while loading and on error.
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.two_pic_one);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(1))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.two_pic_two);
                    allImageViews.add(holder.two_pic_one);
                    allImageViews.add(holder.two_pic_two);
                    break;
                // Three photos fill only the first three-cell row.
                case 3:
                    holder.one_pic.setVisibility(View.GONE);
                    holder.two_pic.setVisibility(View.GONE);
                    holder.six_pic.setVisibility(View.GONE);
                    holder.nine_pic.setVisibility(View.GONE);
                    holder.three_pic.setVisibility(View.VISIBLE);
                    holder.three_pic_one.setVisibility(View.VISIBLE);
                    holder.three_pic_two.setVisibility(View.VISIBLE);
                    holder.three_pic_three.setVisibility(View.VISIBLE);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_one);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(1))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_two);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(2))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_three);
                    allImageViews.add(holder.three_pic_one);
                    allImageViews.add(holder.three_pic_two);
                    allImageViews.add(holder.three_pic_three);
                    break;
                // Four photos: the first row is full and the second shows only its first cell. The
                // last two cells are INVISIBLE rather than GONE, so they keep their space in the
                // row.
                case 4:
                    holder.one_pic.setVisibility(View.GONE);
                    holder.two_pic.setVisibility(View.GONE);
                    holder.nine_pic.setVisibility(View.GONE);
                    holder.three_pic.setVisibility(View.VISIBLE);
                    holder.six_pic.setVisibility(View.VISIBLE);
                    holder.three_pic_one.setVisibility(View.VISIBLE);
                    holder.three_pic_two.setVisibility(View.VISIBLE);
                    holder.three_pic_three.setVisibility(View.VISIBLE);
                    holder.six_pic_one.setVisibility(View.VISIBLE);
                    holder.six_pic_two.setVisibility(View.INVISIBLE);
                    holder.six_pic_three.setVisibility(View.INVISIBLE);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_one);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(1))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_two);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(2))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_three);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(3))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.six_pic_one);

                    allImageViews.add(holder.three_pic_one);
                    allImageViews.add(holder.three_pic_two);
                    allImageViews.add(holder.three_pic_three);
                    allImageViews.add(holder.six_pic_one);
                    break;
                // Five photos use the same two rows as four, with only six_pic_three left
                // invisible.
                case 5:
                    holder.one_pic.setVisibility(View.GONE);
                    holder.two_pic.setVisibility(View.GONE);
                    holder.nine_pic.setVisibility(View.GONE);
                    holder.three_pic.setVisibility(View.VISIBLE);
                    holder.six_pic.setVisibility(View.VISIBLE);
                    holder.three_pic_one.setVisibility(View.VISIBLE);
                    holder.three_pic_two.setVisibility(View.VISIBLE);
                    holder.three_pic_three.setVisibility(View.VISIBLE);
                    holder.six_pic_one.setVisibility(View.VISIBLE);
                    holder.six_pic_two.setVisibility(View.VISIBLE);
                    holder.six_pic_three.setVisibility(View.INVISIBLE);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_one);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(1))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_two);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(2))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_three);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(3))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.six_pic_one);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(4))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.six_pic_two);
                    allImageViews.add(holder.three_pic_one);
                    allImageViews.add(holder.three_pic_two);
                    allImageViews.add(holder.three_pic_three);
                    allImageViews.add(holder.six_pic_one);
                    allImageViews.add(holder.six_pic_two);
                    break;
                // Six photos fill the first two rows completely.
                case 6:
                    holder.one_pic.setVisibility(View.GONE);
                    holder.two_pic.setVisibility(View.GONE);
                    holder.nine_pic.setVisibility(View.GONE);
                    holder.three_pic.setVisibility(View.VISIBLE);
                    holder.six_pic.setVisibility(View.VISIBLE);
                    holder.three_pic_one.setVisibility(View.VISIBLE);
                    holder.three_pic_two.setVisibility(View.VISIBLE);
                    holder.three_pic_three.setVisibility(View.VISIBLE);
                    holder.six_pic_one.setVisibility(View.VISIBLE);
                    holder.six_pic_two.setVisibility(View.VISIBLE);
                    holder.six_pic_three.setVisibility(View.VISIBLE);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_one);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(1))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_two);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(2))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_three);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(3))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.six_pic_one);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(4))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.six_pic_two);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(5))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.six_pic_three);
                    allImageViews.add(holder.three_pic_one);
                    allImageViews.add(holder.three_pic_two);
                    allImageViews.add(holder.three_pic_three);
                    allImageViews.add(holder.six_pic_one);
                    allImageViews.add(holder.six_pic_two);
                    allImageViews.add(holder.six_pic_three);
                    break;
                // Seven photos open the third row with only its first cell visible, using the same
                // placeholder pattern as four.
                case 7:
                    holder.one_pic.setVisibility(View.GONE);
                    holder.two_pic.setVisibility(View.GONE);
                    holder.three_pic.setVisibility(View.VISIBLE);
                    holder.six_pic.setVisibility(View.VISIBLE);
                    holder.nine_pic.setVisibility(View.VISIBLE);
                    holder.three_pic_one.setVisibility(View.VISIBLE);
                    holder.three_pic_two.setVisibility(View.VISIBLE);
                    holder.three_pic_three.setVisibility(View.VISIBLE);
                    holder.six_pic_one.setVisibility(View.VISIBLE);
                    holder.six_pic_two.setVisibility(View.VISIBLE);
                    holder.six_pic_three.setVisibility(View.VISIBLE);
                    holder.nine_pic_one.setVisibility(View.VISIBLE);
                    holder.nine_pic_two.setVisibility(View.INVISIBLE);
                    holder.nine_pic_three.setVisibility(View.INVISIBLE);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_one);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(1))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_two);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(2))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_three);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(3))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.six_pic_one);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(4))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.six_pic_two);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(5))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.six_pic_three);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(6))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.nine_pic_one);
                    allImageViews.add(holder.three_pic_one);
                    allImageViews.add(holder.three_pic_two);
                    allImageViews.add(holder.three_pic_three);
                    allImageViews.add(holder.six_pic_one);
                    allImageViews.add(holder.six_pic_two);
                    allImageViews.add(holder.six_pic_three);
                    allImageViews.add(holder.nine_pic_one);
                    break;
                // Eight photos leave only nine_pic_three invisible.
                case 8:
                    holder.one_pic.setVisibility(View.GONE);
                    holder.two_pic.setVisibility(View.GONE);
                    holder.three_pic.setVisibility(View.VISIBLE);
                    holder.six_pic.setVisibility(View.VISIBLE);
                    holder.nine_pic.setVisibility(View.VISIBLE);
                    holder.three_pic_one.setVisibility(View.VISIBLE);
                    holder.three_pic_two.setVisibility(View.VISIBLE);
                    holder.three_pic_three.setVisibility(View.VISIBLE);
                    holder.six_pic_one.setVisibility(View.VISIBLE);
                    holder.six_pic_two.setVisibility(View.VISIBLE);
                    holder.six_pic_three.setVisibility(View.VISIBLE);
                    holder.nine_pic_one.setVisibility(View.VISIBLE);
                    holder.nine_pic_two.setVisibility(View.VISIBLE);
                    holder.nine_pic_three.setVisibility(View.INVISIBLE);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_one);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(1))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_two);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(2))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_three);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(3))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.six_pic_one);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(4))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.six_pic_two);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(5))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.six_pic_three);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(6))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.nine_pic_one);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(7))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.nine_pic_two);
                    allImageViews.add(holder.three_pic_one);
                    allImageViews.add(holder.three_pic_two);
                    allImageViews.add(holder.three_pic_three);
                    allImageViews.add(holder.six_pic_one);
                    allImageViews.add(holder.six_pic_two);
                    allImageViews.add(holder.six_pic_three);
                    allImageViews.add(holder.nine_pic_one);
                    allImageViews.add(holder.nine_pic_two);
                    break;
                // Nine or more photos: all nine cells are filled from indices 0 to 8. The
                // remaining paths are not drawn in the grid, but they still reach the full-screen
                // viewer through picClick.
                default:
                    holder.one_pic.setVisibility(View.GONE);
                    holder.two_pic.setVisibility(View.GONE);
                    holder.three_pic.setVisibility(View.VISIBLE);
                    holder.six_pic.setVisibility(View.VISIBLE);
                    holder.nine_pic.setVisibility(View.VISIBLE);
                    holder.three_pic_one.setVisibility(View.VISIBLE);
                    holder.three_pic_two.setVisibility(View.VISIBLE);
                    holder.three_pic_three.setVisibility(View.VISIBLE);
                    holder.six_pic_one.setVisibility(View.VISIBLE);
                    holder.six_pic_two.setVisibility(View.VISIBLE);
                    holder.six_pic_three.setVisibility(View.VISIBLE);
                    holder.nine_pic_one.setVisibility(View.VISIBLE);
                    holder.nine_pic_two.setVisibility(View.VISIBLE);
                    holder.nine_pic_three.setVisibility(View.VISIBLE);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(0))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_one);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(1))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_two);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(2))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.three_pic_three);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(3))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.six_pic_one);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(4))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.six_pic_two);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(5))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.six_pic_three);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(6))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.nine_pic_one);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(7))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.nine_pic_two);
                    Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + urlList.get(8))
                            .error(R.drawable.bg_media_default)
                            .placeholder(R.drawable.bg_media_default)
                            .dontAnimate()
                            .centerCrop().into(holder.nine_pic_three);
                    allImageViews.add(holder.three_pic_one);
                    allImageViews.add(holder.three_pic_two);
                    allImageViews.add(holder.three_pic_three);
                    allImageViews.add(holder.six_pic_one);
                    allImageViews.add(holder.six_pic_two);
                    allImageViews.add(holder.six_pic_three);
                    allImageViews.add(holder.nine_pic_one);
                    allImageViews.add(holder.nine_pic_two);
                    allImageViews.add(holder.nine_pic_three);
                    break;
            }

        } else {
            // No photos: every row is hidden, and so is the single-photo view itself.
            holder.one_pic.setVisibility(View.GONE);
            holder.two_pic.setVisibility(View.GONE);
            holder.three_pic.setVisibility(View.GONE);
            holder.six_pic.setVisibility(View.GONE);
            holder.nine_pic.setVisibility(View.GONE);
            holder.one_pic_one.setVisibility(View.GONE);
        }
        // Each cell gets a new handler holding the index of the photo it shows, so three_pic_one
        // opens photo 0 and nine_pic_three opens photo 8. The single-photo case uses the one_pic
        // container as its tap target. Handlers are set even on hidden cells, which cannot be
        // tapped while hidden.
        holder.one_pic.setOnClickListener(new picClick(0, urlList, allImageViews));
        holder.two_pic_one.setOnClickListener(new picClick(0, urlList, allImageViews));
        holder.two_pic_two.setOnClickListener(new picClick(1, urlList, allImageViews));
        holder.three_pic_one.setOnClickListener(new picClick(0, urlList, allImageViews));
        holder.three_pic_two.setOnClickListener(new picClick(1, urlList, allImageViews));
        holder.three_pic_three.setOnClickListener(new picClick(2, urlList, allImageViews));
        holder.six_pic_one.setOnClickListener(new picClick(3, urlList, allImageViews));
        holder.six_pic_two.setOnClickListener(new picClick(4, urlList, allImageViews));
        holder.six_pic_three.setOnClickListener(new picClick(5, urlList, allImageViews));
        holder.nine_pic_one.setOnClickListener(new picClick(6, urlList, allImageViews));
        holder.nine_pic_two.setOnClickListener(new picClick(7, urlList, allImageViews));
        holder.nine_pic_three.setOnClickListener(new picClick(8, urlList, allImageViews));

        // Album rows never show author details.
        holder.userIcon.setVisibility(View.GONE);
        holder.userNick.setVisibility(View.GONE);
        holder.userDiver.setVisibility(View.GONE);
        // The pinned hint follows the album's isTop flag and is set either way, because a recycled
        // holder may carry the other state.
        if (album.getIsTop()) {
            holder.top_hint.setVisibility(View.VISIBLE);
        } else {
            holder.top_hint.setVisibility(View.GONE);
        }
        // The time text's alignment and a 10 dp left inset are reapplied on every bind; the video
        // binder uses 12 dp.
        holder.dybanycTime.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        holder.dybanycTime.setPadding(DisplayUtil.dip2px(context, 10.0F), 0, 0, 0);
    }

    private void setTextWithLinks(String content, TextViewFixTouchConsume albumContent) {


        // String.split drops trailing empty pieces, so a description made only of repeated "http"
        // yields an empty array and takes the plain-text branch. A description that starts with
        // http yields an empty first piece.
        String[] split = content.split("http");
        if (split != null && split.length > 0) {

            Map<Integer, Map> map = new HashMap<>();
            for (int i = 0; i < split.length; i++) {
                // Piece 0 is the text before the first http and is never scanned for a link.
                if (i == 0) {
                    continue;
                }
                Map<String, Integer> entry = new HashMap<>();
                String part = split[i];
                // Accepts http, https or ftp followed by either a dotted host ending in 2 to 6
                // letters or a four-number dotted address, then an optional port and path;
                // matching ignores case.
                Pattern p = Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?", Pattern.CASE_INSENSITIVE);
                Matcher matcher = p.matcher("http" + part);
                if (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    entry.put("start", start);
                    entry.put("end", end);
                }
                // A piece with no match still gets an empty entry, which the second loop appends
                // unchanged.
                map.put(i, entry);
            }


            // The builder starts with the text before the first http, and the pieces are appended
            // in the order the map's entries are visited.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(split[0]);
            for (Map.Entry<Integer, Map> entrySet : map.entrySet()) {
                Map<String, Integer> value = entrySet.getValue();
                String organ = "http" + split[entrySet.getKey()];
                if (value.isEmpty()) {
                    stringBuilder.append(organ);
                    continue;
                }
                // The matched address is what the click span opens; replace then swaps every
                // occurrence of it in the piece for the label.
                String substring = organ.substring(value.get("start"), value.get("end"));
                String str = organ.replace(organ.substring(value.get("start"), value.get("end")), " 网页链接");
                SpannableString spannableString = new SpannableString(str);
                // Finds where the first label sits in the rewritten piece: for " 网页链接 now" that is
                // start 0 and end 5, since the label is a space plus four characters.
                Map<String, Integer> hex = findFirstMatch(str, " 网页链接");
                ImageSpan imageSpan_offline;
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_link);
                // The icon keeps its intrinsic size but is shifted up by the height StringUtil
                // reports for the piece, which moves it relative to the text baseline.
                int stringHeighth = StringUtil.getStringHeighth(str);
                drawable.setBounds(0, -stringHeighth,
                        drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() - stringHeighth);
                imageSpan_offline = new ImageSpan(drawable);
                // The image span covers only the label's leading space, so the icon takes that
                // space's place; the click span covers the whole label.
                spannableString.setSpan(imageSpan_offline, hex.get("start"), hex.get("start") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new NoLineClickSpan(str, substring), hex.get("start"), hex.get("end"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(spannableString);
            }
            albumContent.setText(stringBuilder);
            // The custom movement method is what lets the clickable spans respond to taps inside
            // the text view.
            albumContent.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        } else {
            albumContent.setText(content);
            albumContent.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        }

    }
    //正则匹配
    private Map<String, Integer> findFirstMatch(String orgin, String pattern) {
        // Treats pattern as a regular expression and returns the bounds of its first match under
        // "start" and "end", or an empty map when nothing matches. The link label has no regex
        // metacharacters, so it matches literally.
        Map<String, Integer> map = new HashMap<>();
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(orgin);
        // 查找符合规则的子串
        if (m.find()) {
            map.put("start", m.start());
            map.put("end", m.end());
        }
        return map;
    }

    private void setAlbumScoreColors(AlbumViewHolder holder, int homeCl, int awayCl) {
        // Applies the two colour resources chosen by bindAlbum to the home and away score views.
        holder.abHomeScore.setTextColor(ContextCompat.getColor(context, homeCl));
        holder.abAwayScore.setTextColor(ContextCompat.getColor(context, awayCl));
    }

    /*绑定视屏数据的处理*/
    private void bindMedia(News news, final MediaViewHolder holder) {
        // Builds the same first-schedule summary as bindAlbum, including parsing both scores back
        // to integers for the winner colour.
        List<Schedule> scheduleList = news.getBindSchedules();
        VideoModel media = news.getVideo();
        if (!CollectionUtil.isEmpty(scheduleList)) {
            holder.aboutSchedule.setVisibility(View.VISIBLE);
            String homeScore = scheduleList.get(0).getHomeTeamScore().toString();
            String awayScore = scheduleList.get(0).getAwayTeamScore().toString();
            String homeName = scheduleList.get(0).getHomeTeamName();
            String awayName = scheduleList.get(0).getAwayTeamName();
            holder.abHomeName.setText(homeName + " ");
            holder.abHomeScore.setText(homeScore + ":");
            holder.abAwayName.setText(awayName);
            holder.abAwayScore.setText(" " + awayScore + " ");
            if (Integer.parseInt(homeScore) > Integer.parseInt(awayScore)) {
                setMediaScoreColors(holder, R.color.cl_win_score, R.color.text_gray);
            } else if (Integer.parseInt(homeScore) < Integer.parseInt(awayScore)) {
                setMediaScoreColors(holder, R.color.text_gray, R.color.cl_win_score);
            } else {
                setMediaScoreColors(holder, R.color.text_gray, R.color.text_gray);
            }

            // Captured for the click lambda, which starts ScheduleDetailActivity with it as the
            // "schedule" extra.
            final Schedule schedule = scheduleList.get(0);
            //判断该比赛的状态
            String status = schedule.getMatchStatus();
            setStatusStyle(status, holder.gameStaticPicture);


            holder.aboutSchedule.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.putExtra("schedule", schedule);
                intent.setClass(context, ScheduleDetailActivity.class);
                context.startActivity(intent);
            });

        } else {
            // An empty listener replaces any listener left from an earlier item bound to this
            // holder.
            holder.aboutSchedule.setVisibility(View.GONE);
            holder.aboutSchedule.setOnClickListener(view -> {
            });
        }

        // A tap on play builds a share address from the video id, records the video and the league
        // short name in the share manager, then opens the browser. leagueInfo and its league must
        // be non-null at tap time, and both ids must be numeric strings, or Long.parseLong throws
        // NumberFormatException.
        holder.playMedia.setOnClickListener(view -> {
            String name = leagueInfo.getLeague().getLeagueShortName();
            final String shareUrl = "http://www.feeds.example/feed/video/" + media.getVideoId() + "?chanel=app";
            ShareContentManager.getInstance().setVideoShareInfo(media, name);
            startWebview(media.getIsTop(), Long.parseLong(media.getVideoId()), "video", shareUrl, Long.parseLong(media.getLeagueId()));
        });

        // Unlike album rows, video rows force the outer and user sections visible, while the
        // author icon, nick and divider are still hidden below.
        holder.homeNull.setVisibility(View.VISIBLE);
        holder.homeUser.setVisibility(View.VISIBLE);
        if (media.getAddTime() != null) {
            DynamicChange dynamicChange = new DynamicChange(context, media.getAddTime());
            String time = dynamicChange.changeMatchTime();
            holder.dybanycTime.setText(time);
        } else {
            holder.dybanycTime.setText(R.string.just_now);
        }
        // Holds the video title, which becomes the row title.
        String date = media.getTitle();
        String picUrl = media.getThumbnailUrl();
        // The video thumbnail is loaded with the grid prefix and, unlike the album cells, without
        // centre crop.
        Glide.with(context).load("https://gatewayapi.example/official/" + getThumbnailPrefix() + picUrl)
                .dontAnimate()
                .error(R.drawable.bg_media_default)
                .placeholder(R.drawable.bg_media_default)
                .into(holder.mediaPic);
        // The play icon is made visible again on every bind.
        holder.playMedia.setVisibility(View.VISIBLE);
        holder.mediaTitle.setText(date);
        holder.userIcon.setVisibility(View.GONE);
        holder.userNick.setVisibility(View.GONE);
        holder.userDiver.setVisibility(View.GONE);
        if (media.getIsTop()) {
            holder.top_hint.setVisibility(View.VISIBLE);
        } else {
            holder.top_hint.setVisibility(View.GONE);
        }
        holder.dybanycTime.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        holder.dybanycTime.setPadding(DisplayUtil.dip2px(context, 12.0F), 0, 0, 0);
        // An empty listener makes the user strip clickable, so taps there are consumed and do not
        // reach the row's own click handler.
        holder.userLl.setOnClickListener(view -> {
        });
    }

    private void setMediaScoreColors(MediaViewHolder holder, int homeCl, int awayCl) {
        // Applies the colour resources chosen by bindMedia to the two score views.
        holder.abHomeScore.setTextColor(ContextCompat.getColor(context, homeCl));
        holder.abAwayScore.setTextColor(ContextCompat.getColor(context, awayCl));
    }

    /*绑定博客文章的处理*/
    private void bindBlog(News news, BlogViewHolder viewHolder) {

        List<Schedule> scheduleList = news.getBindSchedules();

        final Blog blog = news.getBlog();
        // A null or empty schedule list hides the summary; otherwise the first schedule fills it
        // as in the other binders.
        if (scheduleList == null || scheduleList.size() <= 0) {
            viewHolder.mAboutSchedule.setVisibility(View.GONE);
        } else {
            viewHolder.mAboutSchedule.setVisibility(View.VISIBLE);
            String homeScore = scheduleList.get(0).getHomeTeamScore().toString();
            String awayScore = scheduleList.get(0).getAwayTeamScore().toString();
            String homeName = scheduleList.get(0).getHomeTeamName();
            String awayName = scheduleList.get(0).getAwayTeamName();
            viewHolder.mAbHomeName.setText(homeName + " ");
            viewHolder.mAbHomeScore.setText(homeScore + ":");
            viewHolder.mAbAwayName.setText(awayName);
            viewHolder.mAbAwayScore.setText(" " + awayScore + " ");
            if (Integer.parseInt(homeScore) > Integer.parseInt(awayScore)) {
                setBlogScoreColors(viewHolder, R.color.cl_win_score, R.color.text_gray);
            } else if (Integer.parseInt(homeScore) < Integer.parseInt(awayScore)) {
                setBlogScoreColors(viewHolder, R.color.text_gray, R.color.cl_win_score);
            } else {
                setBlogScoreColors(viewHolder, R.color.text_gray, R.color.text_gray);
            }

            final Schedule schedule = scheduleList.get(0);
            //判断该比赛的状态
            String status = schedule.getMatchStatus();
            setStatusStyle(status, viewHolder.mGameStaticPicture);

            // Here the summary tap goes through startScheduleDetail, which builds the same intent
            // the other binders build inline.
            viewHolder.mAboutSchedule.setOnClickListener(v -> startScheduleDetail(schedule));
        }

        if (blog.getAddTime() != null) {
            DynamicChange dynamicChange = new DynamicChange(context, blog.getAddTime());
            String time = dynamicChange.changeMatchTime();
            viewHolder.mDybanycTime.setText(time);
        } else {
            viewHolder.mDybanycTime.setText(R.string.just_now);
        }

        String title = blog.getTitle();

        if (blog.getContent() != null) {//头图为空不显示
            viewHolder.mBlogImage.setVisibility(View.VISIBLE);
            List<String> urls = new ArrayList<String>();
            List<ImageView> allImageViews = new ArrayList<ImageView>();
            if (blog.getContent().contains("http://") || blog.getContent().contains("https://")) {
                Glide.with(context).load(blog.getContent())
                        .dontAnimate()
                        .error(R.drawable.bg_media_default)
                        .placeholder(R.drawable.bg_media_default)
                        .into(viewHolder.mBlogImage);
                urls.add(blog.getContent());
            } else {
                Glide.with(context).load("https://gatewayapi.example/official/" + blog.getContent())
                        .dontAnimate()
                        .error(R.drawable.bg_media_default)
                        .placeholder(R.drawable.bg_media_default)
                        .into(viewHolder.mBlogImage);
                urls.add("https://gatewayapi.example/official/" + blog.getContent());
            }
            allImageViews.add(viewHolder.mBlogImage);

        } else {
            viewHolder.mBlogImage.setVisibility(View.GONE);
        }
        // mBlogImg is shown on every bind, and the title text is given three leading spaces.
        viewHolder.mBlogImg.setVisibility(View.VISIBLE);
        viewHolder.mBlogTitle.setText("   " + title);
        // The pinned hint follows the blog's isTop flag in both directions so that recycled
        // holders are reset.
        if (blog.getIsTop()) {
            viewHolder.mTopHint.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTopHint.setVisibility(View.GONE);
        }
    }

    private void setBlogScoreColors(BlogViewHolder holder, int homeCl, int awayCl) {
        // Applies the colour resources chosen by bindBlog to the two score views.
        holder.mAbHomeScore.setTextColor(ContextCompat.getColor(context, homeCl));
        holder.mAbAwayScore.setTextColor(ContextCompat.getColor(context, awayCl));
    }

    /**
     * Click span for the link labels in album text: it draws in a fixed colour with no underline
     * and opens the matched address in the in-app browser.
     */
    public class NoLineClickSpan extends ClickableSpan {
        public String text;
        public String url;

        public NoLineClickSpan(String text, String url) {
            super();
            this.text = text;

            this.url = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Called whenever the span's text is drawn, so the colour and the missing underline
            // apply to the whole label.
            ds.setColor(Color.parseColor("#204c84"));    //设置文字颜色
            ds.setUnderlineText(false);      //不显示下划线
        }

        @Override
        public void onClick(View widget) {
            // The address is handed to the share manager before the browser opens, with the fixed
            // value 2 where startWebview passes 3.
            ShareContentManager.getInstance().setNews(url);
            context.startActivity(WebBrowserActivity.newIntent(context, url, 2,
                    StringUtil.getStringId(R.string.title_activity_blog_detail)));
        }
    }

    private void setStatusStyle(String status, TextView textView) {
        // Maps the match status to a badge: "on" gives the red live style, "after" the uploaded
        // style, and any other value the upcoming style, each with white text. A null status
        // throws NullPointerException, because switching on a null String does.
        switch (status) {
            case "on":
                textView.setBackgroundResource(R.drawable.concern_red);
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                textView.setText(R.string.renleria_common_text_live);
                break;
            case "after":
                textView.setBackgroundResource(R.drawable.concern_uploaded);
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                textView.setText(R.string.ic_uploaded);
                break;
            default:
                textView.setBackgroundResource(R.drawable.concern_uncom);
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                textView.setText(R.string.ic_upcoming);
                break;
        }
    }
    private void startScheduleDetail(Schedule schedule) {
        // Opens ScheduleDetailActivity with the schedule under the "schedule" extra key, the same
        // key the inline lambdas in bindAlbum and bindMedia use.
        Intent intent = new Intent();
        intent.putExtra("schedule", schedule);
        intent.setClass(context, ScheduleDetailActivity.class);
        context.startActivity(intent);
    }
    public static class BlogViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_null)
        public LinearLayout mHomeNull;
        @BindView(R.id.dybanyc_time)
        public TextView mDybanycTime;
        @BindView(R.id.top_hint)
        public TextView mTopHint;
        @BindView(R.id.blog_title)
        public TextView mBlogTitle;
        @BindView(R.id.blog_image)
        public ImageView mBlogImage;
        @BindView(R.id.ab_home_name)
        public TextView mAbHomeName;
        @BindView(R.id.ab_home_score)
        public TextView mAbHomeScore;
        @BindView(R.id.ab_away_score)
        public TextView mAbAwayScore;
        @BindView(R.id.ab_away_name)
        public TextView mAbAwayName;
        @BindView(R.id.game_static_picture)
        public TextView mGameStaticPicture;
        @BindView(R.id.about_schedule)
        public LinearLayout mAboutSchedule;
        @BindView(R.id.blog_lay)
        public LinearLayout mBlogLay;
        @BindView(R.id.blog_img)
        public TextView mBlogImg;

        public BlogViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for the video layout, filled by the generated Feedadapter$MediaViewHolder_ViewBinding
     * when ButterKnife.bind runs in the constructor.
     */
    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_null)
        public LinearLayout homeNull;
        @BindView(R.id.user_icon)
        public CircleImageView userIcon;
        @BindView(R.id.user_nick)
        public TextView userNick;
        @BindView(R.id.user_diver)
        public TextView userDiver;
        @BindView(R.id.dybanyc_time)
        public TextView dybanycTime;
        @BindView(R.id.top_hint)
        public TextView top_hint;
        @BindView(R.id.user_ll)
        public LinearLayout userLl;
        @BindView(R.id.home_user)
        public LinearLayout homeUser;
        @BindView(R.id.media_title)
        public TextView mediaTitle;
        @BindView(R.id.media_pic)
        public ImageView mediaPic;
        @BindView(R.id.play_media)
        public ImageView playMedia;
        @BindView(R.id.pic_media_show)
        public RelativeLayout picMediaShow;
        @BindView(R.id.ab_home_name)
        public TextView abHomeName;
        @BindView(R.id.ab_home_score)
        public TextView abHomeScore;
        @BindView(R.id.ab_away_score)
        public TextView abAwayScore;
        @BindView(R.id.ab_away_name)
        public TextView abAwayName;
        @BindView(R.id.game_static_picture)
        public TextView gameStaticPicture;
        @BindView(R.id.about_schedule)
        public LinearLayout aboutSchedule;
        @BindView(R.id.video_lay)
        public LinearLayout videoLay;

        public MediaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the album layout, which carries the full nine-cell grid plus the one- and
     * two-photo rows; its fields are filled by Feedadapter$AlbumViewHolder_ViewBinding.
     */
    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_null)
        public LinearLayout homeNull;
        @BindView(R.id.user_icon)
        public CircleImageView userIcon;
        @BindView(R.id.user_nick)
        public TextView userNick;
        @BindView(R.id.user_diver)
        public View userDiver;
        @BindView(R.id.dybanyc_time)
        public TextView dybanycTime;
        @BindView(R.id.top_hint)
        public TextView top_hint;
        @BindView(R.id.dybanyc_layout)
        public LinearLayout dybanycLayout;
        @BindView(R.id.relation_static)
        public TextView relationStatic;
        @BindView(R.id.relation_lay)
        public LinearLayout relationLay;
        @BindView(R.id.user_ll)
        public LinearLayout userLl;
        @BindView(R.id.home_user)
        public LinearLayout homeUser;
        @BindView(R.id.album_title)
        public TextView albumTitle;
        @BindView(R.id.album_content)
        public TextViewFixTouchConsume albumContent;
        @BindView(R.id.three_pic_one)
        public ImageView three_pic_one;
        @BindView(R.id.three_pic_two)
        public ImageView three_pic_two;
        @BindView(R.id.three_pic_three)
        public ImageView three_pic_three;
        @BindView(R.id.three_pic)
        public LinearLayout three_pic;
        @BindView(R.id.six_pic_one)
        public ImageView six_pic_one;
        @BindView(R.id.six_pic_two)
        public ImageView six_pic_two;
        @BindView(R.id.six_pic_three)
        public ImageView six_pic_three;
        @BindView(R.id.six_pic)
        public LinearLayout six_pic;
        @BindView(R.id.nine_pic_one)
        public ImageView nine_pic_one;
        @BindView(R.id.nine_pic_two)
        public ImageView nine_pic_two;
        @BindView(R.id.nine_pic_three)
        public ImageView nine_pic_three;
        @BindView(R.id.nine_pic)
        public LinearLayout nine_pic;
        @BindView(R.id.two_pic_one)
        public ImageView two_pic_one;
        @BindView(R.id.two_pic_two)
        public ImageView two_pic_two;
        @BindView(R.id.two_pic)
        public LinearLayout two_pic;
        @BindView(R.id.one_pic_one)
        public ImageView one_pic_one;
        @BindView(R.id.one_pic)
        public LinearLayout one_pic;
        @BindView(R.id.ab_home_name)
        public TextView abHomeName;
        @BindView(R.id.ab_home_score)
        public TextView abHomeScore;
        @BindView(R.id.ab_away_score)
        public TextView abAwayScore;
        @BindView(R.id.ab_away_name)
        public TextView abAwayName;
        @BindView(R.id.game_static_picture)
        public TextView gameStaticPicture;
        @BindView(R.id.about_schedule)
        public LinearLayout aboutSchedule;
        @BindView(R.id.album_lay)
        public LinearLayout albumLay;
        /**
         * Not bound from the layout: it holds the Glide target of the single-photo load so that
         * the next bind of this holder can clear it. It is null until the holder first shows a
         * one-photo album.
         */
        public SimpleTarget<Bitmap> onePicTarget;

        public AlbumViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private String getThumbnailPrefix(){
        // A fixed prefix put between the base path and the raw image path for grid cells and video
        // thumbnails; the single-photo load and the full-screen viewer use other forms.
        return "140_";
    }

    /**
     * Tap handler that opens the full-screen photo viewer at a fixed index. It keeps the album's
     * path list and the photo cell list from bind time; onClick reads only the path list and the
     * position.
     */
    public class picClick implements View.OnClickListener {

        public List<String> urlList;
        public int position;
        public List<ImageView> imageViews;

        public picClick(int position, List<String> urlList, List<ImageView> imageViews) {
            this.position = position;
            this.urlList = urlList;
            this.imageViews = imageViews;
        }

        @Override
        public void onClick(View v) {
            // Each raw path gets the base path prepended with no size prefix, so the viewer
            // receives full addresses. For example, tapping three_pic_two in a three-photo album
            // sends position 1 and all three addresses.
            ArrayList<String> list = new ArrayList<String>();
            for (String pic : urlList) {
                list.add("https://gatewayapi.example/official/" + pic);
            }
            Intent intent = new Intent(context, BigPhotoViewActivity.class);
            // The index goes in as an int extra under "position", and the list goes in as a
            // Serializable ArrayList under "urlList" in a bundle that is merged into the intent.
            intent.putExtra("position", position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("urlList", list);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

    }

}
