// Stand-in for the old Umeng update SDK (com.umeng.update, discontinued), an update service: a result.
package com.umeng.update;

public class UpdateResponse {
    public boolean hasUpdate;
    public String version;
    public String updateLog;
}
