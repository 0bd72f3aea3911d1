/*
 * Wraps one list of UserPayResponse records, which stays null until set because no constructor
 * fills it.
 */
package net.renleria.network.pojo;

import java.io.Serializable;
import java.util.List;

public class UserPayListResponse  implements Serializable {
    public List<UserPayResponse> records;

    public List<UserPayResponse> getRecords() {
        return records;
    }

    public void setRecords(List<UserPayResponse> records) {
        this.records = records;
    }
}
