/*
 * Fills a list of action messages into rows. Each row gets an icon loaded by source type, a title,
 * the body, a relative time, and agree, reject or edit controls chosen from the message's role,
 * action and handle result. Rows are recycled, with a VH holder kept in the view's tag, so the
 * state setters set every control's visibility explicitly. Agree and reject run the message's Rx
 * operations under a shared progress dialog, then write the new handle result into the Message and
 * redraw the status. Failures go through an ApplicationActionErrorHanlder subclass, which turns
 * each error kind into a dialog, a toast or a status update.
 */
package net.renleria.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.leaguepage.TeamCountActivity;
import net.renleria.manager.UmengManager;
import net.renleria.message.actionmessage.IActionMessage;
import net.renleria.message.error.ApplicationCanceledException;
import net.renleria.message.error.ApplicationHandledExcetion;
import net.renleria.message.error.OverMaxManagedTeamCountException;
import net.renleria.message.error.PlayerCountLimitException;
import net.renleria.network.error.ErrorUtil;
import net.renleria.teamjoinleague.EditApplyActivity;
import net.renleria.util.DynamicChange;
import net.renleria.util.LogoGlide;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.OneMessageDialog;

public class ActionMessageAdapter extends BaseAdapter {

    /**
     * Must be an Activity: row clicks cast it to one, and it also starts activities and builds
     * dialogs.
     */
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * The constructor stores this list as given. getCount and getView read it directly, and action
     * results are written back into its Message objects.
     */
    public final List<IActionMessage> messages;
    /** 1: league, 2: team, 3: user */
    public final int sourceType;
    /**
     * Created on the first action and reused for all rows. Overlapping requests share it, so
     * whichever request finishes first hides it.
     */
    public CustomProgressDialog progressDialog;

