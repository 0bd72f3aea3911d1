/*
 * Shows recommended leagues, one row per League, and reuses rows through a ViewHolder kept in the
 * view tag. Each bind sets the icon, the name and the recommend label, which only the first row
 * shows. It also attaches a click handler to the attention button that posts the league's page id
 * and reports failure with a toast. Images come from the shared ImageLoader, using one options
 * object built in the constructor.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.db.UserInfo;
import net.renleria.live.biz.UserBiz;
import net.renleria.live.db.League;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;

public class HomeRecommenAdapter extends BaseAdapter{

	private Context context;
	private List<League> leagues;
	private LayoutInflater inflater;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	
	private UserInfo user;
	
	public HomeRecommenAdapter(Context context,List<League> leagues,ListView listview) {
		this.context = context;
		this.leagues = leagues;
		inflater = LayoutInflater.from(context);
		
		// Shows the default logo while loading, on failure and for an empty URI, and caches images
		// in memory and on disk. RGB_565 stores two bytes per pixel instead of the four used by
		// ARGB_8888.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_logo_default)
		.showImageOnFail(R.drawable.ic_logo_default)
		.showImageForEmptyUri(R.drawable.ic_logo_default)
		.cacheInMemory(true).cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		imageLoader = ImageLoader.getInstance();
	}


	@Override
	public int getCount() {
		return leagues.size();
	}

	@Override
	public Object getItem(int position) {
		return leagues.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when no recycled view is offered; otherwise the holder from the
		// tag avoids repeated findViewById calls.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.recommend_list_item, null);
			holder = new ViewHolder();
			holder.leagueIcon = (CircleImageView)convertView.findViewById(R.id.league_icon);
			holder.leagueName = (TextView)convertView.findViewById(R.id.league_name);
			holder.home_recommend = (TextView)convertView.findViewById(R.id.home_recommend);
			holder.leagueAttentionBtn = (LinearLayout)convertView.findViewById(R.id.league_attention_btn);
			holder.static_image = (ImageView)convertView.findViewById(R.id.static_image);
			convertView.setTag(holder);
		}else{
			holder =(ViewHolder)convertView.getTag();
		}
		final League league  = leagues.get(position);
		// Both branches set the visibility because a recycled row may have last shown position 0.
		if(position == 0){
			holder.home_recommend.setVisibility(View.VISIBLE);
		}else{
			holder.home_recommend.setVisibility(View.GONE);
		}
		

		// A remote image is loaded only when the URL is non-null, not blank once spaces are
		// removed, and not the default logo path. Otherwise the local default is set, which also
		// replaces any image left on a recycled row.
		if(league.getEmblemUrl()!= null && league.getEmblemUrl().replaceAll(" ", "").length() > 0 && !league.getEmblemUrl().contains("default/default_logo.png")){
			imageLoader.displayImage("http://www.courtside.example/140_" + league.getEmblemUrl(),
					holder.leagueIcon,options);
		}else{
			holder.leagueIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_logo_default));
		}
		holder.leagueName.setText(league.getLeagueName().replaceAll(" ", ""));
		// A new listener is set on every bind so that it captures this row's league rather than
		// the one the recycled view last showed.
		holder.leagueAttentionBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				RequestParams params = new RequestParams();
				// The league's page id is sent as userId, so getPageId must be non-null here.
				params.put("userId", league.getPageId().toString());
				Urls.wrapRequestWithCode(params);
				AsyncHttpUtil.post("http://www.courtside.example/m/relation/addFriend", params, new TextHttpResponseHandler(){

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String responseBody) {
						try {
							// A status above zero counts as success. A status of zero or below, a
							// parse error or any other exception shows the failure toast.
							ResponseData data = JSON.parseObject(responseBody.toString(), ResponseData.class);
							if(data.getStatus() > 0){
								 if(UserBiz.addFriends(Long.valueOf(AccountBiz.queryCurrentUserId()))){
									
								};
							}else{
								ToastUtil.makeShortText(context, context.getString(R.string.addfriend_fail));
							}
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtil.makeShortText(context, context.getString(R.string.addfriend_fail));
						}
					}
					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseBody, Throwable error) {
						// Network and HTTP errors show the same failure toast as a rejected
						// request.
						ToastUtil.makeShortText(context, context.getString(R.string.addfriend_fail));
					}
				});
			}
		});
		return convertView;
	}
	
	/**
	 * Holds a row's child views so that getView looks each one up only once per inflated row.
	 */
	static class ViewHolder{
		CircleImageView leagueIcon;
		TextView leagueName;
		TextView home_recommend;
		LinearLayout leagueAttentionBtn;
		ImageView static_image;
	}
	

}
