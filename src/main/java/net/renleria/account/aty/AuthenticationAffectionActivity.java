/*
 * Screen listing the child and parent items returned by fetchFamilyMember. initData sets up the
 * toolbar, a guide row that opens a web page, and an adapter built over two lists it creates.
 * onResume, and a callback handed to the adapter, both call checkSsoAuth, which refills those
 * lists and notifies the adapter. The adapter holds the same list objects, so refreshes clear and
 * add in place rather than replace them. This relies on initData running before the first
 * onResume.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.renleria.R;
import net.renleria.account.adapter.AffectionAccountAdapter;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.BaseActivity;
import net.renleria.network.pojo.authentication.AuthenticationAffectionItem;
import net.renleria.network.service.AuthenticationService;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

/**
 * 亲友身份认证页面
 * <p>
 * AuthenticationAffectionActivity
 */

public class AuthenticationAffectionActivity extends BaseActivity {

    /**
     * Page opened in the in-app browser when the guide row is tapped.
     */
    public static final String AFFECTION_GUIDE_URL = "https://mp.weixin.qq.com/s/FoCyaC8GEPTJXQwaCM6zew";
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.action_bind_child_guide_layout)
    public View mBindGuideLayout;
    @BindView(R.id.affection_account_list_view)
    public ListView mAffectionAccountListView;
    @BindString(R.string.renleria_authentication_affection_my_child)
    public String mAffectionChildStr;

    /**
     * Created in initData and given to the adapter. Later refreshes change these same instances so
     * the adapter sees the new data.
     */
    public List<AuthenticationAffectionItem> childList;
    public List<AuthenticationAffectionItem> parentList;
    public AffectionAccountAdapter adapter;

    public static void startAuthenticationAffectionActivity(Context context) {
        Intent intent = new Intent(context, AuthenticationAffectionActivity.class);
        context.startActivity(intent);
    }

    public static void startAuthenticationAffectionActivityClearTop(Context context) {
        Intent intent = new Intent(context, AuthenticationAffectionActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an instance already in the task is brought forward and the
        // activities above it are finished, instead of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    private void checkSsoAuth() {
        // Loading is dismissed on both the success and the error path. The lists are left
        // untouched when state is not 1, when the payload is null, or when both arrays are null,
        // so such a response keeps the current rows on screen.
        showLoading(true);
        AuthenticationService.getInstance().fetchFamilyMember().subscribe(
                response -> {
                    dismissLoading();
                    if (response.getState() != 1) {
                        return;
                    }
                    if (response.getObject() == null) {
                        return;
                    }
                    AuthenticationAffectionItem[] childs = response.getObject().getChilds();
                    AuthenticationAffectionItem[] parents = response.getObject().getParents();

                    if (childs == null && parents == null) {
                        return;
                    }

                    // A list is cleared even when its own array is null. Example: 2 childs with
                    // null parents gives a childList of 2 and an empty parentList.
                    childList.clear();
                    if (childs != null) {
                        childList.addAll(new ArrayList<>(Arrays.asList(childs)));
                    }
                    parentList.clear();
                    if (parents != null) {
                        parentList.addAll(new ArrayList<>(Arrays.asList(parents)));
                    }
                    // Needed because the lists were changed in place, not replaced.
                    adapter.notifyDataSetChanged();
                },
                t -> {
                    // On error, dismissing the loading indicator is all that happens; the lists
                    // keep their previous contents.
                    dismissLoading();
                }
        );
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        mToolbarTitle.setText(mAffectionChildStr);

        mBindGuideLayout.setVisibility(View.VISIBLE);
        // Computed once, and captured by the click listener below.
        final String stringId = StringUtil.getStringId(R.string.renleria_bind_child_guide_label_text);
        mBindGuideLayout.setOnClickListener(v -> {
            WebBrowserStaticActivity.startWeb(AuthenticationAffectionActivity.this,
                    stringId,
                    AFFECTION_GUIDE_URL);
        });

        childList = new ArrayList<>();
        parentList = new ArrayList<>();

        // The lambda gives the adapter a way to trigger a refetch of both lists.
        adapter = new AffectionAccountAdapter(this, childList, parentList,
                () -> {
                    checkSsoAuth();
                });
        mAffectionAccountListView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, including the first time
        // after initData.
        checkSsoAuth();
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_affection_account;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // Applied after the base setup, so this color and dark mode override whatever the base
        // class set.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }
}
