/*
 * Holds String keys for content fields as static fields that are not final, so any code can
 * reassign them and every reader sees the change. bingSchedules holds the key bindSchedules.
 */
package net.renleria.model;

import java.io.Serializable;

public class Content implements Serializable {
    public static String content = "content";
    public static String relation = "relation";
    public static String title = "title";
    public static String images = "images";
    public static String league = "league";
    public static String schedule = "schedule";
    public static String bingSchedules = "bindSchedules";
}
