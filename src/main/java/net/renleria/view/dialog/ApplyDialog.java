/*
 * Shows a league registration popup that fills the apply_dialog layout from a LeagueEntry and a
 * format string: format, sign-up window, team limits and remark. showTimeDialog creates a new
 * Dialog on each call and sizes it to the width from AppUtils.getWindowsW. It shows the details
 * panel, or the no_apply panel when the entry or its id is null. The open/closed result is kept in
 * registrationOpen, which decides whether OK is visible and is read again when OK is tapped. Both
 * buttons report to the optional dialogClickListener and then dismiss.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.model.LeagueEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.CollapsibleTextView;

public class ApplyDialog {

    private Dialog dialog;
    private Context context;
    dialogClickListener clickListener = null;
    private LeagueEntry leagueEntry;
    private String leagueFormat;
    /**
     * Recomputed on every showTimeDialog call and left false when there is no entry; the OK
     * handler reads it at click time, not at build time.
     */
    private boolean registrationOpen = false;

    public void setOnDialogClckListener(dialogClickListener listener) {
        this.clickListener = listener;
    }

    public ApplyDialog(Context context, LeagueEntry leagueEntry, String leagueFormat) {
        this.context = context;
        this.leagueEntry = leagueEntry;
        this.leagueFormat = leagueFormat;
    }

    @SuppressLint("NewApi")
    public Dialog showTimeDialog() {

        // The dismiss listener clears this field, so after any dismissal (button, outside tap or
        // back) it no longer refers to the closed dialog.
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.alpha = 1.0f;
        windowParams.dimAmount = 0.6f;
        int dialogW = AppUtils.getWindowsW(context);
        windowParams.width = dialogW;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(windowParams);
        window.setContentView(R.layout.apply_dialog);

        Button btnOk = (Button) window.findViewById(R.id.cancel_id_ok);

        Button btnCancel = (Button) window.findViewById(R.id.id_cancel);

        LinearLayout applyInfoLay = (LinearLayout) window.findViewById(R.id.apply_info_lay);
        LinearLayout no_apply = (LinearLayout) window.findViewById(R.id.no_apply);
        TextView league_format = (TextView) window.findViewById(R.id.league_format);
        TextView apply_time_start = (TextView) window.findViewById(R.id.apply_time_start);
        TextView apply_time_end = (TextView) window.findViewById(R.id.apply_time_end);
        TextView apply_team_count = (TextView) window.findViewById(R.id.apply_team_count);
        TextView apply_team_player = (TextView) window.findViewById(R.id.apply_team_player);
        CollapsibleTextView special_reamrk = (CollapsibleTextView) window.findViewById(R.id.special_reamrk);

        if (leagueEntry != null && leagueEntry.getLeagueEntryId() != null) {
            // Registration counts as open only when the state is exactly "on"; any other value
            // hides the OK button further down.
            registrationOpen = leagueEntry.getState().equals("on");

            // Any value other than exactly "5VS5" is shown as 3v3. The field keeps the value
            // passed in; the display form is held locally.
            String displayFormat;
            if (leagueFormat.equals("5VS5"))
                displayFormat = "5v5";
            else
                displayFormat = "3v3";
            league_format.setText("赛制：" + displayFormat);
            // Any hyphens in the formatted start time become dots; the end time on the next line
            // gets the same treatment.
            apply_time_start.setText("报名开始：" + AppUtils.ymdHmTimeFormat(leagueEntry.getStartTime()).replace("-", "."));
            apply_time_end.setText("报名结束：" + AppUtils.ymdHmTimeFormat(leagueEntry.getEndTime()).replace("-", "."));

            apply_team_count.setText("球队：" + leagueEntry.getMaxTeamCount() + "支");

            // Equal bounds show a single number, e.g. min "5" and max "5" gives "每队：5", while min
            // "3" and max "5" gives "每队：3 - 5人".
            if (leagueEntry.getMinTeamPlayerCount().equals(leagueEntry.getMaxTeamPlayerCount()))
                apply_team_player.setText("每队：" + leagueEntry.getMinTeamPlayerCount());
            else
                apply_team_player.setText("每队：" + leagueEntry.getMinTeamPlayerCount() + " - " + leagueEntry.getMaxTeamPlayerCount() + "人");

            // A remark made only of spaces counts as empty, e.g. "  " hides the view instead of
            // showing the label with nothing after it.
            if (leagueEntry.getRemark() == null || leagueEntry.getRemark().replace(" ", "").isEmpty())
                special_reamrk.setVisibility(View.GONE);
            else
                special_reamrk.setDesc("特别说明：" + leagueEntry.getRemark(), TextView.BufferType.NORMAL);

        } else {
            no_apply.setVisibility(View.VISIBLE);
            applyInfoLay.setVisibility(View.GONE);
            registrationOpen = false;
        }
        // With OK hidden, the dialog can only be closed by Cancel, an outside tap or back, so
        // sureBtnClick is reached only while registration is open.
        if (!registrationOpen)
            btnOk.setVisibility(View.GONE);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The max player count is parsed only when registration is open, because only then
                // is leagueEntry known to be non-null; otherwise 0 is passed. A count that is not
                // numeric makes parseInt throw NumberFormatException.
                if (clickListener != null)
                    clickListener.sureBtnClick(registrationOpen, registrationOpen ? Integer.parseInt(leagueEntry.getMaxTeamPlayerCount()) : 0);
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.negativeClick();
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public interface dialogClickListener {
        void negativeClick();

        void sureBtnClick(boolean isOpen, int flag);
    }
}
