/*
 * Lists up to the 100 most recently modified images from all album buckets in a grid and lets the
 * user pick some into the shared static list Bimp.b, capped by PublicWay.maxSelectCount. onCreate
 * binds the views, sets the cap to 9 and registers a refresh receiver. It then calls init to load,
 * sort and show the images, and after that setListeners to hook up selection and the finish
 * button; setListeners needs the adapter that init creates. After each selection change the finish
 * button label is rebuilt as "finish(count/cap)". The finish button and the toolbar back arrow
 * both send the launching intent on to ReleaseActivity and close this screen, while a tap on the
 * bottom bar opens ImageFile.
 */
package net.renleria.publicalbum;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;

public class AlbumActivity extends AppCompatBaseActivity{

    //显示手机里的所有图片的列表控件
    private GridView gridView;
    //当手机里没有图片时，提示用户没有图片的控件
    private TextView emptyText;
    private Button okButton;
    //gridView的adapter
    private AlbumGridViewAdapter adapter;
    //底部视图
    private RelativeLayout bottomBar;
    /**
     * Decoded from a drawable on every onCreate and kept in a static field, so other classes can
     * read it without a reference to this activity.
     */
    public static Bitmap noPicturesBitmap;
    //要输出的Intent
    private Intent output;

    /** 首次加载所有图片 */
    //存储所有图片
    private ArrayList<ImageItem> allImages;
    //存储所有最近图片
    private ArrayList<ImageItem> recentImages;
    //分组选择的图片
    public static List<ImageBucket> imageBuckets;

    private Context context;
    private AlbumHelper albumHelper;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    //显示已选择图片的张数
    @BindView(R.id.save_small_btn) Button saveBtn;

    /**
     * Rebinds the grid when a "data.broadcast.action" broadcast arrives. It is registered in
     * onCreate before init runs, but delivery happens on the main thread after onCreate returns,
     * so adapter is already set by then.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            adapter.notifyDataSetChanged();
        }
    };

    private Handler handler=new Handler();

    private int firstVisibleItem;
    private int visibleItemCount;
    private int totalItemCount;
    /**
     * True only while the user's finger drags the grid; onScroll checks it so that flings do not
     * toggle the bottom bar.
     */
    private boolean scrolling=false;
    /**
     * First visible position seen at the previous drag step; comparing the new position with it
     * gives the scroll direction.
     */
    private int lastFirstVisibleItem=0;

    private Runnable showBottomBarRunnable = new Runnable() {
        @Override
        public void run() {
            showBottomBar();
        }
    };

   private int touchSlop;

