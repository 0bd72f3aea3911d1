/*
 * Shows a full-screen popup over an activity, with a menu of create and live actions whose buttons
 * slide in and out with staggered timings. The popup's background is a small copy of the
 * activity's decor-view drawing cache, passed through FastBlur.doBlur. blur() makes that copy
 * once, and dismiss() destroys the drawing cache it read. init() sizes the popup to MATCH_PARENT.
 * showMoreWindow() inflates fresh content and runs the slide-in. The close area runs
 * closeAnimation, which slides the buttons out and schedules dismissal. Taps on the menu children
 * land in onClick, which starts the matching activity after network and phone-number checks.
 */
package net.renleria.view.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.renleria.DatinMatchActivity;
import net.renleria.R;
import net.renleria.TeamCreateActivity;
import net.renleria.account.aty.PhoneNumInputAty;
import net.renleria.admin.LeagueCreateActivity;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;

import norvetra.ui.liveSchedule.ChoseLeagueOrTeamActivity;

public class MoreWindow extends PopupWindow implements View.OnClickListener {
    private String TAG = MoreWindow.class.getSimpleName();
    /**
     * Top edge of the visible display frame, set by init().
     */
    private int statusBarHeight;
    private int mWidth;
    private int mHeight;
    /**
     * The decor view's drawing cache, read by blur() as the source image.
     */
    private Bitmap mBitmap = null;
    /**
     * The blurred background. Once it is set, blur() returns it unchanged, so later shows reuse
     * the first snapshot.
     */
    private Bitmap overlay = null;
    /**
     * Runs the delayed runnables that stagger each child's slide-in and slide-out, plus the
     * delayed dismiss.
     */
    private Handler mHandler = new Handler();
    /**
     * A null value means no number is known, and onClick then sends league and team taps to
     * PhoneNumInputAty.
     */
    private String phoneNum;
    Activity mContext;
    /**
     * The decor view whose drawing cache blur() enables and dismiss() destroys; it is assigned
     * only on blur()'s first pass.
     */
    private View view;
    private Animation clostAni;


    /**
     * Only stores the activity and phone number; size comes from init() and content from
     * showMoreWindow().
     */
    public MoreWindow(Activity context, String phone) {
        mContext = context;
        phoneNum = phone;
    }

    /**
     * Replaces the number that onClick checks on the next league or team tap.
     */
    public void setPhoneNum(String phone) {
        phoneNum = phone;
    }

    /**
     * Uses the visible frame's top as the status-bar height and the default display's metrics as
     * the screen size, then makes the popup fill its parent both ways.
     */
    public void init() {
        // 窗口的大小
        Rect frame = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;
        DisplayMetrics metrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        // 设置一些属性
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Turns on the decor view's drawing cache and shrinks that bitmap by SCALE before blurring it
     * with radius 8. For example, a 1080×1920 cache becomes 27×48 first, so the blur works on very
     * few pixels.
     */
    private Bitmap blur() {
        if (overlay != null) {
            return overlay;
        }
        view = mContext.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        mBitmap = view.getDrawingCache();
        float SCALE = 40;
        float radius = 8;

        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();

        // The int cast truncates, so a dimension under 40 pixels becomes 0, which
        // createScaledBitmap rejects.
        overlay = Bitmap.createScaledBitmap(mBitmap, (int) (width / SCALE), (int) (height / SCALE), false);
        overlay = FastBlur.doBlur(overlay, (int) radius, true);

        return overlay;
    }

    /**
     * Builds a set that shares one interpolator. It holds a 300 ms vertical move from fromY to toY
     * and a 100 ms nudge from -10 to 2 that starts at 250 ms, overlapping the end of the main
     * move. The listener callbacks are empty.
     */
    private Animation showAnimation1(View view, int fromY, int toY) {

        AnimationSet set = new AnimationSet(true); //创建一个set动画


        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, fromY, toY); //第二个参数为x方向移动的距离，以0为起点
        translateAnimation.setDuration(300); //设置动画时间

        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, -10, 2); //第二个参数为x方向移动的距离，以0为起点
        translateAnimation2.setDuration(100); //设置动画时间
        translateAnimation2.setStartOffset(250);

