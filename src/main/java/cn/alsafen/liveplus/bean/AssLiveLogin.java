/*
 * Carries the login and streaming details of a live broadcast (push url, RTMP address, stream key,
 * room and user data) across Android components as a Parcelable. writeToParcel and the private
 * Parcel constructor must handle the ten fields in one shared order, because a Parcel stores
 * values by position rather than by name, and CREATOR is how the platform rebuilds instances.
 */
package cn.alsafen.liveplus.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AssLiveLogin implements Parcelable {
	public String push_url;
	public String user_token;
	public String rtmp;
	public String stream_key;
	public String room_num;
	public String user_id;
	public String room_url;
	public String user_img;
	public String user_name;
	public String our_stream_name;

	/**
	 * Named app_push_url but backed by the push_url field, as is setApp_push_url.
	 */
	public String getApp_push_url() {
		return push_url;
	}

	public String getOur_stream_name() {
		return our_stream_name;
	}

	public String getRoom_num() {
		return room_num;
	}

	public String getRoom_url() {
		return room_url;
	}

	public String getRtmp() {
		return rtmp;
	}

	public String getStream_key() {
		return stream_key;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_img() {
		return user_img;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_token() {
		return user_token;
	}

	public void setApp_push_url(String app_push_url) {
		this.push_url = app_push_url;
	}

	public void setOur_stream_name(String our_stream_name) {
		this.our_stream_name = our_stream_name;
	}

	public void setRoom_num(String room_num) {
		this.room_num = room_num;
	}

	public void setRoom_url(String room_url) {
		this.room_url = room_url;
	}

	public void setRtmp(String rtmp) {
		this.rtmp = rtmp;
	}

	public void setStream_key(String stream_key) {
		this.stream_key = stream_key;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setUser_img(String user_img) {
		this.user_img = user_img;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_token(String user_token) {
		this.user_token = user_token;
	}

	@Override
	public String toString() {
		// Prints the token and stream key but not push_url, user_img or our_stream_name.
		return "AssLiveLogin [user_token=" + user_token + ", rtmp=" + rtmp
				+ ", stream_key=" + stream_key + ", room_num=" + room_num
				+ ", user_id=" + user_id + ", room_url=" + room_url
				+ ", user_name=" + user_name + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This sequence is the layout in the Parcel; a new field must be appended here and read at
		// the same position in the constructor.
		dest.writeString(this.user_token);
		dest.writeString(this.rtmp);
		dest.writeString(this.stream_key);
		dest.writeString(this.room_num);
		dest.writeString(this.user_id);
		dest.writeString(this.room_url);
		dest.writeString(this.user_img);
		dest.writeString(this.user_name);
		dest.writeString(this.push_url);
		dest.writeString(this.our_stream_name);
	}

	/**
	 * Reads in exactly the write order; swapping two reads would, for example, put the rtmp value
	 * into user_token without any error.
	 */
	private AssLiveLogin(Parcel in) {
		this.user_token = in.readString();
		this.rtmp = in.readString();
		this.stream_key = in.readString();
		this.room_num = in.readString();
		this.user_id = in.readString();
		this.room_url = in.readString();
		this.user_img = in.readString();
		this.user_name = in.readString();
		this.push_url = in.readString();
		this.our_stream_name = in.readString();
	}

	/**
	 * Parcelable requires this static field; the platform looks it up to build single objects and
	 * arrays of this type.
	 */
	public static final Parcelable.Creator<AssLiveLogin> CREATOR = new Parcelable.Creator<AssLiveLogin>() {
		@Override
		public AssLiveLogin createFromParcel(Parcel source) {
			return new AssLiveLogin(source);
		}

		@Override
		public AssLiveLogin[] newArray(int size) {
			return new AssLiveLogin[size];
		}
	};

}
