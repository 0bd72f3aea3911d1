/*
 * Shows a bottom sheet listing ClaimEntry rows and acts on the row the user taps. The constructor
 * picks the mode: "mine" or "teamHome". onCreate wires the title, the tip, cancel and the list. A
 * row tap is debounced, checked against appeal rules, and then the popup closes. After it closes,
 * handleClaimEntry either opens a Flutter page, starts an appeal or authorization activity, or
 * shows a confirm dialog. That dialog submits the claim through UserInfoService, and on success
 * handleClaimResponse notifies FastClaimListener.
 */
package net.renleria.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.BindDataOperationActivity;
import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.fragment.adapter.ClaimAdapter;
import net.renleria.model.ClaimAthleteParam;
import net.renleria.model.ClaimEntry;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;

import app.common.account.service.UserInfoService;
import app.common.language.LanguageUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.StringUtil;

public class DataClaimPop extends BottomPopupView {
    private Context context;
    /**
     * Holds "mine" or "teamHome", set by the constructor; handleClaimEntry only tests for "mine",
     * so any other value takes the team branch.
     */
    private String mode;
    private boolean isAppeal;
    private int sourceType;
    private long sourceId;
    private long playerUserId;
    private boolean isPlayer;
    private String targetName;
    /**
     * Null in "mine" mode, so a successful quick claim notifies nobody there.
     */
    private FastClaimListener fastClaimCallback;
    private List<ClaimEntry> entries;
    /**
     * Null in "teamHome" mode, so tapping the tip in that mode only runs the debounce check.
     */
    private JumpAthleteListener jumpCallback;

    /**
     * "mine" mode: isAppeal is false, the source and target fields keep their defaults, and the
     * "mine" branch of handleClaimEntry never reads them.
     */
    public DataClaimPop(Context context, List<ClaimEntry> list, JumpAthleteListener listener) {
        super(context);
        this.context = context;
        this.mode = "mine";
        this.isAppeal = false;
        this.entries = list;
        this.jumpCallback = listener;
    }

    /**
     * "teamHome" mode: supplies the ids that the appeal, authorization and quick-claim paths send
     * on.
     */
    public DataClaimPop(Context context, boolean isAppeal, int sourceType, long sourceId,
                        long playerUserId, boolean isPlayer, String targetName,
                        List<ClaimEntry> list, FastClaimListener listener) {
        super(context);
        this.context = context;
        this.mode = "teamHome";
        this.isAppeal = isAppeal;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.playerUserId = playerUserId;
        this.isPlayer = isPlayer;
        this.targetName = targetName;
        this.entries = list;
        this.fastClaimCallback = listener;
    }

