package net.renleria.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import java.util.List;
import net.renleria.R;
import net.renleria.admin.model.AgainistPlanModel;

/**
 * Each AgainistPlanModel row is drawn with one of fourteen view types, chosen from the model's
 * item type.
 */
public class ShowAaginistListAdapter extends BaseAdapter{
    private LayoutInflater from;
    public final int UP_SIXTEEN = 0;
    public final int UP_FOUR = 1;
    public final int UP_TWO = 2;
    public final int UP_ONE = 3;
    public final int DOWN_ONE = 4;
    public final int DOWN_TWO = 5;
    public final int DOWN_FOUR = 6;
    public final int DOWN_SIXTEEN = 7;
    public final int CENTER_FINAL = 8;
    public final int UP_TWO_ONLY = 9;
    public final int DOWN_TWO_ONLY = 10;
    public final int AGAINIST_TITLE = 11;
    public final int AGAINIST_NULL = 12;
    private Context context;
    private DisplayImageOptions options;
    public final int TWOTEAM_ONLY = 13;
    private List<AgainistPlanModel> teams;

    public ShowAaginistListAdapter(Context context, List<AgainistPlanModel> teams) {
        this.from = LayoutInflater.from(context);
        this.teams = teams;
        this.context = context;
        // The default team image shows while loading, on failure and for an empty URI; RGB_565
        // drops alpha to halve bitmap memory.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.team_default)
                .showImageOnFail(R.drawable.team_default)
                .showImageForEmptyUri(R.drawable.team_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        return teams.size();
    }

    @Override
    public Object getItem(int i) {
        return teams.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

	@Override
	public int getViewTypeCount() {
		// Must stay 14: the type constants run 0 to 13, and every getItemViewType result must be
		// below this count.
		return 14;
	}

	@Override
	public int getItemViewType(int position) {
		AgainistPlanModel againist = teams.get(position);
		int type;
		// Item types 0–7 and 9–13 map to the constant with the same number.
		switch (againist.getItemType()) {
		case 0:
			type = UP_SIXTEEN;
			break;
		case 1:
			type = UP_FOUR;
			break;
		case 2:
			type = UP_TWO;
			break;
		case 3:
			type = UP_ONE;
			break;
		case 4:
			type = DOWN_ONE;
			break;
		case 5:
			type = DOWN_TWO;
			break;
		case 6:
			type = DOWN_FOUR;
			break;
		case 7:
			type = DOWN_SIXTEEN;
			break;
		case 9:
			type = UP_TWO_ONLY;
			break;
		case 10:
			type = DOWN_TWO_ONLY;
			break;
		case 11:
			type = AGAINIST_TITLE;
			break;
		case 12:
			type = AGAINIST_NULL;
			break;
		case 13:
			type = TWOTEAM_ONLY;
			break;
		// Type 8 and any value outside 0–13 become CENTER_FINAL, so the result never exceeds the
		// type count.
		default:
			type = CENTER_FINAL;
			break;
		}
		return type;
	}

}
