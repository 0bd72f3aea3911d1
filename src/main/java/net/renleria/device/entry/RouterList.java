/*
 * A serializable wrapper around a RouterInfo list, empty when created.
 */
package net.renleria.device.entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RouterList implements Serializable {
    public List<RouterInfo> mRouterList = new ArrayList<>();
}
