/*
 * Shows a list of admin messages in which one user asks to claim another user's data. Each row
 * names the requester by wx nickname or user name. Unread rows show an agree control; a click
 * shows a progress dialog and sends the agreement through AdminMessageUtil, and on success the
 * hosting DataClaimActivity's onResume is re-run. Tapping a row opens the detail screen for that
 * message id.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.db.DotNum;
import net.renleria.live.biz.UserBiz;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.messageManage.DataClaimActivity;
import net.renleria.messageManage.DataClaimDetailActivity;
import net.renleria.messageManage.model.AdminMessage;
import net.renleria.util.AdminMessageUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

public class DataClaimAdapter extends BaseAdapter {

    public Context context;
    /**
     * Static, so the dialog shown by the latest agree click is the one that both callbacks in
     * requestAgree dismiss.
     */
    public static CustomProgressDialog progressDialog;
    public List<AdminMessage> messages;
    public LayoutInflater inflater;
    public DotNum dotNum;

    public DataClaimAdapter(List<AdminMessage> messages, Context context) {
        inflater = LayoutInflater.from(context);
        this.messages = messages;
        this.context = context;

    }

    @Override
    public int getCount() {
        return messages.size();
    }

    /**
     * Only swaps the list reference; rows redraw once notifyDataSetChanged runs.
     */
    public void setList(List<AdminMessage> messages){
        this.messages = messages;
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the holder stored in the view tag, so the branches below set text
        // color and itemIv visibility on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.data_claim_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AdminMessage adminMessage = messages.get(position);

        // A null or empty wx nickname falls back to the user name, e.g. nickname "" and user name
        // U gives "U 申请认领 ...".
        if(adminMessage.getWxNickName() == null || adminMessage.getWxNickName().isEmpty()) {
            holder.text.setText(adminMessage.getUserName() + " 申请认领 " + adminMessage.getBindUserName() + " 的数据");
        } else {
            holder.text.setText(adminMessage.getWxNickName() + " 申请认领 " + adminMessage.getBindUserName() + " 的数据");
        }

        // The message is read from messages at click time, so after setList the captured position
        // indexes the new list.
        holder.item.setOnClickListener(v -> {
            Intent intent = new Intent(context,DataClaimDetailActivity.class);
            intent.putExtra("messageId",messages.get(position).getMessageId());
            context.startActivity(intent);
        });

        // A null isReaded counts as unread.
        if (adminMessage.getIsReaded() != null && adminMessage.getIsReaded()) {
            holder.text.setTextColor(ContextCompat.getColor(context,R.color.text_gray));
            holder.itemIv.setVisibility(View.GONE);
        } else {
            holder.text.setTextColor(ContextCompat.getColor(context,R.color.text_black));
            holder.itemIv.setVisibility(View.VISIBLE);

            // itemIv and btn share this listener, so either one starts the same agree request.
            View.OnClickListener listener = v -> {
                LoadPortraitManager.getInstance().isLoading = true;
                progressDialog = CustomProgressDialog.createDialog(context, true);
                progressDialog.show();
                requestAgree(position);
            };
            holder.itemIv.setOnClickListener(listener);
            holder.btn.setOnClickListener(listener);
        }

        return convertView;
    }

    private void requestAgree(final int position){
        // These static fields are overwritten on each request, so only the listener from the
        // latest click stays installed.
        AdminMessageUtil.context = context;
        AdminMessageUtil.listener = new AdminMessageUtil.RequestLinstener() {
            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                // After the dot count is decremented through UserBiz, success casts context to
                // DataClaimActivity, so the adapter must be created with that activity as its
                // context.
                UserBiz.reduceDotNum();
                ((DataClaimActivity) context).onResume();
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
                ToastUtil.makeShortText(context,context.getString(R.string.agree_datafail));
            }
        };
        AdminMessageUtil.agreeMessage(messages.get(position).getMessageId());
    }

    public static class ViewHolder {
        @BindView(R.id.ll_data_claim)
        public LinearLayout itemIv;
        @BindView(R.id.ll_data_claim_item_each)
        public LinearLayout item;
        @BindView(R.id.tx_data_claim_content)
        public TextView text;
        @BindView(R.id.iv_data_claim_confirm)
        public Button btn;

        /**
         * Fills the four annotated fields from the row view through ButterKnife.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
