/*
 * Shows one album from a feed. It reads the album's identity and context from the launching
 * Intent, posts a detail request, parses the reply into a photo list and an AlbumModel, and then
 * fills the header, the name, the description and a three-by-three grid of up to nine images. The
 * description's first web address becomes a tappable link. A toolbar overflow popup lets the owner
 * delete the album and can pin or unpin it through a static listener slot in AsyncHttpUtil, which
 * onDestroy releases. Views are looked up in initView, which onCreate runs right after starting
 * the request, and setData later draws into them.
 */
package net.renleria;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.biz.AccountBiz;
import net.renleria.util.DisplayUtil;
import net.renleria.common.adapter.AlbumDeatailAdapter;
import net.renleria.fragment.HomeActionFragment;
import net.renleria.fragment.LeagueFeedFragment;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.model.AlbumModel;
import net.renleria.model.PhotoModel;
import net.renleria.util.AppUtils;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.imagescan.ImagePagerActivity;

public class AlbumDeatailActivity extends AppCompatBaseActivity implements View.OnClickListener {

    private String type;
    private String mediaId;
    private String iconUrl;
    private String name;
    private String tiem;
    private String leagueFormat;
    private ArrayList<String> photoArrayList;
    private List<PhotoModel> photosList;
    private AlbumModel albumDetail;
    private DisplayImageOptions teamOptions;
    private DisplayImageOptions options;
    private CircleImageView ablumUserIcon;
    private TextView album_title;
    private TextView album_time;
    private TextView album_content;
    private TextView album_tit;
    private LinearLayout three_pic;
    private LinearLayout three_pic2;
    private LinearLayout three_pic3;
    private String formActivity;
    /**
     * Nine grid slots in row order: 0-2 are the first row, 3-5 the second, 6-8 the third; the same
     * indexes are passed to the image viewer by onClick.
     */
    private ImageView[] imageViews = new ImageView[9];
    private ImageView three_pic_one;
    private ImageView three_pic_two;
    private ImageView three_pic_three;
    private ImageView three_pic_one2;
    private ImageView three_pic_two2;
    private ImageView three_pic_three2;
    private ImageView three_pic_one3;
    private ImageView three_pic_two3;
    private ImageView three_pic_three3;
    private LinearLayout loveLay;
    private LinearLayout bottomNull;

    private View about_schedule;
    private TextView schedule_vsinfo;
    private ListView aboutList;
    /**
     * Schedules passed in by the caller; may be null, in which case the list gets no adapter and
     * the empty placeholder stays.
     */
    private ArrayList<Schedule> bindSchedule;
    private ScrollView sv;
    private String userType;
    private long userId;
    private ImageView game_static_picture;
    private String leaguePurl;
    private String leagueUrl;
    private String seasonId;

