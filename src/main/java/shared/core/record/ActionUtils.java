package shared.core.record;

import net.renleria.R;
import net.renleria.common.App;

/**
 * Label of a ball game's record action: y1, y2, y3 points, a assist, rs rebound, s steal,
 * b block, e turnover, h highlight. An unknown action has no label.
 */
public class ActionUtils {

    public static String getActionStr(String action) {
        if (action == null) return "";
        switch (action) {
            case "y1":
                return App.getInstance().getString(R.string.label_1pt);
            case "y2":
                return App.getInstance().getString(R.string.label_2pt);
            case "y3":
                return App.getInstance().getString(R.string.label_threepoint);
            case "a":
                return App.getInstance().getString(R.string.text_assist);
            case "rs":
                return App.getInstance().getString(R.string.text_rebound);
            case "s":
                return App.getInstance().getString(R.string.text_steal);
            case "b":
                return App.getInstance().getString(R.string.text_blockshot);
            case "e":
                return App.getInstance().getString(R.string.text_turnover);
            case "h":
                return App.getInstance().getString(R.string.game_action_highlight);
            default:
                return "";
        }
    }
}
