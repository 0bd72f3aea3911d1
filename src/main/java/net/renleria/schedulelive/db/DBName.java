/*
 * Holds the file name of the SQLite database that Daos opens.
 */
package net.renleria.schedulelive.db;

public class DBName {
    public static final String DB_NAME = "LIVE_GAME";
}
