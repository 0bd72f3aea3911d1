/*
 * Shows a team's players ranked by one statistic at a time, inside a scrollable team page. A
 * radio-button strip chooses the statistic key kept in types, and getPlayerRank posts that key
 * with the team id. When the response arrives, setPlayerData builds a rank adapter and re-checks
 * the matching button. A list scroll listener slides a bottom bar, which is shared through a
 * static field of the team home fragment, in and out. A share button sends a WeChat invite for the
 * team through the Umeng share library; its progress dialog is installed in Umeng's Config while
 * the view exists.
 */
package net.renleria.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.common.adapter.TeamFragmentPlayerAdapter;
import net.renleria.common.adapter.TeamPlayerRankAdapter;
import net.renleria.live.db.RankPlayerStatistics;
import net.renleria.live.db.TeamPlayer;
import net.renleria.live.model.ResponseData;
import net.renleria.pullview.PullToRefreshListView;
import net.renleria.scrollayout.ScrollAbleFragment;
import net.renleria.scrollayout.ScrollableHelper;
import net.renleria.teampage.TeamHomeFragmentFragment;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;

public class TeamPlayerFragment extends ScrollAbleFragment implements ScrollableHelper.ScrollableContainer, View.OnClickListener {

    /**
     * Static pointer to the most recent instance whose view was created; it is set in
     * onViewCreated and is not cleared in this class.
     */
    public static TeamPlayerFragment handle;
    public int PAGE_NO = 1;
    /**
     * Current statistic key. It is one of "score", "rs", "a", "s", "b", "y3" or "efficiency", each
     * tied to one radio button, and it starts as "score".
     */
    public String types = "score";
    private String teamId;
    private CustomProgressDialog createDialog;
    private CustomProgressDialog dialog;
    private ListView teamPlayerList;
    private List<TeamPlayer> teamPlayers;
    private List<TeamPlayer> loadTeamPlayers;
    private int PAGE_SIZE = 15;
    private TeamFragmentPlayerAdapter adapter;
    private boolean isloadmore = false;
    private PullToRefreshListView mBottomFloatListView;
    /**
     * Read once, when the fragment object is built, from the team home fragment's static field, so
     * it stays null if that field was not yet set at that moment.
     */
    private View bottomView = TeamHomeFragmentFragment.bottomView;
    public boolean isFirstin = false;
    /**
     * True only while the user drags the list by touch, so onScroll reacts to finger scrolling and
     * not to flings or to programmatic scrolls.
     */
    private boolean scrollFlag = false;//标记是否滑动
    /**
     * First visible row seen by the previous onScroll call; a larger new value means the list
     * moved toward its end.
     */
    private int lastVisibleItemPosition = 0;// 标记上次滑动位置

    private RadioGroup radio_group;

    private RadioButton pointButton;
    private RadioButton reboundButton;
    private RadioButton assistButton;
    private RadioButton stealButton;
    private RadioButton blockshotButton;
    private RadioButton threetButton;
    private RadioButton efficiencyButton;

    private HorizontalScrollView scrollView;
    private List<RankPlayerStatistics> playerStatisticses;
    private NetTextView loadfail;
    private String teamIcon;

    private String teamName;
    private boolean isAdmin;

    public TeamPlayerFragment() {
    }

    /**
     * Stores the values both in fields and in the arguments Bundle, so that a copy recreated by
     * the system through the no-argument constructor gets them back in onCreate.
     */
    @SuppressLint("ValidFragment")
    public TeamPlayerFragment(String teamId, boolean isAdmin, String teamIcon, String teamName) {
        this.teamId = teamId;
        this.isAdmin = isAdmin;
        this.teamIcon = teamIcon;
        this.teamName = teamName;
        Bundle args = new Bundle();
        args.putString("teamId", teamId);
        args.putBoolean("isAdmin", isAdmin);
        args.putString("teamIcon", teamIcon);
        args.putString("teamName", teamName);
        setArguments(args);
    }

