/*
 * Builds a bottom popup summarizing a live user: avatar, name, follow and fan counts, team and
 * location, plus a follow button. Tapping the avatar or the info row opens UserHomePageActivity
 * for that user. The follow button either calls AttentionManager.addFriend or opens
 * cancelAttentionDialog, depending on isAttention, which the success callback flips.
 * showPopupWindow toggles visibility and dims the host after showing, and poponDismissListener
 * restores full alpha.
 */
package net.renleria.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.renleria.R;
import net.renleria.manager.AttentionManager;
import net.renleria.manager.LoginManager;
import net.renleria.mvp.customInteface.AttentionInterface;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.error.ErrorUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.cancelAttentionDialog;

public class LiveUserInfoPopWindow extends PopupWindow {


    public CircleImageView userIcon;


    public TextView userName;


    public TextView userFans;


    public LinearLayout attentionLayout;

    public LinearLayout userInfoLayout;

    public ImageView staticImage;

    public TextView userInfo;

    /**
     * In this class, true means the add-follow path is offered on tap. False means the user is
     * already followed, so ic_followed is shown and a tap opens the cancel dialog.
     */
    public boolean isAttention;

    public View contentView;

    /**
     * Handed to cancelAttentionDialog together with staticImage, so the dialog gets this popup
     * instance.
     */
    public LiveUserInfoPopWindow self;

    /**
     * Restores the captured activity to alpha 1 on every dismiss, matching the 0.7 dim applied in
     * showPopupWindow.
     */
    public class poponDismissListener implements OnDismissListener {

        public final Activity activity;

        public poponDismissListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss() {
            backgroundAlpha(1f, activity);
        }
    }

