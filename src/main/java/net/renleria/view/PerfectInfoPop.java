/*
 * A centered popup for completing a profile with a head image, a nickname and a sex. Subclasses
 * implement uploadHead to start picking or uploading an image and report the result back through
 * setUserHead. They also implement commit, which receives the validated sex label. Sex is picked
 * through the shared UserOrPlayerInfoManager, whose callback this popup registers in onShow and
 * clears in onDismiss. onCreate must run before setUserHead, because that method draws into
 * headImage.
 */
package net.renleria.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.UserOrPlayerInfoManager;
import net.renleria.util.AppUtils;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

/**
 * headUrl is only set through setUserHead. commit is only reached when initialHeadUrl or
 * headUrl is non-empty.
 */
public abstract class PerfectInfoPop extends CenterPopupView {

    public Context context;
    public String initialHeadUrl;
    public String nickName;
    public String sex;
    public CircleImageView headImage;
    /**
     * Filled from arr_gender in onCreate; the sex callback indexes into it.
     */
    public String[] genders;
    /**
     * The newly uploaded head; either this or initialHeadUrl must be non-empty for commit to be
     * called.
     */
    public String headUrl;

    public PerfectInfoPop(@NonNull Context context, String initialHeadUrl, String nickName, String sex) {
        super(context);
        this.context = context;
        this.initialHeadUrl = initialHeadUrl;
        this.nickName = nickName;
        this.sex = sex;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_perfect_info;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        genders = getResources().getStringArray(R.array.arr_gender);
        headImage = findViewById(R.id.pop_perfect_iv_head);
        EditText etNickName = findViewById(R.id.pop_perfect_et_nickName);
        TextView tvSex = findViewById(R.id.pop_perfect_tv_sex);
        Button commit = findViewById(R.id.pop_perfect_btn_commit);

        if (!TextUtils.isEmpty(initialHeadUrl)) LogoGlide.user(initialHeadUrl).into(headImage);

        if (!TextUtils.isEmpty(nickName)) etNickName.setText(nickName);

        // Only the codes "men" and "wo" map to a label; any other value leaves tvSex empty, which
        // blocks commit until the user picks a sex.
        if (!TextUtils.isEmpty(sex)) {
            if (TextUtils.equals(sex, "men")) tvSex.setText("男");
            else if (TextUtils.equals(sex, "wo")) tvSex.setText("女");
        }

        //上传用户头像
        headImage.setOnClickListener(v -> uploadHead());

        //修改性别
        tvSex.setOnClickListener(v -> UserOrPlayerInfoManager.getInstance().choiceSex(context));

        // Checks run in order: a double-click guard, then the nickname, then the sex, then the
        // head. Only the first failure shows a toast.
        commit.setOnClickListener(v -> {
            if (AppUtils.isFastDoubleClick()) return;
            // The nickname must be non-empty, pass AppUtils.isAllow and have at least 4 chars. For
            // example "abc" fails and "abcd" passes, provided isAllow accepts it.
            if (!TextUtils.isEmpty(etNickName.getText().toString()) &&
                    AppUtils.isAllow(etNickName.getText().toString()) &&
                    etNickName.getText().toString().length() >= 4) {
                if (TextUtils.isEmpty(tvSex.getText().toString())) {
                    ToastUtil.shortText(StringUtil.getStringId(R.string.chose_sex));
                } else if (!TextUtils.isEmpty(initialHeadUrl) || !TextUtils.isEmpty(headUrl)) {
                    // The displayed label, such as "男", is passed on, not the "men"/"wo" code the
                    // popup was built with.
                    commit(tvSex.getText().toString());
                } else ToastUtil.shortText(StringUtil.getStringId(R.string.toast_upload_icon));
            } else ToastUtil.shortText(StringUtil.getStringId(R.string.allow_nickname_hint));
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        TextView tvSex = findViewById(R.id.pop_perfect_tv_sex);
        // The listener is set on the shared manager instance at each show and cleared at dismiss.
        // The Integer is used as an index into arr_gender, so it must be within that array's bounds.
        UserOrPlayerInfoManager.getInstance().setInfoValueInterface((type, o) -> {
            // 性别变更
            if (type == UserOrPlayerInfoManager.Type.SEX && o instanceof Integer) {
                tvSex.setText(genders[(Integer) o]);
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Clearing the shared listener stops a later sex choice from writing into this dismissed
        // popup's TextView.
        UserOrPlayerInfoManager.getInstance().setInfoValueInterface(null);
    }

    public abstract void uploadHead();

    /**
     * Stores the URL so commit validation sees a head, then shows the image; headImage must
     * already be found by onCreate.
     */
    public void setUserHead(String url) {
        KLog.e("zzz", "完善信息，头像url=" + url);
        headUrl = url;
        LogoGlide.user(url).into(headImage);
    }

    public abstract void commit(String sex);
}