    /**
     * Reloads the four team values from the arguments, which is the only source of them after the
     * system recreates this fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            teamId = getArguments().getString("teamId");
            isAdmin = getArguments().getBoolean("isAdmin");
            teamIcon = getArguments().getString("teamIcon");
            teamName = getArguments().getString("teamName");
        }
    }

    /**
     * Each time the page becomes visible with a network, it re-requests the ranking for the
     * current types. getPlayerRank shows createDialog, so it needs onViewCreated to have run
     * first.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                // Maps the stored key to the same request; a types value outside the seven keys
                // sends nothing.
                if (types.equals("score"))
                    getPlayerRank("sum", "score");
                else if (types.equals("rs"))
                    getPlayerRank("sum", "rs");
                else if (types.equals("a"))
                    getPlayerRank("sum", "a");
                else if (types.equals("s"))
                    getPlayerRank("sum", "s");
                else if (types.equals("b"))
                    getPlayerRank("sum", "b");
                else if (types.equals("y3"))
                    getPlayerRank("sum", "y3");
                else if (types.equals("efficiency"))
                    getPlayerRank("sum", "efficiency");
            }


        }
    }

    /**
     * Inflates the layout and takes the plain ListView out of the pull-to-refresh wrapper; all
     * later work goes to that inner list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.team_data_item, container, false);
        mBottomFloatListView = (PullToRefreshListView) v.findViewById(R.id.taem_data_list);
        mBottomFloatListView.setPullRefreshEnabled(false);// 禁止下拉刷新
        // Load-more is off as well, because one request fetches the whole ranking and the list has
        // no further pages.
        mBottomFloatListView.setPullLoadEnabled(false);
        teamPlayerList = mBottomFloatListView.getRefreshableView();
        teamPlayerList.setDivider(getResources().getDrawable(R.drawable.divider1));
        teamPlayerList.setDividerHeight(1);
        return v;
    }

    private int touchSlop;

    /**
     * Wires everything that needs the view: the share API, the loading dialog, the statistic
     * strip, the retry label and the scroll listener.
     */
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handle = this;
        ViewConfiguration vc = ViewConfiguration.get(getActivity());
        mShareAPI = UMShareAPI.get(getActivity());
        touchSlop = vc.getScaledTouchSlop();
        createDialog = CustomProgressDialog.createDialog(getActivity(), true);
        createDialog.setCanceledOnTouchOutside(false);

        scrollView = (HorizontalScrollView) view.findViewById(R.id.scrollview);
        scrollView.setVisibility(View.VISIBLE);
        radio_group = (RadioGroup) view.findViewById(R.id.radio_group);


        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        // Half the display width in pixels, the target x at which a chosen tab is placed.
        final int screenHalf = d.getWidth() / 2;

        pointButton = (RadioButton) view.findViewById(R.id.rank_point);
        reboundButton = (RadioButton) view.findViewById(R.id.radio_rebound);
        assistButton = (RadioButton) view.findViewById(R.id.radio_assist);
        stealButton = (RadioButton) view.findViewById(R.id.radio_label_steal);
        blockshotButton = (RadioButton) view.findViewById(R.id.raido_label_blockshot);
        threetButton = (RadioButton) view.findViewById(R.id.raido_label_three);
        efficiencyButton = (RadioButton) view.findViewById(R.id.raido_label_efficiency);

        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Scrolls the strip so that the chosen button's left edge lands at mid-screen. For
                // example, with a 1080 px screen (half 540), a button at left 900 and scrollX 200,
                // leftScreen is 700 and the strip scrolls by 160.
                int scrollX = scrollView.getScrollX();
                RadioButton rb = (RadioButton) view.findViewById(checkedId);
                int left = rb.getLeft();

