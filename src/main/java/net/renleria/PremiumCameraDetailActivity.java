/*
 * Shows one match's highlight videos and premium camera clips in a player above a two-column
 * picker, and decides per item whether to play it, show a buy, replay or member cover, restore it,
 * or download it. Startup runs a chain. initData calls refreshUserInfo(true), which fetches the
 * user's available camera count. loadHighlightList then turns each highlight into a
 * PremiumCameraItem, and loadCameraList appends the camera clips. setupCameraList picks
 * mCurrentItem by id and renders it. The fields mCurrentItem, mProductType, mIsWaooVip,
 * mAvailableCameraCount and mSeekThreshold decide what each render method draws, and player
 * events, EventBus events and lifecycle callbacks feed back into those same render methods.
 */
package net.renleria;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.umeng.socialize.media.UMImage;

import fm.jiecao.jcvideoplayer_lib.JCUserAction;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.account.event.WXPayMessageEvent;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.common.BaseActivity;
import net.renleria.db.MyDownload;
import net.renleria.dialog.DownloadPopupDialog;
import net.renleria.download.CompletedEvent;
import net.renleria.download.DownloadCompletedPop;
import net.renleria.download.MyDownloadActivity;
import net.renleria.download.TasksManager;
import net.renleria.download.WifiTipPop;
import net.renleria.fragment.adapter.CameraTwoColumnAdapter;
import net.renleria.framework.ui.page.dialog.CommonPopup;
import net.renleria.framework.utils.Arch;
import net.renleria.model.CheckUserDownloadEntry;
import net.renleria.model.OpenMemberEvent;
import net.renleria.model.VipActionParam;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.HighlightItem;
import net.renleria.pojo.PremiumCameraItem;
import net.renleria.util.AppUtils;
import net.renleria.util.CameraDownloadManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DirUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.MMKVUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.DownloadVideoPop;
import net.renleria.woaobi.AoBiRechargePop;
import net.renleria.woaobi.BuyPop;
import net.renleria.woaobi.BuyPopCallBack;
import net.renleria.woaobi.entry.AoBiProductEntry;
import net.renleria.woaobi.entry.BuyHighlightVideoParam;
import net.renleria.woaobi.entry.BuyHighlightsCollectionParam;
import net.renleria.woaobi.entry.ConsumeParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PremiumCameraDetailActivity extends BaseActivity implements JCUserAction, View.OnClickListener {

    /**
     * Label on the pay cover; every cover reset hides it, and only the non-member, unpaid branches
     * of the buy and replay covers show it again.
     */
    @BindView(R.id.camera_detail_tv_type)
    public TextView camera_detail_tv_type;

    /**
     * Intent extra keys read back in initData; the schedule id must be numeric text, because the
     * requests that use it pass it through Long.parseLong.
     */
    public static final String EXTRA_SCHEDULE_ID = "extra_schedule_id";

    /**
     * Compared as text against each item's id, so an extra of "42" selects the item whose getId()
     * is 42.
     */
    public static final String EXTRA_PLAY_CAMERA_ID = "extra_play_camera_id";


    /**
     * Set to the same object as mCurrentItem when the user confirms a download; the own-video and
     * cost flags are written onto it and later read back by downloadCamera when it queues the
     * task.
     */
    public PremiumCameraItem pendingDownloadItem;
    /**
     * Stored as a long by the starter method and read with getLongExtra, then narrowed to int into
     * mProductType.
     */
    public static final String EXTRA_PLAY_CAMERA_PRODUCT_TYPE = "extra_play_camera_product_type";
    /**
     * Product type codes compared with mProductType: PRODUCT_TYPE_HIGHLIGHT_VIDEO renders through
     * showCameraState, any other value through showHighlightState, and the two highlight codes
     * also pick the order kind and the vip action code.
     */
    public static final int PRODUCT_TYPE_USER_HIGHLIGHT = 2011;

    public static final int PRODUCT_TYPE_SCHEDULE_WHOLE_HIGHLIGHT = 2012;
    public static final int PRODUCT_TYPE_HIGHLIGHT_VIDEO = 2013;

    /**
     * Values passed to buyWithCoin; only BUY_TYPE_SINGLE_CAMERA leads to buyHighlightVideo, and
     * every other value leads to buyHighlightCollection.
     */
    public static final int BUY_TYPE_HIGHLIGHTS = 4;

    public static final int BUY_TYPE_SINGLE_CAMERA = 5;
    public CameraDownloadManager mCameraDownloadManager;

    public String mCurrentUrl;

    /**
     * The product type is put as a long because initData reads it with getLongExtra; an int extra
     * stored under that key would read back as the default 0.
     */
    public static void startPremiumCameraDetailActivity(
        Context context,
        String scheduleId,
        String playCameraId,
        long playCameraProductType
    ) {
        Intent intent = new Intent(context, PremiumCameraDetailActivity.class);
        intent.putExtra(EXTRA_SCHEDULE_ID, scheduleId);
        intent.putExtra(EXTRA_PLAY_CAMERA_ID, playCameraId);
        intent.putExtra(EXTRA_PLAY_CAMERA_PRODUCT_TYPE, playCameraProductType);
        context.startActivity(intent);
    }

    public String mScheduleId;
    public String mPlayCameraId;
    public PremiumCameraItem mCurrentItem;

    public CustomProgressDialog mLoadingDialog2;

    public DownloadPopupDialog mDownloadDialog;

    /**
     * Filled by fetchScheduleLazyData; until that reply arrives mIsWaooVip stays false and
     * mOpenVipNote stays null, so any render before then takes the non-member branches.
     */
    public boolean mIsWaooVip;
    public int mProductType;
    /**
     * Set by refreshUserInfo and forced to 0 on error, on a non-200 code or with no logged-in
     * account; a value above 0 makes the pay covers offer buySinglePremiumCamera instead of a coin
     * purchase.
     */
    public int mAvailableCameraCount;
    public long mLeagueId;
    public String mOpenVipNote;
    public AoBiProductEntry mAoBiProductEntry;
    public boolean mIsJoinABTest;
    /**
     * True between onPause and onResume; showDownloadCompletedPopup skips the popup while it is
     * set.
     */
    public boolean mIsPause;

    /**
     * True from a completed-download popup's onShow until its onDismiss, so a second
     * CompletedEvent does not stack another popup on top.
     */
    public boolean mIsShowingPopup;

    /**
     * Formatted coin balance from fetchUserAoBi; null until that request succeeds, and handed to
     * BuyPop as it is.
     */
    public String mAoBiBalance;

    @BindView(R.id.premium_camera_detail_player_view)
    public JCVideoPlayerStandard mPlayer;

    @BindView(R.id.premium_camera_detail_recycler_view)
    public RecyclerView mPremiumCameraDetailRecyclerView;

    @BindView(R.id.premium_camera_detail_cover_view_container)
    public View mCoverViewContainer;

    @BindView(R.id.premium_camera_detail_cover_hint_info_view)
    public TextView mCoverHintTextView;

    @BindView(R.id.premium_camera_detail_action_title_view)
    public TextView mCameraActionTitleView;

    @BindView(R.id.premium_camera_detail_schedule_info_view)
    public TextView mScheduleInfoView;

    @BindView(R.id.premium_camera_detail_action_download_view)
    public View mDownloadCameraView;

    @BindView(R.id.premium_camera_detail_action_share_view)
    public View mShareCameraView;

    @BindView(R.id.fragment_repeat_play_view)
    public View mRepeatView;

    @BindView(R.id.fragment_playback_cover_to_buy_hint_view)
    public TextView mPlaybackCoverBuyHintView;
    @BindView(R.id.camera_detail_ll_member)
    public LinearLayout mLlMember;
    @BindView(R.id.camera_detail_iv_icon)
    public ImageView mCoverIvIcon;
    @BindView(R.id.camera_detail_ll_single)
    public LinearLayout mLlSingle;
    @BindView(R.id.premium_camera_detail_cover_buy_money_info_view)
    public TextView mCovertBuyMoneyInfoView; // 看提示要钱
    @BindView(R.id.camera_detail_tv_openMemberBtnTip)
    public TextView mCoverOpenMemberBtnTip; // 看会员设置
    @BindView(R.id.schedule_playback_try_and_see_layout)
    public View mSchedulePlaybackTryAndSeeView; // 没开会员提示布局

    @BindString(R.string.label_premium_camera)
    public String mPremiumCameraLabel;

    /**
     * Last value of the third player-event argument for the highlight product types, in
     * milliseconds; event type 6 compares it with 60000 before showing the member cover.
     */
    public long mPlaybackPosition = 0;
    /**
     * Milliseconds, computed as (item time offset + 15) × 1000 whenever a camera clip of status 1
     * or 2 renders; an offset of 120 gives 135000.
     */
    public long mSeekThreshold;

    /**
     * Asks the server whether the current item may be downloaded. mCurrentItem must be set, and
     * the download click checks this before calling. The caller has already shown the loading
     * view, so both the reply and error paths end in dismissLoading.
     */
    private void checkSsoAuth() {
        if (TextUtils.isEmpty(mScheduleId))
            return;


        ScheduleService.getInstance().checkUserDownload(Long.parseLong(mScheduleId), mCurrentItem.getId(), mProductType)
                .subscribe(restCodeResponse -> {
                    if (restCodeResponse.getCode() == 200 && restCodeResponse.getData() != null) {
                        CheckUserDownloadEntry entry = restCodeResponse.getData();
                        // Only "download allowed with no confirmation needed" goes straight to the
                        // confirm dialog; every other combination, including not allowed, shows
                        // the option popup built from the same entry.
                        if (entry.isCanDownload() && !entry.isNeedConfirm()) {//可以下载，并且不确认
                            showDownloadPopup(entry.isDownloadOwnVideo(), entry.isCostDownloadOwnCount());
                        } else {
                            showDownloadOptions(entry);
                        }
                    } else {
                        ToastUtil.shortText(restCodeResponse.getMessage() != null ? String.valueOf(restCodeResponse.getMessage()) : "数据错误，请稍后重试");
                    }
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ToastUtil.shortText("暂无法下载，请稍后重试");
                });
    }


    /**
     * Option popup driven by the server's entry. Click index 0 opens the member page, 1 buys with
     * coins (single camera for PRODUCT_TYPE_HIGHLIGHT_VIDEO, collection otherwise), and 2 goes on
     * to the download confirm dialog; other indices do nothing. It returns early if the activity
     * is already destroyed when the async reply arrives.
     */
    private void showDownloadOptions(CheckUserDownloadEntry entry) {
        if (isDestroyed())
            return;
        new XPopup.Builder(this)
                .asCustom(new DownloadVideoPop(this, entry) {
                    @Override
                    public void onClick(int i) {
                        switch (i) {
                            case 0:
                                openMemberPage();
                                break;
                            case 1:
                                buyWithCoin(mProductType==PRODUCT_TYPE_HIGHLIGHT_VIDEO ?BUY_TYPE_SINGLE_CAMERA:BUY_TYPE_HIGHLIGHTS );
                                break;
                            case 2:
                                showDownloadPopup(entry.isDownloadOwnVideo(), entry.isCostDownloadOwnCount());
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Closes and drops any earlier dialog so only one is open at a time. Choice 0 writes the two
     * server flags onto the current item, which pendingDownloadItem now points to, before the
     * Wi-Fi check. Other choices only close the dialog.
     */
    private void showDownloadPopup(boolean downloadOwnVideo, boolean costDownloadOwnCount) {
        if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
            mDownloadDialog.dismiss();
        }
        mDownloadDialog = null;
        mDownloadDialog = new DownloadPopupDialog(this, choice -> {
            mDownloadDialog.dismiss();
            if (choice == 0) {
                pendingDownloadItem = mCurrentItem;
                pendingDownloadItem.setDownloadOwn(downloadOwnVideo);
                pendingDownloadItem.setCostDownloadOwnCount(costDownloadOwnCount);
                downloadWithWifiCheck(mCurrentItem);
            }
        });
        mDownloadDialog.show();
    }

    /**
     * Buys the whole highlight collection with coins after resyncing mProductType from the item.
     * On code 200 the highlight list reloads, so the item's new paid state and status get redrawn;
     * otherwise the server message is toasted.
     */
    private void buyHighlightCollection() {
        mProductType = mCurrentItem.getProductType();
        // 2012 equals PRODUCT_TYPE_SCHEDULE_WHOLE_HIGHLIGHT and selects the schedule-wide order;
        // any other product type selects the user-highlight order.
        ConsumeParam consumeParam = new ConsumeParam((mCurrentItem.getProductType() == 2012 ?
            ConsumeParam.SCHEDULE_WHOLE_HIGHLIGHT_ORDER : ConsumeParam.USER_HIGHLIGHT_ORDER),
            new BuyHighlightsCollectionParam(mCurrentItem.getId(),
            mCurrentItem.getProductType(), 2));
        ScheduleService.getInstance().consume(GsonUtil.toJson(consumeParam)).subscribe(restCodeResponse -> {
            if (restCodeResponse.getCode() == 200) {
                ToastUtil.shortText("购买集锦成功");
                loadHighlightList();
            } else {
                ToastUtil.shortText(String.valueOf(restCodeResponse.getMessage()));
            }
        }, throwable -> ToastUtil.errorOrder());
    }

    /**
     * Buys a single camera clip, narrowing the id to int for the request body. On success,
     * refreshUserInfo(true) refetches the camera count and then reloads both lists, so the clip
     * redraws with its new state.
     */
    private void buyHighlightVideo() {
        ConsumeParam consumeParam = new ConsumeParam(ConsumeParam.HIGHLIGHT_VIDEO_ORDER,
            new BuyHighlightVideoParam((int) mCurrentItem.getId(), 2));
        ScheduleService.getInstance().consume(GsonUtil.toJson(consumeParam)).subscribe(restCodeResponse -> {
            if (restCodeResponse.getCode() == 200) {
                ToastUtil.shortText("购买镜头成功");
                refreshUserInfo(true);
            } else {
                ToastUtil.shortText(String.valueOf(restCodeResponse.getMessage()));
            }
        }, throwable -> ToastUtil.errorOrder());
    }

    /**
     * Caches the coin product list for BuyPop and AoBiRechargePop; a failed request leaves the
     * earlier value, which starts as null.
     */
    private void fetchAoBiProductList() {
        AccountService.getInstance().getAoBiProductList().subscribe(restResponse -> {
            if (restResponse.getCode() == 200 && restResponse.getData() != null) {
                mAoBiProductEntry = restResponse.getData();
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Loads the member state for this schedule and is run again when OpenMemberEvent reports a
     * paid membership. Apart from the button label, nothing is redrawn here, so the new state only
     * shows on the next render.
     */
    private void fetchScheduleLazyData() {
        if (TextUtils.isEmpty(mScheduleId))
            return;
        ScheduleService.getInstance().getScheduleLazyData(Long.parseLong(mScheduleId))
            .subscribe(restResponse -> {
                if (restResponse.getCode() == 200 && restResponse.getData() != null) {
                    mLeagueId = restResponse.getData().getLeagueInfo().getLeagueId();
                    mIsWaooVip = restResponse.getData().getPersonalMessage().isWoaoVip();
                    mIsJoinABTest=restResponse.getData().getPersonalMessage().isJoinABTest();
                    mOpenVipNote = restResponse.getData().getPersonalMessage().getOpenVipNote();
                    mCoverOpenMemberBtnTip.setText(restResponse.getData().getPersonalMessage().getOpenVipButtonLabel());
                }
            }, Throwable::printStackTrace);
    }

    /**
     * Refreshes the coin balance text; called at startup and again after a successful top-up
     * event.
     */
    private void fetchUserAoBi() {
        AccountService.getInstance().getUserAoBi()
            .subscribe(restResponse -> {
                if (restResponse.getCode() == 200) {
                    mAoBiBalance = AppUtils.numFormat(restResponse.getData());
                }
            }, Throwable::printStackTrace);
    }

    /**
     * Hides the player's top and bottom bars but keeps the thin bottom progress bar, and routes
     * player events to onEvent.
     */
    private void setupPlayer() {
        mPlayer.setTopContainerHidden(true);
        mPlayer.setBottomContainerHidden(true);
        mPlayer.setJcUserAction(this);
        mPlayer.setBottomProgressBarHidden(false);
    }


    /**
     * Share text is taken from mCurrentItem, so a selected item is required; the item id is sent
     * as a string.
     */
    private void showShareWindow2() {
        UMImage umImage=new UMImage(this,R.drawable.logo_share);
        UMImage umImage2=new UMImage(this,R.drawable.logo_share);
        ShareManager.getInstance().initShare(this, umImage,umImage2);
        ShareContentManager.getInstance().setCameraShareInfo(
                mCurrentItem.getName(),
                mCurrentItem.getCreateTime(),
                mCurrentItem.getHomeTeamName(),
                mCurrentItem.getAwayTeamName(),
                mScheduleId,
                mCurrentItem.getId() + "",
                mCurrentItem.getProductType());
        ShareManager.getInstance().showShareWindow(0);
    }

    /**
     * Spends one of the user's camera credits on the current clip, after a login check. On code
     * 200 the count is refetched without reloading the lists, the item is marked paid locally, and
     * showCameraState redraws it; for status 0 the paid flag makes the clip play right away.
     */
    private void buySinglePremiumCamera() {
        if (AccountBiz.checkIfExistCurrentAccountToLogin(this))
            return;
        showLoading2("请稍候");
        ScheduleService.getInstance().executeBuySinglePremiumCamera(mCurrentItem.getId())
                .subscribe(pagerinationResponseEntry -> {
                    dismissLoadingDialog();
                    if (pagerinationResponseEntry.getCode() == 200) {
                        refreshUserInfo(false);
                        mCurrentItem.setPaid(true);
                        showCameraState();
                    } else {
                        ToastUtil.shortText("镜头使用失败");
                    }
                }, throwable -> {
                    dismissLoadingDialog();
                    ToastUtil.shortText("镜头使用失败");
                });
    }

    /**
     * The "download_config_flow" flag is saved once the user accepts the mobile-data prompt, so
     * later downloads skip the prompt; on Wi-Fi the prompt never appears.
     */
    private void downloadWithWifiCheck(PremiumCameraItem item) {
        if (!NetWorkAvaliable.isWifi(this) && !MMKVUtil.getBoolean("download_config_flow")) {
            new XPopup.Builder(this).asCustom(new WifiTipPop(this) {
                    @Override
                    public void download() {
                        MMKVUtil.put("download_config_flow", true);
                        downloadCamera(item);
                    }
                }).show();
        } else {
            downloadCamera(item);
        }
    }

    /**
     * Rebuilt by setupCameraList on every list load; the click callback reaches back to it to move
     * the playing marker.
     */
    public CameraTwoColumnAdapter cameraAdapter;

    /**
     * Chooses mCurrentItem as the item whose id text equals mPlayCameraId. If several items match,
     * the last one wins; if none match, any earlier choice stays. The list may be empty or only
     * partly filled after a failed request.
     */
    private void setupCameraList(List<PremiumCameraItem> list) {
        if (!CollectionUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals("" + list.get(i).getId(), mPlayCameraId)) {
                    mCurrentItem = list.get(i);
                }
            }
        }


        // Two-column grid.
        mPremiumCameraDetailRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mPremiumCameraDetailRecyclerView.setHasFixedSize(true);
        // Tapping an item makes it current, adopts its product type, marks it in the adapter, and
        // redraws it: PRODUCT_TYPE_HIGHLIGHT_VIDEO through showCameraState, anything else through
        // showHighlightState.
        cameraAdapter = new CameraTwoColumnAdapter(this, list, mCurrentItem, item -> {
            mCurrentItem = item;
            mProductType = mCurrentItem.getProductType();
            cameraAdapter.setCurrentPlayAdapter(mCurrentItem);
            cameraAdapter.notifyDataSetChanged();
            if (mProductType == PRODUCT_TYPE_HIGHLIGHT_VIDEO) {
                showCameraState();
            } else {
                showHighlightState();
            }
        });

        mPremiumCameraDetailRecyclerView.setAdapter(cameraAdapter);
        // The first render only happens when an item was chosen; otherwise the player area is left
        // as it was.
        if (mCurrentItem != null) {
            if (mProductType == PRODUCT_TYPE_HIGHLIGHT_VIDEO) {
                showCameraState();
            } else {
                showHighlightState();
            }
        }
    }

    /**
     * Second step of the load chain: appends the camera clips to the highlights already in list
     * and passes the combined list to setupCameraList. Every path, errors included, still calls
     * setupCameraList, so the highlights appear even if this request fails. The startup loading
     * dialog is closed here.
     */
    private void loadCameraList(List<PremiumCameraItem> list) {
        if (TextUtils.isEmpty(mScheduleId)) {
            return;
        }
        ScheduleService.getInstance().fetchSchedulePremiumCamera(Long.parseLong(mScheduleId)).subscribe(
            restResponse -> {
                dismissLoadingDialog();
                if (restResponse.getCode() == 200 && restResponse.getData() != null) {
                    list.addAll(restResponse.getData().getHighlights());
                    setupCameraList(list);
                } else {
                    ToastUtil.tryAgainError(this);
                    setupCameraList(list);
                }
            }, throwable -> {
                dismissLoadingDialog();
                ToastUtil.tryAgainError(this);
                setupCameraList(list);
        });
    }

    /**
     * First step of the load chain: converts each HighlightItem into a PremiumCameraItem, then
     * always continues to loadCameraList, with an empty list if the request failed.
     */
    private void loadHighlightList() {
        if (TextUtils.isEmpty(mScheduleId)) {
            return;
        }
        List<PremiumCameraItem> dataList = new ArrayList<>();

        ScheduleService.getInstance().fetchHighlightUrlList(mScheduleId).subscribe(

            mListPagerinationResponseEntry -> {
                if (mListPagerinationResponseEntry.getCode() == 200 && mListPagerinationResponseEntry.getData() != null) {
                    List<HighlightItem> itemList = mListPagerinationResponseEntry.getData()
                        .getHighlights();
                    for (HighlightItem item : itemList) {
                        PremiumCameraItem pci = new PremiumCameraItem();
                        pci.setUrl(item.getUrl());
                        pci.setCoverUrl(item.getCoverUrl());
                        pci.setPaid(item.getIsPaid());
                        pci.setDuration(item.getDuration());
                        pci.setName(item.getName());
                        pci.setAwayTeamId(item.getAwayTeamId());
                        pci.setHomeTeamId(item.getHomeTeamId());
                        pci.setAwayTeamName(item.getAwayTeamName());
                        // Scores are turned into text here; highlightWinningScore later parses
                        // them back into integers to compare them.
                        pci.setAwayTeamScore("" + item.getAwayTeamScore());
                        pci.setHomeTeamName(item.getHomeTeamName());
                        pci.setHomeTeamScore("" + item.getHomeTeamScore());
                        pci.setPrice(item.getPrice());
                        pci.setProductType(item.getProductType());
                        // The highlight id becomes the item id, which is what setupCameraList and
                        // mPlayCameraId compare.
                        pci.setId(item.getHighlightId());
                        pci.setCreateTime(item.getCreateTime());
                        pci.setPriceCoin(item.getPriceCoin());
                        pci.setStatus(item.getStatus());
                        pci.setRemainingValidDays(item.getRemainingValidDays());
                        // A null or empty playback URL is stored as empty text, which playVideo
                        // treats as nothing to play.
                        pci.setPlaybackUrl(TextUtils.isEmpty(item.getPlaybackUrl())?"":item.getPlaybackUrl());
                        pci.setTimeOffset(item.getTimeOffset());
                        dataList.add(pci);
                        // Preselects the item while mapping; setupCameraList repeats the same
                        // match over the combined list.
                        if (TextUtils.equals("" + item.getHighlightId(), mPlayCameraId)) {
                            mCurrentItem = pci;
                        }
                    }
                    loadCameraList(dataList);
                } else {
                    ToastUtil.tryAgainError(this);
                    loadCameraList(dataList);
                }

            }, throwable -> {
                dismissLoadingDialog();
                ToastUtil.tryAgainError(this);
                loadCameraList(dataList);
        });
    }

    /**
     * Renders a camera clip by status. Status 0: members and buyers play from the start; others
     * get one free play if allowed, otherwise the pay cover. Statuses 1 and 2: members play the
     * playback URL from the clip's offset; others get the free play if allowed, otherwise the buy
     * cover (1) or the replay cover (2). Any other status only updates the score and title.
     */
    private void showCameraState() {
        showScheduleScore(mCurrentItem.getHomeTeamName(), mCurrentItem.getHomeTeamScore(),
                mCurrentItem.getAwayTeamName(), mCurrentItem.getAwayTeamScore());
        // Stops whatever video is playing before the new state is drawn, so the previous clip does
        // not keep playing behind it.
        JCVideoPlayer.releaseAllVideos();
        mCameraActionTitleView.setText(mCurrentItem.getName());
        switch (mCurrentItem.getStatus()) {
            case 0:
                if (mIsWaooVip || mCurrentItem.isPaid()) {
                    showCoverForType(2);
                    playVideo(mCurrentItem.getUrl(), false, 0);
                } else {
                    if (mCurrentItem.isCanWatchFree()){
                        showCoverForType(2);
                        playFreeCamera(mCurrentItem.getUrl(), false, 0);
                    }else {
                        showCoverForType(3);
                    }
                }
                break;
            case 1:
                // Threshold used by onEvent: an offset of 30 s gives (30 + 15) × 1000 = 45000 ms.
                mSeekThreshold = (mCurrentItem.getTimeOffset() + 15L) * 1000L;
                if (mIsWaooVip) {
                    showCoverForType(2);
                    playVideo(mCurrentItem.getPlaybackUrl(), true, mCurrentItem.getTimeOffset());
                }else if(mCurrentItem.isCanWatchFree()){
                    showCoverForType(2);
                    playFreeCamera(mCurrentItem.getPlaybackUrl(), true, mCurrentItem.getTimeOffset());
                }else {
                    showCameraBuyCover();
                }
                break;
            case 2:
                mSeekThreshold = (mCurrentItem.getTimeOffset() + 15L) * 1000L;
                if (mIsWaooVip) {
                    showCoverForType(2);
                    playVideo(mCurrentItem.getPlaybackUrl(), true, mCurrentItem.getTimeOffset());
                }else if(mCurrentItem.isCanWatchFree()){
                    showCoverForType(2);
                    playFreeCamera(mCurrentItem.getPlaybackUrl(), true, mCurrentItem.getTimeOffset());
                }else {
                    showCameraReplayCover();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Renders a highlight: status 0 plays from the start, 1 shows the buy cover, and 2 shows the
     * replay cover. For playable highlights the access check comes later, in onEvent after the
     * first minute.
     */
    private void showHighlightState() {
        showScheduleScore(mCurrentItem.getHomeTeamName(), mCurrentItem.getHomeTeamScore(),
                mCurrentItem.getAwayTeamName(), mCurrentItem.getAwayTeamScore());
        JCVideoPlayer.releaseAllVideos();
        String url;
        mCameraActionTitleView.setText(mCurrentItem.getName());
        switch (mCurrentItem.getStatus()) {
            case 0:
                url = mCurrentItem.getUrl();
                showPlayerCover();
                playVideo(url, false, 0);
                break;
            case 1:
                showHighlightBuyCover();
                break;
            case 2:
                showHighlightReplayCover();
                break;
            default:
                break;
        }
    }

    // 2：显示播放器，3：显示付费遮罩
    private void showCoverForType(int type) {
        // Every call first hides the repeat, buy-hint and try-and-see views. Type 2 shows the
        // player, type 3 shows the pay cover, and any other value changes nothing further. In the
        // pay cover, a positive camera count offers a credit (a count of 3 is formatted into the
        // available-count string); otherwise the coin price is shown, such as "5个 ".
        mRepeatView.setVisibility(View.GONE);//重播
        mPlaybackCoverBuyHintView.setVisibility(View.GONE);
        mSchedulePlaybackTryAndSeeView.setVisibility(View.GONE);
        switch (type){
            case 2:
                mCoverViewContainer.setVisibility(View.GONE);
                mPlayer.setVisibility(View.VISIBLE);
                break;
            case 3:
                mCoverViewContainer.setVisibility(View.VISIBLE);
                mPlayer.setVisibility(View.GONE);
                if (mAvailableCameraCount>0){
                    mLlSingle.setVisibility(View.VISIBLE);
                    mLlMember.setVisibility(View.VISIBLE);
                    mCoverHintTextView.setText(getResources().getString(R.string.renleria_common_live_beauty_camera_pay_hint));
                    String cameraAvailableCleanCountString = getResources().getString(
                            R.string.renleria_common_premium_camera_has_available_count_format_text);
                    mCovertBuyMoneyInfoView.setText(String.format(cameraAvailableCleanCountString, String.valueOf(mAvailableCameraCount)));
                    mLlSingle.setOnClickListener(v -> buySinglePremiumCamera());
                }else {
                    mLlSingle.setVisibility(View.GONE);
                    mLlMember.setVisibility(View.VISIBLE);
                    mCoverHintTextView.setText(mOpenVipNote);
                    mCovertBuyMoneyInfoView.setText(mCurrentItem.getPriceCoin() + "个 ");
                    mLlSingle.setOnClickListener(v -> buyWithCoin(BUY_TYPE_SINGLE_CAMERA));
                }
                break;
        }
    }


    /**
     * Member prompt shown after a highlight's free minute. Buyers and members get the player back.
     * Everyone else loses playback and sees the member option with the coin price, which shows as
     * 1 when the price text is empty.
     */
    private void showMemberUnlockCover() {
        if (mCurrentItem.isPaid()|| mIsWaooVip) {
            mPlayer.setVisibility(View.VISIBLE);
            mCoverViewContainer.setVisibility(View.GONE);
            mRepeatView.setVisibility(View.GONE);
            mPlaybackCoverBuyHintView.setVisibility(View.GONE);
        }else{
            mPlayer.setVisibility(View.GONE);
            mCoverViewContainer.setVisibility(View.VISIBLE);
            mRepeatView.setVisibility(View.VISIBLE);
            mPlaybackCoverBuyHintView.setVisibility(View.VISIBLE);
            mSchedulePlaybackTryAndSeeView.setVisibility(View.VISIBLE);//提示布局
            bindBuyHintClick();
            JCVideoPlayer.releaseAllVideos();
            mLlSingle.setVisibility(View.GONE);
            mLlMember.setVisibility(View.VISIBLE);
            mCoverHintTextView.setText(mOpenVipNote);
            mCovertBuyMoneyInfoView.setText(TextUtils.isEmpty(mCurrentItem.getPriceCoin())?"1个 ":mCurrentItem.getPriceCoin() + "个 ");
            mLlSingle.setOnClickListener(v -> buyWithCoin(BUY_TYPE_HIGHLIGHTS));
        }
    }

    /**
     * Cover for a camera clip of status 2. All optional views are hidden first, then one branch
     * shows what it needs: members get a restore button that calls recoverVideo2 with type 0,
     * buyers get a tip only, and everyone else gets the credit or coin purchase plus the
     * purchase-notes link.
     */
    private void showCameraReplayCover() {
        mCoverViewContainer.setVisibility(View.VISIBLE);
        mPlayer.setVisibility(View.GONE);
        mRepeatView.setVisibility(View.GONE);
        mPlaybackCoverBuyHintView.setVisibility(View.GONE);
        mSchedulePlaybackTryAndSeeView.setVisibility(View.GONE);
        mLlMember.setVisibility(View.GONE);
        mLlSingle.setVisibility(View.GONE);
        mCovertBuyMoneyInfoView.setVisibility(View.GONE);//看提示：要金 币
        mCoverIvIcon.setVisibility(View.GONE);
        camera_detail_tv_type.setVisibility(View.GONE);
        String coverIntro="";
        if (mIsWaooVip){
            coverIntro = StringUtil.getStringId(R.string.league_vip_user_camera_tip);
            mLlSingle.setVisibility(View.VISIBLE);
            mCovertBuyMoneyInfoView.setVisibility(View.VISIBLE);//看提示：要金 币
            mCovertBuyMoneyInfoView.setText( "恢复视频" );
            mLlSingle.setOnClickListener(v -> recoverVideo2(mCurrentItem, 0));
        } else if (mCurrentItem.isPaid()) {
            coverIntro = StringUtil.getStringId(R.string.building_camera_tip);
        } else {
            mPlaybackCoverBuyHintView.setVisibility(View.VISIBLE);
            mLlSingle.setVisibility(View.VISIBLE);
            mCovertBuyMoneyInfoView.setVisibility(View.VISIBLE);//看提示：要金 币
            camera_detail_tv_type.setVisibility(View.VISIBLE);
            if (mAvailableCameraCount>0){
                coverIntro = StringUtil.getStringId(R.string.normal_user_camera_tip);
                String cameraAvailableCleanCountString = StringUtil.getStringId(
                        R.string.renleria_common_premium_camera_has_available_count_format_text);
                mCoverIvIcon.setVisibility(View.GONE);
                mCovertBuyMoneyInfoView.setText(String.format(cameraAvailableCleanCountString, String.valueOf(mAvailableCameraCount)));
                mLlSingle.setOnClickListener(v -> buySinglePremiumCamera());
            }else {
                coverIntro = StringUtil.getStringId(R.string.normal_user_camera_tip);
                mCoverIvIcon.setVisibility(View.VISIBLE);
                mCovertBuyMoneyInfoView.setText(mCurrentItem.getPriceCoin() + "个 ");
                mLlSingle.setOnClickListener(v -> buyWithCoin(BUY_TYPE_SINGLE_CAMERA));
            }
            bindBuyHintClick();
        }
        mCoverHintTextView.setText(coverIntro);
        JCVideoPlayer.releaseAllVideos();
    }


    /**
     * Cover for a camera clip of status 1. It uses the same reset as the replay cover, but members
     * and buyers both get only the tip and no restore action.
     */
    private void showCameraBuyCover() {
        mCoverViewContainer.setVisibility(View.VISIBLE);
        mPlayer.setVisibility(View.GONE);
        mRepeatView.setVisibility(View.GONE);
        mPlaybackCoverBuyHintView.setVisibility(View.GONE);
        mSchedulePlaybackTryAndSeeView.setVisibility(View.GONE);
        mLlMember.setVisibility(View.GONE);
        mLlSingle.setVisibility(View.GONE);
        mCovertBuyMoneyInfoView.setVisibility(View.GONE);//看提示：要金 币
        mCoverIvIcon.setVisibility(View.GONE);
        camera_detail_tv_type.setVisibility(View.GONE);
        String coverIntro="";
        if (mIsWaooVip || mCurrentItem.isPaid()) {
            coverIntro = StringUtil.getStringId(R.string.building_camera_tip);
        } else {
            mPlaybackCoverBuyHintView.setVisibility(View.VISIBLE);
            mLlSingle.setVisibility(View.VISIBLE);
            mCovertBuyMoneyInfoView.setVisibility(View.VISIBLE);//看提示：要金 币
            camera_detail_tv_type.setVisibility(View.VISIBLE);
            if (mAvailableCameraCount>0){
                coverIntro = StringUtil.getStringId(R.string.normal_user_camera_tip);
                String cameraAvailableCleanCountString = StringUtil.getStringId(
                        R.string.renleria_common_premium_camera_has_available_count_format_text);
                mCoverIvIcon.setVisibility(View.GONE);
                mCovertBuyMoneyInfoView.setText(String.format(cameraAvailableCleanCountString, String.valueOf(mAvailableCameraCount)));
                mLlSingle.setOnClickListener(v -> buySinglePremiumCamera());
            }else {
                coverIntro = StringUtil.getStringId(R.string.normal_user_camera_tip);
                mCoverIvIcon.setVisibility(View.VISIBLE);
                mCovertBuyMoneyInfoView.setText(mCurrentItem.getPriceCoin() + "个 ");
                mLlSingle.setOnClickListener(v -> buyWithCoin(BUY_TYPE_SINGLE_CAMERA));
            }
            bindBuyHintClick();
        }
        mCoverHintTextView.setText(coverIntro);
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Plain player state for a playable highlight; it also shows the download button.
     */
    private void showPlayerCover() {
        mSchedulePlaybackTryAndSeeView.setVisibility(View.GONE);
        mCoverViewContainer.setVisibility(View.GONE);
        mPlayer.setVisibility(View.VISIBLE);
        mDownloadCameraView.setVisibility(View.VISIBLE);
        mRepeatView.setVisibility(View.GONE);
        mPlaybackCoverBuyHintView.setVisibility(View.GONE);
    }

    /**
     * Highlight version of the replay cover: members restore with type 1, buyers see a tip, and
     * everyone else buys the collection with coins. The camera-credit option is not offered here.
     */
    private void showHighlightReplayCover() {
        mCoverViewContainer.setVisibility(View.VISIBLE);
        mPlayer.setVisibility(View.GONE);
        mRepeatView.setVisibility(View.GONE);
        mPlaybackCoverBuyHintView.setVisibility(View.GONE);
        mSchedulePlaybackTryAndSeeView.setVisibility(View.GONE);
        mLlMember.setVisibility(View.GONE);
        mLlSingle.setVisibility(View.GONE);
        mCovertBuyMoneyInfoView.setVisibility(View.GONE);//看提示：要金币
        mCoverIvIcon.setVisibility(View.GONE);
        camera_detail_tv_type.setVisibility(View.GONE);
        String coverIntro="";
        if (mIsWaooVip){
            coverIntro = StringUtil.getStringId(R.string.league_vip_user_high_light_tip);
            mLlSingle.setVisibility(View.VISIBLE);
            mCovertBuyMoneyInfoView.setVisibility(View.VISIBLE);
            mCovertBuyMoneyInfoView.setText("恢复视频");
            mLlSingle.setOnClickListener(v -> recoverVideo2(mCurrentItem, 1));
        } else if (mCurrentItem.isPaid()) {
            coverIntro = StringUtil.getStringId(R.string.building_high_light_tip);
        } else {
            coverIntro = StringUtil.getStringId(R.string.normal_user_high_light_tip);
            mPlaybackCoverBuyHintView.setVisibility(View.VISIBLE);
            mLlSingle.setVisibility(View.VISIBLE);
            mCovertBuyMoneyInfoView.setVisibility(View.VISIBLE);
            mCoverIvIcon.setVisibility(View.VISIBLE);
            camera_detail_tv_type.setVisibility(View.VISIBLE);
            mCovertBuyMoneyInfoView.setText(mCurrentItem.getPriceCoin() + "个 ");

            bindBuyHintClick();
            mLlSingle.setOnClickListener(v -> buyWithCoin(BUY_TYPE_HIGHLIGHTS));
        }
        mCoverHintTextView.setText(coverIntro);
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Highlight buy cover for status 1: members and buyers see only a tip, and everyone else gets
     * the coin purchase of the collection.
     */
    private void showHighlightBuyCover() {//集 锦
        mCoverViewContainer.setVisibility(View.VISIBLE);
        mPlayer.setVisibility(View.GONE);
        mRepeatView.setVisibility(View.GONE);
        mPlaybackCoverBuyHintView.setVisibility(View.GONE);
        mSchedulePlaybackTryAndSeeView.setVisibility(View.GONE);
        mLlMember.setVisibility(View.GONE);
        mLlSingle.setVisibility(View.GONE);
        mCovertBuyMoneyInfoView.setVisibility(View.GONE);//看提示：要金币
        mCoverIvIcon.setVisibility(View.GONE);
        camera_detail_tv_type.setVisibility(View.GONE);
        String coverIntro="";
        if (mIsWaooVip || mCurrentItem.isPaid()) {
            coverIntro = StringUtil.getStringId(R.string.building_high_light_tip);
        } else {
            coverIntro = StringUtil.getStringId(R.string.normal_user_high_light_tip);
            mPlaybackCoverBuyHintView.setVisibility(View.VISIBLE);
            mLlSingle.setVisibility(View.VISIBLE);
            mCovertBuyMoneyInfoView.setVisibility(View.VISIBLE);
            mCoverIvIcon.setVisibility(View.VISIBLE);
            camera_detail_tv_type.setVisibility(View.VISIBLE);
            mCovertBuyMoneyInfoView.setText(mCurrentItem.getPriceCoin() + "个 ");

            bindBuyHintClick();
            mLlSingle.setOnClickListener(v -> buyWithCoin(BUY_TYPE_HIGHLIGHTS));
        }
        mCoverHintTextView.setText(coverIntro);
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * 绑定购买提示
     */
    private void bindBuyHintClick() {
        // Opens a popup with the member purchase notes from Arch.getMemberInfoText(); each cover
        // that calls this sets the listener again, replacing the previous one.
        mPlaybackCoverBuyHintView.setOnClickListener(view -> {
            new XPopup.Builder(this)
                    .hasStatusBarShadow(true)
                    .asCustom(new CommonPopup(this, "", "我知道了", Arch.getMemberInfoText(), "购买须知"))
                    .show();
        });
    }

    /**
     *  recoverType 恢复观看类型(0赛事，1精彩集锦)
     */
    private void recoverVideo2(PremiumCameraItem item, int recoverType) {
        // Shows the loading view and asks the server to restore the item, then reloads: type 0
        // goes through refreshUserInfo(true), and any other type reloads the highlight list
        // directly. The loading view is dismissed on both the reply and error paths.
        showLoading();
        ScheduleService.getInstance().recoverVideo(item.getId(), recoverType).subscribe(response -> {
            if (response.getCode() == 200) {
                if (recoverType == 0) refreshUserInfo(true);
                else loadHighlightList();
            } else {
                ToastUtil.shortText(response.getMessage() != null ? String.valueOf(response.getMessage()) : "");
            }
            dismissLoading();
        }, throwable -> dismissLoading());
    }

    /**
     * Asks the server whether the free play is still available. On any reply, the item's free flag
     * is cleared locally, so the next render skips the free path. Unless the reply is code 200
     * with true, a toast is shown and the cover for the item's status is drawn. On a request error
     * nothing changes on screen and the flag is kept.
     */
    private void playFreeCamera(String url, boolean isSeek, long playWhere) {
        ScheduleService.getInstance().fetchUserHasPlayFreeCamera(mCurrentItem.getId()).subscribe(
            booleanRestResponse-> {

                if (booleanRestResponse.getCode() == 200 && booleanRestResponse.getData()){
                    playVideo(url,isSeek,playWhere);
                    mCurrentItem.setCanWatchFree(false);
                }else{
                    ToastUtil.shortText("已免费播放过精彩镜头");
                    mCurrentItem.setCanWatchFree(false);
                    switch (mCurrentItem.getStatus()) {
                        case 0:
                            showCoverForType(3);
                            break;
                        case 1:
                            showCameraBuyCover();
                            break;
                        case 2:
                            showCameraReplayCover();
                            break;
                        default:

                            break;
                    }
                }
            }, throwable -> {
                throwable.printStackTrace();
        });

    }

    /**
     * Counterpart of showLoading2; it is separate from the showLoading and dismissLoading pair
     * used elsewhere.
     */
    private void dismissLoadingDialog() {
        if (mLoadingDialog2 != null) {
            mLoadingDialog2.dismiss();
        }
    }

    /**
     * Creates the dialog once and reuses it afterwards; taps outside it do not close it.
     */
    private void showLoading2(String message) {
        if (mLoadingDialog2 == null) {
            mLoadingDialog2 = CustomProgressDialog.createDialog(this, false);
        }
        mLoadingDialog2.setCanceledOnTouchOutside(false);
        mLoadingDialog2.setMessage(message);
        mLoadingDialog2.show();
    }

    /**
     * Queues the item's main URL, not its playback URL, to a file named video_<id>.mp4 in the
     * download directory; for id 42 that is video_42.mp4. TasksManager returns null when the task
     * is not added, which the toast reports as already downloading.
     */
    private void downloadCamera(PremiumCameraItem item) {
        if (TextUtils.isEmpty(item.getUrl())) {
            ToastUtil.shortText("暂无视频地址");
            return;
        }
        MyDownload task = TasksManager.getImpl().addTask(item.getUrl(), DirUtil.getDownloadFileDir() + "video_" + item.getId() + ".mp4",
                    item.getName(), item.getCoverUrl(), item.getSchedule(), item.getId(),
                    item.getProductType(), item.isDownloadOwn(), item.isCostDownloadOwnCount(), false);

        if (task == null) {
            ToastUtil.shortText("已在下载任务中");
        } else {
            // Wi-Fi is required unless the user has accepted mobile-data downloads; progress
            // callbacks are limited to 500, and all events go to the shared listener held by
            // HomeActivity.
            BaseDownloadTask fileDownloadTask = FileDownloader.getImpl().create(task.getDownloadUrl())
                    .addHeader("Referer", "http://api.videoapp.example/")
                    .setPath(task.getDownloadPath())
                    .setWifiRequired(!MMKVUtil.getBoolean("download_config_flow"))
                    .setCallbackProgressTimes(500)
                    .setListener(HomeActivity.downloadListener);
            // The task is registered with TasksManager before it starts, so it is already known
            // there when its first callback fires.
            TasksManager.getImpl().addTaskForViewHolder(fileDownloadTask);
            fileDownloadTask.start();
            ToastUtil.shortText("成功加入下载队列，请在我的下载中查看");
        }
    }

    /**
     * Empty URLs are ignored. When isBuyed is true, the player is told to seek to playWhere
     * seconds once it is ready (120 becomes 120000 ms); otherwise it starts from zero. Clicking
     * the start button begins playback through the player's own flow.
     */
    private void playVideo(String url, boolean isBuyed, long playWhere) {
        if (TextUtils.isEmpty(url))
            return;
        mPlayer.resetPosition();
        mPlayer.setUp(url, 0, "");
        mPlayer.setVideoId(url);
        if(isBuyed) {
            mPlayer.seekToInAdvance = (int) (playWhere * 1000L);
        }else{
            mPlayer.seekToStartPosition();
        }
        mPlayer.startButton.performClick();
    }

    /**
     * homeUrl and awayUrl hold the score texts: "A", "3", "B", "1" gives the title "A 3  :  1 B".
     */
    private void showScheduleScore(String homeName, String homeUrl, String awayName, String awayUrl){
        String scoreString = " " + homeUrl + "  :  " + awayUrl + " ";
        String titleString = homeName + scoreString + awayName;
        SpannableString span=new SpannableString(titleString);
        highlightWinningScore(""+homeUrl,""+awayUrl,span);
        mScheduleInfoView.setText(span);
    }

    /**
     * Home 3 against away 1: since 3 > 1, every "3" found in the title gets the win color. Equal
     * scores leave the title uncolored, and non-integer or null scores are caught so the title
     * stays plain.
     */
    private void highlightWinningScore(String homeUrl, String awayUrl, SpannableString span) {
        Pattern homeScorePatttern = Pattern.compile(homeUrl);
        Pattern awayScorePatttern = Pattern.compile(awayUrl);
        Matcher matcher;
        try {
            if (Integer.parseInt(homeUrl) > Integer.parseInt(awayUrl)) {
                matcher = homeScorePatttern.matcher(span.toString());
                while (matcher.find()) {

                    span.setSpan(new StyleSpan(Typeface.NORMAL), matcher.start(), matcher.end(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(this,R.color.cl_win_score)), matcher.start(), matcher.end(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            } else if (Integer.parseInt(homeUrl) < Integer.parseInt(awayUrl)) {
                matcher = awayScorePatttern.matcher(span.toString());
                while (matcher.find()) {
                    span.setSpan(new StyleSpan(Typeface.NORMAL), matcher.start(), matcher.end(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(this,R.color.cl_win_score)), matcher.start(), matcher.end(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        } catch (NullPointerException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the coin purchase popup for the current item, showing an empty coin price as 1. "Buy
     * now" calls buyHighlightVideo for BUY_TYPE_SINGLE_CAMERA and buyHighlightCollection
     * otherwise; "recharge" opens the top-up popup with the same price. Does nothing if the
     * activity is finishing or the user still has to log in.
     */
    private void buyWithCoin(int buyType) {
        if (isFinishing()) return;
        if (AccountBiz.checkIfExistCurrentAccountToLogin(this))
            return;
        new XPopup.Builder(this)
                .asCustom(new BuyPop(this, TextUtils.isEmpty(mCurrentItem.getPriceCoin())?"1":mCurrentItem.getPriceCoin(), mAoBiBalance, mAoBiProductEntry, new BuyPopCallBack() {
                    @Override
                    public void now() {
                        if (buyType == BUY_TYPE_SINGLE_CAMERA) {
                            buyHighlightVideo();
                        } else {
                            buyHighlightCollection();
                        }
                    }

                    @Override
                    public void recharge() {
                        new XPopup.Builder(PremiumCameraDetailActivity.this)
                                .asCustom(new AoBiRechargePop(PremiumCameraDetailActivity.this, PremiumCameraDetailActivity.this, mAoBiProductEntry, true, TextUtils.isEmpty(mCurrentItem.getPriceCoin())?"1":mCurrentItem.getPriceCoin()))
                                .show();
                    }
                }))
                .show();
    }


    /**
     * ButterKnife wires the listed view ids to this method; ids not in the list never reach it.
     */
    @OnClick({R.id.share_nav_icon, R.id.fragment_repeat_play_view, R.id.premium_camera_detail_action_download_view
        ,R.id.schedule_playback_to_buy_playback_btn,R.id.back_nav_icon,R.id.premium_camera_detail_schedule_info_view,R.id.camera_detail_ll_member})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_nav_icon:
                finish();
                break;
            case R.id.share_nav_icon:
                showShareWindow2();
                break;
            case R.id.premium_camera_detail_schedule_info_view:
                startActivity(ScheduleDetailActivity.newIntent(this,mScheduleId));
                break;
            // Replay only redraws the highlight state, which restarts a status 0 highlight from
            // the beginning.
            case R.id.fragment_repeat_play_view:
                if (mCurrentItem!=null)
                    showHighlightState();
                break;
            // Downloading needs a login and a selected item. Status 0 starts the server check;
            // statuses 1 and 2 show the matching buy or replay cover instead of downloading.
            case R.id.premium_camera_detail_action_download_view:
                if (!AccountBiz.checkIfExistCurrentAccountToLogin(this)) {
                    if (mCurrentItem == null)
                        return;
                    if (mProductType == PRODUCT_TYPE_HIGHLIGHT_VIDEO) {
                        switch (mCurrentItem.getStatus()) {
                            case 0:
                                showLoading();
                                checkSsoAuth();
                                break;
                            case 1:
                                showCameraBuyCover();
                                break;
                            case 2:
                                showCameraReplayCover();
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (mCurrentItem.getStatus()) {
                            case 0:
                                showLoading();
                                checkSsoAuth();
                                break;
                            case 1:
                                showHighlightBuyCover();
                                break;
                            case 2:
                                showHighlightReplayCover();
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            case R.id.schedule_playback_to_buy_playback_btn:
                if (mCurrentItem!=null){
                    showMemberUnlockCover();
                }
                break;
            case R.id.camera_detail_ll_member:
                openMemberPage();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread for each download-completed event posted on EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompletedEvent(CompletedEvent event) {
        showDownloadCompletedPopup();
    }


    /**
     * Order matters here: the player is set up before any render, the extras are read before the
     * requests that use them, and the loading dialog opens before refreshUserInfo(true) starts the
     * list chain that closes it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setupPlayer();
        mScheduleId = getIntent().getStringExtra(EXTRA_SCHEDULE_ID);
        mPlayCameraId = getIntent().getStringExtra(EXTRA_PLAY_CAMERA_ID);
        // The default 0 matches no product constant, so the highlight render path is used until an
        // item tap sets the type.
        mProductType = (int) getIntent().getLongExtra(EXTRA_PLAY_CAMERA_PRODUCT_TYPE, 0L);
        fetchScheduleLazyData();

        fetchUserAoBi();
        fetchAoBiProductList();
        showLoading2("请稍候");
        refreshUserInfo(true);
    }

    /**
     * Takes the shared page parameters, adds the AB flag, the league id as text and the schedule
     * id, then opens the member page.
     */
    private void openMemberPage() {
        Map<String, Object> map = RenleriaApplication.getInstance().flutterManager.commonParam();
        map.put("joinABTest", mIsJoinABTest);
        map.put("leagueId",String.valueOf(mLeagueId));
        map.put("scheduleId", mScheduleId);
        RenleriaApplication.getInstance().flutterManager.startFlutterPage("WAMember", map, null, null);


    }

    @Override
    public int getLayoutId() {
        return R.layout.renleria_activity_premium_camera_detail;
    }

    /**
     * Player callback: only types 6 and 14 are handled. For type 6 on a camera clip, a non-member
     * who has not paid loses the free flag and the clip re-renders; a member triggers a vip action
     * report. For type 6 on a highlight, the member cover appears only once more than 60000 ms
     * have played.
     */
    @Override
    public void onEvent(int type, JCVideoPlayer jcVideoPlayer, String url, int screen, Object... objects) {
        if (type==6){
            if (mProductType == PRODUCT_TYPE_HIGHLIGHT_VIDEO){
                if (!mCurrentItem.isPaid()&&!mIsWaooVip){
                    mCurrentItem.setCanWatchFree(false);
                    showCameraState();
                }else if (mIsWaooVip){
                    submitVipAction(27102,mCurrentItem.getId(),false, false);
                }

            }else{


                if (!mCurrentItem.isPaid()&&!mIsWaooVip&&mPlaybackPosition>60*1000){//没购买，没开会员提示开通会员
                    showMemberUnlockCover();
                }else if (mIsWaooVip){
                    // 27103 for product type 2011, which equals PRODUCT_TYPE_USER_HIGHLIGHT, and
                    // 27104 otherwise.
                    submitVipAction(mCurrentItem.getProductType()==2011?27103:27104,mCurrentItem.getId(),false, false);
                }

            }

        }else if (type==14){
            if (mProductType == PRODUCT_TYPE_HIGHLIGHT_VIDEO){
               // Limits camera playback to a window around the clip. With an offset of 120 s the
               // threshold is 135000 ms, so a value of 136000, or any value below 116000 (because
               // 120000 > value + 4000), shows the cover and stops the video.
               int totalMs= (int) objects[1];
               if (mCurrentItem.getStatus()==1){
                   if (totalMs>mSeekThreshold|| mCurrentItem.getTimeOffset()*1000L>totalMs+4000){
                       showCameraBuyCover();
                       JCVideoPlayer.releaseAllVideos();
                   }
               }else if (mCurrentItem.getStatus()==2){
                   if (totalMs>mSeekThreshold|| mCurrentItem.getTimeOffset()*1000L>totalMs+4000){
                       showCameraReplayCover();
                       JCVideoPlayer.releaseAllVideos();
                   }
               }
            }else if (mProductType == PRODUCT_TYPE_USER_HIGHLIGHT || mProductType == PRODUCT_TYPE_SCHEDULE_WHOLE_HIGHLIGHT){
               int totalMs= (int) objects[1];
               int playedMs= (int) objects[2];
               mPlaybackPosition=playedMs;
                // Reports the vip action only while the second event value is between 60000 and
                // 61000 ms, not on every event.
                if(totalMs>=60*1000&&totalMs<=61*1000 && mIsWaooVip) {
                    submitVipAction(mCurrentItem.getProductType()==2011?27103:27104,mCurrentItem.getId(),false, false);//第一次超过60秒时候通知后端
                }
                // Once more than a minute has played, non-members who have not paid see the
                // try-and-see prompt, followed by the member cover.
                if (playedMs>60*1000) {
                    if (!mCurrentItem.isPaid() && !mIsWaooVip){
                        mSchedulePlaybackTryAndSeeView.setVisibility(View.VISIBLE);
                    } else {
                        mSchedulePlaybackTryAndSeeView.setVisibility(View.GONE);
                    }
                    if (totalMs>60*1000&&!mCurrentItem.isPaid()&&!mIsWaooVip){//没购买，没开会员提示开通会员
                        showMemberUnlockCover();
                    }
                } else {
                    mSchedulePlaybackTryAndSeeView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A successful top-up only refreshes the balance; no purchase is retried.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEventResult(WXPayMessageEvent event) {
        if (event.success) {
            ToastUtil.shortText("充值成功");
            fetchUserAoBi();
        }
    }

    /**
     * A successful member purchase reloads the membership state for this schedule.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenMemberEvent(OpenMemberEvent event) {
        if (event!=null&&event.paySuccess){
            fetchScheduleLazyData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPause=true;
    }

    /**
     * Each return to the screen refetches the available camera count without reloading the lists,
     * and closes any open share dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        mIsPause=false;
        refreshUserInfo(false);
        ShareManager.getInstance().disMissDialog();
    }

    /**
     * Stops playback and closes both dialogs this activity owns, so they do not outlive it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
        if (mLoadingDialog2!=null&&mLoadingDialog2.isShowing())
            mLoadingDialog2.dismiss();
        if(mDownloadDialog!=null&&mDownloadDialog.isShowing())
            mDownloadDialog.dismiss();
        if (cameraAdapter!=null){
            cameraAdapter.clearAnimationDrawable();
        }
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    /**
     * EventBus registration comes in a pair: registered in initAfterBind and unregistered here.
     */
    @Override
    public void releaseResources() {
        super.releaseResources();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void initAfterBind() {
        super.initAfterBind();
        EventBus.getDefault().register(this);
    }

    /**
     * Reports a vip action for the current item; the reply is ignored and errors are only printed.
     * Does nothing when no item is selected.
     */
    private void submitVipAction(int vipActionType, long relateId, boolean isDownload, boolean isCostOwn){
        if (mCurrentItem==null)
            return;
        VipActionParam vipActionParam = new VipActionParam(vipActionType, relateId, isDownload, isCostOwn);
        ScheduleService.getInstance().vipAction(GsonUtil.toJson(vipActionParam)).subscribe(
                actionParamRestCodeResponse -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Shows the completed-download popup unless one is already up or the activity is paused. The
     * popup closes itself 5000 ms after it appears, and its see button opens the download list.
     */
    private void showDownloadCompletedPopup() {
        if (mIsShowingPopup || mIsPause) {
            return;
        }
        new XPopup.Builder(this)
            .hasShadowBg(false)
            .setPopupCallback(new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView popupView) {
                    super.onDismiss(popupView);
                    mIsShowingPopup = false;
                }

                @Override
                public void onShow(BasePopupView popupView) {
                    super.onShow(popupView);
                    popupView.delayDismiss(5000);
                    mIsShowingPopup = true;
                }
            })
            .asCustom(new DownloadCompletedPop(this) {
                @Override
                public void onSeeClick() {
                    MyDownloadActivity.startMyDownloadActivity(PremiumCameraDetailActivity.this, 1);
                }
            })
            .show();
    }


    /**
     * When logged in, fetches the available camera count and then reloads the lists if reloadData
     * is true. Errors and non-200 codes reset the count to 0 and still continue, so the load chain
     * never stops here. With no account the count is 0 and the lists always reload, whatever
     * reloadData says.
     */
    private void refreshUserInfo(boolean reloadData) {
        if (AccountBiz.checkIfExistCurrentAccount()) {

            ScheduleService.getInstance().fetchUserAvailableCameraCount().subscribe(
                integerRestResponse->{
                    if (integerRestResponse.getCode()==200){
                        mAvailableCameraCount = integerRestResponse.getData();
                    }else{
                        mAvailableCameraCount=0;
                    }
                    if (reloadData){
                        loadHighlightList();
                    }
                },
                throwable -> {
                    mAvailableCameraCount=0;
                    if (reloadData){
                        loadHighlightList();
                    }
            });
        } else{
            mAvailableCameraCount=0;
           loadHighlightList();
        }
    }


}
