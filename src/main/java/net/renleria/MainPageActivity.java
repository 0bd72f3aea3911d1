/*
 * Shows a user's profile page. onCreate displays a loading layout and requests the profile for the
 * user id passed in the intent. A success status swaps in the profile layout, parses the message
 * into a UserInfo and calls initTitle and then initView; any other status, a parse error or a
 * network failure shows the failed layout. initTitle fills the header and keeps the nickname view
 * that initView later decorates with a gender icon, so the two must run in that order.
 */
package net.renleria;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;
import com.loopj.android.http.RequestParams;

import net.renleria.common.App;
import net.renleria.common.TabViewPager;
import net.renleria.common.adapter.MainPagerAdapter;
import net.renleria.db.UserInfo;
import net.renleria.hb.views.CircleImageView;
import net.renleria.live.model.ResponseData;

public class MainPageActivity extends BaseActivity {
    private TabViewPager tvp = null;
    /**
     * Taken from the "userId" extra, 0 when the extra is missing, and sent to the server as a
     * string.
     */
    private Long userId;    
    private UserInfo user;
    private TextView nickTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_layout);

        // The title is the "userName" extra followed by a fixed suffix string.
        this.setTitle(getIntent().getStringExtra("userName") + getString(R.string.text_smainpage));
        this.userId = getIntent().getLongExtra("userId", 0);

        getActionBar().setDisplayHomeAsUpEnabled(true);

        RequestParams params = new RequestParams();
        params.put("userId", userId.toString());        

        AsyncHttpResponseHandler afh = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                try {
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);

                    if (data.getStatus() == 0) {
                        // The profile layout must be in place before initTitle and initView look
                        // up its views.
                        setContentView(R.layout.mainpage_title);
                        user = JSON.parseObject(data.getMessage(), UserInfo.class);
                        initTitle();
                        initView();
                    } else {
                        setContentView(R.layout.loading_failed_layout);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setContentView(R.layout.loading_failed_layout);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable arg0) {
                setContentView(R.layout.loading_failed_layout);
            }
        };

        App.sendRequest("http://www.courtside.example/m/getProfileHead", params, afh);
    }

    protected void initTitle() {
        App.LoadRenleriaPortrait((CircleImageView)this.findViewById(R.id.profile_image), user.getUserId().toString(), 
                user.getProfileImageUrl(), 0);

        TextView tv = (TextView)findViewById(R.id.profile_name);
        tv.setText(user.getNick());
        nickTV = tv;
        tv = (TextView)findViewById(R.id.tv_followed);
        // Follow and fan counts and tips are shown through toString, so each must be present in
        // the parsed UserInfo or a NullPointerException reaches the catch in onSuccess.
        tv.setText(user.getFriend().toString());
        tv = (TextView)findViewById(R.id.tv_fans);
        tv.setText(user.getFans().toString());
        tv = (TextView)findViewById(R.id.profile_tips);
        tv.setText(user.getTips().toString());
    }

    protected void initView() {
        tvp = new TabViewPager(this);
        tvp.initTabs(new String[] {
                getString(R.string.label_mainpage),
                getString(R.string.label_tab_career),
                }, 200, 15);
        tvp.setAdapter(new MainPagerAdapter(this, user.getUserId()));
        LinearLayout ll = (LinearLayout)this.findViewById(R.id.mainpage_layout);
        ll.addView(tvp, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        String gender = user.getGender();
        Drawable img;

        // Only these two exact gender values get an icon; any other value, including null, clears
        // the compound drawables and returns early.
        if ("男".equals(gender)) {
            img = getResources().getDrawable(R.drawable.ic_male);
        } else {
            if ("女".equals(gender)) {
                img = getResources().getDrawable(R.drawable.ic_female);
            } else {
                nickTV.setCompoundDrawables(null, null, null, null);
                return;
            }
        }

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; the icon goes in the right-hand slot after the nickname.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        nickTV.setCompoundDrawables(null, null, img, null);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
