/*
 * ListView adapter for chat messages in the phone layout. getView reuses rows through a ViewHolder
 * kept in the view's tag. It sets the VIP header's visibility by message type and shows the
 * message's prebuilt span text. The constructor calls ChatFormatUtil.initPhoneChatTextHeight
 * before any row is drawn. Each row's text gets LinkMovementMethod so clickable spans respond,
 * plus a shared long-click listener.
 */
package cn.alsafen.liveplus.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alsafen.liveplus.bean.playroom.IMMessageBean;
import cn.alsafen.liveplus.util.ChatFormatUtil;
import cn.alsafen.liveplus.view.ImageSpanNet;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

import net.renleria.R;

public class PhoneChatAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public List<IMMessageBean> messages;
    public Context context;

    public PhoneChatAdapter(Context context, List<IMMessageBean> list){
        this.context = context;
        this.messages = list;
        inflater = LayoutInflater.from(context);
        ChatFormatUtil.initPhoneChatTextHeight(context);
    }

    @Override
    public int getCount() {
        // messages must be non-null; its size is read directly.
        return messages.size();
    }

    @Override
    public Object getItem(int location) {
        return messages.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A new row and holder are made only when no recycled view is offered; otherwise the
        // holder is read back from the tag.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.lp_list_item_chat_phone, null);
            holder = new ViewHolder();
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.vipHeader = (ImageView) convertView.findViewById(R.id.vip_header);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        IMMessageBean msg = messages.get(position);
        int msgType = msg.getType();
        // 只有类型 0 的消息可能显示 VIP 头像
        switch (msgType){
            case 0:
                // For type 0, a vip type of -1 hides the header. Otherwise the header shows only
                // if a head image path exists and the message is not gift info; for example, vip
                // type 2 with a path and isGiftInfo false is visible.
                if (-1 == msg.getVip_type()) {
                    holder.vipHeader.setVisibility(View.GONE);
                } else if(!TextUtils.isEmpty(msg.getVip_head_img()) && !msg.isGiftInfo()) {
                    holder.vipHeader.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage("http://www.images.example" + msg.getVip_head_img(),
                            holder.vipHeader, R.drawable.lp_defult_avatar, true);
                }else {
                    holder.vipHeader.setVisibility(View.GONE);
                }
                break;
            case 1:
            // Types 1 through 11 all hide the header. A type outside 0 to 11 leaves whatever
            // visibility the recycled row had.
            case 3:
            case 4:
                holder.vipHeader.setVisibility(View.GONE);
                break;
            case 2:
                holder.vipHeader.setVisibility(View.GONE);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                holder.vipHeader.setVisibility(View.GONE);
                break;
            case 9:
            case 10:
            case 11:
                holder.vipHeader.setVisibility(View.GONE);
                break;
        }

        SpannableStringBuilder span = msg.getSpan();
        if (span != null) {
            holder.content.setText(span);
            // Every ImageSpanNet inside the text is pointed at the TextView now showing it. This
            // runs on each bind because rows are recycled between messages.
            ImageSpanNet[] imgs = span.getSpans(0, span.length(),
                    ImageSpanNet.class);
            for (ImageSpanNet img : imgs) {
                img.setTextView(holder.content);
            }

        } else {
            // A message without a span clears the text, so a recycled row does not show the
            // previous message.
            holder.content.setText("");
        }
        holder.content.setMovementMethod(LinkMovementMethod.getInstance());
        holder.content.setOnLongClickListener(longClickListener);
        return convertView;
    }

    public static class ViewHolder {
        public TextView content;
        public ImageView vipHeader;
    }

    /**
     * Returning true consumes long presses on message text, so no further long-click handling
     * follows.
     */
    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    };
}
