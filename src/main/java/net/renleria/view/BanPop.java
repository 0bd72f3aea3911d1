package net.renleria.view;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Tells the user that the account is banned: the ban period and its reason, in the common centre pop.
 */
public class BanPop extends CommonCenterPop {
    private final long timeStamp;

    public BanPop(@NonNull Context context, String dates, String reason, long timeStamp) {
        super(context, reason + "\n" + dates, false);
        this.timeStamp = timeStamp;
    }
}
