/*
 * Static state shared across screens: a list of activities and the selection cap, which defaults
 * to 9.
 */
package net.renleria.publicalbum;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {

    public static List<Activity> activities = new ArrayList<Activity>();
    public static int maxSelectCount=9;
}
