/*
 * Binds a list of BasketballMessage items to rows of league_message_item, choosing the avatar
 * placeholder by sender type, colouring each row by its dealt or read state and wiring its taps. A
 * tap on a row or on the sender's nickname opens a screen chosen by the message's action type or
 * the sender's user type. For pending application messages, the agree and deny buttons install a
 * result listener on AsyncHttpUtil and then send the decision. The edit button instead fetches the
 * application detail and opens EditApplyActivity or a dialog for calling the admin. Outcomes are
 * written back into the message objects through updateMeasage or updateScheduleMessage, and
 * notifyDataSetChanged then redraws the list.
 */
package net.renleria.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import net.renleria.HomeActivity;
import net.renleria.MyLeagueActivity;
import net.renleria.MyTeamActivity;
import net.renleria.OtherUserActivity;
import net.renleria.R;
import net.renleria.admin.TeamsActivity;
import net.renleria.db.UserFriend;
import net.renleria.fragment.ConversationFragment;
import net.renleria.live.AuthManegeAty;
import net.renleria.live.biz.UserBiz;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.messageManage.LeagueMessageActivity;
import net.renleria.model.BasketballMessage;
import net.renleria.model.HostUser;
import net.renleria.model.LeagueEntry;
import net.renleria.teamjoinleague.ApplyDetailActivity;
import net.renleria.teamjoinleague.EditApplyActivity;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.DynamicChange;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.OneMessageDialog;

public class LeagueMessageAdapter extends BaseAdapter {
    private LayoutInflater inflaters;
    private List<BasketballMessage> leagueMes;
    private Context context;
    /**
     * Image options for non-team senders; getView also uses them when the sender or its user type
     * is missing.
     */
    private DisplayImageOptions leagueOptions;
    /**
     * Image options used only when the sender's user type is "BASKETBALL_TEAM".
     */
    private DisplayImageOptions teamOptions;
    /**
     * Holds the nickname of whichever row was bound most recently; it is shared by all rows and
     * overwritten on each bind.
     */
    private String userNick;
    /**
     * Progress dialog for the edit flow; it is created in the edit click and dismissed in
     * getActionDetail's onFinish.
     */
    private CustomProgressDialog dialog;
    /**
     * Progress dialog for agree and deny requests. One field serves all rows, so a newer click
     * replaces the reference to an older dialog.
     */
    private CustomProgressDialog sAdapterDialog;
    /**
     * The four fields below are filled from the latest getActionDetail response and read when
     * building the EditApplyActivity intent or the call dialog.
     */
    private UserFriend teamAdmin;
    private SeasonTeam seasonTeam;
    private LeagueEntry leagueEntry;
    private List<SeasonTeamPlayer> seasonTeamPlayers;

