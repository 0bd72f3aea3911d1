/*
 * Supplies the view logic that RewardLayout calls for the floating gift banners. onInit fills a
 * new banner from a gift and seeds its running count, and addAnim plays the entry animation.
 * checkUnique decides whether an incoming gift joins an existing combo, in which case onUpdate
 * adds to the count and replays the number animation. generateBean hands the layout a clone of
 * each incoming bean. onComboEnd logs and forwards to an optional callback, while onKickEnd only
 * logs.
 */
package cn.alsafen.liveplus.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alsafen.liveplus.gift.RewardLayout;
import cn.alsafen.liveplus.gift.SendGiftBean;

import net.renleria.R;
import net.renleria.framework.utils.KLog;
import net.renleria.util.AnimatorUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.NumAnim;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;

public class GiftRewardAdapter implements RewardLayout.GiftAdapter<SendGiftBean> {
    public Context context;
    /**
     * Null when the one-argument constructor is used; onComboEnd then only logs.
     */
    public GiftComboEndCallback comboEndCallback;

    public GiftRewardAdapter(Context context) {
        this.context = context;
    }

    public GiftRewardAdapter(Context context, GiftComboEndCallback comboEndCallback) {
        this.context = context;
        this.comboEndCallback = comboEndCallback;
    }

    @Override
    public void addAnim(View itemView) {
        final ImageView iv_gift_giftIcon = (ImageView) itemView.findViewById(R.id.iv_gift_giftIcon);
        final TextView tv_gift_giftCount = (TextView) itemView.findViewById(R.id.tv_gift_giftCount);

        // Two separate Animation objects let the icon's copy carry its own listener while the
        // whole banner animates with the other.
        Animation in = AnimatorUtil.getInAnimation(context);
        Animation in2 = AnimatorUtil.getInAnimation(context);
        final NumAnim anim = new NumAnim();//数字滚动动画


        in2.setStartTime(500);//设置第二个动画的开始时间
        // The count is hidden while the icon slides in and is revealed with a rolling-number
        // animation once the icon's animation ends.
        in2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                tv_gift_giftCount.setVisibility(View.VISIBLE);
                anim.start(tv_gift_giftCount);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                tv_gift_giftCount.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The banner and its icon start animating at the same call, each with its own instance.
        itemView.startAnimation(in);
        iv_gift_giftIcon.startAnimation(in2);

    }

    /**
     * 自定义退出动画
     */
    @Override
    public AnimationSet outAnim() {
        return AnimatorUtil.getOutAnimation(context);
    }

    /**
     * 礼物连击时 礼物唯一性的判断信息
     */
    @Override
    public boolean checkUnique(SendGiftBean newGift, SendGiftBean oldGift) {
        // A gift merges into an existing combo only when both the gift id and the sender id match.
        // The same gift from another user, or another gift from the same user, opens a separate
        // banner.
        return newGift.getTheGiftId() == oldGift.getTheGiftId() && newGift.getTheUserId() == oldGift.getTheUserId();
    }

    /**
     * 产生新的礼物时 掉用此方法 来拷贝一份新的礼物数据 是必实现的方法 请实现一个深拷贝
     */
    @Override
    public SendGiftBean generateBean(SendGiftBean newBean) {
        // Returns a clone of the incoming bean. If clone throws CloneNotSupportedException, the
        // trace is printed and null is returned.
        SendGiftBean bean = null;
        try {
            bean = (SendGiftBean) newBean.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 如果连击结束, 会有回调, 可在此方法处理保存礼物的操作
     */
    @Override
    public void onComboEnd(SendGiftBean localBean) {
        KLog.e("zzz", "onComboEnd: " + "礼物id:" + localBean.getTheGiftId() + ", 发送者:" + localBean.getUserName() +
                ", 礼物数量:" + localBean.getTheGiftCount() + ", 礼物描述:" + localBean.getGiftDesc());
        // The callback is optional, so combos still end normally without a listener.
        if (null != comboEndCallback) {
            comboEndCallback.onComboEnd(localBean);
        }
    }

    /**
     * 由于列表复用的问题, 请在此处给所有的控件赋值
     *
     * @return 请返回View 因为当第一次生成View时 我们需要手动测量下具体信息
     */
    @Override
    public View onInit(View mView, SendGiftBean localBean) {
        CircleImageView iv_gift_head = (CircleImageView) mView.findViewById(R.id.iv_gift_head);
        TextView tv_gift_sender = (TextView) mView.findViewById(R.id.tv_gift_sender);
        TextView tv_gift_playerDesc = (TextView) mView.findViewById(R.id.tv_gift_playerDesc);

        final TextView tv_gift_giftCount = (TextView) mView.findViewById(R.id.tv_gift_giftCount);
        // 设置数字字体
        Typeface myTypeface = TypefaceUtil.get(context,"italic_black_bold.ttf");
        tv_gift_giftCount.setTypeface(myTypeface);
        // The first banner shows the size of this send, and that size becomes the running total.
        // onUpdate later adds to that total.
        tv_gift_giftCount.setText("x" + localBean.getTheSendGiftSize());
        localBean.setTheGiftCount(localBean.getTheSendGiftSize());

        final ImageView iv_gift_giftIcon = (ImageView) mView.findViewById(R.id.iv_gift_giftIcon);


        LogoGlide.load(localBean.getGiftImg()).into(iv_gift_giftIcon);
        LogoGlide.user(localBean.getUserHead()).into(iv_gift_head);
        tv_gift_sender.setText(localBean.getUserName());
        tv_gift_playerDesc.setText(localBean.getGiftDesc());
        return mView;
    }


    /**
     * 礼物被踢出屏幕时 掉用此方法 可在此方法中进行存储本地数据库操作
     */
    @Override
    public void onKickEnd(SendGiftBean localBean) {
        KLog.e("zzz", "onKickEnd: " + "礼物id:" + localBean.getTheGiftId() + ", 发送者:" + localBean.getUserName() +
                ", 礼物数量:" + localBean.getTheGiftCount() + ", 礼物描述:" + localBean.getGiftDesc());
    }

    /**
     * 礼物在连击时 会不断的收到相同礼物的信息 该方法用于数量的更新和动画特效的添加
     */
    @Override
    public View onUpdate(View itemView, SendGiftBean localBean, SendGiftBean newBean) {
        ImageView iv_gift_giftIcon = (ImageView) itemView.findViewById(R.id.iv_gift_giftIcon);
        TextView tv_gift_giftCount = (TextView) itemView.findViewById(R.id.tv_gift_giftCount);
        // Each update adds the new send's size to the running count. For example, a count of 3
        // and a send size of 1 gives "x4".
        int newCount = localBean.getTheGiftCount() + newBean.getTheSendGiftSize();
        // The new total is shown before it is stored back, and the number animation plays on every
        // combo update.
        tv_gift_giftCount.setText("x" + newCount);
        LogoGlide.load(localBean.getGiftImg()).into(iv_gift_giftIcon);
        NumAnim anim = new NumAnim();
        anim.start(tv_gift_giftCount);
        // Saving the total lets the next update add onto it. Name, description and head are
        // replaced with the newest send's values.
        localBean.setTheGiftCount(newCount);
        localBean.setUserName(newBean.getUserName());
        localBean.setGiftDesc(newBean.getGiftDesc());
        localBean.setUserHead(newBean.getUserHead());
        return itemView;
    }


    /**
     * Lets the host receive a finished combo bean with its final accumulated count, for example to
     * save it.
     */
    public interface GiftComboEndCallback {
        public void onComboEnd(SendGiftBean localBean);
    }
}
