// Stand-in for the old Umeng update SDK (com.umeng.update, discontinued): the check result.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
