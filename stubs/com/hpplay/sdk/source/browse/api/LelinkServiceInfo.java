// Stand-in for the Lebo casting SDK (com.hpplay.sdk.source, not served), a TV casting device service:
// a found receiver (none are found here; parcelable, as screens pass it in intents).
package com.hpplay.sdk.source.browse.api;

import android.os.Parcel;
import android.os.Parcelable;

public class LelinkServiceInfo implements Parcelable {
    private String name;
    private String uid;
    private String types;

    public LelinkServiceInfo() {
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public String getTypes() {
        return types;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(uid);
        dest.writeString(types);
    }

    public static final Creator<LelinkServiceInfo> CREATOR = new Creator<LelinkServiceInfo>() {
        @Override
        public LelinkServiceInfo createFromParcel(Parcel in) {
            LelinkServiceInfo info = new LelinkServiceInfo();
            info.name = in.readString();
            info.uid = in.readString();
            info.types = in.readString();
            return info;
        }

        @Override
        public LelinkServiceInfo[] newArray(int size) {
            return new LelinkServiceInfo[size];
        }
    };
}
