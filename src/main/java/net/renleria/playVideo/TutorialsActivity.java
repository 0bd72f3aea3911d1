/*
 * Plays a tutorial video streamed from a fixed network address and turns one-finger drags into
 * player controls. A horizontal drag seeks. A vertical drag that starts in the right fifth of the
 * screen changes music volume, and one that starts in the left fifth changes window brightness.
 * findViews binds the views and starts playback, and init creates the audio manager and gesture
 * detector that onTouchEvent needs. Each touch event goes to the detector, whose onScroll callback
 * picks one adjustment and locks it with the isVideo, isVoice and isBright flags; endGesture
 * clears them and hides the overlay when the finger lifts.
 */
package net.renleria.playVideo;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;

import net.renleria.R;
import net.renleria.util.DisplayUtil;

public class TutorialsActivity extends BaseActivity
{

    /**
     * Both start at -1. setVoiceNum rereads mVolume from the audio manager on every call, and
     * onBrightnessSlide rereads mBrightness from the window on every call.
     */
    private int mVolume                          = -1;         
    private float mBrightness                    = -1f;        
    /**
     * Maximum STREAM_MUSIC index, set in init. It is the upper clamp for volume and the divisor
     * for the volume bar width.
     */
    private int mMaxVolume;                                    
    private GestureDetector mGestureDetector;                  
    private FullVideoView video_VideoView;                     
    private ImageView video_img;                               
    private ImageView img_pres_white;                          
    private ImageView img_center_speed;                        
    private ImageView img_center;                              
    private View view;
    /**
     * Both values are in milliseconds. onVideoSpeed refreshes them from the video view before
     * every seek.
     */
    private long mVideo_total_length;                          
    private long mVideo_current_length;                        

    /**
     * downX and downY hold the point where the current drag began (e1); moveX and moveY hold the
     * latest point (e2).
     */
    private float downX                          = 0;          
    private float downY                          = 0;          
    private float moveY                          = 0;          
    private float moveX                          = 0;          

    /**
     * Point where the previous adjustment step was applied, so each step measures only the
     * movement since the last one. A value of 0 means no step has been taken yet in this gesture,
     * and endGesture resets both to 0.
     */
    private float OldMoveX                       = 0;          
    private float OldMoveY                       = 0;          

    private static final int handKey             = 123;        
    private AudioManager mAudioManager;                        
    private int width;                                         
    private int height;                                        
    /**
     * Counts volume callbacks and is never reset. setVoiceNum changes the volume only on even
     * counts.
     */
    private int evens = 0;                                     

    private boolean isVH                         = true;       

    /**
     * These three flags record which adjustment owns the current gesture. Once one is set, the
     * branches for the other two stay blocked until endGesture.
     */
    private boolean isVideo                      = false;      

