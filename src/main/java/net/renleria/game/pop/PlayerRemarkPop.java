/*
 * Bottom sheet for editing a player's remark, with a live preview. While the user types, the
 * preview hides the name line and shows the remark line, and swaps back when the field is empty.
 * Confirming closes the sheet. Unless the text matches the stored non-empty remark, the new text
 * is passed to the subclass's updateRemark after the dismiss finishes. The popup never writes the
 * remark back into the player object; persisting it is left to updateRemark.
 */
package net.renleria.game.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import net.renleria.R;
import net.renleria.db.GamePlayer;
import net.renleria.util.AppUtils;

import net.renleria.util.TextWatcherAdapter;

public abstract class PlayerRemarkPop extends BottomPopupView {

    /**
     * Only read here: its name fills both name lines and its remark decides the prefill and the
     * unchanged check.
     */
    private GamePlayer player;


    public PlayerRemarkPop(@NonNull Context context, GamePlayer player) {
        super(context);
        this.player = player;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_player_remark;
    }

    private void onCancelClick(View v) {

        dismiss();

    }

    private void applyRemark(String remark) {

        updateRemark(remark);
    }

    private void onSureClick(EditText remarkEdit, View view) {

        // Taps that come within 500 ms of the previous one are ignored, so one confirm cannot fire
        // updateRemark twice.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }

        // An empty field always becomes the empty string.
        String remark = !TextUtils.isEmpty(remarkEdit.getText().toString()) ? remarkEdit.getText().toString() : "";

        // The early exit needs a non-empty stored remark. With no stored remark and a blank field,
        // the else branch still runs and calls updateRemark with an empty string.
        if (!TextUtils.isEmpty(player.getRemark()) && player.getRemark().equals(remark)) {
            dismiss();
        } else {
            // dismissWith runs the callback only after the sheet has closed, so subclasses act
            // once the popup is gone.
            dismissWith(() -> applyRemark(remark));
        }

    }



    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.pop_tv_cancel).setOnClickListener(v -> {
            onCancelClick(v);
        });

        TextView playerNameText = findViewById(R.id.pop_tv_center_playerName);
        LinearLayout remarkLayout = findViewById(R.id.pop_ll_center_remark);
        TextView playerRemarkText = findViewById(R.id.pop_tv_center_playerRemark);
        TextView playerShortNameText = findViewById(R.id.pop_tv_center_playerShortName);
        EditText playerRemarkEdit = findViewById(R.id.pop_et_playerRemark);

        playerRemarkEdit.setFilters(AppUtils.remarkFilters);

        playerNameText.setText(!TextUtils.isEmpty(player.getName()) ? player.getName() : "?");
        // Both name views show the player name, or a question mark when it is empty.
        playerShortNameText.setText(!TextUtils.isEmpty(player.getName()) ? player.getName() : "?");

        // Registered before the prefill below, so setText there also fires this watcher and sets
        // the preview text.
        playerRemarkEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    playerNameText.setVisibility(View.GONE);
                    playerRemarkText.setText(editable.toString());
                    remarkLayout.setVisibility(View.VISIBLE);

                } else {
                    playerNameText.setVisibility(View.VISIBLE);
                    remarkLayout.setVisibility(View.GONE);
                }
            }
        });

        if (!TextUtils.isEmpty(player.getRemark())) {
            playerRemarkEdit.setText(player.getRemark());
            // The cursor goes to the trimmed length, so a remark with trailing spaces puts the
            // cursor before them, and an all-space remark puts it at 0.
            playerRemarkEdit.setSelection(player.getRemark().trim().length());
            remarkLayout.setVisibility(View.VISIBLE);
            playerNameText.setVisibility(View.GONE);
        } else {
            // Clearing the field fires the watcher's empty branch, and the lines below set the
            // same visibility explicitly.
            playerRemarkEdit.setText("");
            remarkLayout.setVisibility(View.GONE);
            playerNameText.setVisibility(View.VISIBLE);
        }


        findViewById(R.id.pop_tv_sure).setOnClickListener(v -> onSureClick(playerRemarkEdit, v));


    }


    /**
     * 更新备注信息
     */
    public abstract void updateRemark(String remark);


}
