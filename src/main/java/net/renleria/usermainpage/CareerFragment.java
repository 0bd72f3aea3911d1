/*
 * Shows one user's career page: it fetches that user's data from UserService, turns it into an
 * ordered list of rows and displays them in a RecyclerView, or shows an empty view offering a
 * retry or a data-claim action. onCreateView binds the views, onViewCreated and onActivityCreated
 * prepare the list layout and the share title, description and thumbnail, then loadFromServer does
 * the fetch and refreshCareerList builds the adapter. Row share buttons send the profile link to
 * WeChat, QQ or WeChat Moments, while the Weibo button captures the list as an image on a worker
 * thread and finishes through shareHandler.
 */
package net.renleria.usermainpage;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.BindDataOperationActivity;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.fragment.BaseFragment;
import net.renleria.live.db.League;
import net.renleria.live.db.Season;
import net.renleria.model.CareerListModel;
import net.renleria.model.PrizeWinnerUsers;
import net.renleria.model.UserCareerModel;
import net.renleria.network.service.UserService;
import net.renleria.publicalbum.FileUtils;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.WoaoEmptyView;

public class CareerFragment extends BaseFragment {

    @BindView(R.id.user_feed_list)
    public RecyclerView mUserFeedList;
    @BindView(R.id.progressBar1)
    ProgressBar mProgressBar1;
    @BindView(R.id.user_feed_empty)
    WoaoEmptyView mUserFeedEmpty;
    /**
     * When false, loadFromServer shows the progress bar before requesting.
     */
    boolean loading = false;
    /** Set by the host pager once the page has been shown and loaded. */
    public boolean isFirstin = false;
    private UserCareerModel careerModel;
    private Long userId;
    private boolean isCurrentUser = false;
    /**
     * Replaced on each loadFromServer call; rows go in this order: an optional summary row, one
     * row per award, an optional statistics row.
     */
    private List<CareerListModel> careerList;
    private HeaderAndFooterRecyclerViewAdapter adapter = null;

    public CareerFragment() {
    }

    /**
     * isCurrentUser decides where userId, headPath and nickname come from: the arguments when
     * true, the stored account values when false. These later feed the request, the share
     * thumbnail and the share texts.
     */
    @SuppressLint("ValidFragment")
    public CareerFragment(boolean isCurrentUser, Long userId, String headPath, String nickname) {
        this.isCurrentUser = isCurrentUser;
        if (isCurrentUser) {
            this.userId = userId;
            this.headPath = headPath;
            this.nickname = nickname;
        } else {
            // Fall back to the signed-in account
            this.userId = Long.valueOf(AccountBiz.queryCurrentUserId());
            this.headPath = AccountBiz.queryCurrentHeadPath();
            this.nickname = AccountBiz.queryCurrentUserNickName();
        }
    }

    @BindView(R.id.user_feed_empty_lay)
    LinearLayout mUserFeedEmptyLay;
    /**
     * Shared by every share action here: start opens the share dialog, success shows a toast,
     * clears a share directory through FileUtils and closes the dialog, and error or cancel close
     * it.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), " 分享成功",
                    Toast.LENGTH_SHORT).show();
            FileUtils.deleteShorDir();
            disMissDialog();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            initUmShareDialog();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            disMissDialog();
            Toast.makeText(getActivity(), " 分享失败",
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            disMissDialog();
        }
    };

    private String shareTitle;
    private String shareDescription;
    private UMImage shareThumb;
    private String headPath;
    private String nickname;
    private CustomProgressDialog progressDialog7;

    /**
     * Closes progressDialog7 only if it was created.
     */
    private void dismiss() {
        if (this.progressDialog7 != null) {
            this.progressDialog7.dismiss();
        }
    }

    private UMImage screenshotImage;

