// Stand-in for the old Umeng update SDK (com.umeng.update, discontinued): the update dialog buttons.
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
