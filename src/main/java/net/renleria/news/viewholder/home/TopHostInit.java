/*
 * Fills a circular avatar and a name label for the author of a news item. The author's kind
 * decides the source: a user's formatted name and head image, a team's name and logo, or otherwise
 * a league's short name and emblem. The image comes from a fixed gateway path, and a default
 * circle icon matching that kind is shown while loading and on failure.
 */
package net.renleria.news.viewholder.home;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.renleria.R;
import net.renleria.live.db.League;
import net.renleria.live.db.Team;
import net.renleria.model.UserBaseInfo;
import net.renleria.network.pojo.News;
import net.renleria.util.LogoUrls;
import net.renleria.util.RenleriaNameFormatUtil;
import net.renleria.view.CircleImageView;

public class TopHostInit
{
    public static void initHostData(Context context, CircleImageView circleImageView, TextView nameTv, News news)
    {
        String name;
        String iconUrl;
        int iconId;


        // Only "user" and "team" are matched; every other value, including an unknown type, falls
        // through to the league branch.
        switch (news.getUserType())
        {
            case "user":
                // The user object is read without a null check, so a "user" item must carry a
                // user.
                UserBaseInfo user = news.getUser();
                name = RenleriaNameFormatUtil.userNameFormat(user);
                iconUrl = LogoUrls.logoUrlFormat(user.getHeadPath());
                iconId = R.drawable.head_default_circle;
                break;

            case "team":
                Team team = news.getTeam();
                name = team.getTeamName();
                iconUrl = LogoUrls.logoUrlFormat(team.getLogoUrl());
                iconId = R.drawable.team_default_circle;
                break;

            // In this branch news.getLeague() must be non-null, or getLeagueShortName throws.
            default:
                League league = news.getLeague();
                name = league.getLeagueShortName();
                iconUrl = LogoUrls.logoUrlFormat(league.getEmblemUrl());
                iconId = R.drawable.league_default_circle;
                break;
        }

        nameTv.setText(name);

        // The formatted icon path is appended to a fixed gateway prefix. dontAnimate stops a fade
        // from running over the circular view when the image replaces the placeholder.
        Glide.with(context)
            .load("https://gatewayapi.example/official/140_" + iconUrl)
            .error(iconId)
            .placeholder(iconId)
            .dontAnimate()
            .into(circleImageView);
    }
}
