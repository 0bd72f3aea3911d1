/*
 * Builds the row for a single game of a battle. The caption puts the game number between localized
 * "No" and "game" strings, and the row shows the win and lose scores. Tapping the row opens
 * BattleGameActivity with the game data.
 */
package net.renleria.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.battle.BattleGameActivity;
import net.renleria.model.AppBattleGameData;

public class BattleGame extends LinearLayout {
    public BattleGame(final Context context, final Integer number, final AppBattleGameData abgd) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.battle_game_item, this, true);
        TextView tv = (TextView) findViewById(R.id.battlegame_num);
        // %2d pads the number to two characters, so game 3 shows as " 3".
        tv.setText(String.format("%s%2d%s", context.getString(R.string.text_No), number, context.getString(R.string.text_game)));

        tv = (TextView) findViewById(R.id.battlegame_win);
        tv.setText(abgd.getWinScore().toString());

        tv = (TextView) findViewById(R.id.battlegame_lose);
        tv.setText(abgd.getLoseScore().toString());

        LinearLayout ll = (LinearLayout) findViewById(R.id.battlegame);
        ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BattleGameActivity.class);
                // The game number is written into the data as its battle id before the data goes
                // into the intent, so the activity receives it there.
                abgd.setBattleId(number);
                intent.putExtra("abgd", abgd);
                context.startActivity(intent);
            }
        });
    }
}