   /**
    * Loads the buckets, keeps the newest 100 images, and wires up the grid, bottom bar, empty view
    * and button label. It must run after setContentView and ButterKnife.bind, since it looks up
    * views and writes to saveBtn.
    */
   private void init() {
      albumHelper = AlbumHelper.getHelper();
      albumHelper.init(getApplicationContext());
      imageBuckets = albumHelper.getImagesBucketList(false);
      allImages = new ArrayList<>();
      recentImages = new ArrayList<>();
      // Merges every bucket's images into one list; with no buckets allImages stays empty and the
      // grid later shows emptyText.
      for (int i = 0; i < imageBuckets.size(); i++) {
         allImages.addAll(imageBuckets.get(i).images);
      }

      // Orders images by imageModeTime from newest to oldest: times 300, 100 and 200 sort as 300,
      // 200, 100. Equal times compare as 0, and Collections.sort is stable, so such items keep
      // their bucket order.
      Comparator<ImageItem> c = new Comparator<ImageItem>() {
         @Override
         public int compare(ImageItem o1, ImageItem o2) {
            if (o1.imageModeTime > o2.imageModeTime) {
               return -1;
            } else if (o1.imageModeTime == o2.imageModeTime) {
               return 0;
            } else if (o1.imageModeTime < o2.imageModeTime) {
               return 1;
            }
            return 0;
         }
      };

      Collections.sort(allImages, c);
      // Copies the first 100 sorted items: with 250 images the grid shows the 100 newest, with 40
      // it shows all 40.
      for (ImageItem tmp : allImages) {
         if (recentImages.size() == 100) {
            break;
         } else {
            recentImages.add(tmp);
         }
      }

      output = getIntent();


      bottomBar = (RelativeLayout) findViewById(Res.getWidgetID("headview"));
      // Opens ImageFile with the same intent without finishing, so going back returns to this
      // grid.
      bottomBar.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View arg0) {
            output.setClass(AlbumActivity.this, ImageFile.class);
            startActivity(output);
         }
      });

      //初始化list显示所有图片
      gridView = (GridView) findViewById(Res.getWidgetID("myGrid"));
      // The adapter receives the shared selection list as well as the images to show.
      adapter = new AlbumGridViewAdapter(this, recentImages, Bimp.b);
      gridView.setAdapter(adapter);
      touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
      gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
         @Override
         public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                              int totalItemCount) {
            AlbumActivity.this.firstVisibleItem = firstVisibleItem;
            AlbumActivity.this.visibleItemCount = visibleItemCount;
            AlbumActivity.this.totalItemCount = totalItemCount;
         }

         @Override
         public void onScrollStateChanged(AbsListView view, int scrollState) {

         }
      });

      // Dragging toward later items hides the bottom bar and dragging back shows it. When the grid
      // comes to rest, the bar is hidden at the bottom end and shown at the top end.
      gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
         @Override
         public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
               case SCROLL_STATE_IDLE:
                  scrolling = false;
                  // 判断滚动到底部或者到顶
                  if (gridView.getLastVisiblePosition() == (gridView.getCount() - 1)) {
                     hideBottomBar();
                  }
                  if (gridView.getFirstVisiblePosition() == 0) {
                     showBottomBar();
                  }
                  break;
               case SCROLL_STATE_TOUCH_SCROLL:
                  scrolling = true;
                  break;
               case SCROLL_STATE_FLING:
                  scrolling = false;
                  break;
               default:
                  break;
            }
         }

         @Override
         public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                              int totalItemCount) {
            // 手指拖动时根据首个可见项的变化隐藏或显示底部视图
            if (scrolling) {
               // Example: dragging from first visible position 0 to 3 hides the bar and stores 3;
               // dragging back to 2 then shows it again.
               if (firstVisibleItem > lastFirstVisibleItem) {// 向上
                  hideBottomBar();
               } else if (firstVisibleItem < lastFirstVisibleItem) {// 向下
                  showBottomBar();
               }
               // Updated only during drags, so after a fling the next drag compares against the
               // position where the last drag ended.
               lastFirstVisibleItem = firstVisibleItem;
            }
         }
      });

      this.emptyText = (TextView) findViewById(Res.getWidgetID("myText"));
      // GridView shows emptyText in place of the grid whenever the adapter has no items.
      gridView.setEmptyView(this.emptyText);

      // With 2 images already in Bimp.b and a cap of 9, the label reads the localized finish
      // string followed by "(2/9)".
      this.saveBtn.setText(Res.getString("finish") + "(" + Bimp.b.size() + "/" + PublicWay.maxSelectCount + ")");
   }

   /**
    * Slides the bar 30 pixels down over 200 ms and sets it GONE only when the animation ends. It
    * does nothing unless the bar is VISIBLE, and the bar stays VISIBLE while the slide runs.
    */
   private  void hideBottomBar(){
      if(bottomBar!=null && bottomBar.getVisibility() == View.VISIBLE){
         Animation anim = new TranslateAnimation(
             bottomBar.getLeft(), bottomBar.getLeft(),
             0, 30);
         anim.setDuration(200);
         anim.setInterpolator(new OvershootInterpolator(0.6f));
         bottomBar.startAnimation(anim);
         anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
               bottomBar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
         });

      }
   }

   /**
    * Must run after init, because it attaches to the adapter created there.
    */
   private void setListeners(){
      this.adapter.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {
         @Override
         public void onItemClick (ToggleButton toggleButton, int position, boolean isChecked, CheckBox
             chk){
            // At the cap, every tap is undone on both the toggle and the checkbox. If the tapped
            // image was already selected it is removed instead; otherwise a toast reports the
            // limit. Example with cap 9 and 9 chosen: tapping a chosen image drops the count to 8,
            // while tapping a new one leaves 9 and shows the toast.
            if (Bimp.b.size() >= PublicWay.maxSelectCount) {
               toggleButton.setChecked(false);
               chk.setChecked(false);
               if (!removeSelectedImage((ImageItem)recentImages.get(position))) {
                  Toast.makeText(AlbumActivity.this, Res.getString("only_choose_num"), 200).show();
               }
               return;
            }
            // Below the cap, checking adds the image to Bimp.b and unchecking removes it; the
            // label and button state are then refreshed.
            if (isChecked) {
               chk.setChecked(true);
               Bimp.b.add(recentImages.get(position));
               saveBtn.setText(Res.getString("finish")+"(" + Bimp.b.size() + "/"+ PublicWay.maxSelectCount+")");
            } else {
               Bimp.b.remove(recentImages.get(position));
               chk.setChecked(false);
               saveBtn.setText(Res.getString("finish")+"(" + Bimp.b.size() + "/"+PublicWay.maxSelectCount+")");
            }
            isShowOkBt();
         }
      });

      this.saveBtn.setOnClickListener(new AlbumSendListener());
   }

   /**
    * Enables the finish button with white text when at least one image is chosen, and otherwise
    * disables it with gray text; the label shows the count and the cap either way.
    */
   public void isShowOkBt() {
      if (Bimp.b.size() > 0) {
         saveBtn.setText(Res.getString("finish")+"(" + Bimp.b.size() + "/"+ PublicWay.maxSelectCount+")");
         saveBtn.setClickable(true);
         saveBtn.setTextColor(0xffffffff);
      } else {
         saveBtn.setText(Res.getString("finish")+"(" + Bimp.b.size() + "/"+ PublicWay.maxSelectCount+")");
         saveBtn.setClickable(false);
         saveBtn.setTextColor(getResources().getColor(R.color.text_gray));
      }
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(Res.getLayoutID("plugin_camera_album"));

      ButterKnife.bind(this);
      // Resets the static cap to 9 on every creation, overwriting any value set on it before.
      PublicWay.maxSelectCount = 9;

      // Adds this activity to the shared static list in PublicWay.
      PublicWay.activities.add(AlbumActivity.this);
      this.context = this;
      //注册刷新广播
      IntentFilter filter = new IntentFilter("data.broadcast.action");
      registerReceiver(this.refreshReceiver, filter);
      noPicturesBitmap= BitmapFactory.decodeResource(getResources(), Res.getDrawableID("plugin_camera_no_pictures"));

      init();
      toolbarTitle.setText(getString(R.string.publish_feed));
      toolbar.setTitle("");
      toolbar.setNavigationIcon(R.drawable.ic_back);
      // This text is replaced by the count label when isShowOkBt runs at the end of onCreate.
      saveBtn.setText("完成");
      saveBtn.setVisibility(View.VISIBLE);
      saveBtn.setClickable(false);
      this.setSupportActionBar(toolbar);
      // Sends the launching intent on to ReleaseActivity and finishes, just as the finish button
      // does.
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            ((AlbumActivity) AlbumActivity.this).output.setClass(AlbumActivity.this.context, ReleaseActivity.class);
            ((AlbumActivity) AlbumActivity.this).startActivity(((AlbumActivity) AlbumActivity.this).output);
            finish();
         }
      });
      setListeners();
      isShowOkBt();
   }

   /**
    * Unregisters the receiver registered in onCreate and tears down the AlbumHelper singleton that
    * init set up.
    */
   public void onDestroy() {
      super.onDestroy();
      unregisterReceiver(this.refreshReceiver);
      if(AlbumHelper.getHelper()!=null){
         AlbumHelper.DesoryAlbumHeler();
      }
   }

   /**
    * Recomputes the label from Bimp.b on return, since that static list can change while this
    * screen is stopped.
    */
   public void onRestart() {
      isShowOkBt();
      super.onRestart();
   }

   /**
    * Listener for the finish button: it forwards the launching intent to ReleaseActivity and
    * closes this screen.
    */
   public class AlbumSendListener implements View.OnClickListener {
      private AlbumSendListener() {
      }

      public void onClick(View v) {
         AlbumActivity.this.output.setClass(AlbumActivity.this.context, ReleaseActivity.class);
         AlbumActivity.this.startActivity(AlbumActivity.this.output);
         AlbumActivity.this.finish();
      }
   }

   /**
    * Mirror of hideBottomBar: it runs only when the bar is GONE and sets it VISIBLE when the
    * 30-pixel upward slide ends. Making the bar INVISIBLE first gives it layout space during the
    * slide. It also makes any further call before the end find the bar not GONE, so that call
    * returns at once.
    */
   public void showBottomBar() {
      if (bottomBar != null && bottomBar.getVisibility() == View.GONE) {
         bottomBar.setVisibility(View.INVISIBLE);
         Animation anim = new TranslateAnimation(
             bottomBar.getLeft(), bottomBar.getLeft(),
             30, 0);    // y方向，从下往上移入
         anim.setDuration(200);
         anim.setInterpolator(new OvershootInterpolator(0.6f));
         bottomBar.startAnimation(anim);
         anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
               bottomBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
         });

      }
   }

   /**
    * Removes pic from Bimp.b if present, refreshes the label and returns true; when pic was not
    * selected it changes nothing and returns false.
    */
   private boolean removeSelectedImage(ImageItem pic) {
      if (Bimp.b.contains(pic)) {
         Bimp.b.remove(pic);
         saveBtn.setText(Res.getString("finish")+"(" + Bimp.b.size() + "/"+PublicWay.maxSelectCount+")");
         return true;
      }
      return false;
   }
}