    @Override
    public int getMaxHeight() {
        // Caps the popup at half of XPopupUtils.getScreenHeight, truncated toward zero; for example, 2001
        // gives 1000.
        return (int) (XPopupUtils.getScreenHeight(context) * 0.5);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_data_claim;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        TextView titleView = (TextView) findViewById(R.id.popTvTitle);
        findViewById(R.id.popTvTip).setOnClickListener(v -> onJumpAthleteClick(v));

        // The title text depends on isAppeal and is passed through
        // LanguageUtils.handleLanguageText before display.
        String title = isAppeal ? "请选择为谁进行数据申诉" : "请选择认领谁的数据";
        titleView.setText(LanguageUtils.handleLanguageText(title));

        findViewById(R.id.popTvCancel).setOnClickListener(v -> onCancelClick(v));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter receives isAppeal as well, so the rows and the title follow the same mode.
        ClaimAdapter adapter = new ClaimAdapter(entries, isAppeal);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
                onClaimItemClick(adapter, baseQuickAdapter, view, position));
    }

    private void onJumpAthleteClick(View view) {
        // A tap is ignored whenever AppUtils.isFastDoubleClick(500) returns true.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        if (jumpCallback != null) {
            jumpCallback.onJumpAthlete();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onClaimItemClick(ClaimAdapter adapter, BaseQuickAdapter baseQuickAdapter,
                                  View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }

        ClaimEntry entry = adapter.getItem(position);

        // In appeal mode, an entry flagged by isDisableAppeal shows a toast and leaves the popup
        // open, so another row can still be picked.
        if (isAppeal && entry.isDisableAppeal()) {
            ToastUtils.show("已经属于该用户的数据不支持申诉");
            return;
        }

        // The follow-up action is passed to dismissWith, so it starts only after this popup has
        // been dismissed.
        dismissWith(() -> handleClaimEntry(entry));
    }

    private void handleClaimEntry(ClaimEntry entry) {
        if (TextUtils.equals(mode, "mine")) {
            Map<String, Object> params = new HashMap<>();
            params.put("userName", entry.getName());
            // The ids are sent as strings, for example userId 42 becomes "42".
            params.put("targetUserId", String.valueOf(entry.getUserId()));
            params.put("profileId", String.valueOf(entry.getId()));
            RenleriaApplication.getInstance().flutterManager.startFlutterPage("ManageClaimList", params);
        } else {
            if (isAppeal) {
                // The appeal target is playerUserId when isPlayer is set, otherwise sourceId.
                BindDataOperationActivity.startBindDataAppealActivity(
                        context, entry.getId(),
                        isPlayer ? playerUserId : sourceId, sourceType);
            } else {
                // With an empty or null targetName, nothing happens after the popup closes.
                if (!TextUtils.isEmpty(targetName)) {
                    // An exact name match goes to the quick confirm-and-claim path; any other name
                    // goes to the authorization activity.
                    if (TextUtils.equals(entry.getName(), targetName)) {
                        showClaimConfirm(entry.getId());
                    } else {
                        BindDataOperationActivity.startBindDataAuthActivity(
                                context, entry.getId(), sourceId, sourceType);
                    }
                }
            }
        }
    }

    private void showClaimConfirm(long profileId) {
        // The confirm button runs onConfirmClaim and the cancel action is an empty lambda, so
        // cancelling only closes the dialog.
        new XPopup.Builder(context).asConfirm(
                "重要提示",
                "请确认是您本人的比赛数据后再认领",
                StringUtil.getStringId(R.string.renleria_common_cancel_text),
                StringUtil.getStringId(R.string.renleria_claim_status_text_do_claim),
                () -> onConfirmClaim(profileId),
                () -> {},
                false,
                R.layout.popup_center_impl_confirm).show();
    }

    private void onConfirmClaim(long profileId) {
        submitClaimRequest(profileId);
    }

    private void submitClaimRequest(long profileId) {
        // The claim is sent with the fixed action "BindUser" plus this popup's sourceType and
        // sourceId, serialized to JSON by GsonUtil.
        ClaimAthleteParam param = new ClaimAthleteParam(profileId, "BindUser", sourceType, sourceId);
        // A stream error shows a generic failure toast and does not call fastClaimCallback.
        UserInfoService.getInstance().applyOrClaimAthleteData(GsonUtil.toJson(param))
                .subscribe(
                        response -> handleClaimResponse(response),
                        error -> ToastUtils.show("提交失败，请稍后重试")
                );
    }

    private void handleClaimResponse(RestCodeResponse response) {
        // Codes 200 and 202 both count as success and notify the listener, but they show different
        // toasts; every other code shows the failure string.
        if (response.getCode() == 200) {
            ToastUtils.show(R.string.renleria_claim_result_success_hint_message);
            if (fastClaimCallback != null) {
                fastClaimCallback.onFastClaimFinish();
            }
        } else if (response.getCode() == 202) {
            ToastUtils.show("数据认领成功");
            if (fastClaimCallback != null) {
                fastClaimCallback.onFastClaimFinish();
            }
        } else {
            ToastUtils.show(R.string.renleria_claim_result_failed_hint_message);
        }
    }

    public interface FastClaimListener {
        void onFastClaimFinish();
    }

    public interface JumpAthleteListener {
        void onJumpAthlete();
    }
}
