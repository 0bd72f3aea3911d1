package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.readystatesoftware.viewbadger.BadgeView;

import java.util.List;

import net.renleria.R;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.manager.UmengManager;
import net.renleria.messageManage.ActionMessageActivity;
import net.renleria.messageManage.LeagueCreateApplyActivity;
import net.renleria.network.pojo.MessageSummery;
import net.renleria.util.SharedPreferencesUtil;

/*
*消息列表adapter
*/
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.VH> {

    public Context context;
    public List<MessageSummery> summaries;

    public MessageAdapter(Context context, List<MessageSummery> summaries) {
        this.context = context;
        this.summaries = summaries;
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final MessageSummery summery = summaries.get(position);

        int icon = 0;
        int title = 0;
        int type;
        // Maps the server type string to a local code from 0 to 4. Unknown strings get -1, which
        // matches no case below, so icon and title stay 0.
        switch (summery.getType()){
            case "UserMessage":
                type = 4;
                break;
            case "LeagueMessage":
                type = 2;
                break;
            case "TeamMessage":
                type = 3;
                break;
            case "renleria_assistant":
                type = 0;
                break;
            case "LeagueCreate":
                type = 1;
                break;
            default:
                type = -1;
                break;

        }
        switch (type) {
            case 0:
                icon = R.drawable.news_feedback_icon;
                title = R.string.renleria_concat_idea_feedback;
                break;
            case 1:
                icon = R.drawable.ic_apply_league;
                title = R.string.tx_league_create_apply;
                break;
            case 2:
                icon = R.drawable.ic_newleague;
                title = R.string.league_conversiom;
                break;
            case 3:
                icon = R.drawable.ic_newteam;
                title = R.string.team_conversion;
                break;
            case 4:
                icon = R.drawable.information_system_message;
                title = R.string.renleria_information_system_label;

                break;
        }
        // 0 means no resource. A recycled row with an unknown type keeps the icon and title of the
        // row it last showed.
        if (icon != 0)
            holder.icon.setImageResource(icon);
        if (title != 0)
            holder.title.setText(title);
        BadgeView badge = holder.badge;
        // No unread messages hides the badge. Otherwise the badge is styled and shows the count,
        // for example "3".
        if (summery.getUnread() == 0) {
            badge.hide();
        } else {
            badge.setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
            badge.setBadgeMargin(10, 10);//坐标
            badge.setTextSize(12.0F);
            badge.setBadgePosition(5);
            badge.setText(String.valueOf(summery.getUnread()));
            badge.show();
        }
        if (TextUtils.isEmpty(summery.getDesc())) {
            holder.desc.setVisibility(View.GONE);
        } else {
            holder.desc.setText(summery.getDesc());
            // Even with a description, it shows only when there are unread messages and the type
            // is not the assistant.
            holder.desc.setVisibility((summery.getUnread() > 0 && !"renleria_assistant".equals(summery.getType())) ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setOnClickListener(
                v -> {
                    // Dispatches on the raw type string, so unknown types do nothing on click.
                    switch (summery.getType()) {
                        case "LeagueCreate":
                            context.startActivity(new Intent(context, LeagueCreateApplyActivity.class));
                            break;
                        case "LeagueMessage":
                            // These screen codes (1 league, 2 team, 3 user) differ from the type
                            // codes used above for icons.
                            context.startActivity(ActionMessageActivity.newIntent(context, 1));
                            break;
                        case "TeamMessage":
                            context.startActivity(ActionMessageActivity.newIntent(context, 2));
                            break;
                        case "UserMessage":
                            UmengManager.getInstance().onEvent(context, "A0701");
                            context.startActivity(ActionMessageActivity.newIntent(context, 3));
                            break;
                        case "renleria_assistant":
                            String string = context.getString(R.string.renleria_concat_idea_feedback);
                            //数据清零
                            WebBrowserStaticActivity.startWeb(context, string, "https://support.qq.com/product/43902?d-wx-push=1");
                            SharedPreferencesUtil.setFeedCount(context, 0);
                            // Rebinds every row after the stored feedback count is cleared.
                            notifyDataSetChanged();
                            break;
                    }
                }
        );
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item_new, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.conversation_logo)
        public ImageView icon;

        @BindView(R.id.conversation_name)
        public TextView title;

        @BindView(R.id.conversation_tips)
        public TextView desc;

        @BindView(R.id.bage_layout)
        public ImageView badgeSkeleton;

        public final BadgeView badge;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The badge is attached to badgeSkeleton, so it must be created after ButterKnife.bind
            // has filled that field.
            badge = new BadgeView(view.getContext(), badgeSkeleton);
        }
    }
}
