/*
 * Builds a menu-style list from four parallel lists, one entry per row: an optional bitmap, a
 * title, a message and an optional text color. Every add method appends to all four lists and
 * Clear empties all four, so index i always describes row i. getView inflates a fresh view each
 * time. It uses the spacer layout for the title "space", shows a red dot on the settings row
 * depending on a stored flag, and wraps a row in a divider layout when the following row is also a
 * real item.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.renleria.R;

public class MeListAdapter extends BaseAdapter {

    /**
     * Null in these lists marks a missing image, message or color for that row.
     */
    private ArrayList<Bitmap> Images = new ArrayList<>();
    private ArrayList<Integer> Colors = new ArrayList<>();
    private ArrayList<String> Titles = new ArrayList<>();
    private ArrayList<String> Messages = new ArrayList<>();
    private Context context;

    public MeListAdapter(Context context) {
        this.context = context;
    }

    public void Clear(){
        Images.clear();
        Titles.clear();
        Messages.clear();
        Colors.clear();
    }

    @Override
    public int getCount() {
        return Titles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's bitmap, which is null for title-only rows and spacers.
        return Images.get(position);
    }

    public void addItem(Bitmap image, String title, String message) {
        Images.add(image);
        Titles.add(title);
        Messages.add(message);
        // A null color leaves the layout's own text color on the row.
        Colors.add(null);
    }

    public void addItem(Bitmap image, String title, String message, int color) {
        Images.add(image);
        Titles.add(title);
        Messages.add(message);
        Colors.add(color);
    }

    public void addItem(Bitmap image, String title) {
        Images.add(image);
        Titles.add(title);
        Messages.add(null);
        Colors.add(null);
    }

    public void addItem(String title) {
        Images.add(null);
        Titles.add(title);
        Messages.add(null);
        Colors.add(null);
    }

    /**
     * A spacer is encoded only by its title. getView treats any row titled "space" as a spacer.
     */
    public void addSpace() {
        Images.add(null);
        Titles.add("space");
        Messages.add(null);
        Colors.add(null);
    }

    public String getTitle(int position){
        return Titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is never reused: every call inflates new views.
        if (!Titles.get(position).equals("space")) {
            convertView = LayoutInflater.from(context).inflate(R.layout.me_list_item, null);
            ImageView pi = (ImageView) convertView.findViewById(R.id.profile_image);
            if(Titles.get(position).equals(context.getString(R.string.label_settings))){
                // For the settings row, is_update_ignored is read from the update_availability
                // preferences with a default of 1. Only a stored 0 shows the red dot, so a missing
                // value hides it.
                int isUpdateIgnored = context.getSharedPreferences("update_availability", Context.MODE_PRIVATE).getInt("is_update_ignored", 1);
                ImageView redDot = (ImageView) convertView.findViewById(R.id.reddot);
                if(isUpdateIgnored == 0){
                    redDot.setVisibility(View.VISIBLE);
                }
                else{
                    redDot.setVisibility(View.GONE);
                }
            }
            Bitmap btm = Images.get(position);
            if (btm == null) {
                // INVISIBLE rather than GONE keeps the space the icon would take.
                pi.setVisibility(View.INVISIBLE);
            } else {
                pi.setImageBitmap(btm);
            }
            TextView pn = (TextView) convertView.findViewById(R.id.profile_name);
            Integer color = Colors.get(position);
            if(color!= null){
                pn.setTextColor(color);
            }
            pn.setText(Titles.get(position));
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.me_list_space, null);
        }
        // Wrap the row in a divider layout when neither it nor the next row is a space
        if (position < (getCount() - 1) && !Titles.get(position).equals("space") && !Titles.get(position + 1).equals("space")) {
            // For titles A, B, space, C: A is wrapped because B follows it. B is not, because a
            // spacer follows. C is last and is not wrapped. The position < getCount() - 1 test
            // keeps position + 1 in range.
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_and_divider, null);
            // The row goes into the wrapper's first child, which this cast requires to be a
            // LinearLayout in item_and_divider.
            LinearLayout l = (LinearLayout) layout.getChildAt(0);
            l.addView(convertView);
            convertView = layout;
        }
        return convertView;
    }
}