    public void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }


    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public LiveUserInfoPopWindow(final Activity context, String name, String iconurl,String fans, String guanzhu, String location, String userId, String teamName, boolean isAttention) {

        // With a null or destroyed activity, construction returns before inflating, so contentView
        // and every view field stay null.
        if (context == null || context.isDestroyed()) {
            return;
        }
        //设置contentView
        LayoutInflater inflater = (LayoutInflater) (context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.live_user_info_dialog, null);
        this.isAttention = isAttention;
        self = this;
        final int screenWidth = context.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(contentView);
        userIcon = (CircleImageView) contentView.findViewById(R.id.user_icon);
        userName = (TextView) contentView.findViewById(R.id.user_name);
        userFans = (TextView) contentView.findViewById(R.id.user_fans);
        attentionLayout = (LinearLayout) contentView.findViewById(R.id.user_attention);
        userInfoLayout = (LinearLayout) contentView.findViewById(R.id.user_info_lay);
        staticImage = (ImageView) contentView.findViewById(R.id.static_image);
        userInfo = (TextView) contentView.findViewById(R.id.user_info);


        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, UserHomePageActivity.class);

                // An empty userId is sent as the string "0"; any other value is parsed with
                // Long.valueOf, which throws NumberFormatException on non-numeric input.
                if(TextUtils.isEmpty(userId)){
                    intent.putExtra("userId","0");
                }else {
                    intent.putExtra("userId", Long.valueOf(userId));
                }

                intent.putExtra("userName", name);

                context.startActivity(intent);
            }
        });

        // Same navigation as the avatar tap, so both areas open the same home page.
        userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, UserHomePageActivity.class);

                if(TextUtils.isEmpty(userId)){
                    intent.putExtra("userId","0");
                }else {
                    intent.putExtra("userId",Long.valueOf(userId));
                }
                intent.putExtra("userName", name);

                context.startActivity(intent);

            }
        });



        // iconurl is appended after a fixed base and the 140_ prefix. Glide shows head_default
        // while loading and when the load fails.
        String imgUrl = "https://gatewayapi.example/official/140_" + iconurl;
        Glide.with(context).load(imgUrl).dontAnimate().error(R.drawable.head_default).placeholder(R.drawable.head_default).into(userIcon);
        userName.setText(name);
        // Follow count comes before fan count; for example, guanzhu 12 and fans 30 give "关注 12 粉丝
        // 30".
        userFans.setText("关注 "+guanzhu+" 粉丝 "+fans);

        //有所属球队时显示球队名和所在地
        if(teamName != null && !teamName.equals("未知星球") && !teamName.isEmpty()){
            // For example, team "Tigers" and location "Shanghai" give "Tigers | Shanghai". A null
            // or empty team, or the unknown-planet placeholder, shows location only.
            userInfo.setText(teamName+" | "+location);
        }else{
            userInfo.setText(location);
        }


        // Only the already-followed state changes the icon; otherwise the layout's default image
        // stays.
        if(!this.isAttention){
            staticImage.setImageResource(R.drawable.ic_followed);
        }



        attentionLayout.setOnClickListener(view -> {
            // Only a null userId is rejected here with an error toast.
            if(userId!=null) {


                // A new dialog is created on each tap and cannot be dismissed by touching outside.
                // The add path shows it here, while the cancel path hands it to
                // cancelAttentionDialog.
                CustomProgressDialog progressDialog = CustomProgressDialog.createDialog(context, false);
                progressDialog.setCanceledOnTouchOutside(false);
                if(this.isAttention == true) {
                    progressDialog.setMessage(context.getString(R.string.addfriend_dialog));



                    progressDialog.show();
                    // The listener is registered on the shared manager before addFriend, so the
                    // result of this request reaches these callbacks. Each callback dismisses the
                    // progress dialog first.
                    AttentionManager.getInstance().setListener(new AttentionInterface() {
                        @Override
                        public void success() {
                            progressDialog.dismiss();

                            //设置按钮未取消
                            staticImage.setImageResource(R.drawable.ic_followed);
                            // After a successful follow, the flag is cleared, so the next tap
                            // takes the cancel path.
                            LiveUserInfoPopWindow.this.isAttention = false;
                        }

                        @Override
                        public void error(final String msg) {
                            progressDialog.dismiss();
                            ToastUtil.makeLongText(context, msg);
                        }

                        @Override
                        public void exception(Throwable error) {
                            progressDialog.dismiss();
                            ErrorUtil.toast(error);

                        }

                        @Override
                        public void noLogin(final String msg) {
                            progressDialog.dismiss();
                            ToastUtil.makeLongText(context, msg);
                            // On a no-login reply, the message is shown and the session is ended
                            // through LoginManager.
                            LoginManager.getInstance().loginOut(context);
                        }
                    });
                    AttentionManager.getInstance().addFriend(userId);
                }
                else{
                    cancelAttentionDialog ad = new cancelAttentionDialog(context,progressDialog,staticImage,userId,self);
                    ad.showCancelDialog();
                }


            }else {
                ToastUtil.makeLongText(context, "用户信息出错");
            }

        });

        //设置弹出窗体的宽
        this.setWidth(screenWidth);
        // Fixed height of 120 sp converted to pixels, independent of content size.
        this.setHeight(DisplayUtil.sp2px(context, 120));
        //设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);


        //关闭时恢复背景透明度
        this.setOnDismissListener(new poponDismissListener(context));
        this.update();
        this.setBackgroundDrawable(new BitmapDrawable());
        // The dim is applied in showPopupWindow and restored by poponDismissListener.
        //设置popWindow的进入动画
        this.setAnimationStyle(R.style.PopInFromBottom);

    }


    /**
     * Calling this while the popup is shown dismisses it instead. The dim is applied only after
     * showAtLocation reports the window showing and only when contentView was inflated from an
     * Activity context.
     */
    public void showPopupWindow(View view) {
        //判断是否显示
        if (!this.isShowing()) {
            this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            if (this.isShowing() && contentView.getContext() instanceof Activity) {
                float bgAlpha = 0.7f; // 0.0-1.0
                backgroundAlpha(bgAlpha, (Activity) contentView.getContext());
            }
        } else {
            this.dismiss();
        }
    }




}