        set.addAnimation(translateAnimation2);
        set.addAnimation(translateAnimation);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return set;
    }

    /**
     * Inflates a new layout on every call, so listeners and visibility are set up again each time.
     * The blurred background and the outside-touch settings are applied before showAtLocation
     * anchors the window to the bottom of parent.
     */
    public void showMoreWindow(View parent, final int offsetY) {
        final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.center_music_more_window, null);
        setContentView(layout);
        final ImageView close = (ImageView) layout.findViewById(R.id.create_image);
        RelativeLayout cloase_lay = (RelativeLayout) layout.findViewById(R.id.cloase_lay);

        // The same Animation object is attached to the close image here and again on each close
        // tap.
        clostAni = AnimationUtils.loadAnimation(mContext, R.anim.close_rotete);
        close.setAnimation(clostAni);

        cloase_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores taps once the popup is no longer showing, so a second tap after
                // dismissal does not restart the slide-out.
                if (isShowing()) {
                    closeAnimation(layout);
                    close.setAnimation(clostAni);
                }

            }
        });

        // Hides the children now and reveals them from posted runnables, so they start invisible
        // when the window appears.
        showAnimation(layout);


        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), blur()));

        setOutsideTouchable(true);
        // Focus lets the popup take key events; with a background set, outside touches can dismiss
        // it.
        setFocusable(true);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Looks up the platform dimen "navigation_bar_height". If the lookup returns id 0,
     * getDimensionPixelSize throws Resources.NotFoundException.
     */
    private int getNavigationBarHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Logs both heights and reports whether the decor view is taller than the display metrics
     * height. For example, 2340 against 2220 gives true.
     */
    public boolean isOffset() {
        Log.i("11", "" + getDecorViewHeight());
        Log.i("11", "" + getScreenHeight());
        return getDecorViewHeight() > getScreenHeight();
    }

    public int getDecorViewHeight() {
        return mContext.getWindow().getDecorView().getHeight();
    }

    public int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Only children at indexes 0–3 are handled, and the create_image child is skipped. Each
     * handled child gets this class as its click listener and is hidden. At i × 50 ms it becomes
     * visible and slides translationY from 600 to 0 over 300 ms with a KickBackAnimator evaluator.
     * For example, child 2 starts at 100 ms.
     */
    private void showAnimation(final ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            // Children from index 4 on keep their layout visibility and get no click listener.
            if (i == 4) {
                //更多隐藏
                break;
            }
            if (child.getId() != R.id.create_image) {
                child.setOnClickListener(this);
                child.setVisibility(View.INVISIBLE);
                final int delayTime = 150 / 3;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        child.setVisibility(View.VISIBLE);
                        ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                        fadeAnim.setDuration(300);

                        KickBackAnimator kickAnimator = new KickBackAnimator();
                        kickAnimator.setDuration(150);
                        fadeAnim.setEvaluator(kickAnimator);
                        fadeAnim.start();

                    }
                }, i * delayTime);
            }
        }
    }

    /**
     * Slides the same children out in reverse order. The delay is (childCount − i − 1) × 30 ms,
     * using the full child count and not the cap of four. With five children, child 3 starts at 30
     * ms and child 0 at 120 ms. Each child moves from 0 to 600 over 200 ms and is hidden when its
     * animator ends.
     */
    private void closeAnimation(final ViewGroup layout) {

        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            if (i == 4) {
                //更多隐藏
                break;
            }
            if (child.getId() != R.id.create_image) {
                child.setOnClickListener(this);
                final int delayTime = 30;
                //移动
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Makes the child visible before it moves, even if its slide-in runnable
                        // has not run yet.
                        child.setVisibility(View.VISIBLE);
                        ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 0, 600);
                        fadeAnim.setDuration(200);

                        KickBackAnimator kickAnimator = new KickBackAnimator();
                        kickAnimator.setDuration(100);
                        fadeAnim.setEvaluator(kickAnimator);
                        fadeAnim.start();
                        // The listener is added right after start(), but the end callback still
                        // arrives later on this thread, so it is not missed.
                        fadeAnim.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                child.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                    }
                }, (layout.getChildCount() - i - 1) * delayTime);

                //消失
                if(child.getId()==R.id.create_league){
                    // Dismissal is scheduled only when a create_league child is among indexes 0–3;
                    // otherwise the popup stays shown after the slide-out. The delay is
                    // (childCount − i) × 30 + 80 ms. With five children and create_league at index
                    // 0, that is 230 ms.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MoreWindow.this.dismiss();
                        }
                    }, (layout.getChildCount() - i) * delayTime + 80);
                }
            }
        }
    }

    /**
     * League and team taps need a network connection. With a phone number they open the create
     * screen with the number and needResume=true; without one they open PhoneNumInputAty in MODE 1
     * with a createItem tag. Offline taps show ToastUtil.badNetWork and leave the popup open. Ids
     * not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_league:
                //创建赛事
                if (NetWorkAvaliable.isNetworkAvailable(mContext)) {
                    if (phoneNum != null) {
                        Intent intent = new Intent(mContext, LeagueCreateActivity.class);
                        intent.putExtra("phone", phoneNum);
                        intent.putExtra("needResume", true);
                        mContext.startActivity(intent);
                        this.dismiss();
                    } else {
                        Intent i = new Intent(mContext, PhoneNumInputAty.class);
                        i.putExtra("MODE", 1);
                        i.putExtra("leaguesCreate", true);
                        // createItem is the only extra that differs between the league and team
                        // routes.
                        i.putExtra("createItem", "league");
                        mContext.startActivity(i);
                        this.dismiss();
                    }
                }else{
                    ToastUtil.badNetWork(mContext);
                }
                break;
            case R.id.create_team:
                //创建球队
                if (NetWorkAvaliable.isNetworkAvailable(mContext)) {
                    if (phoneNum != null) {
                        Intent intent = new Intent(mContext, TeamCreateActivity.class);
                        intent.putExtra("phone", phoneNum);
                        intent.putExtra("needResume", true);
                        mContext.startActivity(intent);
                        this.dismiss();
                    } else {
                        Intent i = new Intent(mContext, PhoneNumInputAty.class);
                        i.putExtra("MODE", 1);
                        i.putExtra("leaguesCreate", true);
                        i.putExtra("createItem", "team");
                        mContext.startActivity(i);
                        this.dismiss();
                    }

                }else{
                    ToastUtil.badNetWork(mContext);
                }
                break;
            case R.id.create_schedule:
                if (NetWorkAvaliable.isNetworkAvailable(mContext)) {
                    Intent intent = new Intent(mContext, DatinMatchActivity.class);
                    mContext.startActivity(intent);
                    this.dismiss();
                } else {
                    ToastUtil.badNetWork(mContext);
                }
                break;
            // Unlike the other three entries, this one starts its activity without a network
            // check.
            case R.id.start_live:
                //开始直播
                Intent intent = new Intent();
                //第一个参数是在哪个界面跳转，第二个参数是你想要跳转的类
                intent.setClass(mContext, ChoseLeagueOrTeamActivity.class);
                mContext.startActivity(intent);//启动
                this.dismiss();
                break;
        }
    }

    /**
     * Frees the decor view's drawing cache. The blurred overlay is a separately scaled bitmap, so
     * blur() can still return it on the next show.
     */
    @Override
    public void dismiss() {
        view.destroyDrawingCache();
        super.dismiss();
    }
}
