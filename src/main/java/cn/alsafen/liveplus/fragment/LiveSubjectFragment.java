/*
 * Shows one league subject's name, logo, fan count and follow button, built from a
 * ScheduleLeagueInfoEntry passed through the arguments. Tapping the follow button goes through the
 * FriendManager singleton: a listener is set, then addFriend is called, and on success the entry's
 * flag and count are updated locally and the button is disabled. Tapping the root opens a
 * RoomUserPop, whose callback passes the new follow state and count into updateFollowState. Every
 * path reads and writes the shared leagueInfo, and the singleton listener is cleared in
 * onDestroyView.
 */
package cn.alsafen.liveplus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alsafen.liveplus.view.RoomUserPop;

import com.lxj.xpopup.XPopup;
import com.hjq.toast.ToastUtils;

import net.renleria.R;
import net.renleria.fragment.BaseFragment;
import net.renleria.model.ScheduleLeagueInfoEntry;
import net.renleria.util.AppUtils;
import net.renleria.util.SpanUtils;
import net.renleria.view.CircleImageView;
import net.renleria.view.WALanguageTextView;

import net.renleria.network.error.ErrorUtil;
import app.common.language.LanguageUtils;
import net.renleria.util.LogoGlide;
import app.common.friend.FriendManager;
import app.common.callback.friend.FriendListener;

public class LiveSubjectFragment extends BaseFragment {
    @BindView(R.id.subject_ll_root)
    public LinearLayout subjectLlRoot;
    @BindView(R.id.subject_tv_addFollow)
    public WALanguageTextView subjectTvAddFollow;
    @BindView(R.id.subject_tv_name)
    public TextView subjectTvName;
    @BindView(R.id.subject_tv_fansCount)
    public TextView subjectTvFansCount;
    @BindView(R.id.subject_iv_logo)
    public CircleImageView subjectIvLogo;

    /**
     * Stays null when the arguments lack it. updateFansCountText and updateFollowState dereference
     * it without a check; they are reached only through paths that checked it first.
     */
    private ScheduleLeagueInfoEntry leagueInfo;

    private void followSubject() {
        if (leagueInfo == null) {
            return;
        }
        // The listener is set before addFriend so that request's outcome is delivered to this
        // fragment.
        FriendManager.getInstance().setListener(new FriendListener() {
            @Override
            public void success() {
                ToastUtils.show("关注成功");
                subjectTvAddFollow.setBackground(AppUtils.getDrawable(R.drawable.shape_f5f5f5_40));
                subjectTvAddFollow.setTextColor(AppUtils.getColor(R.color.text_black));
                subjectTvAddFollow.setLanguageText(R.string.followed);
                subjectTvAddFollow.setEnabled(false);
                // The model is updated in place instead of being reloaded. For example, a count of
                // 120 becomes 121, and then the label is redrawn.
                leagueInfo.setFollowSubject(true);
                leagueInfo.setSubjectFansCount(leagueInfo.getSubjectFansCount() + 1);
                updateFansCountText();
            }

            @Override
            public void error(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void exception(Throwable throwable) {
                ErrorUtil.toast(throwable);
            }
        });
        // Passes the subject id, the value 4 and the subject name; the result arrives through the
        // listener set above.
        FriendManager.getInstance().addFriend(leagueInfo.getSubjectId(), 4, leagueInfo.getSubjectName());
    }

    private void updateFollowState(boolean isFollow, long followCount) {
        // The count reported by the popup replaces the stored one, rather than being added to it.
        leagueInfo.setSubjectFansCount(followCount);
        updateFansCountText();
        subjectTvAddFollow.setBackground(AppUtils.getDrawable(isFollow ? R.drawable.shape_f5f5f5_40 : R.drawable.shape_ff6221_40));
        subjectTvAddFollow.setTextColor(AppUtils.getColor(isFollow ? R.color.text_black : R.color.colorWhite));
        subjectTvAddFollow.setLanguageText(leagueInfo.isFollowSubject() ? R.string.followed : R.string.follow);
        // A followed state disables the button, so it cannot send a second follow request.
        subjectTvAddFollow.setEnabled(!isFollow);
    }

    private void updateFansCountText() {
        // Builds a grey "fans" label, a space and the count; the count goes through scdHotRoundUp
        // before display.
        SpanUtils.with(subjectTvFansCount)
                .append(LanguageUtils.handleLanguageText(R.string.fans))
                .setForegroundColor(AppUtils.getColor(R.color.color_999999))
                .append(" ")
                .append(AppUtils.scdHotRoundUp(String.valueOf(leagueInfo.getSubjectFansCount())))
                .setForegroundColor(AppUtils.getColor(R.color.color_999999))
                .create();
    }

    public static LiveSubjectFragment newInstance(ScheduleLeagueInfoEntry leagueInfo) {
        LiveSubjectFragment fragment = new LiveSubjectFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable, so the entry type must implement Serializable.
        bundle.putSerializable("leagueInfo", leagueInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_subject, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            leagueInfo = (ScheduleLeagueInfoEntry) getArguments().getSerializable("leagueInfo");
            if (leagueInfo != null) {
                subjectTvName.setText(leagueInfo.getSubjectName());
                LogoGlide.league(leagueInfo.getSubjectLogo()).into(subjectIvLogo);
                // A followed subject gets the grey shape, black text and a disabled button; an
                // unfollowed one gets the orange shape, white text and an enabled button.
                subjectTvAddFollow.setBackground(AppUtils.getDrawable(leagueInfo.isFollowSubject() ? R.drawable.shape_f5f5f5_40 : R.drawable.shape_ff6221_40));
                subjectTvAddFollow.setTextColor(AppUtils.getColor(leagueInfo.isFollowSubject() ? R.color.text_black : R.color.colorWhite));
                subjectTvAddFollow.setLanguageText(leagueInfo.isFollowSubject() ? R.string.followed : R.string.follow);
                subjectTvAddFollow.setEnabled(!leagueInfo.isFollowSubject());
                updateFansCountText();
            }
        }
        return view;
    }

    @OnClick({R.id.subject_ll_root, R.id.subject_tv_addFollow})
    public void onViewClicked(View view) {
        // Uses the no-argument overload, which relies on the interval AppUtils uses by default.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.subject_ll_root:
                // The popup needs leagueInfo. The value 7 is passed as is, and the callback feeds
                // back into updateFollowState.
                if (leagueInfo != null) {
                    new XPopup.Builder(requireActivity())
                            .asCustom(new RoomUserPop(requireActivity(), 7, leagueInfo, (isFollow, followCount) -> {
                                updateFollowState(isFollow, followCount);
                            }))
                            .show();
                }
                break;
            case R.id.subject_tv_addFollow:
                // followSubject does nothing when leagueInfo is null.
                followSubject();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the singleton's listener stops a pending addFriend result from touching this
        // fragment's unbound views.
        FriendManager.getInstance().setListener(null);
    }

    @Override
    public void freshFragment() {

    }
}
