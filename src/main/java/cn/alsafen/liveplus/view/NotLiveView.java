/*
 * A panel shown while no live broadcast is running. It inflates its layout, sets a default
 * background and keeps a tip text. setupCenterView shows the tip and, given a schedule id, asks
 * the service for recommended lives. If the first result has a schedule id, the tip changes and
 * the listener is told to switch to that schedule. initCenterAnimation fades the panel in or out
 * and reports the end to the listener, and clicks on items of the recommend adapter are forwarded
 * to the listener as well.
 */
package cn.alsafen.liveplus.view;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.alsafen.liveplus.adapter.NotLiveRecommendAdapter;
import cn.alsafen.liveplus.bean.RecommendLiveEntry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.network.service.ScheduleService;

/**
 * <p>
 * 说明： 未开始直播View相关信息>
 */
public class NotLiveView extends FrameLayout implements OnItemClickListener {

    public Context context;
    public TextView tipText;
    public LinearLayout containerLayout;

    /**
     * Optional receiver of events, set through setNotLiveListener and checked for null at each
     * use. onNextSchedule and onClickItem have empty defaults, so a listener only has to implement
     * onAnimEnd.
     */
    public NotLiveAnimListener listener;
    public NotLiveRecommendAdapter recommendAdapter;
    public List<RecommendLiveEntry> recommendLives = new ArrayList<>();


    /**
     * 显示/隐藏动画监听
     */
    public interface NotLiveAnimListener {

        /**
         * 显示隐藏动画结束
         *
         * @param isVisible visibility
         */
        void onAnimEnd(boolean isVisible);

        /**
         * 切换到下一场比赛
         */
        default void onNextSchedule(long scheduleId) {
        }

        /**
         * 点击推荐item
         */
        default void onClickItem(RecommendLiveEntry recommend) {
        }

    }

    public NotLiveView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NotLiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NotLiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // which is why findViewById below finds the tip.
        LayoutInflater.from(context).inflate(R.layout.lp_notlive,this, true);
        setBackgroundResource(R.drawable.lp_notlive_default);
        tipText = findViewById(R.id.lp_not_live_tv);
    }

    public void setupCenterView(String scheduleId){
        // The tip becomes visible even when no id is given; a null or empty id skips only the
        // recommendation lookup.
        if(tipText.getVisibility()==GONE) tipText.setVisibility(VISIBLE);
        if(TextUtils.isEmpty(scheduleId)) {
            return;
        }
        loadRecommend(scheduleId);
    }

    private void loadRecommend(String scheduleId){
        ScheduleService.getInstance().getRecommendLive(scheduleId)
                .subscribe(resp -> {
                    // Needs code 200 and a non-empty list whose first entry has a schedule id; any
                    // other response leaves the tip and the listener untouched. Only the first
                    // entry is used, and its id is parsed to a long for onNextSchedule.
                    if(resp.getCode()==200&&resp.getData()!=null&&resp.getData().size()>0
                            &&!TextUtils.isEmpty(resp.getData().get(0).getScheduleId())){
                        tipText.setText("即将为您切换下一场比赛，请稍候");
                        if(listener!=null) listener.onNextSchedule(Long.parseLong(resp.getData().get(0).getScheduleId()));
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 开始隐藏（显示）动画
     * visibility 是否显示
     */
    public void initCenterAnimation(boolean visibility) {
        // true fades the panel to fully opaque, false to fully transparent.
        float alpha = visibility ? 1f : 0f;
        if (visibility) {
            // Showing sets the view visible before the fade starts, so the 2000 ms fade-in can be
            // seen. Hiding keeps it visible until the fade ends.
            setVisibility(VISIBLE);
        }
        animate()
                .alpha(alpha)
                .setDuration(2000)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (listener != null) {
                            listener.onAnimEnd(visibility);
                        }
                        // GONE is set only after the listener has run, so the view is still
                        // visible while onAnimEnd(false) executes.
                        if (!visibility) {
                            setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // Looks up the clicked entry by its position in the adapter's current data and hands it to
        // the listener.
        if(listener!=null) listener.onClickItem(recommendAdapter.getData().get(position));
    }

    /**
     * Passing null removes the listener, which each use tolerates.
     */
    public void setNotLiveListener(NotLiveAnimListener listener) {
        this.listener = listener;
    }
}