    private boolean isAdmin;
    private long leagueId;
    /**
     * Current pin state from the caller; it picks the popup label and its negation is sent to the
     * server to toggle the state.
     */
    private boolean isTop;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.print_lay)
    LinearLayout printLay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private TextView deleteAlbum;
    private TextView topAlbum;
    /**
     * Kept so onDestroy can clear the static AsyncHttpUtil listener only if it is still the one
     * this screen installed.
     */
    private AsyncHttpUtil.RequestLinstener topLinstener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_deatail);
        ButterKnife.bind(this);
        toolbar.setTitle("");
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


        // Missing string extras come back as null; formActivity and userType later have equals
        // called on them, so callers are expected to supply both.
        type = getIntent().getStringExtra("type");
        mediaId = getIntent().getStringExtra("mediaId");

        iconUrl = getIntent().getStringExtra("iconUrl");
        tiem = getIntent().getStringExtra("tiem");
        name = getIntent().getStringExtra("name");
        leagueFormat = getIntent().getStringExtra("leagueFormat");
        userType = getIntent().getStringExtra("userType");
        // A missing userId or leagueId becomes 0; deleteAlbum treats leagueId 0 as "take it from
        // the loaded album".
        userId = getIntent().getLongExtra("userId", 0);
        leaguePurl = getIntent().getStringExtra("leaguePurl");
        leagueUrl = getIntent().getStringExtra("leagueUrl");
        formActivity = getIntent().getStringExtra("formActivity");
        bindSchedule = (ArrayList<Schedule>) getIntent().getSerializableExtra("schedule");
        isAdmin = getIntent().getBooleanExtra("isAdmin", false);
        leagueId = getIntent().getLongExtra("leagueId", 0);
        isTop = getIntent().getBooleanExtra("isTop", false);

        // Starts the network request; setData runs in its callback and needs the views from
        // initView and the image options built below.
        getAlbumDetail(type, mediaId);

        initView();


        // Grid images use this set, with the media placeholder; the avatar uses the head
        // placeholder set below. Both cache in memory and on disk and decode to RGB_565.
        teamOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_media_default)  //设置图片下载期间显示的图片
                .showImageOnFail(R.drawable.bg_media_default)  //设置图片加载/解码过程中错误时候显示的图片
                .showImageForEmptyUri(R.drawable.bg_media_default)  //设置图片Uri为空或是错误的时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.head_default)  //设置图片下载期间显示的图片
                .showImageOnFail(R.drawable.head_default)  //设置图片加载/解码过程中错误时候显示的图片
                .showImageForEmptyUri(R.drawable.head_default)  //设置图片Uri为空或是错误的时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    private void initView() {
        loveLay = (LinearLayout) findViewById(R.id.love_layout);

        bottomNull = (LinearLayout) findViewById(R.id.bottom_null);

        about_schedule = findViewById(R.id.about_schedule);
        aboutList = (ListView) findViewById(R.id.about_list);
        // Only with at least one schedule is the empty placeholder hidden and the list given an
        // adapter.
        if (bindSchedule != null && bindSchedule.size() > 0) {
            bottomNull.setVisibility(View.GONE);
            AlbumDeatailAdapter adapter = new AlbumDeatailAdapter(this, bindSchedule);
            aboutList.setAdapter(adapter);
        }
        sv = (ScrollView) findViewById(R.id.act_solution_4_sv);
        // Asks the outer scroll view to go to the top so the page opens at the album header.
        sv.smoothScrollTo(0, 0);
        aboutList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes straight into bindSchedule, because the adapter was
                // built from that same list.
                Schedule schedule = bindSchedule.get(position);
                Intent intent = new Intent();
                intent.putExtra("schedule", schedule);
                intent.setClass(AlbumDeatailActivity.this, ScheduleDetailActivity.class);
                startActivity(intent);

            }
        });

        ablumUserIcon = (CircleImageView) findViewById(R.id.album_icon);
        album_title = (TextView) findViewById(R.id.album_title);
        album_time = (TextView) findViewById(R.id.album_time);
        album_content = (TextView) findViewById(R.id.album_content);
        album_tit = (TextView) findViewById(R.id.album_tit);
        three_pic = (LinearLayout) findViewById(R.id.three_pic);
        three_pic2 = (LinearLayout) findViewById(R.id.three_pic_2);
        three_pic3 = (LinearLayout) findViewById(R.id.three_pic_3);
        three_pic_one = (ImageView) findViewById(R.id.three_pic_one);
        imageViews[0] = three_pic_one;
        three_pic_two = (ImageView) findViewById(R.id.three_pic_two);
        imageViews[1] = three_pic_two;
        three_pic_three = (ImageView) findViewById(R.id.three_pic_three);
        imageViews[2] = three_pic_three;
        three_pic_one2 = (ImageView) findViewById(R.id.three_pic_one_2);
        imageViews[3] = three_pic_one2;
        three_pic_two2 = (ImageView) findViewById(R.id.three_pic_two_2);
        imageViews[4] = three_pic_two2;
        three_pic_three2 = (ImageView) findViewById(R.id.three_pic_three_2);
        imageViews[5] = three_pic_three2;
        three_pic_one3 = (ImageView) findViewById(R.id.three_pic_one_3);
        imageViews[6] = three_pic_one3;
        three_pic_two3 = (ImageView) findViewById(R.id.three_pic_two_3);
        imageViews[7] = three_pic_two3;
        three_pic_three3 = (ImageView) findViewById(R.id.three_pic_three_3);
        imageViews[8] = three_pic_three3;
        // All nine slots share this activity as click listener; onClick tells them apart by view
        // id.
        for (int pi = 0; pi < 9; pi++) {
            imageViews[pi].setOnClickListener(this);
        }
        loveLay.setOnClickListener(this);
    }

    /**
     * 图片查看
     *
     * @param position
     * @param urls2
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        // Passes the whole URL list plus the tapped index, so the viewer can page through every
        // photo, including any beyond the ninth.
        Intent intent = new Intent(AlbumDeatailActivity.this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    private void setData() {

        // The avatar URL is a fixed host plus a fixed prefix plus the icon name from the Intent;
        // an empty or missing name falls back to the head placeholder.
        ImageLoader.getInstance().displayImage("http://www.media-site.example/140_" + iconUrl, ablumUserIcon, options);
        album_title.setText(name);
        album_time.setText(tiem);

        // Name and description views are only made visible when the text is non-empty; otherwise
        // they keep their layout visibility.
        if (albumDetail.getAlbumName() != null && albumDetail.getAlbumName().length() > 0) {
            album_content.setVisibility(View.VISIBLE);
            album_content.setText(albumDetail.getAlbumName());
        }
        if (albumDetail.getDescription() != null && albumDetail.getDescription().length() > 0) {
            album_tit.setVisibility(View.VISIBLE);
            // If building the link spans throws, the raw description is shown instead.
            try {
                String string = albumDetail.getDescription();
                webInit(string);
            } catch (Exception e) {
                e.printStackTrace();
                album_tit.setText(albumDetail.getDescription());
            }
        }

        // photoArrayList holds the raw photo URL of each photo, in order; onClick hands it to the
        // viewer.
        photoArrayList = new ArrayList<>();
        for (PhotoModel photoModel : photosList) {
            photoArrayList.add(photoModel.getPhotoUrl());
        }
        int photos = photoArrayList.size();


        // Rows are chosen from the server's photo count, not the list size. For example, count 5
        // with 5 photos shows the second row and fills slots 0-4, leaving the third row hidden;
        // the loop stops at the smaller of list size and row capacity.
        if (albumDetail.getPhotoCount() > 3 && albumDetail.getPhotoCount() < 7) {
            three_pic2.setVisibility(View.VISIBLE);
            for (int i = 0; i < Math.min(photos, 6); i++) {
                imageViews[i].setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage("http://www.media-site.example/" + AppUtils.isWifiOr3G(this)
                        + photosList.get(i).getPhotoUrl(), imageViews[i], teamOptions);
            }
        } else if (albumDetail.getPhotoCount() > 6) {
            // Seven or more photos open both extra rows; at most nine are drawn even if the album
            // holds more.
            three_pic2.setVisibility(View.VISIBLE);
            three_pic3.setVisibility(View.VISIBLE);
            for (int i = 0; i < Math.min(photos, 9); i++) {
                imageViews[i].setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage("http://www.media-site.example/" + AppUtils.isWifiOr3G(this)
                        + photosList.get(i).getPhotoUrl(), imageViews[i], teamOptions);
            }
        } else if (albumDetail.getPhotoCount() > 0 && albumDetail.getPhotoCount() < 4) {
            for (int i = 0; i < albumDetail.getPhotoCount(); i++) {
                imageViews[i].setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage("http://www.media-site.example/" + AppUtils.isWifiOr3G(this)
                        + photosList.get(i).getPhotoUrl(), imageViews[i], teamOptions);
            }
        } else {
            // A count of zero or less hides the first row; wrongCountCheck may then bring the grid
            // back from the actual list.
            three_pic.setVisibility(View.GONE);
        }
        wrongCountCheck(photos);

    }

    //错误位数检查
    private void wrongCountCheck(int photos) {
        // Runs only when the server reports zero photos but the list is not empty, and redraws the
        // grid from the real list size. For example, count 0 with 2 photos shows the first row
        // again and fills slots 0 and 1.
        if (albumDetail.getPhotoCount() == 0 && photoArrayList.size() != 0) {

            if (photos > 3 && photos < 7) {
                three_pic2.setVisibility(View.VISIBLE);
                for (int i = 0; i < Math.min(photos, 6); i++) {
                    imageViews[i].setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage("http://www.media-site.example/" + AppUtils.isWifiOr3G(this)
                            + photosList.get(i).getPhotoUrl(), imageViews[i], teamOptions);
                }
            } else if (photos > 6) {
                three_pic2.setVisibility(View.VISIBLE);
                three_pic3.setVisibility(View.VISIBLE);
                for (int i = 0; i < Math.min(photos, 9); i++) {
                    imageViews[i].setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage("http://www.media-site.example/" + AppUtils.isWifiOr3G(this)
                            + photosList.get(i).getPhotoUrl(), imageViews[i], teamOptions);
                }
            } else if (photos > 0 && photos < 4) {
                // The first row must be made visible again here, because setData hid it in its
                // zero-count branch.
                three_pic.setVisibility(View.VISIBLE);
                for (int i = 0; i < photos; i++) {
                    imageViews[i].setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage("http://www.media-site.example/" + AppUtils.isWifiOr3G(this)
                            + photosList.get(i).getPhotoUrl(), imageViews[i], teamOptions);
                }
            } else {
                three_pic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends type and mediaId. The reply's message field is itself a JSON string; its "media"
     * object supplies both the photos array and the AlbumModel fields.
     */
    private void getAlbumDetail(String type, String mediaId) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("mediaId", mediaId);
        AsyncHttpUtil.post("http://www.media-site.example/m/feed/media/detail",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        try {
                            ResponseData responseData = JSON.parseObject(s, ResponseData.class);
                            // Only status 1 is handled; any other status leaves the screen
                            // unfilled and shows no message.
                            if (responseData.getStatus() == 1) {

                                String message = responseData.getMessage();
                                if (message != null) {
                                    // The "media" object is re-serialized so the same text can be
                                    // parsed both as a JSONObject for its photos and as an
                                    // AlbumModel.
                                    String tab = JSONObject.parseObject(message).getJSONObject("media").toJSONString();
                                    JSONObject mParent = JSONObject.parseObject(tab);
                                    photosList = JSON.parseArray(mParent.getJSONArray("photos")
                                            .toJSONString(), PhotoModel.class);
                                    albumDetail = JSON.parseObject(tab, AlbumModel.class);
                                    // seasonId is saved for the later deleteAlbum request.
                                    seasonId = albumDetail.getSeasonId();
                                    //以下是权限判断
                                    if (formActivity.equals("leagueActivity") && isAdmin) {
                                        printLay.setVisibility(View.VISIBLE);
                                    } else if (albumDetail.getUserId().equals(AccountBiz.queryCurrentUserId())) {
                                        printLay.setVisibility(View.VISIBLE);
                                    }
                                }
                                setData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.badNetWork(AlbumDeatailActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtil.badNetWork(AlbumDeatailActivity.this);
                    }
                });
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen; every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        // Maps each grid view id to its slot index 0-8 and opens the viewer at that photo.
        switch (v.getId()) {
            case R.id.three_pic_one:
                imageBrower(0, photoArrayList);
                break;
            case R.id.three_pic_two:
                imageBrower(1, photoArrayList);
                break;
            case R.id.three_pic_three:
                imageBrower(2, photoArrayList);
                break;

            case R.id.three_pic_one_2:
                imageBrower(3, photoArrayList);
                break;
            case R.id.three_pic_two_2:
                imageBrower(4, photoArrayList);
                break;
            case R.id.three_pic_three_2:
                imageBrower(5, photoArrayList);
                break;

            case R.id.three_pic_one_3:
                imageBrower(6, photoArrayList);
                break;
            case R.id.three_pic_two_3:
                imageBrower(7, photoArrayList);
                break;
            case R.id.three_pic_three_3:
                imageBrower(8, photoArrayList);
                break;
        }
    }


    private void deleteAlbum() {
        RequestParams params = new RequestParams();

        // Uses the Intent's leagueId when non-zero, else the album's own leagueId; albumId is the
        // mediaId that loaded this screen.
        params.put("leagueId", leagueId != 0 ? (leagueId + "") : albumDetail.getLeagueId());//leagueid
        params.put("seasonId", seasonId + "");//赛季id
        params.put("albumId", mediaId + "");//albumid
        Urls.wrapRequestWithCode(params);
        AsyncHttpUtil.post("http://www.media-site.example/m/league/media/photo/deleteAlbum", params, new TextHttpResponseHandler() {
            // TextHttpResponseHandler's byte-array callback decodes the body and calls the String
            // overload below, so it must call super.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    ResponseData responseData = JSON.parseObject(response.toString(), ResponseData.class);
                    // On status 1 the screen closes; the feed fragment was already flagged for
                    // refresh when delete was tapped.
                    if (responseData.getStatus() == 1) {
                        finish();
                    } else {
                        ToastUtil.makeLongText(AlbumDeatailActivity.this, getString(R.string.delete_failed));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.makeLongText(AlbumDeatailActivity.this, getString(R.string.delete_failed));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                ToastUtil.badNetWork(AlbumDeatailActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // AsyncHttpUtil.requestLinstener is static. It is cleared only when it still holds this
        // screen's listener, so a listener set by another screen is kept, and this finished
        // activity is not kept reachable through it.
        if (AsyncHttpUtil.requestLinstener == topLinstener) {
            AsyncHttpUtil.requestLinstener = null;
        }
        super.onDestroy();
    }

    public void popUpMyOverflow() {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Vertical offset: visible frame top (the status bar) plus toolbar height, so the popup
        // appears just below the toolbar.
        int xOffset = frame.top + toolbar.getHeight();//status+toolbar
        // showAtLocation takes x before y, so yOffset (5dp) is the inset from the right edge and
        // xOffset is the vertical position.
        int yOffset = DisplayUtil.dip2px(this, 5);

        View popView = getLayoutInflater().inflate(R.layout.album_overflow_popwindow, null);
        // Focusable popup, so it takes touches and the back key while open.
        final PopupWindow popWind = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        deleteAlbum = (TextView) popView.findViewById(R.id.delete_album_bar);
        topAlbum = (TextView) popView.findViewById(R.id.top_album_bar);

        // Delete is offered only to the album's owner; an admin who is not the owner sees only the
        // pin action.
        boolean needShowDelete = albumDetail.getUserId().equals(AccountBiz.queryCurrentUserId());
        if (needShowDelete) {
            deleteAlbum.setVisibility(View.VISIBLE);
        } else {
            deleteAlbum.setVisibility(View.GONE);
        }
        if (isTop) {
            topAlbum.setText(R.string.cancel_top_league);
        } else {
            topAlbum.setText(R.string.top_league);
        }
        deleteAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calling feed is flagged for refresh before the request is sent, so the flag
                // is set even if the delete then fails.
                if (formActivity.equals("leagueActivity")) {
                    LeagueFeedFragment.deleteToFresh = true;
                } else if (formActivity.equals("homeFragment")) {
                    HomeActionFragment.deleteToFresh = true;
                }
                try {
                    deleteAlbum();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        topAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is installed in the static slot and also kept in topLinstener
                // before the request, so the reply reaches this screen and onDestroy can tell
                // whether to clear it.
                AsyncHttpUtil.requestLinstener = topLinstener = new AsyncHttpUtil.RequestLinstener() {
                    @Override
                    public void onSuccess(String response) {
                        // A successful pin change flags the league feed for refresh and closes the
                        // screen; a failure only closes the popup.
                        LeagueFeedFragment.deleteToFresh = true;
                        ToastUtil.makeLongText(AlbumDeatailActivity.this, "设置成功");
                        finish();
                    }

                    @Override
                    public void onFail(String s) {
                        ToastUtil.makeLongText(AlbumDeatailActivity.this, "设置失败");
                        popWind.dismiss();
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                // Sends the opposite of isTop, so the same button pins an unpinned album and
                // unpins a pinned one.
                AsyncHttpUtil.topMedia(leagueId + "", mediaId, "album", !isTop);
            }
        });

        // A background drawable is set, even with no bitmap, so that touches outside the popup
        // dismiss it together with setOutsideTouchable.
        popWind.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popWind.setOutsideTouchable(true);
        popWind.setAnimationStyle(android.R.style.Animation_Dialog);//动画
        popWind.showAtLocation(sv, Gravity.TOP | Gravity.RIGHT, yOffset, xOffset);
    }

    /**
     * Text of the first web address found in the description; NoLineClickSpan opens it when
     * tapped.
     */
    private String textUrl;

    private void webInit(String info) {
        Map<String, Integer> map = getHttpPostion(info);
        // A null map means the text has no "http"; if "http" appears but nothing matches, the map
        // is empty and unboxing the missing start throws, which setData turns into plain text.
        if (map != null) {
            textUrl = info.substring(map.get("start"), map.get("end"));
            // String.replace swaps every occurrence of the address text, not only the first match.
            String s = info.replace(info.substring(map.get("start"), map.get("end")), " 网页链接");
            SpannableString spannableString = new SpannableString(s);
            Map<String, Integer> masp = getWebLink(s, " 网页链接");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_link);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable);
            // The image span covers a single character, the label's leading space, so the icon
            // stands in for it.
            spannableString.setSpan(imageSpan, masp.get("start"), masp.get("start") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            /**
             * 自定义CLickableSpan
             * 重写updateDrawState方法改变显示样式，去下滑线
             * 重写onClick方法加入点击后的动作
             */
            NoLineClickSpan clickSpan = new NoLineClickSpan(s);
            spannableString.setSpan(clickSpan, masp.get("start"), masp.get("end"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            album_tit.setText(spannableString);
            album_tit.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            album_tit.setText(info);
        }
    }


    @OnClick(R.id.linearLayout1)
    public void onClick() {
        Intent intent = new Intent();

        // For a BASKETBALL user the stored userId is opened as a leagueId on the league page; any
        // other type opens the user profile with the name.
        if (userType.equals("BASKETBALL")) {
            intent.setClass(this, MyLeagueActivity.class);
            intent.putExtra("leagueId", userId);
            intent.putExtra("isff", true);
        } else {
            intent.setClass(this, OtherUserActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("userName", name);
            intent.putExtra("have", true);
        }

        startActivity(intent);
    }

    /**
     * 获取网址的方法
     * 利用正则验证去获取
     *
     * @return
     */
    public Map<String, Integer> getHttpPostion(String info) {
        Pattern patten = null;
        if (info.contains("http")) {
            patten = Pattern.compile(
                    "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\" +
                            ".[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))" +
                            "(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?", Pattern.CASE_INSENSITIVE);
        }
        Map<String, Integer> result = null;
        if (patten != null) {
            result = new HashMap<String, Integer>();
            Matcher matcher = patten.matcher(info);
            if (matcher.find()) {
                result.put("start", matcher.start());
                result.put("end", matcher.end());
            }
        }
        return result;

    }

    //获取固定字符串的方法
    public Map<String, Integer> getWebLink(String info, String keyWord) {
        // Always returns a map, empty when the keyword is absent. The keyword is compiled as a
        // regular expression; " 网页链接" has no special characters, so it matches literally.
        Map<String, Integer> result = new HashMap<String, Integer>();
        Pattern pattern = Pattern.compile(keyWord);
        Matcher matcher = pattern.matcher(info);
        if (matcher.find()) {
            result.put("start", matcher.start());
            result.put("end", matcher.end());
        }
        return result;
    }


    /**
     * 去下滑线
     */
    private class NoLineClickSpan extends ClickableSpan {
        String text;

        public NoLineClickSpan(String text) {
            super();
            this.text = text;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overriding updateDrawState replaces ClickableSpan's default link colour and
            // underline.
            ds.setColor(Color.parseColor("#40adb4"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent();
            intent.putExtra("PURL", textUrl);
            intent.putExtra("type", "album");
            intent.setClass(AlbumDeatailActivity.this, WebBrowserActivity.class);
            startActivity(intent);
        }
    }
}
