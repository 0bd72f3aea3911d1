/*
 * Lists locations in four row kinds chosen by each PoiLocation's type code: an exit row, a site
 * row with name, distance and address, and two section titles with fixed text. getItemViewType
 * maps the code to one of the four types, which lets the list recycle rows by kind. getView builds
 * the row and its holder from the layout when no view is given, and otherwise reuses the holder
 * stored in the tag. Both paths fill the same fields from the location at that position. The
 * holder classes only hold TextView references.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import net.renleria.R;
import net.renleria.model.PoiLocation;

public class SiteAdapter extends BaseAdapter {

    public List<PoiLocation> locations;
    public Context context;

    /**
     * These constants are matched directly against PoiLocation.getType(), so they double as the
     * location type codes.
     */
    public final int TYPE_EXIT = 0;
    public final int TYPE_SITE = 1;
    public final int TYPE_EXISTING_TITLE = 2;
    public final int TYPE_NEARBY_TITLE = 3;
    public LayoutInflater inflater;

    public SiteAdapter(Context c, List<PoiLocation> locations) {
        this.context = c;
        this.locations = locations;
        this.inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Object getItem(int position) {
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay equal to the number of distinct values getItemViewType can return, so that
        // recycled views are matched to the right kind.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Any unknown location type is drawn as TYPE_NEARBY_TITLE.
        switch (locations.get(position).getType()) {
            case TYPE_EXIT:
                return TYPE_EXIT;
            case TYPE_SITE:
                return TYPE_SITE;
            case TYPE_EXISTING_TITLE:
                return TYPE_EXISTING_TITLE;
            case TYPE_NEARBY_TITLE:
                return TYPE_NEARBY_TITLE;
            default:
                return TYPE_NEARBY_TITLE;

        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // v starts as the recycled view; the branch below either fills that view's holder or
        // replaces v with a new row.
        View v = convertView;
        PoiLocation p = locations.get(position);

        if (convertView == null) {

            switch (getItemViewType(position)) {

                case TYPE_EXIT:

                    ExitViewHodler hodler = new ExitViewHodler();
                    // Inflated with no parent, so the root layout parameters from the XML are not
                    // applied.
                    v = inflater.inflate(R.layout.common_textview_listitem, null);
                    hodler.setLabel((TextView) v.findViewById(R.id.tv));
                    hodler.getLabel().setText(p.getName());
                    v.setTag(hodler);


                    break;

                case TYPE_SITE:

                    v = inflater.inflate(R.layout.site_item, null);
                    ViewHodler viewHodler = new ViewHodler();
                    viewHodler.setNameView((TextView) v.findViewById(R.id.site_name));
                    viewHodler.setDistanceView((TextView) v.findViewById(R.id.distance_value));
                    viewHodler.setAddressView((TextView) v.findViewById(R.id.descrption_value));
                    viewHodler.getNameView().setText(p.getName());
                    // The length of the integer part of the distance string picks the unit. For
                    // "999.4" the part is "999", three digits, so the text is "999.4m". For "1000"
                    // the part has four digits, so 1000/1000 gives 1.0, which is rounded half-up
                    // to two places as "1.00km".
                    if(p.getDistance().split("\\.")[0].length()>3){
                        // The string is parsed as a double, so getDistance must hold a number, or
                        // Double.valueOf throws NumberFormatException.
                        BigDecimal b = new BigDecimal((Double.valueOf(p.getDistance())/1000));
                        b=b.setScale(2, BigDecimal.ROUND_HALF_UP);//四舍五入
                        viewHodler.getDistanceView().setText(b.toString()+"km");
                    }
                    else
                    viewHodler.getDistanceView().setText(p.getDistance() + "m");
                    viewHodler.getAddressView().setText(p.getAddress());
                    v.setTag(viewHodler);
                    break;

                case TYPE_EXISTING_TITLE:

                    TitleViewHolder titleHolder=new TitleViewHolder();
                    v = inflater.inflate(R.layout.title_20, null);
                    titleHolder.setTitle(((TextView)v.findViewById(R.id.group_name)));
                    // The two title kinds share the title_20 layout and TitleViewHolder, and
                    // differ only in the fixed text they set.
                    titleHolder.getTitle().setText("已有地点");
                    v.setTag(titleHolder);
                    break;

                case TYPE_NEARBY_TITLE:


                    titleHolder=new TitleViewHolder();
                    v = inflater.inflate(R.layout.title_20, null);
                    titleHolder.setTitle(((TextView)v.findViewById(R.id.group_name)));
                    titleHolder.getTitle().setText("附近地点");
                    v.setTag(titleHolder);
                    break;
            }

        } else {

            // The recycled view's tag must hold the holder class for this row kind. This relies on
            // the list passing back only views of the same type, which getViewTypeCount allows.
            switch (getItemViewType(position)) {

                case TYPE_EXIT:
                    ExitViewHodler hodler = (ExitViewHodler) v.getTag();
                    hodler.getLabel().setText(p.getName());
                    break;

                case TYPE_SITE:
                    ViewHodler viewHodler = (ViewHodler) v.getTag();
                    viewHodler.getNameView().setText(p.getName());
                    // Same metre-or-kilometre rule as on the new-view path; a change to one must
                    // be made in both.
                    if(p.getDistance().split("\\.")[0].length()>3){

                        BigDecimal b = new BigDecimal((Double.valueOf(p.getDistance())/1000));
                        b=b.setScale(2, BigDecimal.ROUND_HALF_UP);//四舍五入
                        viewHodler.getDistanceView().setText(b.toString()+"km");
                    }
                    else
                        viewHodler.getDistanceView().setText(p.getDistance() + "m");
                    viewHodler.getAddressView().setText(p.getAddress());
                    break;

                case TYPE_EXISTING_TITLE:
                    TitleViewHolder titleHolder = (TitleViewHolder) v.getTag();
                    titleHolder.getTitle().setText("已有地点");

                    break;

                case TYPE_NEARBY_TITLE:
                    titleHolder = (TitleViewHolder) v.getTag();
                    titleHolder.getTitle().setText("附近地点");
                   break;
            }


        }
        return v;
    }

    public class ExitViewHodler {

        public TextView label;

        public TextView getLabel() {
            return label;
        }

        public TextView setLabel(TextView label) {
            this.label = label;
            return label;
        }
    }

    public class ViewHodler {

        public TextView nameView;
        public TextView distanceView;
        public TextView addressView;


        public TextView getNameView() {
            return nameView;
        }

        public TextView getDistanceView() {
            return distanceView;
        }

        public TextView getAddressView() {
            return addressView;
        }

        public TextView setNameView(TextView nameView) {
            this.nameView = nameView;
            return nameView;
        }

        public TextView setDistanceView(TextView distanceView) {
            this.distanceView = distanceView;
            return distanceView;
        }

        public TextView setAddressView(TextView addressView) {
            this.addressView = addressView;
            return addressView;
        }
    }
    public class TitleViewHolder {
        public TextView getTitle() {
            return title;
        }

        public TextView setTitle(TextView title) {
            this.title = title;
            return title;
        }

        public TextView  title;
    }

}
