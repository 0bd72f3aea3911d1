/*
 * Feeds a ListView with sports-center rows in four layouts: two section headers with fixed text, a
 * plain name row, and a site row with name, distance and address. Each GeoSportCenter's getType
 * value picks the layout through getItemViewType. getView then either inflates that layout, caches
 * its text views in a holder stored as the view's tag, and fills them, or takes a recycled view,
 * reads its holder back from the tag, and refills the text.
 */
package net.renleria.leaguepage.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import net.renleria.R;

public class GeoSportCenterAdapter extends BaseAdapter {

    /**
     * Backing list, stored by reference and read by every position-based method; the adapter never
     * changes it, so whoever passed it in owns it.
     */
    private List<GeoSportCenter> sportCenters;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Row layout codes; they must stay within 0 to 3 because getViewTypeCount reports 4, and
     * ListView requires every view type to be below that count.
     */
    private final int TYPE_TEXT = 0;
    private final int TYPE_SITE = 1;
    private final  int TYPE_TITLE_HAS = 2;
    private final int TYPE_TITLE_NEARBY = 3;


    public GeoSportCenterAdapter(Context context, List<GeoSportCenter> sportCenters) {
        this.context = context;
        this.sportCenters = sportCenters;
        // One inflater is built from the context here and reused for every row.
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getViewTypeCount() {
        // Must equal the number of TYPE_ codes; with a smaller count ListView could hand getView a
        // recycled view whose holder is of another kind.
        return 4;
    }

    @Override
    public int getCount() {
        return sportCenters.size();
    }

    @Override
    public Object getItem(int position) {
        return sportCenters.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the sports center.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the item's type code directly onto the matching layout code; any code outside 0 to
        // 3 falls through to the nearby-places header.
        switch (sportCenters.get(position).getType()){
            case 0:return TYPE_TEXT;
            case 1:return TYPE_SITE;
            case 2:return TYPE_TITLE_HAS;
            case 3:return TYPE_TITLE_NEARBY;
        }
        return TYPE_TITLE_NEARBY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final View v;
        final int type;
        ViewHodler holder;
        ExitViewHodler exitViewHolder;
        TitleViewHolder titleViewHolder;
        GeoSportCenter geoSiteInfoBean = sportCenters.get(position);
        // With no recycled view, inflate the layout for this type, build its holder, fill it, and
        // store the holder as the tag so later reuse can skip findViewById.
        if(convertView == null){
            type = getItemViewType(position);
            switch (type){
                case TYPE_SITE:
                    v=inflater.inflate(R.layout.site_item,viewGroup,false);
                    holder=new ViewHodler();
                    holder.setSiteName((TextView) v.findViewById(R.id.site_name));
                    holder.setDistance((TextView) v.findViewById(R.id.distance_value));
                    holder.setDescription((TextView) v.findViewById(R.id.descrption_value));
                    holder.getSiteName().setText(geoSiteInfoBean.getSportsCenter().getSportsCenterName());
                    // Distance is a decimal string in metres; if its whole-number part has more
                    // than three digits it is shown in kilometres rounded half-up to two places.
                    // For example, "12345.6" has a 5-digit integer part, so 12.3456 becomes
                    // "12.35km", "1000" becomes "1.00km", and "850.5" stays "850.5m".
                    if(geoSiteInfoBean.getDistance().split("\\.")[0].length() > 3){
                        BigDecimal b = new BigDecimal(Double.valueOf(geoSiteInfoBean.getDistance()) / 1000)
                                .setScale(2, BigDecimal.ROUND_HALF_UP);
                        holder.getDistance().setText(b.toString() + "km");
                    }else {
                        holder.getDistance().setText(geoSiteInfoBean.getDistance() + "m");
                    }
                    holder.getDescription().setText(geoSiteInfoBean.getAddress());
                    v.setTag(holder);
                    break;
                case TYPE_TEXT:
                    exitViewHolder = new ExitViewHodler();
                    v = inflater.inflate(R.layout.common_textview_listitem, viewGroup, false);
                    exitViewHolder.setTextView((TextView) v.findViewById(R.id.tv));
                    exitViewHolder.getTextView().setText(geoSiteInfoBean.getSportsCenter().getSportsCenterName());
                    v.setTag(exitViewHolder);
                    break;
                case TYPE_TITLE_HAS:
                    titleViewHolder = new TitleViewHolder();
                    v = inflater.inflate(R.layout.title_20, viewGroup, false);
                    titleViewHolder.setGroupName((TextView) v.findViewById(R.id.group_name));
                    // Header rows carry no item data; only the fixed group label is set.
                    titleViewHolder.getGroupName().setText("已有地点");
                    v.setTag(titleViewHolder);
                    break;
                case TYPE_TITLE_NEARBY:
                    titleViewHolder = new TitleViewHolder();
                    v = inflater.inflate(R.layout.title_20, null);
                    titleViewHolder.setGroupName((TextView) v.findViewById(R.id.group_name));
                    titleViewHolder.getGroupName().setText("附近地点");
                    v.setTag(titleViewHolder);
                    break;
                // getItemViewType only returns the four codes above, so this branch is not
                // reached.
                default:
                    v = null;
                    break;
            }
        }else{
            // ListView only passes back a view that was made for the same view type, so its tag
            // can be cast to that type's holder and only the text needs refreshing.
            v = convertView;
            type = getItemViewType(position);
            switch (type) {
                case TYPE_SITE:
                    holder = (ViewHodler) convertView.getTag();
                    holder.getSiteName().setText(geoSiteInfoBean.getSportsCenter().getSportsCenterName());
                    // Same metre and kilometre formatting as in the inflate branch; the two copies
                    // must change together.
                    if(geoSiteInfoBean.getDistance().split("\\.")[0].length() > 3){
                        BigDecimal b = new BigDecimal(Double.valueOf(geoSiteInfoBean.getDistance()) / 1000)
                                .setScale(2, BigDecimal.ROUND_HALF_UP);
                        holder.getDistance().setText(b.toString() + "km");
                    }else {
                        holder.getDistance().setText(geoSiteInfoBean.getDistance() + "m");
                    }
                    holder.getDescription().setText(geoSiteInfoBean.getAddress());
                    break;
                case TYPE_TEXT:
                    exitViewHolder = (ExitViewHodler) convertView.getTag();
                    exitViewHolder.getTextView().setText(geoSiteInfoBean.getSportsCenter().getSportsCenterName());
                    break;
                case TYPE_TITLE_HAS:
                    titleViewHolder = (TitleViewHolder) convertView.getTag();
                    titleViewHolder.getGroupName().setText("已有地点");
                    break;
                case TYPE_TITLE_NEARBY:
                    titleViewHolder = (TitleViewHolder)convertView.getTag();
                    titleViewHolder.getGroupName().setText("附近地点");
                    break;
            }
        }
        return v;
    }

    /**
     * Caches the three text views of a site row.
     */
    class ViewHodler {

        private TextView siteName,distance,description;

        public TextView getSiteName() {
            return siteName;
        }

        public void setSiteName(TextView siteName) {
            this.siteName = siteName;
        }

        public TextView getDistance() {
            return distance;
        }

        public void setDistance(TextView distance) {
            this.distance = distance;
        }

        public TextView getDescription() {
            return description;
        }

        public void setDescription(TextView description) {
            this.description = description;
        }
    }

    /**
     * Caches the single text view of a plain name row.
     */
    private class ExitViewHodler {
        private TextView textView;

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }
    }

    /**
     * Caches the label view of a section header row.
     */
    private class TitleViewHolder {
        private TextView groupName;

        public TextView getGroupName() {
            return groupName;
        }

        public void setGroupName(TextView groupName) {
            this.groupName = groupName;
        }
    }
}
