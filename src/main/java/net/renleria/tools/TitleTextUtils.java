package net.renleria.tools;

import java.util.List;

import net.renleria.model.LeagueDetailEntry;

/** The tab titles of the competition zone page. */
public class TitleTextUtils {

    /** The title of the tab at index; "" past the end of the list. */
    public static String getText(List<String> titles, int index, LeagueDetailEntry leagueDetail) {
        return index < titles.size() ? titles.get(index) : "";
    }
}