    /**
     * Keeps the caller's list by reference, so later changes to it show after
     * notifyDataSetChanged. The two option sets differ only in their placeholder drawable. Both
     * cache in memory and on disk, and both decode with RGB_565 and in-sample scaling to reduce
     * bitmap memory.
     */
    public LeagueMessageAdapter(Context context, List<BasketballMessage> leagueMes) {
        this.inflaters = LayoutInflater.from(context);
        this.leagueMes = leagueMes;
        this.context = context;
        teamOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.team_default)
                .showImageOnFail(R.drawable.team_default)
                .showImageForEmptyUri(R.drawable.team_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        leagueOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.league_default)
                .showImageOnFail(R.drawable.league_default)
                .showImageForEmptyUri(R.drawable.league_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Reads the shared list directly, so the count follows any change the caller or updateMeasage
     * makes to it.
     */
    @Override
    public int getCount() {

        return leagueMes.size();
    }

    @Override
    public Object getItem(int i) {

        return leagueMes.get(i);
    }

    /**
     * The row position doubles as its id, so ids are not stable if the list is reordered.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reuses recycled rows through a ViewHolder stored in the view tag. Because a row can be
     * rebound to a message of another type, each branch below must reset every listener, colour
     * and visibility it touches; otherwise the previous message's state would leak into the row.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final BasketballMessage basketballMessage = leagueMes.get(position);
        ViewHolder viewHolder;
        if (view == null) {
            view = inflaters.inflate(R.layout.league_message_item, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.user_nick = (TextView) view.findViewById(R.id.user_nick);
            viewHolder.dybanyc_time = (TextView) view.findViewById(R.id.dybanyc_time);
            viewHolder.message_info = (TextView) view.findViewById(R.id.message_info);
            viewHolder.deal_stype = (TextView) view.findViewById(R.id.deal_stype);
            viewHolder.ll_league_deal = (LinearLayout) view.findViewById(R.id.ll_league_deal);
            viewHolder.league_message_item = (LinearLayout) view.findViewById(R.id.league_message_item);
            viewHolder.iv_league_deal_confirm = (LinearLayout) view.findViewById(R.id.iv_league_deal_confirm);// 同意
            viewHolder.iv_team_deal_deny = (LinearLayout) view.findViewById(R.id.iv_team_deal_deny);// 拒绝
            viewHolder.iv_league_deal_confirm_btn = (Button) view.findViewById(R.id.iv_league_deal_confirm_btn);//同意按钮
            viewHolder.iv_team_deal_deny_btn = (Button) view.findViewById(R.id.iv_team_deal_deny_btn);
            viewHolder.host_user_icon = (CircleImageView) view.findViewById(R.id.host_user_icon);//发送人头像
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // hostUser is captured as final because the click listeners below read it after getView
        // returns.
        final HostUser hostUser = basketballMessage.getHostUser();
        // A known sender type loads the prefixed head path; a null head path leaves only the
        // prefix, so the library shows the fail placeholder. Team senders get the team drawable
        // and all other types get the league drawable.
        if(hostUser!=null&&(hostUser.getUserType()!=null)){//判断头像
            if(hostUser.getUserType().equals("BASKETBALL_TEAM")){
                ImageLoader.getInstance().displayImage(
                        "http://www.hoops.example/140_" +
                                (hostUser.getHeadPath()!=null?hostUser.getHeadPath():""),
                        viewHolder.host_user_icon,
                        teamOptions);
            }else{
                ImageLoader.getInstance().displayImage(
                        "http://www.hoops.example/140_" +
                                (hostUser.getHeadPath()!=null?hostUser.getHeadPath():""),
                        viewHolder.host_user_icon,
                        leagueOptions);
            }
        }else{
            // With a null URI the library shows the showImageForEmptyUri drawable, here the league
            // default.
            ImageLoader.getInstance().displayImage(null, viewHolder.host_user_icon, leagueOptions);
        }
        // The tap is routed by action type, and every comparison calls equals on getActionType(),
        // so a message reaching this point needs a non-null action type.
        viewHolder.league_message_item.setOnClickListener(new View.OnClickListener() {//判断点击类型
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // Both application types open ApplyDetailActivity for a result with DEALMESSAGE,
                // which is why context must be an Activity. The row position and message id travel
                // as strings, so the returned result can point back to this row.
                if(basketballMessage.getActionType().equals(LeagueMessageActivity.LLATAIL)){//跳转到申请人详情
                    intent.setClass(context,ApplyDetailActivity.class);
                    intent.putExtra("isDeal",basketballMessage.getIsDealed());
                    intent.putExtra("baseketballMessageId",""+basketballMessage.getBasketballMessageId());
                    intent.putExtra("selectPosition",""+position);
                    intent.putExtra("adminType","leagueAdmin");
                    ((Activity)context).startActivityForResult(intent,LeagueMessageActivity.DEALMESSAGE);

                }else if(basketballMessage.getActionType().equals(LeagueMessageActivity.LTATAIL)){//跳转到申请球队
                    // Same screen as the branch above but in team-admin mode, with the league id
                    // from extraId1 added.
                    intent.setClass(context,ApplyDetailActivity.class);
                    intent.putExtra("isDeal",basketballMessage.getIsDealed());
                    intent.putExtra("baseketballMessageId",""+basketballMessage.getBasketballMessageId());
                    intent.putExtra("selectPosition",""+position);
                    intent.putExtra("adminType","teamAdmin");
                    intent.putExtra("leagueId",""+basketballMessage.getExtraId1());
                    ((Activity)context).startActivityForResult(intent,LeagueMessageActivity.DEALMESSAGE);

                }else if(basketballMessage.getActionType().equals(LeagueMessageActivity.LLAPAILT)){//跳转到参赛球队列表
                    // extraId1 goes through intValue() and then becomes a Long extra, matching the
                    // Long type TeamsActivity receives for leagueId.
                    intent.setClass(context, TeamsActivity.class);
                    intent.putExtra("leagueId", Long.valueOf(basketballMessage.getExtraId1().intValue()));
                    context.startActivity(intent);
                }else if(basketballMessage.getActionType().equals(LeagueMessageActivity.LLAPAAILT)){//跳转到用户主页
                    // This action type opens the user page of extraId3 rather than the sender's
                    // page.
                    intent.setClass(context, OtherUserActivity.class);
                    intent.putExtra("userId", Long.valueOf(basketballMessage.getExtraId3().intValue()));
                    intent.putExtra("have",true);
                    context.startActivity(intent);
                }else if(basketballMessage.getActionType().equals(LeagueMessageActivity.LLALAF)){//不跳转

                }else if(basketballMessage.getActionType().equals(LeagueMessageActivity.LLAUGAIVA)){
                    // AuthManegeAty builds its own intent from extraId1.
                    Intent i=AuthManegeAty.newIntent(context,(long) basketballMessage.getExtraId1().intValue());
                    context.startActivity(i);
                }else {
                    // Every other action type opens the sender's page by user type: a league page,
                    // a team page or a user page. Any exception thrown here, such as one from a
                    // null sender or user type, is only printed, and the tap then does nothing.
                    try {
                        if(hostUser.getUserType().equals("BASKETBALL")){
                            intent.setClass(context,MyLeagueActivity.class);
                            intent.putExtra("leagueId",Long.valueOf(hostUser.getUserId()));
                            intent.putExtra("isff", true);
                        }else if(hostUser.getUserType().equals("BASKETBALL_TEAM")){
                            intent.setClass(context,MyTeamActivity.class);
                            intent.putExtra("teamId",""+hostUser.getUserId());
                            intent.putExtra("isff", true);
                        }else{
                            intent.setClass(context,OtherUserActivity.class);
                            intent.putExtra("userId",hostUser.getUserId());
                            intent.putExtra("userName",hostUser.getUserName());
                            intent.putExtra("have",true);
                        }
                        context.startActivity(intent);
                        if (basketballMessage.getIsReaded() || (basketballMessage.getActionType().equals(LeagueMessageActivity.LLATAIL)) || (basketballMessage.getActionType().equals(LeagueMessageActivity.LTATAIL)) || basketballMessage.getActionType().equals(LeagueMessageActivity.LLAPAAILT)) {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        // Clear the listener and clickable flag first so a recycled row does not keep the nickname
        // handler of its previous message.
        viewHolder.user_nick.setOnClickListener(null);
        viewHolder.user_nick.setClickable(false);
        // All spaces are stripped from the shown name; for example "Lee  Ann" displays as
        // "LeeAnn".
        if(hostUser != null){//发送人昵称
            userNick=hostUser.getUserName();
            viewHolder.user_nick.setText(userNick.replaceAll(" ", ""));
            // DynamicChange formats the message time for display; a missing time falls back to the
            // just_now string.
            if(basketballMessage.getTime()!=null){
                DynamicChange dc=new DynamicChange(context,basketballMessage.getTime());
                String changeMatchTime=dc.changeMatchTime();
                viewHolder.dybanyc_time.setText(changeMatchTime);
            }else{
                viewHolder.dybanyc_time.setText(R.string.just_now);
            }
            // The nickname handler compares with the constant first, so a null user type falls
            // through to OtherUserActivity instead of throwing.
            if(!basketballMessage.getActionType().equals(LeagueMessageActivity.LLALAF)) {
                viewHolder.user_nick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        if ("BASKETBALL".equals(hostUser.getUserType())) {
                            intent.setClass(context, MyLeagueActivity.class);
                            intent.putExtra("leagueId", Long.valueOf(hostUser.getUserId()));
                            intent.putExtra("isff", true);
                        } else if ("BASKETBALL_TEAM".equals(hostUser.getUserType())) {
                            intent.setClass(context, MyTeamActivity.class);
                            intent.putExtra("teamId", "" + hostUser.getUserId());
                            intent.putExtra("isff", true);
                        } else {
                            intent.setClass(context, OtherUserActivity.class);
                            intent.putExtra("userId", hostUser.getUserId());
                            intent.putExtra("userName", hostUser.getUserName());
                            intent.putExtra("have", true);
                        }
                        context.startActivity(intent);
                        if (basketballMessage.getIsReaded() || (basketballMessage.getActionType().equals(LeagueMessageActivity.LLATAIL)) || (basketballMessage.getActionType().equals(LeagueMessageActivity.LTATAIL)) || basketballMessage.getActionType().equals(LeagueMessageActivity.LLAPAAILT)) {
                            return;
                        }

                    }
                });
            }
        }

        // The deal label shows the result, or is cleared when there is none.
        if(basketballMessage.getDealResult() != null){
            // The deal result is the label that updateMeasage writes, for example "已同意" (agreed)
            // after a successful agree.
            viewHolder.deal_stype.setText(basketballMessage.getDealResult());//处理状态
        }else{
            viewHolder.deal_stype.setText("");
        }

        // League-admin applications: agree only. The deny layout is hidden because a recycled row
        // may have shown it for another type.
        if(basketballMessage.getActionType().equals(LeagueMessageActivity.LLATAIL)){
            /**联赛管理员申请**/
            viewHolder.iv_team_deal_deny.setVisibility(View.GONE);
            // Undealt rows get the active colours and a visible button labelled "同意" (agree);
            // dealt rows take the greyed branch below.
            if(!basketballMessage.getIsDealed()){//判断是否处理
                viewHolder.user_nick.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
                viewHolder.message_info.setTextColor(context.getResources().getColor(R.color.text_gray));

                viewHolder.ll_league_deal.setVisibility(View.VISIBLE);//显示按钮
                viewHolder.iv_league_deal_confirm_btn.setText("同意");
                // One listener is attached to the container, the inner layout and the button, so a
                // tap on any of them sends the agree request.
                View.OnClickListener l= new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sAdapterDialog = CustomProgressDialog.createDialog(context, true);
                        sAdapterDialog.show();
                        // AsyncHttpUtil reports through a single static listener slot. The slot
                        // must be set before doDealLeagueMessage runs, and a later click on any
                        // row replaces it.
                        AsyncHttpUtil.requestDealLinstener=new AsyncHttpUtil.RequestDealLinstener() {
                            @Override
                            public void onSuccess(String responseString) {
                                if (sAdapterDialog != null) {
                                    sAdapterDialog.dismiss();
                                }
                                // Success marks the message locally as dealt and read, with the
                                // label "已同意".
                                updateMeasage(basketballMessage,"已同意");
                            }

                            @Override
                            public void onFail(String responseString,int status) {
                                if(sAdapterDialog != null){
                                    sAdapterDialog.dismiss();
                                }
                                // A non-empty failure body is parsed for its "message" field and
                                // shown as a toast. Status -1 marks the row "已处理" (handled) and -2
                                // marks it "已同意", so in those cases the row stops offering the
                                // buttons. An empty body shows the timeout toast instead.
                                if (responseString != null && !responseString.equals("")) {
                                    if(status==-1){
                                        updateMeasage(basketballMessage,"已处理");
                                    }
                                    if(status==-2){
                                        updateMeasage(basketballMessage,"已同意");
                                    }
                                    ToastUtil.makeShortText(context, JSON.parseObject(responseString).getString("message"));
                                }else{
                                    ToastUtil.serverTimeOut(context);
                                }
                            }

                            // Dismisses the dialog again when the request finishes, whatever the
                            // outcome.
                            @Override
                            public void onFinish() {
                                if (sAdapterDialog != null) {
                                    sAdapterDialog.dismiss();
                                }
                            }
                        };
                        // The message id is sent as a string together with the "agree" decision.
                        AsyncHttpUtil.doDealLeagueMessage(""+basketballMessage.getBasketballMessageId(),"agree");

                    }
                };
                viewHolder.ll_league_deal.setOnClickListener(l);
                viewHolder.iv_league_deal_confirm.setOnClickListener(l);
                viewHolder.iv_league_deal_confirm_btn.setOnClickListener(l);

            }else{
                // Dealt rows use the grey colour for both texts and hide the button bar.
                viewHolder.user_nick.setTextColor(context.getResources().getColor(R.color.text_head2));
                viewHolder.message_info.setTextColor(context.getResources().getColor(R.color.text_head2));
                viewHolder.ll_league_deal.setVisibility(View.GONE);//隐藏按钮
            }
        }else if(basketballMessage.getActionType().equals(LeagueMessageActivity.LTATAIL)){
            /**联赛球队申请**/
            viewHolder.iv_team_deal_deny.setVisibility(View.GONE);
            // Team applications: the button is relabelled "编辑" (edit) and leads to the edit flow
            // instead of sending a decision.
            if(!basketballMessage.getIsDealed()){//判断是否处理
                viewHolder.user_nick.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
                viewHolder.message_info.setTextColor(context.getResources().getColor(R.color.text_gray));
                viewHolder.ll_league_deal.setVisibility(View.VISIBLE);//显示按钮
                viewHolder.iv_league_deal_confirm_btn.setText("编辑");
                View.OnClickListener l= new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//跳转到申请界面
                        // The dialog stays up until getActionDetail's onFinish dismisses it.
                        dialog = CustomProgressDialog.createDialog(context, true);
                        dialog.show();
                        getActionDetail(basketballMessage, ""+basketballMessage.getBasketballMessageId());
                    }
                };
                viewHolder.ll_league_deal.setOnClickListener(l);
                viewHolder.iv_league_deal_confirm.setOnClickListener(l);
                viewHolder.iv_league_deal_confirm_btn.setOnClickListener(l);

            }else{
                // As with the branch above, a dealt team application is greyed out and loses its
                // buttons.
                viewHolder.user_nick.setTextColor(context.getResources().getColor(R.color.text_head2));
                viewHolder.message_info.setTextColor(context.getResources().getColor(R.color.text_head2));
                viewHolder.ll_league_deal.setVisibility(View.GONE);//隐藏按钮
            }
        }else {
            /**新加入界面**/
            if (basketballMessage.getActionType().equals(LeagueMessageActivity.LLAPAILT) || basketballMessage.getActionType().equals(LeagueMessageActivity.LLAPAAILT)) {
                // The two entry notices each offer both agree and deny while undealt.
                if (!basketballMessage.getIsDealed()) {//判断是否处理
                    viewHolder.user_nick.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
                    viewHolder.message_info.setTextColor(context.getResources().getColor(R.color.text_gray));

                    viewHolder.ll_league_deal.setVisibility(View.VISIBLE);//显示按钮
                    viewHolder.iv_team_deal_deny.setVisibility(View.VISIBLE);//显示拒绝按钮
                    viewHolder.iv_league_deal_confirm_btn.setText("同意");
                    // The container is made unclickable here, unlike the two branches above, so
                    // only the inner layouts and buttons react; a recycled row could otherwise
                    // keep an agree listener on the container from an earlier binding.
                    viewHolder.ll_league_deal.setOnClickListener(null);
                    viewHolder.ll_league_deal.setClickable(false);
                    View.OnClickListener l = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same agree flow as the league-admin branch, repeated for these two
                            // action types.
                            sAdapterDialog = CustomProgressDialog.createDialog(context, true);
                            sAdapterDialog.show();
                            AsyncHttpUtil.requestDealLinstener = new AsyncHttpUtil.RequestDealLinstener() {
                                @Override
                                public void onSuccess(String responseString) {
                                    if (sAdapterDialog != null) {
                                        sAdapterDialog.dismiss();
                                    }
                                    updateMeasage(basketballMessage, "已同意");
                                }

                                @Override
                                public void onFail(String responseString, int status) {
                                    if (sAdapterDialog != null) {
                                        sAdapterDialog.dismiss();
                                    }
                                    if (responseString != null && !responseString.equals("")) {
                                        if (status == -1) {
                                            updateMeasage(basketballMessage, "已处理");
                                        }
                                        if (status == -2) {
                                            updateMeasage(basketballMessage, "已同意");
                                        }
                                        ToastUtil.makeShortText(context, JSON.parseObject(responseString).getString("message"));
                                    } else {
                                        ToastUtil.serverTimeOut(context);
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    if (sAdapterDialog != null) {
                                        sAdapterDialog.dismiss();
                                    }
                                }
                            };
                            AsyncHttpUtil.doDealLeagueMessage("" + basketballMessage.getBasketballMessageId(), "agree");

                        }
                    };
                    // Deny follows the same pattern but labels success "已拒绝" (refused). Its
                    // failure statuses map exactly as in agree, so a -2 still writes "已同意".
                    View.OnClickListener denyl = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {//拒绝申请
                            sAdapterDialog = CustomProgressDialog.createDialog(context, true);
                            sAdapterDialog.show();
                            AsyncHttpUtil.requestDealLinstener = new AsyncHttpUtil.RequestDealLinstener() {
                                @Override
                                public void onSuccess(String responseString) {
                                    if (sAdapterDialog != null) {
                                        sAdapterDialog.dismiss();
                                    }
                                    updateMeasage(basketballMessage, "已拒绝");
                                }

                                @Override
                                public void onFail(String responseString, int status) {
                                    if (sAdapterDialog != null) {
                                        sAdapterDialog.dismiss();
                                    }
                                    if (responseString != null && !responseString.equals("")) {
                                        if (status == -1) {
                                            updateMeasage(basketballMessage, "已处理");
                                        }
                                        if (status == -2) {
                                            updateMeasage(basketballMessage, "已同意");
                                        }
                                        ToastUtil.makeShortText(context, JSON.parseObject(responseString).getString("message"));
                                    } else {
                                        ToastUtil.serverTimeOut(context);
                                    }

                                }

                                @Override
                                public void onFinish() {
                                    if (sAdapterDialog != null) {
                                        sAdapterDialog.dismiss();
                                    }
                                }
                            };
                            // Same request as agree, with the decision "deny".
                            AsyncHttpUtil.doDealLeagueMessage("" + basketballMessage.getBasketballMessageId(), "deny");

                        }
                    };
                    // The confirm and deny targets each get their listener on both the layout and
                    // the button inside it.
                    viewHolder.iv_league_deal_confirm.setOnClickListener(l);//点击事件
                    viewHolder.iv_team_deal_deny.setOnClickListener(denyl);//点击事件
                    viewHolder.iv_league_deal_confirm_btn.setOnClickListener(l);
                    viewHolder.iv_team_deal_deny_btn.setOnClickListener(denyl);
                } else {
                    // Once dealt, both colours turn grey and the button bar is hidden, as in the
                    // other application branches.
                    viewHolder.user_nick.setTextColor(context.getResources().getColor(R.color.text_head2));
                    viewHolder.message_info.setTextColor(context.getResources().getColor(R.color.text_head2));
                    viewHolder.ll_league_deal.setVisibility(View.GONE);//隐藏按钮
                }
            }else{
                /**其他**/
                viewHolder.ll_league_deal.setVisibility(View.GONE);//不显示按钮
                // Any other action type has no buttons and is coloured only by its read flag: grey
                // when read, active colours when unread.
                if(basketballMessage.getIsReaded()){//是否已读
                    viewHolder.user_nick.setTextColor(context.getResources().getColor(R.color.text_head2));
                    viewHolder.message_info.setTextColor(context.getResources().getColor(R.color.text_head2));
                }else{//未读
                    viewHolder.user_nick.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
                    viewHolder.message_info.setTextColor(context.getResources().getColor(R.color.text_gray));
                }
            }
        }
        // The content text is set after all branches, so every row type shows it.
        viewHolder.message_info.setText(basketballMessage.getContent());//通知

        return view;
    }

    /**
     * Updates only the local message object. The server change was already made by
     * doDealLeagueMessage, and this method marks the message dealt and read, stores the label,
     * redraws and lowers the unread dot count by one via UserBiz.
     */
    private void updateMeasage(BasketballMessage basketballMessage, String s) {
        basketballMessage.setIsDealed(true);
        basketballMessage.setIsReaded(true);
        basketballMessage.setDealResult(s);
        notifyDataSetChanged();
        UserBiz.reduceDotNum();
    }
    /**
     * Posts one flag named by items with value "1" for this message. When the server returns
     * status 1, only the "isDealed" item is mirrored locally before the redraw; any other item
     * just triggers the redraw.
     */
    private void updateScheduleMessage(final BasketballMessage basketballMessage,
                                       final String items) {
        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        params.put("basketballMessageId",""+basketballMessage.getBasketballMessageId());
        params.put("items",items);
        params.put("values","1");
        AsyncHttpUtil.post("https://www.hoops.example/m/message/basketballMessage/update", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                try {
                    // Any parse error, or a null result, is caught and printed, so the local
                    // message stays unchanged.
                    ResponseData data= JSON.parseObject(content.toString(),ResponseData.class);
                    if(data.getStatus()==1){
                        if(items.equals("isDealed")){
                            basketballMessage.setIsDealed(true);
                        }
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
            // Network failures are only printed; the row keeps its current state.
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                throwable.printStackTrace();
            }
        });

    }
    /**
     * 查询消息详情
     * param:["basketballMessageId"-消息ID]
     */
    private void getActionDetail(final BasketballMessage basketballMessage,String baseketballMessageId) {
        RequestParams params = new RequestParams();
        params.put("basketballMessageId", baseketballMessageId);
        Urls.wrapRequestWithCode(params);
        AsyncHttpUtil.post("https://www.hoops.example/m/message/basketballMessage/action", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String responseBody) {
                try {
                    ResponseData data= JSON.parseObject(responseBody.toString(),ResponseData.class);
                    String message=data.getMessage();
                    // messageObj is parsed before the status check, so the message text must be
                    // valid JSON even on failure; otherwise the catch below shows the timeout
                    // toast.
                    JSONObject messageObj = JSON.parseObject(message);
                    if (data.getStatus() == 1) {
                        teamAdmin = JSON.parseObject(messageObj.getString("teamAdmin"), UserFriend.class);
                        leagueEntry = JSON.parseObject(messageObj.getString("leagueEntry"), LeagueEntry.class);
                        seasonTeam = JSON.parseObject(messageObj.getString("seasonTeam"), SeasonTeam.class);
                        seasonTeamPlayers = JSON.parseArray(messageObj.getString("seasonTeamPlayers"), SeasonTeamPlayer.class);
                        // The conversation list and the home screen dot are refreshed as soon as
                        // the detail loads, before either branch runs.
                        ConversationFragment.tryToRefresh();//刷新联赛通知
                        HomeActivity.handle.initDot();
                        // A league entry in state "on" leads to the edit screen; any other state
                        // marks the message dealt on the server and offers to call the admin.
                        if (leagueEntry.getState().equals("on")) {
                            Intent intent=new Intent();
                            intent.setClass(context,EditApplyActivity.class);
                            intent.putExtra("seasonTeam",seasonTeam);
                            intent.putExtra("adminName",teamAdmin.getUserName());
                            intent.putExtra("adminNickName",teamAdmin.getUserNickName());
                            intent.putExtra("adminPhone",teamAdmin.getPhone());
                            intent.putExtra("userId",""+teamAdmin.getUserId());
                            intent.putExtra("leagueId",leagueEntry.getLeagueId());
                            intent.putExtra("userIcon",teamAdmin.getHeadPath() != null ?teamAdmin.getHeadPath():"");
                            ArrayList<String> selectPlayerId=new ArrayList<>();
                            // The selected player ids are sent as strings. A null player list
                            // instead marks the message dealt and shows a toast that the entry was
                            // cancelled or refused, and no screen opens.
                            if(seasonTeamPlayers!=null){
                                for(SeasonTeamPlayer stp:seasonTeamPlayers){
                                    selectPlayerId.add(stp.getUserId().toString());
                                }
                                intent.putStringArrayListExtra("selectPlayerId",selectPlayerId);//队员
                                LeagueMessageAdapter.this.context.startActivity(intent);
                            }else {
                                updateScheduleMessage(basketballMessage,"isDealed");
                                ToastUtil.makeShortText(context, "已取消报名或申请被拒绝");
                            }

                        } else {
                            // The message is marked dealt on the server before the dialog opens,
                            // so the user's choice in the dialog has no effect on that flag.
                            updateScheduleMessage(basketballMessage,"isDealed");
                            final OneMessageDialog onedialog =new OneMessageDialog(context,context.getString(R.string.league_entry_off)
                                    +teamAdmin.getPhone(),context.getString(R.string.to_call_leagueadmin),context.getString(R.string.text_negative));
                            onedialog.show();
                            onedialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {

                                @Override
                                public void sureBtnClick() {//拨打联系电话
                                    Intent callIntent = new Intent();
                                    callIntent.setAction(Intent.ACTION_CALL);
                                    callIntent.setData(Uri.parse("tel:" + teamAdmin.getPhone()));
                                    // ACTION_CALL throws SecurityException without the call-phone
                                    // permission; the same intent is then retried as ACTION_DIAL,
                                    // which only opens the dialer with the number filled in.
                                    try {
                                        context.startActivity(callIntent);
                                    } catch (SecurityException e) {
                                        callIntent.setAction(Intent.ACTION_DIAL);
                                        context.startActivity(callIntent);
                                    }

                                }

                                // Declining has no side effect here.
                                @Override
                                public void negativeClick() {

                                }
                            });
                        }
                    } else {//失败
                        // When the status is not 1, the inner "message" is shown unless it equals
                        // "exception", which shows nothing. An empty message shows the timeout
                        // toast.
                        if (message != null && !message.equals("")) {//判断信息是否有值
                            if(!JSON.parseObject(message).getString("message").equals("exception")){
                                ToastUtil.makeShortText(context, JSON.parseObject(message).getString("message"));
                            }
                        }else{
                            ToastUtil.serverTimeOut(context);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the response, including a null field in the
                    // success path, ends here and shows the timeout toast.
                    e.printStackTrace();
                    ToastUtil.serverTimeOut(context);//服务器出错
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Transport failures show the bad-network toast rather than the timeout one.
                throwable.printStackTrace();
                ToastUtil.badNetWork(context);//网络异常
            }

            @Override
            public void onFinish() {
                // Dismisses the dialog field set by the edit click; a newer edit click may have
                // replaced that reference.
                super.onFinish();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Caches the row's view lookups once per inflated view; getView stores it in the view tag and
     * reads it back for recycled rows.
     */
    class ViewHolder {
        private TextView user_nick;
        private TextView dybanyc_time;
        private TextView deal_stype;//处理状态
        private TextView message_info;
        private LinearLayout league_message_item;//item
        private LinearLayout ll_league_deal;//按钮布局
        private LinearLayout iv_league_deal_confirm;//同意
        private LinearLayout iv_team_deal_deny;//拒绝
        private Button iv_league_deal_confirm_btn;//同意按钮
        private Button iv_team_deal_deny_btn;//拒绝按钮
        private CircleImageView host_user_icon;

    }

}
