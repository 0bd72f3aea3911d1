/*
 * Describes one premium recording so it can be passed between Android components in a Parcel.
 * writeToParcel flattens the fields in a fixed order. CREATOR rebuilds an instance by handing the
 * Parcel to the constructor, which must read the same types in the same order. isDownloadOwn and
 * costDownloadOwnCount are neither written nor read, so they come back false after a round trip.
 * Setters and getters cover every field.
 */
package net.renleria.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class PremiumCameraParcelable implements Parcelable {
    public long id;
    public String name;
    public String coverUrl;//精品录像封面地址
    public String priceCoin;//约价
    public double duration;
    public boolean canWatchFree;
    public boolean isPaid;//是否已经支付
    public int status;//状态
    public long schedule;
    public long team;
    public long user;
    public String url;
    public long productType;
    public String playbackUrl;

    /**
     * Not parcelled. It comes back false on the receiving side even if it was true when sent.
     */
    public boolean isDownloadOwn;//是否是下载权限
    public String remainingValidDays;//有效期
    public long timeOffset;
    /**
     * Not parcelled either, so it also resets to false after unparcelling.
     */
    public boolean costDownloadOwnCount;

    /**
     * Android looks up this public static CREATOR field by name when unparcelling. newArray serves
     * code that reads whole arrays of this type.
     */
    public static final Creator<PremiumCameraParcelable> CREATOR = new Creator<PremiumCameraParcelable>() {
        @Override
        public PremiumCameraParcelable createFromParcel(Parcel in) {
            return new PremiumCameraParcelable(in);
        }

        @Override
        public PremiumCameraParcelable[] newArray(int size) {
            return new PremiumCameraParcelable[size];
        }
    };

    /**
     * The read order is long, three strings, double, two bytes, three longs, string, long, string,
     * long, string, int, mirroring writeToParcel. Adding or moving one field on only one side
     * shifts every later read and yields wrong values or an exception. This is the only
     * constructor.
     */
    public PremiumCameraParcelable(Parcel in) {
        id = in.readLong();
        name = in.readString();
        coverUrl = in.readString();
        priceCoin = in.readString();
        duration = in.readDouble();
        // A byte other than 0 means true, matching the 1 or 0 written in writeToParcel.
        canWatchFree = in.readByte() != 0;
        isPaid = in.readByte() != 0;
        schedule = in.readLong();
        team = in.readLong();
        user = in.readLong();
        url = in.readString();
        productType = in.readLong();
        playbackUrl = in.readString();
        // timeOffset is read before remainingValidDays, as it is written, even though the fields
        // are declared in another order.
        timeOffset = in.readLong();
        remainingValidDays = in.readString();
        // status is written and read last, unlike its place among the fields.
        status = in.readInt();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPriceCoin() {
        return priceCoin;
    }

    public double getDuration() {
        return duration;
    }

    public boolean isCanWatchFree() {
        return canWatchFree;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public long getSchedule() {
        return schedule;
    }

    public long getTeam() {
        return team;
    }

    public long getUser() {
        return user;
    }

    public String getUrl() {
        return url;
    }

    public long getProductType() {
        return productType;
    }

    public boolean isDownloadOwn() {
        return isDownloadOwn;
    }

    public String getRemainingValidDays() {
        return remainingValidDays;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    public boolean isCostDownloadOwnCount() {
        return costDownloadOwnCount;
    }

    public int getStatus() {
        return status;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setPriceCoin(String priceCoin) {
        this.priceCoin = priceCoin;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setCanWatchFree(boolean canWatchFree) {
        this.canWatchFree = canWatchFree;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public void setSchedule(long schedule) {
        this.schedule = schedule;
    }

    public void setTeam(long team) {
        this.team = team;
    }

    public void setUser(long user) {
        this.user = user;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setProductType(long productType) {
        this.productType = productType;
    }

    public void setDownloadOwn(boolean downloadOwn) {
        isDownloadOwn = downloadOwn;
    }

    public void setRemainingValidDays(String remainingValidDays) {
        this.remainingValidDays = remainingValidDays;
    }

    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void setCostDownloadOwnCount(boolean costDownloadOwnCount) {
        this.costDownloadOwnCount = costDownloadOwnCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The sequence written here must stay in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.coverUrl);
        dest.writeString(this.priceCoin);
        dest.writeDouble(this.duration);
        // A boolean goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.canWatchFree ? 1 : 0));
        dest.writeByte((byte) (this.isPaid ? 1 : 0));
        dest.writeLong(this.schedule);
        dest.writeLong(this.team);
        dest.writeLong(this.user);
        dest.writeString(this.url);
        dest.writeLong(this.productType);
        dest.writeString(this.playbackUrl);
        dest.writeLong(this.timeOffset);
        dest.writeString(this.remainingValidDays);
        dest.writeInt(this.status);
    }

    /**
     * Only id, name, coverUrl, duration, canWatchFree, isPaid, schedule, team, user, url and
     * productType appear. duration is printed in quotes although it is a double.
     */
    @Override
    public String toString() {
        return "PremiumCameraParcelable{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", duration='" + duration + '\'' +
                ", canWatchFree=" + canWatchFree +
                ", isPaid=" + isPaid +
                ", schedule=" + schedule +
                ", team=" + team +
                ", user=" + user +
                ", url='" + url + '\'' +
                ", productType=" + productType +
                '}';
    }
}
