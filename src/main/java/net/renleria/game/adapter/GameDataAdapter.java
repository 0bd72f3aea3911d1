/*
 * Fills one statistics row per GameData, turning each nullable number into text with "0" as the
 * default and "?" for a missing name. Two columns are derived from y1, y2 and y3. calculateScore
 * sums them, while calculateCount divides y2 by 2 and y3 by 3 before summing. Only the last row
 * shows its bottom divider.
 */
package net.renleria.game.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;

import app.data.entity.GameData;
import shared.core.util.PasswordUtils;

public class GameDataAdapter extends BaseQuickAdapter<GameData, BaseViewHolder> {

    public GameDataAdapter(List<GameData> data) {
        super(R.layout.item_game_data, data);
    }

    /**
     * Null and non-positive values add nothing, so three nulls and three zeros both give "0". For
     * example, y1=2, y2=4 and y3=null gives "6".
     */
    private String calculateScore(GameData item) {
        String score;
        if (item.getY1() == null && item.getY2() == null && item.getY3() == null) {
            score = "0";
        } else {
            int temp_score = 0;
            if (item.getY1() != null && item.getY1() > 0)
                temp_score += item.getY1();
            if (item.getY2() != null && item.getY2() > 0)
                temp_score += item.getY2();
            if (item.getY3() != null && item.getY3() > 0)
                temp_score += item.getY3();
            score = String.valueOf(temp_score);
        }
        return score;
    }

    /**
     * Integer division drops remainders: y1=2, y2=5 and y3=6 give 2 + 2 + 2 = "6". Null and
     * non-positive fields add nothing.
     */
    private String calculateCount(GameData item) {
        String count;
        if (item.getY1() == null && item.getY2() == null && item.getY3() == null) {
            count = "0";
        } else {
            int temp_count = 0;
            if (item.getY1() != null && item.getY1() > 0)
                temp_count += item.getY1();
            if (item.getY2() != null && item.getY2() > 0) {
                int c = item.getY2() / 2;
                // The quotient is added only when PasswordUtils.isInteger accepts its decimal
                // string.
                if (PasswordUtils.isInteger(String.valueOf(c)))
                    temp_count += c;
            }
            if (item.getY3() != null && item.getY3() > 0) {
                int c = item.getY3() / 3;
                if (PasswordUtils.isInteger(String.valueOf(c)))
                    temp_count += c;
            }

            count = String.valueOf(temp_count);
        }
        return count;
    }

    @Override
    public void convert(BaseViewHolder helper, GameData item) {
        helper.setText(R.id.item_game_data_tv_name, item.getName() != null ? item.getName() : "?");
        helper.setText(R.id.item_game_data_tv_h, item.getTotal() != null ? String.valueOf(item.getTotal()) : "0");
        helper.setText(R.id.item_game_data_tv_count, calculateCount(item));
        helper.setText(R.id.item_game_data_tv_score, calculateScore(item));
        helper.setText(R.id.item_game_data_tv_a, item.getA() != null ? String.valueOf(item.getA()) : "0");
        helper.setText(R.id.item_game_data_tv_rs, item.getRs() != null ? String.valueOf(item.getRs()) : "0");
        helper.setText(R.id.item_game_data_tv_s, item.getS() != null ? String.valueOf(item.getS()) : "0");
        helper.setText(R.id.item_game_data_tv_b, item.getB() != null ? String.valueOf(item.getB()) : "0");
        helper.setText(R.id.item_game_data_tv_e, item.getE() != null ? String.valueOf(item.getE()) : "0");

        // Compares the holder's layout position with the data size, so the divider shows on the
        // final item and is hidden on every other item. Both branches set it because rows are
        // recycled.
        if (helper.getLayoutPosition() == getData().size() - 1)
            helper.setGone(R.id.item_game_data_bottom_divider, false);
        else
            helper.setGone(R.id.item_game_data_bottom_divider, true);
    }
}
