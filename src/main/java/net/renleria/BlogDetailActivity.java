/*
 * Shows the detail page for one blog post. It takes the header picture, author icon, title, time
 * and an optional linked match from the launching Intent, then posts to the feed detail endpoint
 * and renders the returned HTML body into a TextView. Inline images in that HTML come from a
 * hashed-filename cache on external storage. An image missing from the cache is downloaded on a
 * background thread, saved, and a handler message makes the whole body render again so the
 * now-cached file is picked up. Admins arriving with a formActivity extra get an overflow popup
 * that toggles the post's pinned state through AsyncHttpUtil's static listener.
 */
package net.renleria;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.util.DisplayUtil;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.model.ResponseData;
import net.renleria.model.MediaModel;
import net.renleria.util.AppUtils;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.imagescan.ImagePagerActivity;

public class BlogDetailActivity extends AppCompatBaseActivity {
    private CircleImageView blog_icon;
    private ImageView title_picture;
    private TextView blog_title;
    private TextView blog_time;
    private View sv;
    private View about_schedule;
    private TextView web_text;
    /**
     * Cache folder for inline HTML images; each file is named by the hashCode of its absolute
     * image URL, so imageGetter and saveFile must build that URL the same way.
     */
    private static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/renleria_newpic/";
    private DisplayImageOptions options;
    private String type;
    private String mediaId;
    private String blogTitle;
    private String iconUrl;
    private String tiem;
    private String blogPic;
    private Long leagueId;
    private String leaguePurl;
    private String leagueUrl;
    private String leagueFormat;
    private String formActivity;
    private boolean isAdmin;
    private boolean isTop;
    private TextView deleteAlbum;
    private TextView topAlbum;
    /**
     * Kept so onDestroy can tell whether the static AsyncHttpUtil listener still belongs to this
     * screen.
     */
    private AsyncHttpUtil.RequestLinstener topLinstener;
    private MediaModel blogDetail;
    Bitmap bitmap;
    /**
     * Message code the download thread sends to handler once a picture has been written to the
     * cache.
     */
    private final int GETPIC_OK = 1;
    private DisplayImageOptions teamOptions;
    private TextView schedule_vsinfo;
    private TextView game_static_picture;
    /**
     * Optional match linked to the post; when the Intent carries none, the match row stays in its
     * layout default state.
     */
    Schedule bindSchedule;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.print_lay)
    LinearLayout printLay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blog_detail);
        ButterKnife.bind(this);


        toolbar.setTitle("");
        //设置导航图标要在setSupportActionBar(toolbar);方法之前
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbarTitle.setText(R.string.title_activity_blog_detail);
        printLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpMyOverflow();
            }
        });

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        type = getIntent().getStringExtra("type");
        mediaId = getIntent().getStringExtra("mediaId");
        blogTitle = getIntent().getStringExtra("blogTitle");
        tiem = getIntent().getStringExtra("tiem");
        iconUrl = getIntent().getStringExtra("iconUrl");
        blogPic = getIntent().getStringExtra("blogPic");
        // A missing leagueId becomes 0, and that 0 is what topMedia receives as the league string.
        leagueId = getIntent().getLongExtra("leagueId",0);
        leaguePurl = getIntent().getStringExtra("leaguePurl");
        leagueUrl = getIntent().getStringExtra("leagueUrl");
        leagueFormat = getIntent().getStringExtra("leagueFormat");
        bindSchedule = (Schedule) getIntent().getSerializableExtra("schedule");

        formActivity = getIntent().getStringExtra("formActivity");
        isAdmin =getIntent().getBooleanExtra("isAdmin",false);
        isTop = getIntent().getBooleanExtra("isTop", false);

        // The pin/unpin overflow needs both a non-null formActivity extra and the isAdmin flag.
        if(formActivity !=null && isAdmin){
            printLay.setVisibility(View.VISIBLE);
        }
        //图片初始化
        teamOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_media_default)
                .showImageOnFail(R.drawable.bg_media_default)
                .showImageForEmptyUri(R.drawable.bg_media_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)

                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // teamOptions above is used for the large header picture and options for the round author
        // icon, each with its own placeholder drawable.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_logo_default)
                .showImageOnFail(R.drawable.ic_logo_default)
                .showImageForEmptyUri(R.drawable.ic_logo_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)

                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // initView must run first because the detail request's callback writes into web_text,
        // which initView looks up.
        initView();
        getBlogDetail(type, mediaId);
    }

    private void initView() {
        sv = findViewById(R.id.blog_item);
        about_schedule = findViewById(R.id.about_schedule);
        schedule_vsinfo = (TextView) findViewById(R.id.schedule_vsinfo);
        game_static_picture = (TextView) findViewById(R.id.game_static_picture);


        // Builds "home score:score away" and colours the higher score; a draw gets no highlight.
        if(bindSchedule!=null){
            about_schedule.setVisibility(View.VISIBLE);
            String homeScore = bindSchedule.getHomeTeamScore().toString();
            String awayScore = bindSchedule.getAwayTeamScore().toString();
            String homeName = bindSchedule.getHomeTeamName();
            String awayName = bindSchedule.getAwayTeamName();
            // With home "Lions", score 3:1 and away "Bears", this gives "Lions 3:1 Bears".
            String scheduleScore =homeName+" "+homeScore+":"+awayScore+" "+awayName;
            Pattern hs = Pattern.compile(homeScore);
            Pattern as = Pattern.compile(awayScore);
            SpannableString spstring = new SpannableString(scheduleScore);

            // Highlight the winning score
            if(Integer.parseInt(homeScore)>Integer.parseInt(awayScore)){
                Matcher hsmc = hs.matcher(spstring.toString());
                // Matching is limited to the span between the two team names, so digits inside a
                // name are never coloured. For "Lions 3:1 Bears" the region is 5 to 10, and "3" is
                // found at index 6.
                hsmc.region(homeName.length(), scheduleScore.length()-awayName.length());
                while (hsmc.find()) {
                    spstring.setSpan(
                            new ForegroundColorSpan(getResources().getColor(
                                    R.color.text_gray)), hsmc.start(),
                            hsmc.end(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spstring.setSpan(
                            new ForegroundColorSpan(getResources().getColor(
                                    R.color.home_add_normal)), hsmc.start(),
                            hsmc.end(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }else if(Integer.parseInt(homeScore)<Integer.parseInt(awayScore)){
                Matcher asmc = as.matcher(spstring.toString());
                // Same region as the home case; a score equal to the home score would also match
                // here, but this branch only runs when the away side is strictly higher.
                asmc.region(homeName.length(), scheduleScore.length()-awayName.length());
                while (asmc.find()) {
                    spstring.setSpan(
                            new ForegroundColorSpan(getResources().getColor(
                                    R.color.text_gray)), asmc.start(),
                            asmc.end(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spstring.setSpan(
                            new ForegroundColorSpan(getResources().getColor(
                                    R.color.home_add_normal)), asmc.start(),
                            asmc.end(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            schedule_vsinfo.setText(spstring);

            // Any status other than "after" or "on" is shown as upcoming, including an empty one.
            if(bindSchedule.getMatchStatus().equals("after")){
                //已结束
                game_static_picture.setBackgroundResource(R.drawable.concern_uploaded);
                game_static_picture.setText(R.string.ic_uploaded);
            }else if(bindSchedule.getMatchStatus().equals("on")){
                //进行中
                game_static_picture.setBackgroundResource(R.drawable.concern_red);
                game_static_picture.setText(R.string.ic_ing);

            }else{
                //未开始
                game_static_picture.setBackgroundResource(R.drawable.concern_uncom);
                game_static_picture.setText(R.string.ic_upcoming);
            }

            // Tapping the match row opens its schedule detail, passing the same Schedule object
            // back as an extra.
            about_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("schedule", bindSchedule);
                    intent.setClass(BlogDetailActivity.this,ScheduleDetailActivity.class);
                    startActivity(intent);
                }
            });
        }









        web_text = (TextView) findViewById(R.id.web_text);
        blog_icon = (CircleImageView) findViewById(R.id.blog_icon);
        title_picture = (ImageView) findViewById(R.id.title_picture);
        blog_title = (TextView) findViewById(R.id.blog_title);
        blog_time = (TextView) findViewById(R.id.blog_time);

        // Holds the single header image URL handed to the full-screen pager; it is final so the
        // click listener can capture it.
        final ArrayList<String> arrayList = new ArrayList<String>();
        if (blogPic != null) {
            // A blogPic that already contains the media host is used as is; otherwise it is
            // treated as a path and prefixed with the base URL.
            if (blogPic.contains("www.hoops-media.example")) {
                ImageLoader.getInstance().displayImage(blogPic, title_picture,
                        teamOptions);
                arrayList.add(blogPic);
            } else {
                ImageLoader.getInstance().displayImage(
                        "http://www.hoops-media.example/" + blogPic, title_picture,
                        teamOptions);
                arrayList.add("http://www.hoops-media.example/" + blogPic);
            }

            title_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageBrower(0, arrayList);

                }
            });

        } else {
            title_picture.setVisibility(View.GONE);
        }

        // The icon URL is the base URL, then whatever path segment AppUtils.isWifiOr3G returns for
        // the current connection, then iconUrl.
        ImageLoader.getInstance().displayImage(
                "http://www.hoops-media.example/" + AppUtils.isWifiOr3G(this) + iconUrl,
                blog_icon, options);

        blog_time.setText(tiem);
        // All spaces are removed from the title, and a missing title shows as empty text.
        blog_title.setText(blogTitle != null ? blogTitle.replace(" ", "") : "");

    }


    /**
     * Opens the image pager at index i over the given URL list.
     */
    protected void imageBrower(int i, ArrayList<String> arrayList) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", arrayList);
        intent.putExtra("image_index", i);
        this.startActivity(intent);
    }


    /**
     * Html.fromHtml calls imageGetter once per img tag. Uncached images come back as null
     * drawables on this pass and appear only after handler renders the text again.
     */
    private void setData() {
        web_text.setText((Html.fromHtml(blogDetail.getContent(),
                imageGetter, null)));
    }

    /**
     * The response is handled in onSuccess; onFailure does nothing, so a failed request leaves the
     * body text empty.
     */
    private void getBlogDetail(String type, String mediaId) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("mediaId", mediaId);

        AsyncHttpUtil.post("http://www.hoops-media.example/m/feed/media/detail", params,
                new TextHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                                          Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        try {
                            ResponseData data = JSON.parseObject(responseString.toString(),
                                    ResponseData.class);
                            // Only status 1 is treated as success. The message field is itself a
                            // JSON string whose "media" object is re-serialised and mapped onto
                            // MediaModel.
                            if (data.getStatus() == 1) {
                                String mes = data.getMessage();
                                if (null != mes) {
                                    String josn = JSONObject.parseObject(mes).getJSONObject("media").toJSONString();
                                    blogDetail = JSON.parseObject(josn, MediaModel.class);
                                }
                                setData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // Uses the cached copy of an inline image if present, otherwise starts downloading it
    Html.ImageGetter imageGetter = new Html.ImageGetter() {

        @Override
        public Drawable getDrawable(String source) {
            String ss;
            Drawable drawable = null;
            String path;
            if (source.contains("www.hoops-media.example")) {
                ss = source;
                path = ALBUM_PATH + ss.hashCode();
            } else {
                // base URL without its trailing slash
                ss = "http://www.hoops-media.example/"
                        .substring(0, "http://www.hoops-media.example/".length() - 1)
                        + source;
                path = ALBUM_PATH + ss.hashCode();
            }

            // Each render checks the cache first, so once a download has finished the next
            // fromHtml pass finds the file.
            if (new File(path).exists()) {
                drawable = Drawable.createFromPath(path);

                // Bounds default to the bitmap's intrinsic size; without them the span would have
                // no size to draw at.
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                }
            } else {
                // Starts a download and returns null for now; that thread's message later triggers
                // the re-render that shows the image.
                loadHtmlPic(ss, path);
            }

            return drawable;
        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated; pinning is offered through the toolbar popup instead of the options
        // menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {

                finish();
        }

        // Reports every item as handled, whether or not it was the home button.
        return true;
    }


    /**
     * Runs the download off the main thread, writes the bitmap with saveFile under the same
     * hash-based name as path, then notifies handler. Nothing is sent if decoding fails or an IO
     * error occurs, so that image simply stays missing.
     */
    public void loadHtmlPic(final String picUrl, final String path) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(picUrl);

                    InputStream is = url.openStream();
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(is);

                        // decodeStream returns null for data it cannot decode, which skips both
                        // the save and the re-render.
                        if (bitmap != null) {
                            saveFile(bitmap, picUrl);

                            Message msg = Message.obtain();
                            msg.what = GETPIC_OK;
                            msg.obj = path;
                            handler.sendMessage(msg);
                        }
                    } finally {
                        // The stream is closed even when decoding or saving throws; the
                        // IOException still reaches the outer catch.
                        is.close();
                    }

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may update web_text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GETPIC_OK:

                    // Renders the whole body again, so imageGetter is asked about every image once
                    // more; each finished download causes one full re-render.
                    web_text.setText((Html.fromHtml(blogDetail.getContent(),
                            imageGetter, null)));

                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Only clears the shared static listener if it is still the one this activity set, leaving
        // a listener registered elsewhere untouched.
        if (AsyncHttpUtil.requestLinstener == topLinstener) {
            AsyncHttpUtil.requestLinstener = null;
        }
        super.onDestroy();
    }

    public void popUpMyOverflow() {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Status bar top plus toolbar height; this is passed to showAtLocation as the vertical
        // offset, so the popup opens just under the toolbar.
        int xOffset = frame.top + toolbar.getHeight();
        int yOffset = DisplayUtil.dip2px(this, 5);//注意 最好是转成dp
        View v = getLayoutInflater().inflate(
                R.layout.album_overflow_popwindow, null);
        // The final true makes the popup focusable, so it takes touches and can be dismissed.
        final PopupWindow popWind = new PopupWindow(v,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);

        deleteAlbum = (TextView) v.findViewById(R.id.delete_album_bar);
        topAlbum = (TextView) v.findViewById(R.id.top_album_bar);
        // Delete is always hidden here; only the pin toggle is offered, and its label follows
        // isTop.
        deleteAlbum.setVisibility(View.GONE);
        if (isTop) {
            topAlbum.setText(R.string.cancel_top_league);
        } else {
            topAlbum.setText(R.string.top_league);
        }

        topAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assigning to both fields records ownership for onDestroy. On success the
                // activity closes; on failure only the popup is dismissed.
                AsyncHttpUtil.requestLinstener = topLinstener = new AsyncHttpUtil.RequestLinstener() {
                    @Override
                    public void onSuccess(String context) {
                        ToastUtil.makeLongText(BlogDetailActivity.this, "设置成功");
                        finish();
                    }

                    @Override
                    public void onFail(String context) {
                        ToastUtil.makeLongText(BlogDetailActivity.this, "设置失败");
                        popWind.dismiss();
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                // Sends the opposite of the current isTop flag, so the same item pins an unpinned
                // post and unpins a pinned one.
                AsyncHttpUtil.topMedia(""+leagueId+"", mediaId, "blog", !isTop);

            }
        });
        // A background drawable is set alongside setOutsideTouchable so that touches outside the
        // popup can dismiss it.
        popWind.setBackgroundDrawable(new BitmapDrawable(getResources(),
                (Bitmap) null));
        popWind.setOutsideTouchable(true);
        popWind.setAnimationStyle(android.R.style.Animation_Dialog);
        // Right-aligned at the top of the window, 5dp in from the right edge and just below the
        // toolbar.
        popWind.showAtLocation(sv, (Gravity.TOP | Gravity.RIGHT), yOffset, xOffset);
    }


    /**
     * Writes to ALBUM_PATH plus picUrl.hashCode(), which is the same name imageGetter computes
     * from the identical URL string.
     */
    public void saveFile(Bitmap bm, String picUrl) throws IOException {
        File dirFile = new File(ALBUM_PATH);
        // mkdir creates only the last folder; it relies on the external storage root already
        // existing.
        if (!dirFile.exists()) { // 如果目录不存在
            dirFile.mkdir(); // 创建目录
        }
        File myCaptureFile = new File(ALBUM_PATH + picUrl.hashCode());
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            // JPEG at quality 100, whatever the source format was; any transparency in the image
            // is not kept.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }
}