    private boolean isVoice                      = false;      
    private boolean isBright                     = false;
    /**
     * Seeking is allowed only after this is set, just before playback starts.
     */
    private boolean isStart                      = false;      
    private int index_position                   = 0;          
    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_video_list;
    }

    @Override
    protected void findViews()
    {

        video_img = (ImageView) findViewById(R.id.video_img);
        img_center = (ImageView) findViewById(R.id.video_img_center);
        img_pres_white = (ImageView) findViewById(R.id.video_img_pres_front);
        img_center_speed = (ImageView) findViewById(R.id.video_img_center_speed);
        video_VideoView = (FullVideoView) findViewById(R.id.video_VideoView);
        view = this.findViewById(R.id.video_frame);

        // These are screen pixel sizes taken once. They serve as divisors for swipe fractions and
        // as the bounds of the edge zones.
        width = this.getWindowManager().getDefaultDisplay().getWidth();
        height = this.getWindowManager().getDefaultDisplay().getHeight();

        widgetListener();

        // 网络视频地址
        Uri uri = Uri.parse("http://www.sports-app.example/Tutorials.mp4");
        video_VideoView.setMediaController(new MediaController(this));
        video_VideoView.setVideoURI(uri);
        video_VideoView.requestFocus();
        // onVideoSpeed reads the duration again before each seek, so seeking does not depend on
        // this early value.
        mVideo_total_length = video_VideoView.getDuration();
        // 播放
        isStart = true;
        video_VideoView.start();

    }

    /**
     * 初始化
     */
    @Override
    protected void init()
    {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // onTouchEvent dereferences this detector, so init must have run before touches arrive.
        mGestureDetector = new GestureDetector(this, new MyGestureListener());
    }

    private void widgetListener()
    {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // result is never changed, so any event the detector does not handle ends by returning
        // super.onTouchEvent.
        boolean result = true;
        // 传递该事件给mGestureDetector中
        if (mGestureDetector.onTouchEvent(event))
            return true;

        // 处理手势结束事件
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_UP:
                endGesture();
                break;
        }

        if (result)
            return super.onTouchEvent(event);

        return result;
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener
    {

        /** 双击 */
        @Override
        public boolean onDoubleTap(MotionEvent e)
        {

            // Consumes double taps without doing anything.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {

            downX = e1.getX();
            downY = e1.getY();
            moveX = e2.getX();
            moveY = e2.getY();

            // On the first scroll callback of a gesture, the down point becomes the previous
            // point, so the first step measures from where the finger landed.
            if (OldMoveX == 0)
            {
                OldMoveX = downX;
                OldMoveY = downY;
            }

            // A drag counts as horizontal when its X distance from the down point exceeds its Y
            // distance. The fraction is (previous X - current X)/width, so a rightward drag gives
            // a negative value and seeks forward. For example, with width 1080 and a move from 500
            // to 554, the fraction is -0.05, which means 1 s forward.
            if (Math.abs(moveY - downY) < Math.abs(moveX - downX) && !isVoice && !isBright && isStart)
            {
                onVideoSpeed((OldMoveX - moveX) / width);
                OldMoveX = moveX;
                isVideo = true;

            } else if (downX > (width * 4 / 5) && (!isVideo) && (!isBright))
            {
                setVoiceNum((OldMoveY - moveY) / height);
                OldMoveY = moveY;
                isVoice = true;
            } else if (downX < (width / 5) && (!isVideo) && (!isVoice))
            {
                onBrightnessSlide((OldMoveY - moveY) / height);
                OldMoveY = moveY;
                isBright = true;

            }

            return super.onScroll(e1, e2, distanceX, distanceY);

        }

    }

    /**
     * 手势结束
     */
    private void endGesture()
    {
        // Clearing the mode locks and the previous point lets the next gesture pick its adjustment
        // afresh.
        isVideo = false;
        isVoice = false;
        isBright = false;
        OldMoveX = 0;
        OldMoveY = 0;
        // 隐藏
        img_center.setVisibility(View.GONE);
        img_center_speed.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
    }

    /**
     * 滑动改变声音大小
     *
     * @param percent 滑动距离占屏幕高度的比例
     */
    private void setVoiceNum(float percent)
    {
        // Because the volume changes only on even counts, it moves at most one step per two scroll
        // callbacks, whatever the size of percent.
        evens++;
        // The volume is read fresh each time, so changes made with the hardware keys are picked
        // up.
        mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        if (mVolume < 0)
            mVolume = 0;
        // 变更声音
        if (percent < 0 && evens % 2 == 0)
        {
            mVolume--;
        } else if (percent > 0 && evens % 2 == 0)
        {
            mVolume++;
        }

        if (mVolume > mMaxVolume)
            mVolume = mMaxVolume;
        else if (mVolume < 0)
            mVolume = 0;
        img_center.setImageResource(R.drawable.video_voice_bg);
        img_center.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);

        // Flags 0 sets the volume without any extra behaviour flags.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mVolume, 0);
        ViewGroup.LayoutParams lp = img_pres_white.getLayoutParams();
        // The bar width is 100 dp in pixels scaled by volume/max. Multiplying before dividing
        // keeps the integer result from dropping to 0. For example, with 300 px, volume 5 and max
        // 15, the width is 1500/15 = 100 px.
        lp.width = DisplayUtil.dip2px(this, 100) * mVolume / mMaxVolume;
        img_pres_white.setLayoutParams(lp);

    }

    /**
     * 视频调节进度
     *
     * @param percent 滑动距离占屏幕宽度的比例
     */
    private void onVideoSpeed(float percent)
    {
        mVideo_total_length = video_VideoView.getDuration();
        mVideo_current_length = video_VideoView.getCurrentPosition();

        // Only the sign of percent is used: each call moves exactly 1000 ms. A positive value
        // (finger moved left) rewinds.
        if (percent > 0)
        {
            // 快退
            img_center_speed.setVisibility(View.VISIBLE);
            img_center_speed.setImageResource(R.drawable.retreat_video);
            mVideo_current_length -= 1000;
        } else if (percent < 0)
        {
            // 快进
            img_center_speed.setVisibility(View.VISIBLE);
            img_center_speed.setImageResource(R.drawable.speed_video);
            mVideo_current_length += 1000;
        }
        // The target is clamped to [0, total]. For example, rewinding from 500 ms gives -500,
        // which becomes 0.
        if (mVideo_current_length >= mVideo_total_length)
        {
            mVideo_current_length = mVideo_total_length;
        } else if (mVideo_current_length <= 0)
        {
            mVideo_current_length = 0;
        }

        video_VideoView.seekTo((int) mVideo_current_length);

    }

    /**
     * 滑动改变亮度
     *
     * @param percent 滑动距离占屏幕高度的比例
     */
    private void onBrightnessSlide(float percent)
    {
        WindowManager.LayoutParams lpa = getWindow().getAttributes();

        // A window that still follows the system setting reports a negative value here, so the
        // first slide starts from the system brightness (0..255) instead.
        mBrightness = lpa.screenBrightness;
        if (mBrightness < 0)
            mBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;

        // 显示

        img_center.setImageResource(R.drawable.video_brightness_bg);
        img_center.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);

        // The fraction of screen height moved is added directly to the 0..1 brightness. For
        // example, starting at 0.5 and dragging up 108 px on a 1080 px screen gives 0.6.
        lpa.screenBrightness = mBrightness + percent;

        // The result is kept in [0.01, 1].
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        getWindow().setAttributes(lpa);
        // 进度增加
        ViewGroup.LayoutParams lp = img_pres_white.getLayoutParams();
        // The bar is 100 dp wide at full brightness and shrinks in proportion.
        lp.width = (int) (DisplayUtil.dip2px(this, 100) * lpa.screenBrightness);
        img_pres_white.setLayoutParams(lp);

    }

    // 读取当前播放进度，不超过视频总长
    private Runnable runnable = new Runnable()
    {
        @Override
        public void run()
        {
            mVideo_current_length = video_VideoView.getCurrentPosition();
            if (mVideo_current_length >= mVideo_total_length)
            {
                mVideo_current_length = mVideo_total_length;
            }

        }
    };
}
