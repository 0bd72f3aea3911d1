/*
 * Binds a list of BasketballMessage items to list rows, each showing the sender's avatar, name,
 * relative time, content and any deal result, and opens a league, team or user screen on tap
 * depending on the sender's user type. Messages of four request action types get an agree/deny
 * bar. Tapping either side shows a progress dialog, stores a result callback in the static
 * AsyncHttpUtil.requestDealLinstener and sends the decision. That callback then calls
 * updateMeasage, which marks the message dealt and read and refreshes the list. Rows reuse views
 * through ViewHolder, so getView resets every listener, text, colour and visibility it sets for a
 * previous item.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import net.renleria.MyLeagueActivity;
import net.renleria.MyTeamActivity;
import net.renleria.OtherUserActivity;
import net.renleria.R;
import net.renleria.fragment.ConversationFragment;
import net.renleria.live.biz.UserBiz;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.messageManage.TeamMessageActivity;
import net.renleria.model.BasketballMessage;
import net.renleria.model.HostUser;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.DynamicChange;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;

public class TeamMessageAdapter extends BaseAdapter {
	/**
	 * Used for inflating, colours, toasts, dialogs and starting activities, so it must be able to
	 * start activities.
	 */
	private Context context;
	private LayoutInflater inflaters;
	/**
	 * Backing list, held by reference: getCount, getItem and getView read it directly, and
	 * updateMeasage changes its elements in place before refreshing.
	 */
	private List<BasketballMessage> teamMes;
	private DisplayImageOptions options;
	private DisplayImageOptions teamOptions;
	/**
	 * Only one dialog reference is kept, so a newer click replaces the one a pending callback will
	 * dismiss.
	 */
	private CustomProgressDialog sAdapterDialog;
	/**
	 * Holds the name of the last row that getView bound with a sender.
	 */
	private String userNick;


	public TeamMessageAdapter(Context context,List<BasketballMessage> teamMes){
		this.inflaters=LayoutInflater.from(context);
		this.teamMes=teamMes;
		this.context=context;

		// Avatar options for person senders; the head placeholder covers loading, failure and a
		// null or empty URI. IN_SAMPLE_INT and RGB_565 (two bytes per pixel instead of four) keep
		// decoded bitmaps small.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.head_default)
		.showImageOnFail(R.drawable.head_default)
		.showImageForEmptyUri(R.drawable.head_default)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565).build();

		// Same settings as options but with the team placeholder, used for league and team
		// senders.
		teamOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.team_default)
		.showImageOnFail(R.drawable.team_default)
		.showImageForEmptyUri(R.drawable.team_default)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	@Override
	public int getCount() {
		return teamMes.size();
	}

	@Override
	public Object getItem(int position) {
		return teamMes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		final BasketballMessage basketballMessage = teamMes.get(position);
		// A fresh row is inflated and its views looked up once; recycled rows get them back from
		// the tag.
		if(convertView==null){
			convertView=inflaters.inflate(R.layout.league_message_item, parent, false);
			holder=new ViewHolder();
			holder.user_nick=(TextView)convertView.findViewById(R.id.user_nick);
			holder.dybanyc_time=(TextView)convertView.findViewById(R.id.dybanyc_time);
			holder.message_info=(TextView)convertView.findViewById(R.id.message_info);
			holder.deal_stype=(TextView)convertView.findViewById(R.id.deal_stype);
			holder.ll_league_deal=(LinearLayout)convertView.findViewById(R.id.ll_league_deal);
			holder.league_message_item = (LinearLayout) convertView.findViewById(R.id.league_message_item);
			holder.iv_league_deal_confirm=(LinearLayout)convertView.findViewById(R.id.iv_league_deal_confirm);
			holder.iv_team_deal_deny=(LinearLayout)convertView.findViewById(R.id.iv_team_deal_deny);
			holder.iv_league_deal_confirm_btn=(Button)convertView.findViewById(R.id.iv_league_deal_confirm_btn);
			holder.iv_team_deal_deny_btn=(Button)convertView.findViewById(R.id.iv_team_deal_deny_btn);
			holder.host_user_icon=(CircleImageView)convertView.findViewById(R.id.host_user_icon);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}

		final HostUser hostUser=basketballMessage.getHostUser();
		// A null sender passes a null URI, so the loader shows the empty-URI head placeholder.
		// Otherwise a null head path becomes an empty suffix on the fixed prefix.
		if(hostUser == null){
			ImageLoader.getInstance().displayImage(null, holder.host_user_icon, options);
		}else if(hostUser.getUserType().equals("BASKETBALL") || hostUser.getUserType().equals("BASKETBALL_TEAM")){
			ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + (hostUser.getHeadPath()!=null? hostUser.getHeadPath():""), holder.host_user_icon, teamOptions);
		}else{
			ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + (hostUser.getHeadPath()!=null? hostUser.getHeadPath():""), holder.host_user_icon, options);
		}
		holder.league_message_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				// For the four request types the row opens the user whose id is in extraId3, not
				// the sender. Nothing opens when that id is null.
				if (basketballMessage.getActionType().equals(TeamMessageActivity.TTAPAILT) || basketballMessage.getActionType().equals(TeamMessageActivity.TTAPAAILTT)
						|| basketballMessage.getActionType().equals(TeamMessageActivity.TTAPAIT) || basketballMessage.getActionType().equals(TeamMessageActivity.TTAPAAIT)) {
					if (basketballMessage.getExtraId3() != null){
						// extraId3 goes through intValue before boxing, so the extra is a Long
						// built from an int, e.g. 42 becomes 42L.
						intent.putExtra("userId",Long.valueOf(basketballMessage.getExtraId3().intValue()));
						intent.setClass(context,OtherUserActivity.class);
						intent.putExtra("have",true);
						context.startActivity(intent);
					}
				}else {
					// Any exception thrown while building or starting the intent is caught and
					// printed, and no screen opens.
					try{
					if(hostUser.getUserType().equals("BASKETBALL")){
						intent.setClass(context,MyLeagueActivity.class);
						// League screens take a Long leagueId, while team screens take teamId as a
						// String, e.g. user id 7 gives "7".
						intent.putExtra("leagueId", Long.valueOf(hostUser.getUserId()));
						intent.putExtra("isff", true);
					} else if(hostUser.getUserType().equals("BASKETBALL_TEAM")){
						intent.setClass(context,MyTeamActivity.class);
						intent.putExtra("teamId", ""+hostUser.getUserId());
						intent.putExtra("isff", true);
					} else {
						intent.setClass(context,OtherUserActivity.class);
						intent.putExtra("userId", Long.valueOf(hostUser.getUserId()));
						intent.putExtra("userName", hostUser.getUserName());
						intent.putExtra("have",true);
					}
					context.startActivity(intent);}catch (Exception e){
						e.printStackTrace();
					}
				}
				if(!basketballMessage.getIsReaded() && !basketballMessage.getActionType().equals(TeamMessageActivity.TTAPIT) && !basketballMessage.getActionType().equals(TeamMessageActivity.TUPAITD) && basketballMessage.getActionType().equals(TeamMessageActivity.TUTBTA)){
				}
			}
		});
		// A recycled view may still have the previous item's name listener. Clearing it leaves the
		// name inert when this item has no sender.
		holder.user_nick.setOnClickListener(null);
		holder.user_nick.setClickable(false);
		if (hostUser != null) {
			userNick=hostUser.getUserName();
			// Every space is removed before display, e.g. "Red Hawks" shows as "RedHawks".
			holder.user_nick.setText(userNick.replaceAll(" ",""));
			// A null time shows the just-now string instead of a formatted relative time.
			if (basketballMessage.getTime() != null) {
				DynamicChange dc = new DynamicChange(context, basketballMessage.getTime());
				String changeMatchTime = dc.changeMatchTime();
				holder.dybanyc_time.setText(changeMatchTime);
			}else{
				holder.dybanyc_time.setText(R.string.just_now);
			}
			// Same routing by user type as the row tap, but with no request-type branch and no
			// exception guard.
			holder.user_nick.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent();
					if (hostUser.getUserType().equals("BASKETBALL")) {
						intent.setClass(context, MyLeagueActivity.class);
						intent.putExtra("leagueId", Long.valueOf(hostUser.getUserId()));
						intent.putExtra("isff", true);
					} else if (hostUser.getUserType().equals("BASKETBALL_TEAM")) {
						intent.setClass(context, MyTeamActivity.class);
						intent.putExtra("teamId", "" + hostUser.getUserId());
						intent.putExtra("isff", true);
					} else {
						intent.setClass(context, OtherUserActivity.class);
						intent.putExtra("userId", Long.valueOf(hostUser.getUserId()));
						intent.putExtra("userName", hostUser.getUserName());
						intent.putExtra("have", true);
					}
					context.startActivity(intent);
					if (!basketballMessage.getIsReaded() && !basketballMessage.getActionType().equals(TeamMessageActivity.TTAPIT) && !basketballMessage.getActionType().equals(TeamMessageActivity.TUPAITD) && basketballMessage.getActionType().equals(TeamMessageActivity.TUTBTA)) {
					}
				}
			});

		}
		// The result text is cleared when absent, so a recycled row does not keep the previous
		// item's result.
		if (basketballMessage.getDealResult() != null) {
			holder.deal_stype.setText(basketballMessage.getDealResult());
		} else {
			holder.deal_stype.setText("");
		}
		// All four request types are routed to dealFunction, which sets the colours and the deal
		// bar itself. Other types are coloured by read state, and their deal bar is hidden.
		if (basketballMessage.getActionType().equals(TeamMessageActivity.TTAPAILT)) {
			dealFunction(basketballMessage, holder);
		}else if (basketballMessage.getActionType().equals(TeamMessageActivity.TTAPAAILTT)){
			dealFunction(basketballMessage, holder);
		} else if(basketballMessage.getActionType().equals(TeamMessageActivity.TTAPAIT)){
			dealFunction(basketballMessage, holder);
		} else if(basketballMessage.getActionType().equals(TeamMessageActivity.TTAPAAIT)){
			dealFunction(basketballMessage, holder);
		} else {
			if (basketballMessage.getIsReaded()) {
				holder.user_nick.setTextColor(context.getResources().getColor(R.color.text_head2));
				holder.message_info.setTextColor(context.getResources().getColor(R.color.text_head2));
			} else {
				holder.user_nick.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
				holder.message_info.setTextColor(context.getResources().getColor(R.color.text_gray));
			}
			holder.ll_league_deal.setVisibility(View.GONE);
		}
		// Content is set last, after the colours chosen above.
		holder.message_info.setText(basketballMessage.getContent());

		return convertView;
	}
	/**
	 * Inner, not static, but it uses nothing from the adapter; it caches the row's child views in
	 * the row's tag.
	 */
	class ViewHolder{
		private TextView user_nick;
		private TextView dybanyc_time;
		private Button iv_league_deal_confirm_btn;
		private Button iv_team_deal_deny_btn;
		private LinearLayout iv_league_deal_confirm;
		private LinearLayout iv_team_deal_deny;
		private TextView message_info;
		private TextView deal_stype;
		private LinearLayout ll_league_deal;
		private LinearLayout league_message_item;
		private CircleImageView host_user_icon;
	}
	/**
	 * An undealt message gets dark text, a visible deal bar and fresh agree/deny listeners. A
	 * dealt one gets grey text and a hidden bar, so after updateMeasage refreshes the list the bar
	 * disappears.
	 */
	private void dealFunction(final BasketballMessage basketballMessage, ViewHolder holder) {
		if(!basketballMessage.getIsDealed()){
			holder.user_nick.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
			holder.message_info.setTextColor(context.getResources().getColor(R.color.text_gray));
			holder.ll_league_deal.setVisibility(View.VISIBLE);
			holder.iv_team_deal_deny.setVisibility(View.VISIBLE);
			// Agree handler. The callback is assigned before the request is sent, and each click
			// replaces the stored callback, so the result is handled for the message clicked last.
			View.OnClickListener l=new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sAdapterDialog = CustomProgressDialog.createDialog(context,true);
					sAdapterDialog.show();
					AsyncHttpUtil.requestDealLinstener=new AsyncHttpUtil.RequestDealLinstener() {
						@Override
						public void onSuccess(String content) {
							if(sAdapterDialog!=null){
								sAdapterDialog.dismiss();
							}
							updateMeasage(basketballMessage, "已同意");
						}
						@Override
						public void onFail(String content,int where) {
							if(sAdapterDialog!=null){
								sAdapterDialog.dismiss();
							}
							// A null or empty body is treated as a timeout. Otherwise the body is
							// parsed as JSON and its message field is toasted. A where of -1 or -2
							// also updates the message locally with the matching result text.
							if(content == null || content.equals("")){
								ToastUtil.serverTimeOut(context);
							}else {
								if(where==-1){
									updateMeasage(basketballMessage, "已处理");
								}
								if(where==-2){
									updateMeasage(basketballMessage, "已同意");
								}
								ToastUtil.makeShortText(context,JSON.parseObject(content).getString("message"));}
						}

						@Override
						public void onFinish() {
							if(sAdapterDialog!=null){
								sAdapterDialog.dismiss();
							}
						}
					};
					AsyncHttpUtil.doDealLeagueMessage(basketballMessage.getBasketballMessageId()+"", "agree");
				}
			};
			// Deny handler; it matches the agree handler except for the success result text and
			// the "deny" decision string.
			View.OnClickListener denyl=new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sAdapterDialog = CustomProgressDialog.createDialog(context,true);
					sAdapterDialog.show();
					AsyncHttpUtil.requestDealLinstener=new AsyncHttpUtil.RequestDealLinstener() {
						@Override
						public void onSuccess(String content) {
							if(sAdapterDialog!=null){
								sAdapterDialog.dismiss();
							}
							updateMeasage(basketballMessage, "已拒绝");
						}
						@Override
						public void onFail(String content,int where) {
							if(sAdapterDialog!=null){
								sAdapterDialog.dismiss();
							}
							if(content == null || content.equals("")){
								ToastUtil.serverTimeOut(context);
							}else {
								if(where==-1){
									updateMeasage(basketballMessage, "已处理");
								}
								if(where==-2){
									updateMeasage(basketballMessage, "已同意");
								}
								ToastUtil.makeShortText(context,JSON.parseObject(content).getString("message"));}
						}

						@Override
						public void onFinish() {
							if(sAdapterDialog!=null){
								sAdapterDialog.dismiss();
							}
						}
					};
					AsyncHttpUtil.doDealLeagueMessage(basketballMessage.getBasketballMessageId()+"", "deny");
				}
			};
			// The same two handlers go on both the containers and their inner buttons, so a tap on
			// either area sends the decision.
			holder.iv_league_deal_confirm.setOnClickListener(l);
			holder.iv_team_deal_deny.setOnClickListener(denyl);
			holder.iv_league_deal_confirm_btn.setOnClickListener(l);
			holder.iv_team_deal_deny_btn.setOnClickListener(denyl);

		}else {
			holder.user_nick.setTextColor(context.getResources().getColor(R.color.text_head2));
			holder.message_info.setTextColor(context.getResources().getColor(R.color.text_head2));
			holder.ll_league_deal.setVisibility(View.GONE);
		}
	}

	/**
	 * Changes the shared list element in place, so the row keeps the new state on later rebinds
	 * without a reload. It then redraws through notifyDataSetChanged and lowers the unread dot
	 * count once per call.
	 */
	private void updateMeasage(
			BasketballMessage basketballMessage,String dealResult) {
		basketballMessage.setIsDealed(true);
		basketballMessage.setIsReaded(true);
		basketballMessage.setDealResult(dealResult);
		notifyDataSetChanged();
		UserBiz.reduceDotNum();
	}

	/**
	 * Posts an isReaded=1 update for one message by id, with the parameters from
	 * Urls.wrapRequestWithCode added first.
	 */
	private void updateScheduleMessage(final BasketballMessage basketballMessage){
		RequestParams params=new RequestParams();
		Urls.wrapRequestWithCode(params);
		params.put("basketballMessageId", ""+basketballMessage.getBasketballMessageId());
		params.put("items", "isReaded");
		params.put("values","1");
		AsyncHttpUtil.post("http://www.sportsapp.example/m/message/basketballMessage/update",params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String content) {
				try {
					ResponseData data = JSON.parseObject(content.toString(),ResponseData.class);
					// Only status 1 marks the message read locally, lowers the dot count and asks
					// the conversation list to refresh. Any parse error is swallowed and leaves
					// the state unchanged.
					if(data.getStatus()==1){
						basketballMessage.setIsReaded(true);
						notifyDataSetChanged();
						UserBiz.reduceDotNum();
						ConversationFragment.tryToRefresh();
					}
				}catch (Exception e){}
			}

			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
				// A failed request is only printed; the message stays unread locally.
				throwable.printStackTrace();
			}
		});
	}

}
