/*
 * Serializable record of public string fields; coordinates are kept as text, not numbers.
 */
package net.renleria.model;

import java.io.Serializable;

public class TXPoiSearchEntry implements Serializable {
    public String title;
    public String address;
    public String latitude;
    public String longitude;
}