                int leftScreen = left - scrollX;
                scrollView.smoothScrollBy(leftScreen - screenHalf, 0);
                // Each case requests the new ranking before it stores types. The response is
                // asynchronous, so types already holds the new key when setPlayerData reads it.
                switch (checkedId) {
                    case R.id.rank_point:
                        getPlayerRank("sum", "score");
                        types = "score";
                        hideBottomBar();
                        break;
                    case R.id.radio_rebound:
                        getPlayerRank("sum", "rs");
                        types = "rs";
                        hideBottomBar();
                        break;
                    case R.id.radio_assist:
                        getPlayerRank("sum", "a");
                        types = "a";
                        hideBottomBar();
                        break;
                    case R.id.radio_label_steal:
                        getPlayerRank("sum", "s");
                        types = "s";
                        hideBottomBar();
                        break;
                    case R.id.raido_label_blockshot:
                        getPlayerRank("sum", "b");
                        types = "b";
                        hideBottomBar();
                        break;
                    case R.id.raido_label_three:
                        getPlayerRank("sum", "y3");
                        types = "y3";
                        hideBottomBar();
                        break;
                    case R.id.raido_label_efficiency:
                        getPlayerRank("sum", "efficiency");
                        types = "efficiency";
                        hideBottomBar();
                        break;


                }
            }
        });
        // Retry label: tapping it hides it and repeats the request for whatever key types holds
        // now.
        loadfail = (NetTextView) view.findViewById(R.id.loadfail);
        loadfail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                loadfail.setVisibility(View.GONE);
                if (types.equals("score"))
                    getPlayerRank("sum", "score");
                else if (types.equals("rs"))
                    getPlayerRank("sum", "rs");
                else if (types.equals("a"))
                    getPlayerRank("sum", "a");
                else if (types.equals("s"))
                    getPlayerRank("sum", "s");
                else if (types.equals("b"))
                    getPlayerRank("sum", "b");
                else if (types.equals("y3"))
                    getPlayerRank("sum", "y3");
                else if (types.equals("efficiency"))
                    getPlayerRank("sum", "efficiency");
            }
        });

        teamPlayerList.setOnScrollListener(new OnScroll());
        dialog = CustomProgressDialog.createDialog(getActivity(), false);
        // Installs the dialog that Umeng's Config holds for sharing. It is a static setting,
        // replaced each time a view is created and cleared when that view is destroyed.
        Config.dialog = dialog;


    }

    @Override
    public void onDestroyView() {
        // Clears the shared dialog only if it is still this view's dialog, so that a newer view's
        // dialog that replaced it in Config is kept.
        if (Config.dialog == dialog) {
            Config.dialog = null;
        }
        super.onDestroyView();
    }

    /**
     * 显示底部动画条
     */
    public void showBottomBar() {
        // Runs only from GONE. The bar is made INVISIBLE so that it takes space during the 200 ms
        // rise from 30 px below, and it turns VISIBLE when the animation ends.
        if (bottomView != null && bottomView.getVisibility() == View.GONE) {
            bottomView.setVisibility(View.INVISIBLE);
            TranslateAnimation action = new TranslateAnimation(bottomView.getLeft(), bottomView.getLeft(), 30, 0);
            action.setDuration(200);
            action.setInterpolator(new OvershootInterpolator(0.6f));

            bottomView.startAnimation(action);
            action.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bottomView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * 隐藏底部动画条
     */
    private void hideBottomBar() {
        // Runs only from VISIBLE. The bar drops 30 px over 200 ms and becomes GONE only at the
        // end, so for that time it still counts as VISIBLE.
        if (bottomView != null && bottomView.getVisibility() == View.VISIBLE) {
            TranslateAnimation action = new TranslateAnimation(bottomView.getLeft(), bottomView.getLeft(), 0, 30);
            action.setDuration(200);
            action.setInterpolator(new OvershootInterpolator(0.6f));

            bottomView.startAnimation(action);
            action.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bottomView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Handles only the share button. Every other view id falls through.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_apply_btn:
                // The team icon is handed over by URL at the 140_ size, so the share library fetches
                // it off the main thread. A blank or whitespace teamIcon switches to the bundled logo.
                String link = generateUrlShareContent(teamId);
                UMImage localImage = new UMImage(getActivity(), "http://www.teamhoops.example/" + "140_" + teamIcon);
                if (teamIcon == null || teamIcon.trim().isEmpty()) {
                    localImage = new UMImage(getActivity(), R.drawable.logo_share);
                }
                if (teamIcon != null && teamIcon.replaceAll(" ", "").length() == 0)
                    localImage = new UMImage(getActivity(), R.drawable.logo_share);

                // Shares to WeChat with the current user's name and the team name in the title and
                // the invite link from generateUrlShareContent; umShareListener reports the
                // outcome with toasts.
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withText(getString(R.string.share_join_team_text))
                        .withTitle(AccountBiz.queryCurrentUserName() + getString(R.string.join_team_content) + teamName + "队")
                        .withMedia(localImage)
                        .withTargetUrl(link).share();
                break;
            default:
                break;
        }
    }

    private UMShareAPI mShareAPI = null;
    /**
     * Callbacks from the share library. Each one shows a short toast for success, failure or
     * cancel.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(getActivity(), " 分享成功", Toast.LENGTH_SHORT).show();


        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {


            Toast.makeText(getActivity(), " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            // The cancel toast is wrapped so that a NullPointerException, for example when the
            // fragment has no activity by then, is only logged.
            try {
                Toast.makeText(getActivity(), " 分享取消", Toast.LENGTH_SHORT).show();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }


        }
    };

    /**
     * Fills the placeholder tokens of the OAuth template. The order matters: replacing TARGET_URL
     * brings in the ##TeamId## token, so the teamId replacement has to come last. With teamId
     * "42", the redirect path ends in "oauth/__wx__inviteUserToTeam__42/1". String.replace throws
     * NullPointerException if teamId is null.
     */
    public String generateUrlShareContent(String teamId) {
        String link = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/oauth/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=hoopsState#wechat_redirect";
        String appId = "YOUR_WX_APP_ID";
        String webRoot = "www.teamhoops.example";
        // The replace calls match case by case, so the lowercase "appid=" key name stays and only
        // the uppercase token changes.
        link = link.replace("APPID", appId).replace("WEB_ROOT", webRoot);

        String targetUrl = "__wx__inviteUserToTeam__##TeamId##";
        String infoType = "1";
        link = link.replace("INFO_TYPE", infoType).replace("TARGET_URL", targetUrl);

        link = link.replace("##TeamId##", teamId);
        return link;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share library receives the results of the screens it starts through this forward;
        // mShareAPI is set in onViewCreated.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Fetches the full ranking in one request, with page 1 and the largest int as the page length.
     * The dialog shown here is dismissed in onFinish whatever the outcome.
     */
    public void getPlayerRank(final String method, final String stype) {
        createDialog.show();

        RequestParams params = new RequestParams();
        params.put("teamId", teamId);
        params.put("method", method);
        params.put("statisticsType", stype);
        params.put("page", "1");
        params.put("length", Integer.MAX_VALUE);
        AsyncHttpUtil.post("http://www.teamhoops.example/m/team/members", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {

                try {
                    ResponseData data = JSON.parseObject(content.toString(), ResponseData.class);
                    // The message field is itself a JSON string, and its "pss" key holds the
                    // player array. A header row tagged "contenttitle" is put at index 0 for the
                    // adapter's title line.
                    if (data.getStatus() == 1) {

                        String message = data.getMessage();
                        JSONObject jsonObject = JSON.parseObject(message);
                        playerStatisticses = JSON.parseArray(jsonObject.getString("pss"),
                                RankPlayerStatistics.class);
                        RankPlayerStatistics playerContentTitle = new RankPlayerStatistics("contenttitle", "");
                        playerStatisticses.add(0, playerContentTitle);
                    }
                    // Called even when status is not 1. In that case playerStatisticses keeps its
                    // previous value, which is null before the first successful load, and that
                    // shows the no-data text.
                    setPlayerData(method);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        ToastUtil.unKnowError(getActivity());
                        loadfail.setVisibility(View.VISIBLE);
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network failure always shows the retry label. The toast needs an attached
                // activity, so it is skipped without one.
                loadfail.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    ToastUtil.badNetWork(getActivity());
                }
            }

            @Override
            public void onFinish() {
                if (createDialog != null)
                    createDialog.dismiss();
                super.onFinish();
            }
        });

    }

    /**
     * Turns the latest list into the screen state: the no-data text for a null or empty list,
     * otherwise a fresh adapter and the button matching types.
     */
    private void setPlayerData(String method) {
        if (createDialog != null) {
            createDialog.dismiss();
        }
        if (playerStatisticses == null) {
            loadfail.setTextViewText(getString(R.string.no_data));
            loadfail.setVisibility(View.VISIBLE);
        } else if (playerStatisticses != null && playerStatisticses.size() == 0) {
            loadfail.setTextViewText(getString(R.string.no_data));
            loadfail.setVisibility(View.VISIBLE);
        } else {
            loadfail.setVisibility(View.GONE);
            // The last adapter flag is true only when method is not "sum". Every call in this
            // class passes "sum", so it gets false.
            TeamPlayerRankAdapter adpter = new TeamPlayerRankAdapter(getActivity(), playerStatisticses, types, !method.equals("sum") ? true : false);
            teamPlayerList.setAdapter(adpter);
            // Checks the button for the shown statistic. RadioGroup calls its listener only when
            // the checked button actually changes, and that listener would send a new request.
            if (types.equals("score"))
                pointButton.setChecked(true);
            else if (types.equals("rs"))
                reboundButton.setChecked(true);
            else if (types.equals("a"))
                assistButton.setChecked(true);
            else if (types.equals("s"))
                stealButton.setChecked(true);
            else if (types.equals("b"))
                blockshotButton.setChecked(true);
            else if (types.equals("y3"))
                threetButton.setChecked(true);
            else if (types.equals("efficiency"))
                efficiencyButton.setChecked(true);

        }
    }


    /**
     * Slides the bottom bar with the user's scrolling: it hides when the list moves toward its end
     * and shows when it moves back toward the top.
     */
    public class OnScroll implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                // When scrolling stops, reaching the last row hides the bar and resting at the
                // first row shows it. If both are true, the hide starts first and the bar is still
                // VISIBLE, so the show, which needs GONE, does nothing.
                case SCROLL_STATE_IDLE:
                    scrollFlag = false;
                    if (teamPlayerList.getLastVisiblePosition() == teamPlayerList.getCount() - 1) {
                        hideBottomBar();
                    }
                    if (teamPlayerList.getFirstVisiblePosition() == 0) {
                        showBottomBar();
                    }
                    break;
                case SCROLL_STATE_TOUCH_SCROLL:
                    scrollFlag = true;
                    break;
                case SCROLL_STATE_FLING:
                    scrollFlag = false;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (scrollFlag) {
                // Only a change of the first visible row counts. For example, 3 then 5 hides the
                // bar, 5 then 4 shows it, and an equal value leaves it alone.
                if (firstVisibleItem > lastVisibleItemPosition) {
                    hideBottomBar();
                } else if (firstVisibleItem < lastVisibleItemPosition) {
                    showBottomBar();
                }
                lastVisibleItemPosition = firstVisibleItem;
            }
        }

    }

    @Override
    public View getScrollableView() {
        return teamPlayerList;
    }
}
