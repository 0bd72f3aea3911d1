/*
 * Feeds a RecyclerView with News items shown in three layouts: content type 4 becomes a blog card,
 * 3 an album card, and any other value a video card. getItemViewType picks the type, and
 * onCreateViewHolder inflates the matching layout into a holder whose views ButterKnife binds.
 * onBindViewHolder dispatches on the holder class to bindBlog, bindAlbum or bindMedia, then tags
 * the item view with its position for the shared onClick. The three binders show the first linked
 * schedule with a status label, a relative time and a top hint. Album photos are tiled into rows
 * of up to three and open a photo viewer when tapped. Addresses in album descriptions become
 * clickable labels that open the in-app browser.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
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
import com.bumptech.glide.request.target.BitmapImageViewTarget;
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
import net.renleria.model.AlbumModel;
import net.renleria.model.Blog;
import net.renleria.model.Photo;
import net.renleria.model.VideoModel;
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
 * The adapter is itself the click listener for every item view. It turns a tap into a callback
 * carrying the position stored in the view's tag.
 */
public class ScheduleMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder. Any value
     * other than the blog or album code creates a video holder.
     */
    public final int VIEW_TYPE_MEDIA = 1;
    public final int VIEW_TYPE_BLOG = 2;
    public final int VIEW_TYPE_ALBUM=3;
    /**
     * Used for string and colour lookups, for Glide requests and for every startActivity call made
     * from the cards.
     */
    public Context context;
    /**
     * Held as passed, not copied. getItemCount and the position-based callbacks read it directly,
     * so the caller must notify the adapter after changing it.
     */
    public List<News> newsList;
    /**
     * Stays null until setOnItemClickListener is called, and item taps are ignored while it is
     * null.
     */
    public OnRecyclerViewItemClickListener itemClickListener;
   /**
    * The handler dismisses this dialog on either save result, but only when it is not null.
    */
   public  CustomProgressDialog progressDialog ;
    /**
     * Message codes the handler reacts to. Any other code goes straight to the base Handler.
     */
    public final int MSG_SAVE_SUCCESS = 1000;
    public final int MSG_SAVE_FAILED = 1001;

   /**
    * App name passed to the video share info. When it is null, a fixed default name is used
    * instead.
    */
   public String shareAppName;
    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * creates the adapter, and its messages run on that thread. On a save result it closes the
     * progress dialog and shows a toast. The success toast appends msg.obj, converted to text, to
     * the success string.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SAVE_SUCCESS:
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                    ToastUtil.makeShortText(context, context.getString(R.string.save_picture_success) + msg.obj);
                    break;
                case MSG_SAVE_FAILED:
                    if(progressDialog!=null){
                        progressDialog.dismiss();
                    }
                    ToastUtil.makeShortText(context, context.getString(R.string.save_picture_failed));
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Only stores references. RecyclerView creates and binds holders later, on demand.
     */
    public ScheduleMediaAdapter(Context context, List<News> newsList,String shareAppName) {
        this.context = context;
        this.newsList = newsList;
        this.shareAppName=shareAppName;
    }
    /**
     * Finds the first web address in url and returns its start and end offsets under the keys
     * start and end. The pattern is built only if url contains the lowercase text http. The result
     * is null when it does not, and an empty map when it does but nothing matches. Example: for
     * "see " followed by a 14-character address, start is 4 and end is 18. url must not be null.
     */
    public Map<String, Integer> getHttpPostion(String url) {
        Map<String, Integer> map = null;
        Pattern pattern = null;
        Matcher m = null;
        if (url.contains("http")) {
            // Matches a scheme, then either a host ending in a 2 to 6 letter suffix or a dotted
            // group of up to four 1 to 3 digit numbers, then optional port digits and an optional
            // path. CASE_INSENSITIVE lets the scheme match in any case, even though the contains
            // check above is case-sensitive.
            String regex = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?";
            pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        }
        if (pattern != null) {
            map = new HashMap<>();
            m = pattern.matcher(url);
            if (m.find()) {
                map.put("start", m.start());
                map.put("end", m.end());
            }
        }
        return map;
    }


    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only contentType decides the layout: 4 gives VIEW_TYPE_BLOG, 3 gives VIEW_TYPE_ALBUM,
        // and any other value, such as 1, gives VIEW_TYPE_MEDIA.
        News news = newsList.get(position);
        if (news.getContentType() == 4) {return VIEW_TYPE_BLOG;}
        if(news.getContentType()==3){return VIEW_TYPE_ALBUM;}
        return VIEW_TYPE_MEDIA;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class. onCreateViewHolder chose that class from the same item's
        // view type, so the news item and the holder kind always match.
        News news = newsList.get(position);
        if (holder instanceof BlogViewHolder) {
            BlogViewHolder myHolder = (BlogViewHolder) holder;
            bindBlog(news, myHolder);
            // The tag is the position at bind time, and it is what onClick reports. It changes
            // only when the item is bound again.
            myHolder.itemView.setTag(position);
            myHolder.itemView.setOnClickListener(this);
        } else  if(holder instanceof AlbumViewHolder){
            AlbumViewHolder myHolder=(AlbumViewHolder)holder;
            bindAlbum(news,myHolder);
            myHolder.itemView.setTag(position);
            myHolder.itemView.setOnClickListener(this);
        } else if (holder instanceof MediaViewHolder) {
            MediaViewHolder myHolder = (MediaViewHolder) holder;
            bindMedia(news, myHolder);
            myHolder.itemView.setTag(position);
            myHolder.itemView.setOnClickListener(this);
        }
    }







    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag must be the Integer set in onBindViewHolder. It is unboxed to int here.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==VIEW_TYPE_BLOG){
            // Each layout is inflated with attachToRoot false, so it gets the parent's layout
            // params while RecyclerView still decides when to add it. Each layout must contain
            // every id that its holder binds.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_bolg_new, parent, false);
            return new BlogViewHolder(view);
        }
        else if(viewType==VIEW_TYPE_ALBUM){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_picture_item, parent, false);
            return new AlbumViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule_media_video, parent, false);
            return new MediaViewHolder(view);
        }
    }
    /**
     * Click handler for one album photo cell. It keeps the tapped photo's index and the album's
     * photo paths, and on tap opens the full-screen viewer at that index.
     */
    public class picClick implements View.OnClickListener {

        public int position;
        public List<String> imageUrls;
        public List<ImageView> img;

        public picClick(int position, List<String> imgUrls, List<ImageView> img) {
            this.position = position;
            this.imageUrls = imgUrls;
            this.img = img;

        }

        @Override
        public void onClick(View v) {
            // Each tap builds a new list of full addresses. Every path gets the same base and
            // prefix that the single-photo case loads, not the grid's thumbnail prefix.
            ArrayList<String> imgUrls = new ArrayList<>();
            for (String url : imageUrls) {

                imgUrls.add("https://images.example/official/960_" + url);

            }
            Intent intent = new Intent(context, BigPhotoViewActivity.class);

            // The viewer gets the start index under "position" and the address list, as a
            // Serializable ArrayList, under "urlList". The index counts from 0 in album order.
            intent.putExtra("position", this.position);
            final Bundle bundle = new Bundle();
            bundle.putSerializable("urlList", imgUrls);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Implemented by the screen that hosts the list, so it learns which item was tapped.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }


    // 设置回调监听
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // Passing null makes item taps no-ops again.
        this.itemClickListener = listener;
    }



    /**
     * Fills an album card in this order: the linked-schedule row and the time, then the
     * description and title, then a photo grid sized by the photo count, and finally the click
     * handlers and header visibility. The album and its description must not be null. Row
     * visibilities are set on every bind because holders are reused, so a card that earlier showed
     * nine photos hides the rows it no longer needs.
     */
    private void bindAlbum(final News news, AlbumViewHolder holder){
        // Album cards always show the dybanyc layout and hide the relation row.
        holder.dybanycLayout.setVisibility(View.VISIBLE);
        holder.relationLay.setVisibility(View.GONE);
        AlbumModel album=news.getAlbum();
        final List<Schedule> bindSchedules = news.getBindSchedules();
        // Only the first linked schedule is shown, and its labels get fixed separators. With
        // scores 2 and 1, the home score reads "2:" and the away score " 1", and the home name
        // gets a trailing space.
        if (!CollectionUtil.isEmpty(bindSchedules)) {
            holder.aboutSchedule.setVisibility(View.VISIBLE);
            String dSHomeScore = bindSchedules.get(0).getHomeTeamScore().toString();
            String dSAwayScore = bindSchedules.get(0).getAwayTeamScore().toString();
            String dSHomeName = bindSchedules.get(0).getHomeTeamName();
            String dSAwayName = bindSchedules.get(0).getAwayTeamName();
            holder.abHomeName.setText(dSHomeName + " ");
            holder.abHomeScore.setText(dSHomeScore + ":");
            holder.abAwayName.setText(dSAwayName);
            holder.abAwayScore.setText(" " + dSAwayScore);
            final Schedule schedule = bindSchedules.get(0);

            // Styles the status label from the match status. See getImageSpan.
            getImageSpan(schedule.getMatchStatus(), holder.gameStaticPicture);
            holder.aboutSchedule.setOnClickListener(v -> {
                Intent intent=new Intent();
                intent.putExtra("schedule",schedule);
                intent.setClass(context,ScheduleDetailActivity.class);
                context.startActivity(intent);
            });
        } else {
            holder.aboutSchedule.setVisibility(View.GONE);
        }
        // DynamicChange turns the add time into display text. When there is no time, the just-now
        // string is shown.
        if (album.getAddTime() != null) {
            DynamicChange dynamicChange = new DynamicChange(context, album.getAddTime());
            String dts = dynamicChange.changeMatchTime();
            holder.dybanycTime.setText(dts);
        } else {
            holder.dybanycTime.setText(R.string.just_now);
        }
        String albumName=album.getAlbumName();
        String description=album.getDescription();
        // list1 stays null when the album has no photo list. Otherwise it holds one stored path
        // per photo, in album order. These are paths, not full addresses.
        List<String> list1=null;
        if(album.getPhotos()!=null){
            list1=new ArrayList<>();
            for(Photo photo:album.getPhotos()){
                list1.add(photo.getPhotoUrl());
            }
        }
        // Non-blank descriptions go through setLinkifiedText. If that throws for any reason, the
        // raw description is shown instead, so a bad link never leaves the text empty.
        if (description.trim().length() > 0) {
            holder.albumContent.setVisibility(View.VISIBLE);
            try {
                setLinkifiedText(description,holder.albumContent);
            } catch (Exception e) {
                e.printStackTrace();
                holder.albumContent.setText(description);
            }
        } else {
            holder.albumContent.setVisibility(View.GONE);
        }
        // A null or whitespace-only name hides the title.
        if(albumName!=null&&albumName.trim().length()>0){
            holder.albumTitle.setVisibility(View.VISIBLE);
           holder.albumTitle.setText(albumName);
        }
        else {
            holder.albumTitle.setVisibility(View.GONE);
        }
        // Collects the image views in display order, and the same list is given to every picClick.
        final List<ImageView> images=new ArrayList<>();
        // Photos fill fixed rows. A single photo uses one_pic and two photos use two_pic.
        // Otherwise three_pic holds photos 0 to 2, six_pic holds 3 to 5 and nine_pic holds 6 to 8.
        // Unused cells in the last row are INVISIBLE rather than GONE, so the filled cells keep
        // their width and place. Example: with five photos, three_pic is full, six_pic shows its
        // first two cells, and six_pic_three is invisible.
        if(list1!=null&&list1.size()>0){
            switch (list1.size()){
                case 1:
                             holder.one_pic.setVisibility(View.VISIBLE);
                    holder.two_pic.setVisibility(View.GONE);
                    holder.three_pic.setVisibility(View.GONE);
                    holder.six_pic.setVisibility(View.GONE);
                    holder.nine_pic.setVisibility(View.GONE);
                    holder.one_pic_one.setVisibility(View.VISIBLE);
                    // The single photo goes through a custom target so it can be resampled to the
                    // view size. The target is tied to the view, so a new bind replaces the earlier
                    // request and shows the placeholder until onResourceReady sets the image.
                    Glide.with(context).asBitmap().load("https://images.example/official/960_" + list1.get(0)).skipMemoryCache(true).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(new BitmapImageViewTarget(holder.one_pic_one) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // onResourceReady is overridden without calling super, so the
                                // target never sets the downloaded bitmap itself. BitmapUtil
                                // encodes the bitmap to bytes and decodes it again for the view's
                                // current width and height, and that result is what the view
                                // shows.
                                int width=holder.one_pic_one.getWidth();
                                int height=holder.one_pic_one.getHeight();
                               byte[] bitmap2Bytes= BitmapUtil.Bitmap2Bytes(resource);
                                Bitmap bitmap1=BitmapUtil.decodeSampleBitmap(bitmap2Bytes,width,height,resource);
                                holder.one_pic_one.setImageBitmap(bitmap1);

                            }
                        });



                    images.add(holder.one_pic_one);
                    break;
                case 2:
                    holder.one_pic.setVisibility(View.GONE);
                    holder.two_pic.setVisibility(View.VISIBLE);
                    holder.three_pic.setVisibility(View.GONE);
                    holder.six_pic.setVisibility(View.GONE);
                    holder.nine_pic.setVisibility(View.GONE);

                    holder.two_pic_one.setVisibility(View.VISIBLE);
                    holder.two_pic_two.setVisibility(View.VISIBLE);
                    // Grid cells use the thumbnail prefix and Glide's default caching, unlike the
                    // single-photo request above.
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(0)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.two_pic_one);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(1)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.two_pic_two);




                    images.add(holder.two_pic_one);
                    images.add(holder.two_pic_two);
                    break;
                case 3:
                    holder.one_pic.setVisibility(View.GONE);
                    holder.two_pic.setVisibility(View.GONE);
                    holder.six_pic.setVisibility(View.GONE);
                    holder.nine_pic.setVisibility(View.GONE);
                    holder.three_pic.setVisibility(View.VISIBLE);


                    holder.three_pic_one.setVisibility(View.VISIBLE);
                    holder.three_pic_two.setVisibility(View.VISIBLE);
                    holder.three_pic_three.setVisibility(View.VISIBLE);

                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(0)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_one);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(1)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_two);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(2)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_three);




                    images.add(holder.three_pic_one);
                    images.add(holder.three_pic_two);
                    images.add(holder.three_pic_three);

                    break;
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
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(0)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_one);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(1)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_two);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(2)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_three);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(3)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.six_pic_one);



                    images.add(holder.three_pic_one);
                    images.add(holder.three_pic_two);
                    images.add(holder.three_pic_three);
                    images.add(holder.six_pic_one);
                    break;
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
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(0)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_one);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(1)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_two);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(2)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_three);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(3)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.six_pic_one);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(4)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.six_pic_two);




                    images.add(holder.three_pic_one);
                    images.add(holder.three_pic_two);
                    images.add(holder.three_pic_three);
                    images.add(holder.six_pic_one);
                    images.add(holder.six_pic_two);
                    break;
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
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(0)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_one);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(1)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_two);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(2)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_three);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(3)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.six_pic_one);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(4)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.six_pic_two);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(5)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.six_pic_three);



                    images.add(holder.three_pic_one);
                    images.add(holder.three_pic_two);
                    images.add(holder.three_pic_three);
                    images.add(holder.six_pic_one);
                    images.add(holder.six_pic_two);
                    images.add(holder.six_pic_three);
                    break;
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
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(0)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_one);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(1)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_two);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(2)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_three);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(3)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.six_pic_one);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(4)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.six_pic_two);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(5)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.six_pic_three);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(6)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.nine_pic_one);

                    images.add(holder.three_pic_one);
                    images.add(holder.three_pic_two);
                    images.add(holder.three_pic_three);
                    images.add(holder.six_pic_one);
                    images.add(holder.six_pic_two);
                    images.add(holder.six_pic_three);
                    images.add(holder.nine_pic_one);
                    break;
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
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(0)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_one);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(1)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_two);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(2)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_three);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(3)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.six_pic_one);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(4)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.six_pic_two);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(5)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.six_pic_three);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(6)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.nine_pic_one);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(7)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.nine_pic_two);
                    images.add(holder.three_pic_one);
                    images.add(holder.three_pic_two);
                    images.add(holder.three_pic_three);
                    images.add(holder.six_pic_one);
                    images.add(holder.six_pic_two);
                    images.add(holder.six_pic_three);
                    images.add(holder.nine_pic_one);
                    images.add(holder.nine_pic_two);
                    break;
                // Nine or more photos: only the first nine are shown, and photos past index 8
                // never reach the grid.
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
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(0)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_one);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(1)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_two);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(2)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.three_pic_three);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(3)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.six_pic_one);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(4)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.six_pic_two);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(5)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.six_pic_three);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(6)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.nine_pic_one);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(7)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.nine_pic_two);
                    Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + list1.get(8)).error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).dontAnimate().centerCrop().into(holder.nine_pic_three);
                    images.add(holder.three_pic_one);
                    images.add(holder.three_pic_two);
                    images.add(holder.three_pic_three);
                    images.add(holder.six_pic_one);
                    images.add(holder.six_pic_two);
                    images.add(holder.six_pic_three);
                    images.add(holder.nine_pic_one);
                    images.add(holder.nine_pic_two);
                    images.add(holder.nine_pic_three);

                    break;
            }
        }
        else {
            // With no photos every row is hidden, so the card shows only its text and the schedule
            // row.
            holder.one_pic.setVisibility(View.GONE);
            holder.two_pic.setVisibility(View.GONE);
            holder.three_pic.setVisibility(View.GONE);
            holder.six_pic.setVisibility(View.GONE);
            holder.nine_pic.setVisibility(View.GONE);

            holder.one_pic_one.setVisibility(View.GONE);
        }

        // Listeners are set on all cells on every bind, including hidden ones. Each index is the
        // photo's place in list1 and matches the row layout: the second row starts at 3 and the
        // third at 6. The single-photo listener is on the one_pic row, not on its image.
        holder.one_pic.setOnClickListener(new picClick(0, list1, images));

        holder.two_pic_one.setOnClickListener(new picClick(0, list1, images));
        holder.two_pic_two.setOnClickListener(new picClick(1, list1, images));

        holder.three_pic_one.setOnClickListener(new picClick(0, list1, images));
        holder.three_pic_two.setOnClickListener(new picClick(1, list1, images));
        holder.three_pic_three.setOnClickListener(new picClick(2, list1, images));

        holder.six_pic_one.setOnClickListener(new picClick(3, list1, images));
        holder.six_pic_two.setOnClickListener(new picClick(4, list1, images));
        holder.six_pic_three.setOnClickListener(new picClick(5, list1, images));

        holder.nine_pic_one.setOnClickListener(new picClick(6, list1, images));
        holder.nine_pic_two.setOnClickListener(new picClick(7, list1, images));
        holder.nine_pic_three.setOnClickListener(new picClick(8, list1, images));
        // Album cards hide the user icon, the nick and userDiver.
        holder.userIcon.setVisibility(View.GONE);
        holder.userNick.setVisibility(View.GONE);
        holder.userDiver.setVisibility(View.GONE);
        // top_hint follows the album's isTop flag.
        if(album.getIsTop()) holder.top_hint.setVisibility(View.VISIBLE);
        else holder.top_hint.setVisibility(View.GONE);
        // The time is left-aligned, with 10 dp of start padding converted to pixels by
        // DisplayUtil. Video cards use 12 dp.
        holder.dybanycTime.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        holder.dybanycTime.setPadding(DisplayUtil.dip2px(context, 10), 0, 0, 0);

    }





    /**
     * Fills a video card: the schedule row, a play button that opens the video page, the relative
     * time, the thumbnail, the title and the top hint. The video must not be null, because its
     * fields are read without checks.
     */
    private void bindMedia(News news, MediaViewHolder myHolder) {
        final List<Schedule> bindSchedules = news.getBindSchedules();
        final VideoModel video = news.getVideo();
        // Shows the same first-schedule row as the album card.
        if (!CollectionUtil.isEmpty(bindSchedules)) {
            myHolder.aboutSchedule.setVisibility(View.VISIBLE);
            String dSHomeScore = bindSchedules.get(0).getHomeTeamScore().toString();
            String dSAwayScore = bindSchedules.get(0).getAwayTeamScore().toString();
            String dSHomeName = bindSchedules.get(0).getHomeTeamName();
            String dSAwayName = bindSchedules.get(0).getAwayTeamName();
            myHolder.abHomeName.setText(dSHomeName + " ");
            myHolder.abHomeScore.setText(dSHomeScore + ":");
            myHolder.abAwayName.setText(dSAwayName);
            myHolder.abAwayScore.setText(" " + dSAwayScore);
            final Schedule schedule = bindSchedules.get(0);
            getImageSpan(schedule.getMatchStatus(), myHolder.gameStaticPicture);
            myHolder.aboutSchedule.setOnClickListener(v -> {
                Intent intent=new Intent();
                intent.putExtra("schedule",schedule);
                intent.setClass(context,ScheduleDetailActivity.class);
                context.startActivity(intent);
            });
        } else {
            myHolder.aboutSchedule.setVisibility(View.GONE);
            // An empty listener replaces any schedule-opening listener left over from an earlier
            // bind of this reused holder.
            myHolder.aboutSchedule.setOnClickListener(v->{

            });
        }
        // The share manager singleton receives the video info before the browser starts, so it
        // already holds that data when the page opens. The page address is built from the video id
        // plus a fixed query parameter. The browser is started with the value 3 and the
        // blog-detail title.
        myHolder.playMedia.setOnClickListener(v->{
            String url="http://www.site.example/feed/video/"+video.getVideoId()+"?chanel=app";
            ShareContentManager manager=ShareContentManager.getInstance();
            manager.setVideoShareInfo(video,this.shareAppName!=null?this.shareAppName:"示例应用");
            context.startActivity(WebBrowserActivity.newIntent(context,url,3,StringUtil.getStringId(R.string.title_activity_blog_detail)));

        });
        myHolder.homeNull.setVisibility(View.VISIBLE);
        myHolder.homeUser.setVisibility(View.VISIBLE);
        if (video.getAddTime() != null) {
            DynamicChange dynamicChange = new DynamicChange(context, video.getAddTime());
            String dts = dynamicChange.changeMatchTime();
            myHolder.dybanycTime.setText(dts);
        } else {
            myHolder.dybanycTime.setText(R.string.just_now);
        }
        String title = video.getTitle();
        ImageView mediaImg = myHolder.mediaPic;
        // The thumbnail path gets the thumbnail prefix. Unlike the grid cells, this request has no
        // centerCrop.
        Glide.with(context).load("https://images.example/official/" + getThumbPrefix() + video.getThumbnailUrl()).dontAnimate().error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).into(mediaImg);
        myHolder.playMedia.setVisibility(View.VISIBLE);
        myHolder.mediaTitle.setText(title);
        myHolder.userIcon.setVisibility(View.GONE);
        myHolder.userNick.setVisibility(View.GONE);
        myHolder.userDiver.setVisibility(View.GONE);
        if (video.getIsTop())
            myHolder.top_hint.setVisibility(View.VISIBLE);
        else
            myHolder.top_hint.setVisibility(View.GONE);
        // Same left alignment as on album cards, but with 12 dp of padding.
        myHolder.dybanycTime.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        myHolder.dybanycTime.setPadding(DisplayUtil.dip2px(context, 12), 0, 0, 0);
        // Setting an empty listener makes userLl clickable, so taps on it are consumed there and
        // do not reach the item view's listener.
        myHolder.userLl.setOnClickListener(v -> {
        });
    }

    /**
     * Fills a blog card. The blog must not be null. The schedule row opens its details through
     * openScheduleDetail, and the blog's content field is treated as an image reference.
     */
    private void bindBlog(News news, final BlogViewHolder myHolder) {

        final List<Schedule> bindSchedules = news.getBindSchedules();
        final Blog blog = news.getBlog();
        // Shows the same first-schedule row as the other cards, here with an explicit null and
        // size check.
        if (bindSchedules != null && bindSchedules.size() > 0) {
            myHolder.mAboutSchedule.setVisibility(View.VISIBLE);
            String dSHomeScore = bindSchedules.get(0).getHomeTeamScore().toString();
            String dSAwayScore = bindSchedules.get(0).getAwayTeamScore().toString();
            String dSHomeName = bindSchedules.get(0).getHomeTeamName();
            String dSAwayName = bindSchedules.get(0).getAwayTeamName();
            myHolder.mAbHomeName.setText(dSHomeName + " ");
            myHolder.mAbHomeScore.setText(dSHomeScore + ":");
            myHolder.mAbAwayName.setText(dSAwayName);
            myHolder.mAbAwayScore.setText(" " + dSAwayScore);
            final Schedule schedule = bindSchedules.get(0);
            getImageSpan(schedule.getMatchStatus(), myHolder.mGameStaticPicture);
            myHolder.mAboutSchedule.setOnClickListener(v -> openScheduleDetail(schedule));
        } else {
            myHolder.mAboutSchedule.setVisibility(View.GONE);
        }
        if (blog.getAddTime() != null) {
            DynamicChange dynamicChange = new DynamicChange(context, blog.getAddTime());
            String dts = dynamicChange.changeMatchTime();
            myHolder.mDybanycTime.setText(dts);
        } else {
            myHolder.mDybanycTime.setText(R.string.just_now);
        }
        String title = blog.getTitle();
        // Content that contains an http or https scheme is loaded as it is. Any other value is
        // treated as a path and gets the image base, without the thumbnail prefix. Null content
        // hides the image.
        if (blog.getContent() != null) {
            myHolder.mBlogImage.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            List<ImageView> images = new ArrayList<>();
            if (blog.getContent().contains("http://") || blog.getContent().contains("https://")) {
                Glide.with(context).load(blog.getContent()).dontAnimate().error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).into(myHolder.mBlogImage);
                list.add(blog.getContent());
            } else {
                Glide.with(context).load("https://images.example/official/"+blog.getContent()).dontAnimate().error(R.drawable.bg_media_default).placeholder(R.drawable.bg_media_default).into(myHolder.mBlogImage);
                list.add("https://images.example/official/"+blog.getContent());

            }
            images.add(myHolder.mBlogImage);

        } else {
            myHolder.mBlogImage.setVisibility(View.GONE);
        }

        // mBlogImg is shown on every blog card.
        myHolder.mBlogImg.setVisibility(View.VISIBLE);
        // Three spaces go before the title, so a title "Final" shows as "   Final".
        String blogtitle = "   " + title;
        myHolder.mBlogTitle.setText(blogtitle);
        if (blog.getIsTop()) {
            myHolder.mTopHint.setVisibility(View.VISIBLE);
        } else {
            myHolder.mTopHint.setVisibility(View.GONE);
        }

    }

    /**
     * 打开比赛详情
     */
    private void openScheduleDetail(Schedule schedule) {
        // Starts the detail screen the same way the album and video cards do inline. The schedule
        // is passed under the key "schedule", so Schedule must be Serializable or Parcelable for
        // putExtra to accept it.
        Intent intent=new Intent();
        intent.putExtra("schedule",schedule);
        intent.setClass(context, ScheduleDetailActivity.class);
        context.startActivity(intent);

    }

    // 根据比赛状态设置标签的背景和文字
    private void getImageSpan(String matchStatus, TextView textView) {

        // No span is built; the label view is styled in place. "after" gives the uploaded style
        // and "on" the red live style. Any other value, including an unknown one, gives the
        // upcoming style. All three use white text. matchStatus must not be null, because a switch
        // on a null String throws NullPointerException.
        switch (matchStatus){
            case "after":
                textView.setBackgroundResource(R.drawable.concern_uploaded);
                textView.setTextColor(ContextCompat.getColor(context,R.color.colorWhite));
                textView.setText(R.string.ic_uploaded);
                break;
            case "on":
                textView.setBackgroundResource(R.drawable.concern_red);
                textView.setTextColor(ContextCompat.getColor(context,R.color.colorWhite));
                textView.setText(R.string.renleria_common_text_live);
                break;
            default:
                textView.setBackgroundResource(R.drawable.concern_uncom);
                textView.setTextColor(ContextCompat.getColor(context,R.color.colorWhite));
                textView.setText(R.string.ic_upcoming);
        }
    }
    /**
     * Fixed prefix put before stored image paths for the grid cells and the video card image.
     */
    private String getThumbPrefix() {
        return "140_";
    }
    private void setLinkifiedText(String content, TextViewFixTouchConsume contentText) {
        String[] split = content.split("http");
        if (split != null && split.length > 0) {
            Map<Integer, Map<String, Integer>> positions = new HashMap<>();
            for (int i = 0; i < split.length; i++) {
                if (i != 0) {
                    Map<String, Integer> map = new HashMap<>();
                    // Same address pattern as in getHttpPostion, compiled again for each piece.
                    String regex = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?";
                    Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
                    Matcher m = pattern.matcher("http" + split[i]);
                    // A piece whose text does not match gets an empty entry and is copied to
                    // the output as plain text.
                    if (m.find()) {
                        map.put("start", m.start());
                        map.put("end", m.end());
                    }
                    positions.put(i, map);
                }
            }
            // The text before the first "http" starts the result unchanged.
            SpannableStringBuilder span = new SpannableStringBuilder(split[0]);
            for (Map.Entry<Integer, Map<String, Integer>> map : positions.entrySet()) {
                Map<String, Integer> pos = map.getValue();
                String url = "http" + split[map.getKey()];
                if (pos.isEmpty()) {
                    span.append(url);
                    continue;
                }
                String beforeUrl = url.substring(pos.get("start"), pos.get("end"));
                // replace swaps every occurrence of the matched address in the piece for the
                // label, not only the first one.
                String newUrl = url.replace(url.substring(pos.get("start"), pos.get("end")), " 网页链接");
                SpannableString span1 = new SpannableString(newUrl);

                // The label's own range inside the new piece is used to place both spans. The
                // label starts with a space, which the icon span then covers.
                Map<String, Integer> linkPos = findMatchRange(newUrl, " 网页链接");
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_link);
                int stringHeighth = StringUtil.getStringHeighth(newUrl);
                // The bounds keep the icon's intrinsic size but shift it up by the text height
                // from StringUtil. For example, an icon 40 high with a text height of 12 spans
                // from -12 to 28.
                drawable.setBounds(0, -stringHeighth, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() - stringHeighth);
                ImageSpan imageSpan = new ImageSpan(drawable);
                // The icon covers only the label's first character, while the click span covers
                // the whole label, so a tap on either the icon or the text opens the link.
                span1.setSpan(imageSpan, linkPos.get("start"), linkPos.get("start") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The click span is given the original address, so the label is what the reader
                // sees and the address is what opens.
                span1.setSpan(new NoLineClickSpan(newUrl, beforeUrl), linkPos.get("start"), linkPos.get("end"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(span1);
            }
            contentText.setText(span);
            // ClickableSpan taps are only delivered when a link movement method is set. This one
            // comes from TextViewFixTouchConsume.
            contentText.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        } else {
            contentText.setText(content);
            contentText.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
        }
    }
    /**
     * Returns the start and end of the first match of regex in content, or an empty map if there
     * is none. The second argument is compiled as a regular expression, so a literal containing
     * metacharacters would need quoting. The link label contains none.
     */
    private Map<String, Integer> findMatchRange(String content, String regex) {
        Map<String, Integer> map = new HashMap<>();
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(content);
        if (m.find()) {
            map.put("start", m.start());
            map.put("end", m.end());
        }
        return map;
    }
    /**
     * Click span for a linkified address. A tap stores the address in the share manager and opens
     * it in the in-app browser. The span draws its text in a fixed colour with no underline.
     */
    public class NoLineClickSpan extends ClickableSpan {
        public String text;
        public String url;

        public NoLineClickSpan(String text, String url) {
            this.text = text;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // The share manager is updated first, so it holds this address when the browser opens.
            // The browser gets the value 2 and the blog-detail title.
            ShareContentManager.getInstance().setNews(url);
            context.startActivity(WebBrowserActivity.newIntent(context, url, 2, StringUtil.getStringId(R.string.title_activity_blog_detail)));


        }

        /**
         * Replaces ClickableSpan's drawing without calling super, so the theme's link colour and
         * default underline are not applied.
         */
        @Override
        public void updateDrawState(TextPaint textPaint) {
            //设置文字颜色
            textPaint.setColor(Color.parseColor("#FF6633"));
            // 去掉下划线
            textPaint.setUnderlineText(false);
        }
    }


    /**
     * Holds the album card's views. ButterKnife fills every field when the constructor runs, so
     * each id must exist in the album item layout.
     */
    public static class AlbumViewHolder extends RecyclerView.ViewHolder{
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

        public AlbumViewHolder(View itemView) {
            super(itemView);
            // Runs once per holder, and it fills all annotated fields at once or throws if one is
            // missing. Recycled holders keep these views and only have their data bound again.
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Holds the video card's views. Besides the shared header and schedule row, bindMedia drives
     * play_media, media_pic and the title.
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

        public MediaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the blog card's views, named with an m prefix unlike the other holders. blog_img is a
     * TextView, while blog_image is the picture.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_null)
        public LinearLayout mHomeNull;
        @BindView(R.id.dybanyc_time)
        public TextView mDybanycTime;
        @BindView(R.id.top_hint)
        public TextView mTopHint;
        @BindView(R.id.blog_img)
        public TextView mBlogImg;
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


        public BlogViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
