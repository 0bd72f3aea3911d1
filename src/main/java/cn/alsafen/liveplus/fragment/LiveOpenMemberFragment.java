/*
 * Shows the signed-in user's member status on a single TextView and opens a Flutter page when it
 * is tapped. newInstance stores a schedule id in the arguments. onCreateView binds the views,
 * reads that id back and starts the status request. The response sets the text. The request's
 * subscription is kept so onDestroyView can cancel it before the view is released.
 */
package cn.alsafen.liveplus.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rx.Subscription;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.fragment.BaseFragment;
import net.renleria.model.UserMemberStatusEntry;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.util.AppUtils;

import net.renleria.network.Account;
import net.renleria.util.StringUtil;

public class LiveOpenMemberFragment extends BaseFragment {
    @BindView(R.id.tv_open_member)
    public TextView tvOpenMember;

    /**
     * Read from the arguments in onCreateView. It stays 0 when no arguments were set, and it is
     * sent to the Flutter page as a string on click.
     */
    private long scheduleId;

    /**
     * Kept so onDestroyView can unsubscribe, which stops a late response from reaching
     * showMemberStatus after the views are unbound.
     */
    private Subscription memberStatusSubscription;

    private void loadMemberStatus() {
        AccountService service = AccountService.getInstance();
        // Failures are only printed, so on error the TextView keeps whatever text the layout gave
        // it.
        memberStatusSubscription = service.getWAMemberStatus(Account.uid())
                .subscribe(response -> showMemberStatus(response), throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void showMemberStatus(RestCodeResponse<UserMemberStatusEntry> response) {
        // Only a code of 200 with non-null data changes the text; any other response leaves it as
        // it was.
        if (response.getCode() == 200 && response.getData() != null) {
            // A non-VIP user, or a VIP whose expiry time is null or empty, gets the fixed Chinese
            // text. Only a VIP with a non-empty expiry gets the renew_woao_vip string filled with
            // that time.
            if (!response.getData().isVip() || TextUtils.isEmpty(response.getData().getWoaoVipExpireTime())) {
                tvOpenMember.setText("立即开通星耀大会员，回放集锦免费观看下载");
            } else {
                tvOpenMember.setText(StringUtil.getStringId(R.string.renew_woao_vip, response.getData().getWoaoVipExpireTime()));
            }
        }
    }

    public static LiveOpenMemberFragment newInstance(long scheduleId) {
        LiveOpenMemberFragment fragment = new LiveOpenMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("scheduleId", scheduleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_open_member, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            scheduleId = getArguments().getLong("scheduleId");
        }
        // Started after ButterKnife.bind so tvOpenMember is already set when showMemberStatus
        // writes to it.
        loadMemberStatus();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super runs. Clearing the field makes a repeated call a no-op.
        if (memberStatusSubscription != null) {
            memberStatusSubscription.unsubscribe();
            memberStatusSubscription = null;
        }
        super.onDestroyView();
    }

    @OnClick(R.id.tv_open_member)
    public void onViewClicked() {
        // The tap is dropped when AppUtils reports a repeat within the 500 passed in.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Sent as text, so an id of 12345 reaches the page as "12345".
        map.put("scheduleId", String.valueOf(scheduleId));
        RenleriaApplication.getInstance().flutterManager.startFlutterPage("WAMember", map);
    }

    @Override
    public void freshFragment() {

    }
}
