/*
 * Builds a settings-style list from rows appended one at a time. Each row sits at the same index
 * in three parallel lists of title, message and text color, and a separate set marks the indices
 * whose message is an image path. Callers fill the adapter through the add methods, may rewrite a
 * message with setMsg, and then call notifyChanged so the list redraws. getView picks one of four
 * layouts: the literal title "space" gives a blank spacer, the logout title gives a centered
 * label, marked rows give a circular image that opens a picture preview, and the rest give a title
 * with an optional message. Ordinary rows are wrapped in a divider layout unless they are last or
 * touch a spacer.
 */
package net.renleria.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeSet;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.common.App;
import net.renleria.view.CircleImageView;
import net.renleria.view.bigpicture.PicturePreviewActivity;

public class SettingListAdapter extends BaseAdapter 
{
	
	/**
	 * Colors, Titles and Messages must grow and shrink together: each add method appends exactly
	 * one entry to all three, so a position indexes the same row in every list. A null color keeps
	 * the layout's default text color.
	 */
	private ArrayList<Integer> Colors = new ArrayList<Integer>();
	private ArrayList<String> Titles = new ArrayList<String>();
	private ArrayList<String> Messages = new ArrayList<String>();
	/**
	 * Holds the absolute positions of image rows, so the lists stay consistent only because the
	 * shown methods append rows or clear them all.
	 */
	private TreeSet<Integer> MessagesIsUrl = new TreeSet<Integer>();
	private Context 
	context;
	public int getCount() {
		return Titles.size();
	}

	public Object getItem(int position) {
		return Titles.get(position);
	}
	public SettingListAdapter(Context context)
	{
		this.context = context;
	}
	
	public void addMsgItem(String Title, String Message, int color)
	{
		Titles.add(Title);
		Messages.add(Message);
		Colors.add(color);
	}
	public void addImgItem(String Title, String Message_url, int color)
	{
		// Records the index the new row is about to take: with three rows already present,
		// Titles.size() is 3, which becomes this row's position.
		MessagesIsUrl.add(Titles.size());
		Titles.add(Title);
		Messages.add(Message_url);
		Colors.add(color);
	}
	public void addItem(String Title)
	{
		Titles.add(Title);
		Messages.add(null);
		Colors.add(null);
	}
	public void addItem(String Title, int color)
	{
		Titles.add(Title);
		Messages.add(null);
		Colors.add(color);
	}
	public void addSpace()
	{
		// The literal title "space" is the sentinel getView checks for, so any row added with that
		// title also renders as a spacer.
		Titles.add("space");
		Messages.add(null);
		Colors.add(null);
	}

	public void clear()
	{
		Colors.clear();
		MessagesIsUrl.clear();
		Titles.clear();
		Messages.clear();
	}
    public void notifyChanged()
    {
        this.notifyDataSetChanged();
    }
	public String getTitle(int index)
	{
		return Titles.get(index);
	}
	/**
	 * Every row reports id 0, so rows cannot be told apart by id.
	 */
	public long getItemId(int position) {
		return 0;
	}
    public void setMsg(int pos,String msg){
        Messages.set(pos,msg);
    }
	@SuppressLint("ViewHolder")
    public View getView(final int position, View convertView, ViewGroup parent) 
	{
		// convertView is not reused: each call inflates a fresh layout, so a view built for one of
		// the four row shapes is never bound to another shape.
		View rv;
		//space类(竖直类)如果存在,则新建别的
		if(Titles.get(position).equals("space"))
		{
			LayoutInflater mInflater = LayoutInflater.from(context);
			rv = mInflater.inflate(R.layout.me_list_space, null);
		}

		else if(Titles.get(position).equals(context.getString(R.string.menu_logout)))
		{

			View settview = null;
			LayoutInflater mInflater = LayoutInflater.from(context);
			settview = mInflater.inflate(R.layout.setting_item_center, null);
			TextView pn = (TextView) settview.findViewById(R.id.title);
			pn.setText(Titles.get(position));
			Integer color = Colors.get(position);
			if (color != null)
				pn.setTextColor(color);
			pn.setText(Titles.get(position));
			rv = settview;
		}else {
			View setview = null;
			if (MessagesIsUrl.contains(position)) {
				LayoutInflater mInflater = LayoutInflater.from(context);
				setview = mInflater.inflate(R.layout.settings_item_with_image,	null);
				CircleImageView	iv_portrait = (CircleImageView) setview.findViewById(R.id.iv_image);
                iv_portrait.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A path that is null or at most two characters after trimming, such as "
                        // ab ", counts as no image; the same test guards loading the portrait
                        // below.
                        if(Messages.get(position)==null||Messages.get(position).trim().length()<=2){
                            return;
                        }
                        Intent picIntent = new Intent(context,PicturePreviewActivity.class);

                        picIntent.putExtra("url","http://www.courtside.example/"+ Messages.get(position));
                        picIntent.putExtra("userid", AccountBiz.queryCurrentUserId());
                        if(Messages.get(position)!=null&&Messages.get(position).replaceAll(" ","").length()>0)
                            context.startActivity(picIntent);
                    }
                });
				if (Messages.get(position) != null&&Messages.get(position).trim().length()>2)
					App.LoadRenleriaPortrait(iv_portrait,AccountBiz.queryCurrentUserId(),Messages.get(position),0);
			}else{
                LayoutInflater mInflater = LayoutInflater.from(context);
                setview = mInflater.inflate(R.layout.settings_item_with_message, null);
                if(Titles.get(position).equals(context.getString(R.string.menu_check_update))){
                    SharedPreferences preferences = context.getSharedPreferences("app_needupdate",
                            context.MODE_PRIVATE);
                     // The red dot on the update row shows only when the stored flag is true; a
                     // missing preference reads as false.
                     boolean isUpdateIgnored = preferences.getBoolean("is_update_show", false);
                    ImageView reddot =(ImageView) setview.findViewById(R.id.reddot);
                     if(isUpdateIgnored){
                         reddot.setVisibility(View.VISIBLE);
                     }else{
                         reddot.setVisibility(View.GONE);
                     }

                }
                TextView pn =  (TextView)setview.findViewById(R.id.tv_message);
                if(Messages.get(position)!=null){
                    pn.setText(Messages.get(position));
                    pn.setVisibility(View.VISIBLE);
                }
            }
			TextView pn =  (TextView)setview.findViewById(R.id.tv_title);
			pn.setText(Titles.get(position));
			Integer color = Colors.get(position);
			if (color != null)
				pn.setTextColor(color);
			pn.setText(Titles.get(position));

			// Wraps the row in the divider layout only when another row follows and neither this
			// row nor the next is a spacer. With rows [A, B, space], A gets a divider, while B and
			// the spacer do not.
			if(position < getCount()-1 && ! Titles.get(position).equals("space") && ! Titles.get(position+1).equals("space")){
             RelativeLayout divider =      (RelativeLayout)         LayoutInflater.from(context).inflate(R.layout.item_and_divider, null);
                rv = divider;
                LinearLayout layout =(LinearLayout) divider.getChildAt(0);
                layout.addView(setview);

            }else {
                rv = setview;

            }
		}
		return rv;
	}
	
}
