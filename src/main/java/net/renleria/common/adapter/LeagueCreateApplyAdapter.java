package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.messageManage.LeagueCreateApplyDetailActivity;
import net.renleria.messageManage.model.AdminMessage;

/**
 * messages must be non-null, because getCount reads its size directly.
 */
public class LeagueCreateApplyAdapter extends BaseAdapter {

    private List<AdminMessage> messages;
    private LayoutInflater inflater;
    private Context context;
    public LeagueCreateApplyAdapter(List<AdminMessage> messages, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null){
            // With a null parent, the layout params on the item's root element are ignored.
            convertView = inflater.inflate(R.layout.league_create_apply_item, null);
            convertView.setTag(new ViewHolder(convertView));

        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        AdminMessage message = messages.get(position);
        holder.text.setText(message.getContent());

        // The listener is reset on every bind. openDetail reads messages at click time, so the
        // list must still hold this position then.
        holder.item.setOnClickListener((v)->{
            openDetail(position, v);
        });

        // When isReaded is null the text color is left unchanged, so a recycled row keeps the
        // previous row's color.
        if (message.getIsReaded() != null){

            if (message.getIsReaded()){
                holder.text.setTextColor(ContextCompat.getColor(context, R.color.text_gray));

            }else {
                holder.text.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            }
        }
        return convertView;
    }

    private void openDetail(int position, View v) {
        Intent intent = new Intent(context, LeagueCreateApplyDetailActivity.class);
        intent.putExtra("messageId" , messages.get(position).getMessageId());
        context.startActivity(intent);
    }

    public static class ViewHolder {
        @BindView(R.id.tx_league_create_apply_content)
        public TextView text;
        @BindView(R.id.ll_league_create_apply_item_each)
        public LinearLayout item;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
