/*
 * Shows a team's per-player statistics ranking under a horizontal strip of seven stat tabs.
 * onCreateView reads the arguments set by newInstance and starts a team-data request that decides
 * whether the team plays 3VS3 and relabels the three-point tab. onViewCreated wires the tabs.
 * Choosing a tab sets sortKey, recentres the strip and calls loadCurrentRank, which maps the key
 * to getPlayerRank. That response goes to showRankList or showLoadError, which switch between the
 * list and the empty view. The share button loads the team icon through Glide and posts a WeChat
 * web link built by generateUrlShareContent.
 */
package net.renleria.teampage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.live.db.RankPlayerStatistics;
import net.renleria.network.service.TeamService;
import net.renleria.scrollayout.ScrollAbleFragment;
import net.renleria.teampage.dapter.TeamPlayerRankAdapter;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.EmptyRecyclerView;
import net.renleria.view.WoaoEmptyView;

/**
 * Acts as the scrollable page for its container through getScrollableView; its onClick handles
 * only the publish_apply_btn id.
 */
public class TeamPlayerFragment extends ScrollAbleFragment implements View.OnClickListener {

    /**
     * These fields are injected by the generated binder during ButterKnife.bind in onCreateView;
     * onViewCreated also looks up the same ids into the *Tab fields below, so both sets refer to
     * the same widgets.
     */
    @BindView(R.id.radio_label_steal)
    public RadioButton radioLabelSteal;
    @BindView(R.id.raido_label_blockshot)
    public RadioButton raidoLabelBlockshot;
    @BindView(R.id.raido_label_three)
    public RadioButton raidoLabelThree;
    @BindView(R.id.rank_point)
    public RadioButton rankPoint;
    @BindView(R.id.radio_rebound)
    public RadioButton radioRebound;
    @BindView(R.id.radio_assist)
    public RadioButton radioAssist;
    @BindView(R.id.raido_label_efficiency)
    public RadioButton raidoLabelEfficiency;
    @BindView(R.id.radio_group)
    public RadioGroup radioGroup;
    @BindView(R.id.scrollview)
    public HorizontalScrollView scrollview;
    @BindView(R.id.team_data_list)
    public EmptyRecyclerView teamPlayerList;
    @BindView(R.id.empty)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.empty_view)
    public WoaoEmptyView mEmptyView;

    public int page = 1;
    /**
     * Current stat key, sent to the server and used to pick the adapter column and the checked
     * tab; it is one of score, rs, a, s, b, y3 or efficiency.
     */
    public String sortKey = "score";
    public HorizontalScrollView tabScrollView;
    public RadioButton rankPointTab;
    public RadioButton reboundTab;
    public RadioButton assistTab;
    public RadioButton stealTab;
    public RadioButton blockshotTab;
    public RadioButton threeTab;
    public RadioButton efficiencyTab;
    public String teamId;
    public String teamIcon;
    public String teamName;
    /**
     * Latest ranking rows; after a non-empty load, index 0 is a header row inserted by
     * getPlayerRank, not a player.
     */
    public List<RankPlayerStatistics> rankStatistics;
    public CustomProgressDialog progressDialog;
    /**
     * Set from the team's statistics format in loadTeamData and passed to each new adapter; it
     * stays false until that request reports 3VS3.
     */
    public boolean is3v3;
    public boolean loaded = false;


    /**
     * Read from a static field of TeamHomeFragmentFragment when this fragment object is
     * constructed, so a view assigned there afterwards is not seen here.
     */
    public View bottomLayout = TeamHomeFragmentFragment.applyHintView;

    /**
     * Copied from the is_show_bottom_layout argument; animateBottomLayout does nothing while it is
     * false.
     */
    public boolean showBottomLayout;

    /**
     * Callbacks for shareWeb; each outcome only shows a short toast.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), " 分享成功", Toast.LENGTH_SHORT).
                    show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), " 分享失败", Toast.LENGTH_SHORT).
                    show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A NullPointerException raised while showing the cancel toast is printed instead of
            // crashing the app.
            try {
                Toast.makeText(getActivity(), " 分享取消", Toast.LENGTH_SHORT).
                        show();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Set in onViewCreated and cleared in onDestroyView only while it still points at this object,
     * so it holds the fragment whose view is current.
     */
    public static TeamPlayerFragment currentInstance;

    /**
     * The bundle keys written here are the ones onCreateView reads back, so both places must use
     * the same strings.
     */
    public static TeamPlayerFragment newInstance(String teamIcon, String teamName, String teamId, boolean isShowApplyButton) {
        TeamPlayerFragment fragment = new TeamPlayerFragment();
        Bundle args = new Bundle();
        args.putString("team_icon", teamIcon);
        args.putString("team_name", teamName);
        args.putString("team_id", teamId);
        args.putBoolean("is_show_bottom_layout", isShowApplyButton);
        fragment.setArguments(args);
        return fragment;

    }


    @Override
    @Nullable
    public View getScrollableView() {
        // Hands the ranking list to the ScrollAbleFragment contract as this page's scrollable
        // view.
        return teamPlayerList;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.team_data_item_new, container, false);
        ButterKnife.bind(this, contentView);
        // getArguments() must be non-null here; newInstance is what supplies the bundle.
        teamId = getArguments().getString("team_id");
        teamIcon = getArguments().getString("team_icon");
        teamName = getArguments().getString("team_name");
        showBottomLayout = getArguments().getBoolean("is_show_bottom_layout");
        // Starts the team-format request, whose result decides is3v3 and the text of the
        // three-point tab.
        loadTeamData();
        return contentView;
    }


    public UMShareAPI shareApi = null;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentInstance = this;
        ViewConfiguration configuration = ViewConfiguration.get(getActivity());


        // Kept so onActivityResult can forward results to the share SDK.
        shareApi = UMShareAPI.get(getActivity());

        // One dialog per view. getPlayerRank shows it, and showRankList, showLoadError or
        // onDestroyView dismiss it; touches outside it do not close it.
        progressDialog = CustomProgressDialog.createDialog(getActivity(), true);
        progressDialog.setCanceledOnTouchOutside(false);

        tabScrollView = (HorizontalScrollView) view.findViewById(R.id.scrollview);
        tabScrollView.setVisibility(View.VISIBLE);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Half the display width, used to centre the chosen tab in the strip.
        int half = display.getWidth() / 2;
        rankPointTab = (RadioButton) view.findViewById(R.id.rank_point);
        reboundTab = (RadioButton) view.findViewById(R.id.radio_rebound);
        assistTab = (RadioButton) view.findViewById(R.id.radio_assist);
        stealTab = (RadioButton) view.findViewById(R.id.radio_label_steal);
        blockshotTab = (RadioButton) view.findViewById(R.id.raido_label_blockshot);
        threeTab = (RadioButton) view.findViewById(R.id.raido_label_three);
        efficiencyTab = (RadioButton) view.findViewById(R.id.raido_label_efficiency);

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Centres the checked tab. left is the tab's left edge relative to the visible
                // part of the strip, and scrolling by left minus half moves that edge to
                // mid-screen. Example: scrollX 100, tab left 700 and half 540 give left 600 and a
                // scroll of 60, so the edge lands at x 540.
                int scrollX = tabScrollView.getScrollX();
                int left = ((RadioButton) view.findViewById(checkedId)).getLeft() - scrollX;
                tabScrollView.smoothScrollBy(left - half, 0);
                // Maps each tab id to the server's stat key; an unknown id leaves sortKey
                // unchanged.
                switch (checkedId) {

                    case R.id.rank_point:
                        sortKey = "score";
                        break;
                    case R.id.radio_rebound:
                        sortKey = "rs";
                        break;
                    case R.id.radio_assist:
                        sortKey = "a";
                        break;
                    case R.id.radio_label_steal:

                        sortKey = "s";
                        break;
                    case R.id.raido_label_blockshot:

                        sortKey = "b";
                        break;
                    case R.id.raido_label_three:
                        sortKey = "y3";
                        break;
                    case R.id.raido_label_efficiency:
                        sortKey = "efficiency";
                        break;
                    default:
                        break;
                }
                // Every tab change reloads the ranking and, where allowed, slides the bottom hint
                // away.
                loadCurrentRank();
                animateBottomLayout();
            }
        });

        // Tapping the empty or error view retries the load with the current sortKey.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCurrentRank();
            }
        });
    }


    /**
     * Returns silently while offline, so the offline branch of getPlayerRank is not reached from
     * here. Every key is requested with the sum rank type, and an unrecognised key falls back to
     * score.
     */
    private void loadCurrentRank() {
        if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) //说明没有联网
        {
            return;
        }
        switch (sortKey) {
            case "score":
                getPlayerRank("sum", "score");
                break;
            case "rs":
                getPlayerRank("sum", "rs");
                break;
            case "a":
                getPlayerRank("sum", "a");
                break;
            case "b":
                getPlayerRank("sum", "b");
                break;
            case "s":
                getPlayerRank("sum", "s");
                break;
            case "y3":
                getPlayerRank("sum", "y3");
                break;
            case "efficiency":
                getPlayerRank("sum", "efficiency");
                break;

            default:
                getPlayerRank("sum", "score");
                break;
        }

    }

    /**
     * Whether the top row's value for the current stat is present and not "0"; it is passed to the
     * adapter and keeps its previous value when a load returns an empty list.
     */
    public boolean hasValue = false;
    /**
     * Incremented for each request; a response whose captured number is no longer the latest is
     * dropped.
     */
    private int rankRequestSeq = 0;

    /**
     * Requests the first page of the team's player ranking for rankType and sortKey. Without a
     * network it shows the empty view and an error toast instead.
     */
    public void getPlayerRank(String rankType, final String sortKey) {
        if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            progressDialog.show();
            scrollview.setVisibility(View.VISIBLE);
            // Example: tapping rebound and then assist issues requests 1 and 2. If request 1
            // answers last, its requestSeq 1 differs from rankRequestSeq 2, so it returns without
            // touching the views.
            final int requestSeq = ++rankRequestSeq;
            TeamService.getInstance().getTeamPlayerData(teamId, rankType, sortKey, 1).subscribe(teamPlayerPss -> {
                if (requestSeq != rankRequestSeq) return;
                if (teamPlayerPss != null) {

                    rankStatistics = teamPlayerPss.getPss();

                    // hasValue is judged from the first row before the header is inserted, using
                    // the field sortKey rather than the parameter.
                    if (!CollectionUtil.isEmpty(rankStatistics)) {
                        if (this.sortKey.equals("score")) {
                            hasValue = isNonZero(rankStatistics.get(0).getScore());
                        } else if (this.sortKey.equals("rs")) {
                            hasValue = isNonZero(rankStatistics.get(0).getRs());
                        } else if (this.sortKey.equals("a")) {
                            hasValue = isNonZero(rankStatistics.get(0).getA());
                        } else if (this.sortKey.equals("s")) {
                            hasValue = isNonZero(rankStatistics.get(0).getS());
                        } else if (this.sortKey.equals("b")) {
                            hasValue = isNonZero(rankStatistics.get(0).getB());
                        } else if (this.sortKey.equals("y3")) {
                            hasValue = isNonZero(rankStatistics.get(0).getY3());
                        } else if (this.sortKey.equals("efficiency")) {
                            hasValue = isNonZero(rankStatistics.get(0).getEfficiency());
                        }

                        // Inserts a header row at index 0 so the adapter can draw column titles
                        // above the players; this changes the list returned by the service.
                        RankPlayerStatistics headerTitle = new RankPlayerStatistics("contenttitle", "");
                        rankStatistics.add(0, headerTitle);
                    }
                    showRankList(rankType);

                } else {
                    // A null response is handled like a failed request.
                    showLoadError();
                }
            }, throwable -> showLoadError());
        } else {
            // In the offline case the view may already be gone, so the method stops if the list is
            // unbound.
            if (teamPlayerList == null) return;
            teamPlayerList.setVisibility(View.GONE);
            mNestedScrollView.setVisibility(View.VISIBLE);
            scrollview.setVisibility(View.GONE);
            mEmptyView.reInit(getActivity());
            if (progressDialog != null) progressDialog.dismiss();
            ToastUtil.makeShortText(getContext(), StringUtil.getStringId(R.string.pull_to_refresh_network_error));
        }
    }

    /**
     * Returns false for null or the exact text "0" and true otherwise, so a value such as "0.0"
     * counts as non-zero.
     */
    private boolean isNonZero(String score) {
        if (score != null) {
            if (score.equals("0")) {
                return false;
            }
        }
        return score != null;
    }

    /**
     * A new adapter is built for every load instead of updating the old one; isSingle is true for
     * any rank type other than sum.
     */
    private void showRankList(String type) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (!CollectionUtil.isEmpty(rankStatistics)) {
            mNestedScrollView.setVisibility(View.GONE);
            teamPlayerList.setVisibility(View.VISIBLE);
            boolean isSingle = false;
            if (!type.equals("sum")) {
                isSingle = true;
            }
            TeamPlayerRankAdapter adapter = new TeamPlayerRankAdapter(getActivity(), rankStatistics, sortKey, isSingle, hasValue, is3v3);
            teamPlayerList.setAdapter(adapter);
            // Re-checks the tab that matches sortKey. When that tab is already checked, RadioGroup
            // does not fire its listener. If it is not checked yet, the listener runs and starts
            // one more load with the same key.
            if (sortKey.equals("score")) rankPointTab.setChecked(true);
            else if (sortKey.equals("rs")) reboundTab.setChecked(true);
            else if (sortKey.equals("a")) assistTab.setChecked(true);
            else if (sortKey.equals("s")) stealTab.setChecked(true);
            else if (sortKey.equals("b")) blockshotTab.setChecked(true);
            else if (sortKey.equals("y3")) threeTab.setChecked(true);
            else if (sortKey.equals("efficiency")) efficiencyTab.setChecked(true);
        } else {
            // The list is hidden while the empty view shows.
            teamPlayerList.setVisibility(View.GONE);
            mNestedScrollView.setVisibility(View.VISIBLE);
            mEmptyView.reInit(getActivity());

        }
    }

    @Override
    public void onClick(View v) {
        // Only the share button is handled. The icon is fetched with both Glide caches bypassed.
        // The share goes out whether the load succeeds or fails, and a failure uses the bundled
        // logo as the thumbnail.
        if (v.getId() == R.id.publish_apply_btn) {
            String shareContent = generateUrlShareContent(teamId);
            Glide.with(getContext())
                    .asBitmap()
                    .load("https://gateway.example/official/140_" + teamIcon)
                    .error(R.drawable.logo_share)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition transition) {
                            UMImage umImage = new UMImage(getActivity(), resource);
                            shareWithImage(shareContent, umImage);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            UMImage umImage = new UMImage(getActivity(), R.drawable.logo_share);
                            shareWithImage(shareContent, umImage);
                        }
                    });

        }
    }

    /**
     * Fills the placeholders of a WeChat OAuth redirect template. The team id goes into the invite
     * target first, and that target then replaces TARGET_URL. For teamId 42 the target becomes
     * __wx__inviteUserToTeam__42. String.replace swaps every occurrence, so each placeholder must
     * appear only where it is meant to be filled.
     */
    public String generateUrlShareContent(String teamId) {

        String shareContentUrlFormat = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/oauth/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=appState#wechat_redirect";
        String joinTeamTargetUrl = "__wx__inviteUserToTeam__##TeamId##";

        shareContentUrlFormat = shareContentUrlFormat.replace("APPID", "YOUR_WX_APP_ID");
        shareContentUrlFormat = shareContentUrlFormat.replace("WEB_ROOT", "web.example");
        shareContentUrlFormat = shareContentUrlFormat.replace("INFO_TYPE", "1");
        joinTeamTargetUrl = joinTeamTargetUrl.replace("##TeamId##", teamId);
        shareContentUrlFormat = shareContentUrlFormat.replace("TARGET_URL", joinTeamTargetUrl);

        return shareContentUrlFormat;
    }


    /**
     * Runs only when the bottom hint exists, is visible and the argument allows it. It slides the
     * hint 30 pixels down over 200 ms with a slight overshoot and then hides it, so it plays once
     * until something shows the hint again.
     */
    private void animateBottomLayout() {
        if (bottomLayout == null || bottomLayout.getVisibility() != View.VISIBLE || showBottomLayout == false) return;

        final TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 30);
        animation.setDuration(200);
        animation.setInterpolator(new OvershootInterpolator(0.6f));
        bottomLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getBottomLayout(TeamPlayerFragment.this).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Static accessor that the animation listener uses to reach this fragment's bottomLayout.
     */
    public static View getBottomLayout(TeamPlayerFragment teamScheduleFragment) {
        return teamScheduleFragment.bottomLayout;
    }


    /**
     * Switches to the empty view in its failure state and dismisses the dialog; the toast appears
     * only while attached to an activity. A NullPointerException from any of these steps is
     * printed and swallowed.
     */
    private void showLoadError(){
        try {
            teamPlayerList.setVisibility(View.GONE);

            mNestedScrollView.setVisibility(View.VISIBLE);
            mEmptyView.setLoadFail();
            progressDialog.dismiss();
            if(getActivity()!=null) {
                ToastUtil.badNetWork(getActivity());
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Passes straight through to shareWeb.
     */
    private void shareWithImage(String content, UMImage umImage) {
        shareWeb(content, umImage);
    }

    /**
     * Builds a WeChat web share whose title joins the current share name, a string resource and
     * the team name, with the given image as its thumbnail; the outcome reaches shareListener.
     */
    private void shareWeb(String content, UMImage umImage) {
        UMWeb web = new UMWeb(content);
        web.setTitle(AccountBiz.queryCurrentShareName() + getString(R.string.join_team_content) + teamName + "队 - 示例应用");//标题
        web.setDescription(getString(R.string.share_join_team_text));//描述
        web.setThumb(umImage);
        new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)//回调监听器
                .withMedia(web)
                .share();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish the share flow and report to
        // shareListener.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loading dialog goes with the view (a rebuilt view makes a new one).
        progressDialog.dismiss();
        // Cleared only while it still refers to this object, so a newer fragment's registration is
        // not wiped.
        if (currentInstance == this) currentInstance = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same page name; the two strings must match
        // for the analytics page to close.
        MobclickAgent.onPageEnd("球队成员");
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("球队成员");

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads the ranking each time the fragment is shown again; hiding it does nothing.
        if (hidden) {

        } else {
            loadCurrentRank();
        }
    }

    /**
     * Only the exact value 3VS3 selects 3v3 and the two-point label, while any other or empty
     * format selects the three-point label. A failed request sets the three-point label and leaves
     * is3v3 as it was. A null result changes nothing.
     */
    private void loadTeamData() {
        TeamService.getInstance().getTeamData(teamId).subscribe(teamData -> {
            if (teamData != null) {
                String statisticsFormat = teamData.getStatisticsFormat();
                if (!TextUtils.isEmpty(statisticsFormat)) {
                    if (statisticsFormat.equals("3VS3")) {
                        is3v3 = true;
                        threeTab.setText(StringUtil.getStringId(R.string.label_2pt));
                    } else {
                        is3v3 = false;
                        threeTab.setText(StringUtil.getStringId(R.string.label_threepoint));
                    }
                } else {
                    is3v3 = false;
                    threeTab.setText(StringUtil.getStringId(R.string.label_threepoint));
                }
            }
        }, throwable -> {
            threeTab.setText(StringUtil.getStringId(R.string.label_threepoint));
        });
    }
}