    public ActionMessageAdapter(Context context, List<IActionMessage> messages, int sourceType) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.messages = messages;
        this.sourceType = sourceType;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public IActionMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not follow its message when the list
        // changes.
        return position;
    }

    /**
     * Row holder kept in the view's tag. The title id comes from com.gxz.R, while the other ids
     * come from net.renleria.R.
     */
    public static class VH {
        @BindView(com.gxz.R.id.title)
        public TextView title;
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.icon)
        public CircleImageView icon;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.agree)
        public View agree;
        @BindView(R.id.reject)
        public View reject;
        @BindView(R.id.edit)
        public View edit;
        @BindView(R.id.status)
        public TextView status;
        /**
         * Root view of the row, kept so getView can attach the row click listener.
         */
        public final View itemView;

        public VH(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        VH holder;
        // A null convertView means no recycled row, so one is inflated and its holder is cached in
        // the tag. Otherwise the cached holder is reused, and its views still show the previous
        // message's state.
        if (view == null) {
            view = inflater.inflate(R.layout.item_league_message, parent, false);
            holder = new VH(view);
            view.setTag(holder);
        } else {
            holder = (VH) view.getTag();
        }
        IActionMessage actionMessage = messages.get(position);
        Message message = actionMessage.getMessage();
        // Any other sourceType loads nothing, so a recycled row keeps the icon it already had.
        if (sourceType == 1) {
            LogoGlide.league(message.getHeadPath()).into(holder.icon);
        } else if (sourceType == 2) {
            LogoGlide.team(message.getHeadPath()).into(holder.icon);
        } else if (sourceType == 3) {
            // The user icon does not use the message's head path.
            LogoGlide.user().into(holder.icon);
        }

        // A null or empty title falls back to the default title string.
        holder.title.setText(TextUtils.isEmpty(message.getTitle()) ? context.getResources().getString(R.string.renleria_information_default_title) : message.getTitle());
        holder.content.setText(message.getBody());
        // An empty create time clears the field so that a recycled row does not show the previous
        // message's time.
        if (!TextUtils.isEmpty(message.getCreateTime())) {
            holder.time.setText(new DynamicChange(context, message.getCreateTime()).changeMatchTime());
        } else {
            holder.time.setText("");
        }

        bindActions(holder, actionMessage, position);

        // The bind-time position is passed to the detail screen. The cast fails if context is not
        // an Activity.
        holder.itemView.setOnClickListener(v -> actionMessage.navigateToDetail((Activity) context, position));

        return view;
    }

    /**
     * Picks one row state. Edit applies when audience role 2, action id 2, handle result 0 and
     * action type 1 all hold. Otherwise action type 1 is split by handle result: 0 shows agree and
     * reject, and 1 to 4 show the status. Action type 2 greys the text and hides every control.
     * Example: role 2, action id 1, result 0, type 1 fails the edit test because the action id is
     * not 2, so it lands in the pending state.
     */
    private void bindActions(VH holder, IActionMessage actionMessage, int position) {
        Message message = actionMessage.getMessage();
        if (message.getAudienceRole() == 2 && message.getActionId() == 2 && message.getHandleResult() == 0 && message.getActionType() == 1) {
            showEditState(holder);

            // The listener is replaced on each bind, so a click acts on the message currently
            // shown in this row.
            holder.edit.setOnClickListener(v -> openEditApply(message, position));
        } else {
            if (message.getActionType() == 1) {
                switch (message.getHandleResult()) {
                    case 0: {
                        showPendingState(holder);

                        // Each bind sets new agree and reject listeners that capture this row's
                        // message and holder.
                        holder.agree.setOnClickListener(v -> {
                            showProgress();

                            // The analytics event is logged only for user-sourced lists.
                            if (sourceType == 3) {
                                UmengManager.getInstance().onEvent(context, "A0702");
                            }

                            // On success the Message itself is marked agreed (1), so later binds
                            // also show the status, and the holder is redrawn right away.
                            actionMessage.agree().subscribe(o -> {
                                hideProgress();
                                message.setHandleResult(1);
                                showHandledStatus(holder, message);
                            }, t -> {
                                hideProgress();
                                handleActionError(holder, message, t);
                            });
                        });

                        holder.reject.setOnClickListener(v -> {
                            showProgress();

                            if (sourceType == 3) {
                                UmengManager.getInstance().onEvent(context, "A0703");
                            }

                            actionMessage.reject().subscribe(o -> {
                                hideProgress();
                                // 2 is the value showHandledStatus shows as rejected.
                                message.setHandleResult(2);
                                showHandledStatus(holder, message);
                            }, t -> {
                                hideProgress();
                                handleActionError(holder, message, t);
                            });
                        });

                        break;
                    }
                    // These values only show the status label. showHandledStatus sets text for 1
                    // to 3 and clears it for 4.
                    case 1:
                    case 2:
                    case 3:
                    case 4: {
                        showHandledStatus(holder, message);
                        break;

                    }
                    // Any other handle result leaves the row's views as they were.
                    default:
                        break;
                }
            } else if (message.getActionType() == 2) {

                // Action type 2 offers no action, so the text is greyed and all four controls are
                // hidden, the status label included.
                setTextColors(holder, ContextCompat.getColor(context, R.color.text_gray));

                holder.status.setVisibility(View.INVISIBLE);
                holder.agree.setVisibility(View.INVISIBLE);
                holder.reject.setVisibility(View.INVISIBLE);
                holder.edit.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Routes a failed agree or reject to the matching reaction. In the already-handled and
     * canceled cases, the captured message and holder are updated so the row shows the outcome
     * carried by the error.
     */
    private void handleActionError(VH vh, Message message, Throwable t) {
        new ApplicationActionErrorHanlder() {
            @Override
            public void onOverMaxManagedTeamCount(OverMaxManagedTeamCountException e) {
                // Team limit reached: the dialog's confirm button opens TeamCountActivity with the
                // limit from the error and the message's league id. Its cancel button does
                // nothing.
                OneMessageDialog changeMessageDialog = new OneMessageDialog(context, R.string.league_limit, R.string.dialog_to_update, R.string.renleria_common_cancel_text);
                changeMessageDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                    @Override
                    public void negativeClick() {

                    }

                    @Override
                    public void sureBtnClick() {
                        Intent intent = new Intent(context, TeamCountActivity.class);
                        intent.putExtra("currentTeamCount", e.getMaxTeamCount());
                        intent.putExtra("leagueId", message.getLeagueId());
                        context.startActivity(intent);
                    }
                });
                changeMessageDialog.show();
            }

            @Override
            public void onPlayerCountLimitException(PlayerCountLimitException e) {
                ErrorUtil.toast(e);
            }

            @Override
            public void onApplicationHandled(ApplicationHandledExcetion e) {
                // Adopts the handle result carried by the error, so a value outside 1 to 3 leaves
                // the status text empty.
                message.setHandleResult(e.getHandleResult());
                showHandledStatus(vh, message);

                ToastUtil.makeShortText(context, e.getMessage());
            }

            @Override
            public void onApplicationCanceled(ApplicationCanceledException e) {
                // 3 is the value showHandledStatus shows as canceled.
                message.setHandleResult(3);
                showHandledStatus(vh, message);

                ToastUtil.makeShortText(context, R.string.appli_canceled_by_team_mgr);
            }

            @Override
            public void onElse(Throwable throwable) {
                ErrorUtil.toast(throwable);
            }
        }.handle(t);
    }

    /**
     * Creates the dialog once and reuses it. Touches outside the dialog do not dismiss it while an
     * action is running.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context, true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    private void hideProgress() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Hidden controls use INVISIBLE rather than GONE, so they keep their space and the row layout
     * stays the same in every state.
     */
    private void showEditState(VH holder) {
        setTextColors(holder, ContextCompat.getColor(context, R.color.text_black));

        holder.status.setVisibility(View.INVISIBLE);
        holder.agree.setVisibility(View.INVISIBLE);
        holder.reject.setVisibility(View.INVISIBLE);
        holder.edit.setVisibility(View.VISIBLE);
    }

    private void showPendingState(VH holder) {
        setTextColors(holder, ContextCompat.getColor(context, R.color.text_black));

        holder.status.setVisibility(View.INVISIBLE);
        holder.agree.setVisibility(View.VISIBLE);
        holder.reject.setVisibility(View.VISIBLE);
        holder.edit.setVisibility(View.INVISIBLE);
    }

    /**
     * Greys the text and shows only the status label. Handle results 1, 2 and 3 map to agreed,
     * rejected and canceled, and any other value, such as 4, clears the label.
     */
    private void showHandledStatus(VH holder, Message message) {
        setTextColors(holder, ContextCompat.getColor(context, R.color.text_gray));

        holder.status.setVisibility(View.VISIBLE);
        holder.agree.setVisibility(View.INVISIBLE);
        holder.reject.setVisibility(View.INVISIBLE);
        holder.edit.setVisibility(View.INVISIBLE);

        switch (message.getHandleResult()) {
            case 1:
                holder.status.setText(context.getString(R.string.agreed));
                break;
            case 2:
                holder.status.setText(context.getString(R.string.rejected));
                break;
            case 3:
                holder.status.setText(context.getString(R.string.canceled));
                break;
            default:
                holder.status.setText("");
                break;
        }
    }

    private void setTextColors(VH holder, int color) {
        holder.title.setTextColor(color);
        holder.content.setTextColor(color);
        holder.title.setTextColor(color);
    }

    private void openEditApply(Message message, int position) {
        // Unboxes the message id to an int, so a null id throws before the activity starts.
        context.startActivity(EditApplyActivity.newIntent(context, message.getMessageId().intValue(), position));
    }
}
