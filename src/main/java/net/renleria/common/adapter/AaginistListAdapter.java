package net.renleria.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import java.util.List;
import net.renleria.R;
import net.renleria.admin.model.AgainistPlanModel;

public class AaginistListAdapter extends BaseAdapter{
private LayoutInflater from;
private List<AgainistPlanModel> teams;
private Context context;
private String leagueId;
private String seasonId;
private String stageId;
/**
 * Constant initializers let these serve as switch case labels; the values double as view type
 * indexes.
 */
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
public final int AGAINIST_NULL = 11;
public final int TWOTEAM_ONLY = 12;
private DisplayImageOptions options;
public AaginistListAdapter(Context context, List<AgainistPlanModel> teams, String leagueId, String seasonId, String stageId) {
    from = LayoutInflater.from(context);
    // The list is kept by reference, so later changes by the caller show here; null would fail in
    // getCount.
    this.teams = teams;
    this.context = context;
    this.leagueId = leagueId;
    this.seasonId = seasonId;
    this.stageId = stageId;
    // RGB_565 drops alpha, so logo transparency is lost.
    options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.team_default) // 设置图片下载期间显示的图片
            .showImageOnFail(R.drawable.team_default) // 设置图片加载或解码过程中发生错误显示的图片
            .showImageForEmptyUri(R.drawable.team_default) // 设置图片Uri为空或是错误的时候显示的图片
            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
            .bitmapConfig(Bitmap.Config.RGB_565)//设置最常用的颜色格式，大大降低内存
            .build(); // 创建配置过得DisplayImageOption对象
}
@Override
public int getCount() {
    return teams.size();
}

@Override
public Object getItem(int position) {
    return teams.get(position);
}

@Override
public long getItemId(int position) {
    // The position doubles as the id, so ids change when the list changes.
    return position;
}

@Override
public int getViewTypeCount() {
    // Must equal the number of view type constants, 0 through 12; adding a type means raising
    // this.
    return 13;
}

@Override
public int getItemViewType(int position) {
    int type = 0;
    AgainistPlanModel teamModel = teams.get(position);
    int itemType = teamModel.getItemType();
    switch (itemType) {
        case UP_SIXTEEN:    type = UP_SIXTEEN;  break;
        case UP_FOUR:       type = UP_FOUR;     break;
        case UP_TWO:        type = UP_TWO;      break;
        case UP_ONE:        type = UP_ONE;      break;
        case DOWN_ONE:      type = DOWN_ONE;    break;
        case DOWN_TWO:      type = DOWN_TWO;    break;
        case DOWN_FOUR:     type = DOWN_FOUR;   break;
        case DOWN_SIXTEEN:  type = DOWN_SIXTEEN;break;
        case UP_TWO_ONLY:   type = UP_TWO_ONLY; break;
        case DOWN_TWO_ONLY: type = DOWN_TWO_ONLY; break;
        case AGAINIST_NULL: type = AGAINIST_NULL; break;
        case TWOTEAM_ONLY:  type = TWOTEAM_ONLY;break;
        // Any unlisted itemType, including CENTER_FINAL itself and out-of-range values, maps to
        // CENTER_FINAL, so the result always stays within 0..12 as view recycling requires.
        default:            type = CENTER_FINAL;break;

    }

    return type;
}
}
