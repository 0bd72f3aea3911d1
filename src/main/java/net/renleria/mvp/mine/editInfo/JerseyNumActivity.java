/*
 * Hosts an editable list of a user's jersey numbers, one per team, inside the shared
 * refresh-screen base. On creation it builds a JerseyNumPresenter, links it to the base presenter
 * and to the user id from the intent, then binds it to the recycler view, which starts the first
 * load. Reload and scroll-to-top calls are forwarded to the presenter. Both back and save end in
 * the presenter's finish, which picks the result code.
 */
package net.renleria.mvp.mine.editInfo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;
import net.renleria.mvp.base.refreshActivity.BaseNoFABPresenter;
import net.renleria.mvp.base.refreshActivity.BaseRefreshNoFABActivity;
import net.renleria.mvp.common.view.CommonRecyclerView;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

public class JerseyNumActivity extends BaseRefreshNoFABActivity {

    /**
     * Created in onCreate; the null checks in the forwarding methods cover calls that arrive
     * before then.
     */
    public JerseyNumPresenter jerseyNumPresenter;

    @Override
    public void destroyed() {
        super.destroyed();
        // The presenter's finish sets the result and closes the activity.
        if (jerseyNumPresenter != null)
            jerseyNumPresenter.finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through destroyed instead of the default handling, so the presenter can report
        // a changed result before finishing.
        destroyed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
        String userId = getIntent().getStringExtra("userId");
        BaseNoFABPresenter basePresenter = getBasePresenter();
        View viewById = findViewById(R.id.top_diver);
        viewById.setVisibility(View.VISIBLE);
        CommonRecyclerView commonRecyclerView = findViewById(R.id.common_jersey_recycler);
        // Parent presenter and user id must be set before bindView, because bindView at once shows
        // progress through the parent and issues the first request with the user id.
        jerseyNumPresenter = new JerseyNumPresenter();
        jerseyNumPresenter.setParentPresenter(basePresenter);
        jerseyNumPresenter.setOperationUserId(userId);
        jerseyNumPresenter.bindView(commonRecyclerView);
        basePresenter.setTitleBarButton(StringUtil.getStringId(R.string.save));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name here must match the one opened in onResume for analytics page tracking.
        MobclickAgent.onPageEnd("球衣号码");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("球衣号码");
        MobclickAgent.onResume(this);
    }

    @Override
    public int getEmptyHintId() {
        return R.string.no_uniforms_number;
    }

    @Override
    public void save() {
        // Base save runs first, then finish through destroyed; the presenter's dataChanged flag
        // decides whether RESULT_OK is sent.
        super.save();
        destroyed();
    }

    @Override
    public int getTitleId() {
        return R.string.uniforms_number;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jersey_num_layout;
    }

    @Override
    public void reLoad() {
        super.reLoad();
        if (jerseyNumPresenter != null)
            jerseyNumPresenter.reLoad();
    }

    @Override
    public void toTop() {
        super.toTop();
        if (jerseyNumPresenter != null)
            jerseyNumPresenter.toTop();
    }
}