    private final int MESSAGE_SHARE = 1000;
    @SuppressLint("HandlerLeak")
    private Handler shareHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_SHARE) {
                disMissDialog();
                new ShareAction(getActivity()).setPlatform(
                        SHARE_MEDIA.SINA).setCallback(shareListener)
                        .withText(StringUtil.getStringId(R.string.share_weibe_prefix_text)
                                + " " + nickname + StringUtil.getStringId(R.string.check_hint)
                                + StringUtil.getStringId(R.string.personal_home_page)
                                + " " + getProfileUrl(String.valueOf(userId))
                                + StringUtil.getStringId(R.string.index_renleria)).share();
            }
        }
    };

    /**
     * Hides the loader, then either shows an empty view (flag 1 when isCurrentUser is false, else
     * 0) or builds a new CareerAdapter wrapped in a header and footer adapter, replacing any
     * earlier one.
     */
    private void refreshCareerList() {
        mProgressBar1.setVisibility(View.GONE);
        if (careerList.size() == 0) {
            if (!isCurrentUser) {
                initEmptyView(1);
            } else {
                initEmptyView(0);
            }
        } else {

            CareerAdapter adapter = new CareerAdapter(getActivity(), careerList, userId, careerModel);
            this.adapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
            mUserFeedList.setAdapter(this.adapter);

            // Each share case builds its request from the profile URL plus the title, description
            // and thumbnail set in onViewCreated and onActivityCreated, so those must have run
            // first.
            adapter.setOnItemClickListener(new CareerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view) {
                    switch (view.getId()) {
                        case R.id.to_wx_friend:
                            //分享微信
                            UMWeb web = new UMWeb(getProfileUrl(String.valueOf(userId)));
                            web.setTitle(shareTitle);//标题
                            web.setDescription(shareDescription);//描述
                            web.setThumb(shareThumb);  //缩略图
                            new ShareAction(getActivity()).setPlatform(
                                    SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                                    .withMedia(web).share();
                            break;
                        case R.id.to_qq:
                            UMWeb qq = new UMWeb(getProfileUrl(String.valueOf(userId)));
                            qq.setTitle(shareTitle);//标题
                            qq.setDescription(shareDescription);//描述
                            qq.setThumb(shareThumb);  //缩略图

                            new ShareAction(getActivity()).setPlatform(
                                    SHARE_MEDIA.QQ).setCallback(shareListener)
                                    .withMedia(qq).share();
                            break;
                        case R.id.to_wb:
                            // The list is drawn into a bitmap off the main thread; the share
                            // itself is posted back through shareHandler.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    screenshotImage = new UMImage(getActivity(), AppUtils.getViewBp(mUserFeedList));
                                    Message m = Message.obtain();
                                    m.what = MESSAGE_SHARE;
                                    shareHandler.sendMessage(m);
                                }
                            }.start();
                            break;

                        case R.id.to_wx_circle:
                            //分享朋友圈
                            UMWeb weixin = new UMWeb(getProfileUrl(String.valueOf(userId)));
                            weixin.setTitle(shareTitle);//标题
                            weixin.setDescription(shareDescription);//描述
                            weixin.setThumb(shareThumb);  //缩略图

                            new ShareAction(getActivity()).setPlatform(
                                    SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener)
                                    .withMedia(weixin).share();
                            break;

                    }
                }
            });
        }
    }

    /**
     * Returns quietly when the empty view is not bound. With a network the empty view shows its
     * load-failure state, without one it is reset; both cases use flag 0, so a tap retries.
     */
    private void showLoadFailure() {
        if (mUserFeedEmpty == null) {
            return;
        }
        if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            mUserFeedEmpty.setLoadFail();
            initEmptyView(0);
        } else {
            mUserFeedEmpty.reInit(getActivity());
            initEmptyView(0);
        }
    }

    /**
     * Flag 1 turns the empty view into a prompt that opens the data-binding screen, passing userId
     * cut to int as both ids; any other flag makes a tap update the view for the current network
     * state, hide it and reload. Returns early when either view is not bound.
     */
    public void initEmptyView(int flag) {
        if (mUserFeedEmpty == null || mUserFeedEmptyLay == null) {
            return;
        }
        mUserFeedEmpty.setVisibility(View.VISIBLE);
        mUserFeedEmptyLay.setVisibility(View.VISIBLE);
        if (flag == 1) {
            mUserFeedEmpty.reInit(getContext());
            mUserFeedEmpty.setReloadTextHint(StringUtil.getStringId(R.string.click_claim_data));
            mUserFeedEmpty.setOnClickListener(view -> BindDataOperationActivity.startBindDataAuthActivity(getContext(),
                    userId.intValue(), userId.intValue()));
        } else {
            mUserFeedEmpty.setOnClickListener(view -> {
                if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                    mUserFeedEmpty.setLoadFail();
                } else {
                    mUserFeedEmpty.reInit(getActivity());
                    ToastUtil.makeShortText(getContext(), StringUtil.getStringId(R.string.pull_to_refresh_network_error));
                }
                mUserFeedEmpty.setVisibility(View.GONE);
                loadFromServer();
            });
        }
    }

    /**
     * Skips a null or zero userId. A response with status 1 is converted, built into careerList
     * and shown; a null response or other status shows an empty view instead, and a failed request
     * goes to showLoadFailure. Both paths hide the progress bar if it is still bound.
     */
    public void loadFromServer() {
        Map<String, Object> param = new HashMap<>();

        if (userId == null || userId == 0)
            return;

        if (!loading)
            try {
                mProgressBar1.setVisibility(View.VISIBLE);
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        careerList = new ArrayList<>();

        UserService.getInstance().getPersonData(userId.toString()).subscribe(input -> {
            if (input == null || input.getStatus() != 1) {
                if (!isCurrentUser) {
                    initEmptyView(1);
                } else {
                    initEmptyView(0);
                }
            } else {
                Gson gson = new Gson();
                // Round-trips the untyped message through JSON so Gson can map it onto
                // UserCareerModel.
                String strJson = gson.toJson(input.getMessage());
                careerModel = gson.fromJson(strJson, UserCareerModel.class);
                Map<String, League> leagueMap = careerModel.getLeagueMap();
                Map<String, Season> seasonMap = careerModel.getSeasonMap();
                List<PrizeWinnerUsers> pwus = careerModel.getPwus();
                // A summary row of type -1 comes first when the play detail has a Y value.
                if (careerModel.getPlayDetail().getY() != null) {
                    CareerListModel careerListModel = new CareerListModel();
                    careerListModel.setType("-1");
                    careerListModel.setUcm(careerModel);
                    careerList.add(careerListModel);
                }
                // One type 0 row per award; league and season are looked up by id as a string,
                // e.g. leagueId 7 reads key "7", and a missing key gives null. The row keeps the
                // award's index.
                if (!CollectionUtil.isEmpty(pwus))
                    for (int flag = 0; flag < pwus.size(); flag++) {
                        PrizeWinnerUsers pwu = pwus.get(flag);
                        League playLeague = leagueMap.get(pwu.getLeagueId() + "");
                        Season playSeason = seasonMap.get(pwu.getSeasonId() + "");
                        CareerListModel careerListModel = new CareerListModel(careerModel, pwu, "0", playLeague, playSeason);
                        careerListModel.setPostion(flag);
                        careerList.add(careerListModel);
                    }
                //数据统计
                String refereemun = "0";
                String techermun = "0";
                if (careerModel.getPlayDetail().getRefereeCount() != null) {
                    refereemun = careerModel.getPlayDetail().getRefereeCount();
                }
                if (careerModel.getPlayDetail().getTechCount() != null) {
                    techermun = careerModel.getPlayDetail().getTechCount();
                }
                // Null counts default to "0", so referee "3" with tech null adds the type 1
                // statistics row, while both "0" or null adds none.
                if (!refereemun.equals("0") || !techermun.equals("0")) {


                    CareerListModel careerListModel = new CareerListModel();
                    careerListModel.setType("1");
                    careerListModel.setUcm(careerModel);

                    careerList.add(careerListModel);
                }

                refreshCareerList();
            }
            if (mProgressBar1 != null) {
                mProgressBar1.setVisibility(View.GONE);
            }
        }, fail -> {
            showLoadFailure();
            if (mProgressBar1 != null) {
                mProgressBar1.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void freshFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Picks the share thumbnail: the bundled logo when there is no head path, otherwise a
        // remote image built from a size prefix and the path, falling back to the logo if building
        // it throws a RuntimeException.
        super.onActivityCreated(savedInstanceState);
        if (headPath == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
            shareThumb = new UMImage(getActivity(), bitmap);
        } else {
            try {
                shareThumb = new UMImage(getActivity(), "https://images.example/official/140_" + headPath);
            } catch (RuntimeException e) {
                e.printStackTrace();
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
                shareThumb = new UMImage(getActivity(), bitmap);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.dynamic_fragment_new, container, false);
        // The annotated view fields stay null until this runs, which is why several methods check
        // them first.
        ButterKnife.bind(this, layoutView);
        return layoutView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any share dialog still open when the fragment resumes.
        disMissDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built once from nickname and reused by every web share.
        shareDescription = "点击进入" + nickname + "的主页";
        shareTitle = nickname + "的主页 - 示例应用";

        mUserFeedList.setItemAnimator(new DefaultItemAnimator());
        mUserFeedList.setHasFixedSize(true);
        mUserFeedList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    /**
     * Every share path gets its link here; userId is appended as is to the query.
     */
    private String getProfileUrl(String userId) {

        return buildProfileUrl(userId);
    }

    private String buildProfileUrl(String userId) {
        return "http://mobile.example/user/detail?userId=" + userId;
    }

}
