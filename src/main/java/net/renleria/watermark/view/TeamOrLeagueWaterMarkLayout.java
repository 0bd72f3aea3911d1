/*
 * Shows only a name in the league_name view; the score and content layouts are hidden as soon as
 * it is built.
 */
package net.renleria.watermark.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.renleria.R;

public class TeamOrLeagueWaterMarkLayout {

    public TextView leagueName;

    public LinearLayout scoreLayout;
    public LinearLayout contentLayout;

    public TeamOrLeagueWaterMarkLayout(View view) {
        leagueName = view.findViewById(R.id.league_name);
        scoreLayout = view.findViewById(R.id.score_lay);
        contentLayout = view.findViewById(R.id.content_layout);
        // Both layouts are hidden once at construction and nothing here shows them again.
        contentLayout.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.GONE);
    }

    public void bindData(String name){
        leagueName.setText(name);
    }


}
