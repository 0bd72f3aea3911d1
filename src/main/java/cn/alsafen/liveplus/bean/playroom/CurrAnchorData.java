/*
 * Keeps one room's anchor, room and stream details as public fields. The constructor fills the
 * first batch of string fields, and the stream sources, flags and the remaining fields are filled
 * later through setters or direct assignment. The accessors only read or assign the matching
 * field, with no conversion or checks. The class implements Serializable without declaring
 * serialVersionUID, so the JVM derives one from the class shape, and adding or removing a field
 * changes it.
 */
package cn.alsafen.liveplus.bean.playroom;

import java.io.Serializable;

/**
 * 当前主播数据
 */
public class CurrAnchorData implements Serializable {

	/**
	 * Like several fields here, this value is stored as a String even where it reads as a flag or
	 * a count, so callers must parse or compare the text themselves.
	 */
	public String roomIsLive;
	public String uname;
	public String uemail;
	public String follownum;
	public String uhlevel;
	public String rvnum;
	public String userfrom;
	public String uhimg;
	public String intro;
	public String roomid;
	public String usname;
	public String roomNotice;//房间公告
	public String urtitle;
	public String urlogo;
	public String mobile;
	public String urnum;
	public String uhimgb;
	// 直播视频相关链接
	public String socketUrl;
	public String rtmpPullUrl;
	public String uid;
	public String uidEncode;
	public String superUrl;
	public String our_stream_name;// 流名称
	public String rtmp_formal_source;
	/**
	 * The rtmp_ and hls_ fields come as matching sets of formal, high, sound and default sources,
	 * plus one poll URL each, so changing one protocol's field usually means changing the paired
	 * one.
	 */
	public String rtmp_high_source;
	public String rtmp_sound_source;
	public String rtmp_default_source;
	public String hls_formal_source;
	public String hls_high_source;
	public String hls_sound_source;
	public String hls_default_source;
	public String rtmp_poll_url;
	public String hls_poll_url;
	/**
	 * Not set by the constructor, so it reads 0 until assigned.
	 */
	public int samba;
	public String roomLevel;//房间等级
	/**
	 * Kept as a String rather than a boolean, so whatever text marks a room manager is decided
	 * outside this class.
	 */
	public String uihoster;//用户是否为房管
	/**
	 * The int flags gameFlag, has, orientationFlag and userHas all default to 0 when no setter has
	 * run, and 0 cannot be told apart from an explicit 0 sent in the data.
	 */
	public int gameFlag;//游戏状态
	public String pendant;//头像挂件
	public int has;//房间是否被禁用
	public int orientationFlag;//横竖屏状态
	public int userHas;//用户是否被禁用
	public String userRoomType;//禁用类型
	/**
	 * Set only through setCoupon or direct assignment; null until then.
	 */
	public String coupon;
	/**
	 * The explicit false matches the default a boolean field would get anyway. Its accessor uses
	 * the is prefix, as the bean convention expects for booleans.
	 */
	public boolean jubaoPenRight=false;

	/**
	 * Takes 21 Strings in a fixed order and assigns each to the field of the same name. Because
	 * every parameter is a String, passing two of them in the wrong order compiles and silently
	 * stores them in the wrong fields. No super() call is written, so the implicit Object
	 * constructor runs first.
	 */
	public CurrAnchorData(String roomIsLive, String uname, String uemail,
			String follownum, String uhlevel, String rvnum, String userfrom,
			String uhimg, String intro, String roomid, String usname,
			String roomNotice, String urtitle, String urlogo, String mobile,
			String urnum, String uhimgb, String socketUrl, String rtmpPullUrl,
			String uid, String uidEncode) {
		this.roomIsLive = roomIsLive;
		this.uname = uname;
		this.uemail = uemail;
		this.follownum = follownum;
		this.uhlevel = uhlevel;
		this.rvnum = rvnum;
		this.userfrom = userfrom;
		this.uhimg = uhimg;
		this.intro = intro;
		this.roomid = roomid;
		this.usname = usname;
		this.roomNotice = roomNotice;
		this.urtitle = urtitle;
		this.urlogo = urlogo;
		this.mobile = mobile;
		this.urnum = urnum;
		this.uhimgb = uhimgb;
		this.socketUrl = socketUrl;
		this.rtmpPullUrl = rtmpPullUrl;
		this.uid = uid;
		this.uidEncode = uidEncode;
	}

	/**
	 * The accessors from here on are plain reads of the public fields, so a value changed by
	 * direct field access is seen by the getter and the other way round.
	 */
	public String getCoupon() {
		return coupon;
	}

	public String getFollownum() {
		return follownum;
	}

	public int getGameFlag() {
		return gameFlag;
	}

	public int getHas() {
		return has;
	}

	/**
	 * Accessor names keep the underscores of the field names, such as getHls_default_source for
	 * hls_default_source.
	 */
	public String getHls_default_source() {
		return hls_default_source;
	}

	public String getHls_formal_source() {
		return hls_formal_source;
	}

	public String getHls_high_source() {
		return hls_high_source;
	}

	public String getHls_poll_url() {
		return hls_poll_url;
	}

	public String getHls_sound_source() {
		return hls_sound_source;
	}

	public String getIntro() {
		return intro;
	}

	public String getMobile() {
		return mobile;
	}

	public int getOrientationFlag() {
		return orientationFlag;
	}

	public String getOur_stream_name() {
		return our_stream_name;
	}

	public String getPendant() {
		return pendant;
	}

	public String getRoomIsLive() {
		return roomIsLive;
	}

	public String getRoomLevel() {
		return roomLevel;
	}

	public String getRoomNotice() {
		return roomNotice;
	}

	public String getRoomid() {
		return roomid;
	}

	public String getRtmpPullUrl() {
		return rtmpPullUrl;
	}

	public String getRtmp_default_source() {
		return rtmp_default_source;
	}

	public String getRtmp_formal_source() {
		return rtmp_formal_source;
	}

	public String getRtmp_high_source() {
		return rtmp_high_source;
	}

	public String getRtmp_poll_url() {
		return rtmp_poll_url;
	}

	public String getRtmp_sound_source() {
		return rtmp_sound_source;
	}

	public String getRvnum() {
		return rvnum;
	}

	public int getSamba() {
		return samba;
	}

	public String getSocketUrl() {
		return socketUrl;
	}

	public String getSuperUrl() {
		return superUrl;
	}

	public String getUemail() {
		return uemail;
	}

	public String getUhimg() {
		return uhimg;
	}

	public String getUhimgb() {
		return uhimgb;
	}

	public String getUhlevel() {
		return uhlevel;
	}

	public String getUid() {
		return uid;
	}

	public String getUidEncode() {
		return uidEncode;
	}

	public String getUihoster() {
		return uihoster;
	}

	public String getUname() {
		return uname;
	}

	public String getUrlogo() {
		return urlogo;
	}

	public String getUrnum() {
		return urnum;
	}

	public String getUrtitle() {
		return urtitle;
	}

	public int getUserHas() {
		return userHas;
	}

	public String getUserRoomType() {
		return userRoomType;
	}

	public String getUserfrom() {
		return userfrom;
	}

	public String getUsname() {
		return usname;
	}

	/**
	 * Returns false unless setJubaoPenRight(true) was called or the field was assigned.
	 */
	public boolean isJubaoPenRight() {
		return jubaoPenRight;
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public void setFollownum(String follownum) {
		this.follownum = follownum;
	}

	public void setGameFlag(int gameFlag) {
		this.gameFlag = gameFlag;
	}

	public void setHas(int has) {
		this.has = has;
	}

	public void setHls_default_source(String hls_default_source) {
		this.hls_default_source = hls_default_source;
	}

	public void setHls_formal_source(String hls_formal_source) {
		this.hls_formal_source = hls_formal_source;
	}

	public void setHls_high_source(String hls_high_source) {
		this.hls_high_source = hls_high_source;
	}

	public void setHls_poll_url(String hls_poll_url) {
		this.hls_poll_url = hls_poll_url;
	}

	public void setHls_sound_source(String hls_sound_source) {
		this.hls_sound_source = hls_sound_source;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setJubaoPenRight(boolean jubaoPenRight) {
		this.jubaoPenRight = jubaoPenRight;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOrientationFlag(int orientationFlag) {
		this.orientationFlag = orientationFlag;
	}

	public void setOur_stream_name(String our_stream_name) {
		this.our_stream_name = our_stream_name;
	}

	public void setPendant(String pendant) {
		this.pendant = pendant;
	}

	public void setRoomIsLive(String roomIsLive) {
		this.roomIsLive = roomIsLive;
	}

	public void setRoomLevel(String roomLevel) {
		this.roomLevel = roomLevel;
	}

	public void setRoomNotice(String roomNotice) {
		this.roomNotice = roomNotice;
	}

	public void setRoomid(String roomid) {
		this.roomid = roomid;
	}

	public void setRtmpPullUrl(String rtmpPullUrl) {
		this.rtmpPullUrl = rtmpPullUrl;
	}

	public void setRtmp_default_source(String rtmp_default_source) {
		this.rtmp_default_source = rtmp_default_source;
	}

	public void setRtmp_formal_source(String rtmp_formal_source) {
		this.rtmp_formal_source = rtmp_formal_source;
	}

	public void setRtmp_high_source(String rtmp_high_source) {
		this.rtmp_high_source = rtmp_high_source;
	}

	public void setRtmp_poll_url(String rtmp_poll_url) {
		this.rtmp_poll_url = rtmp_poll_url;
	}

	public void setRtmp_sound_source(String rtmp_sound_source) {
		this.rtmp_sound_source = rtmp_sound_source;
	}

	public void setRvnum(String rvnum) {
		this.rvnum = rvnum;
	}

	public void setSamba(int samba) {
		this.samba = samba;
	}

	public void setSocketUrl(String socketUrl) {
		this.socketUrl = socketUrl;
	}

	public void setSuperUrl(String superUrl) {
		this.superUrl = superUrl;
	}

	public void setUemail(String uemail) {
		this.uemail = uemail;
	}

	public void setUhimg(String uhimg) {
		this.uhimg = uhimg;
	}

	public void setUhimgb(String uhimgb) {
		this.uhimgb = uhimgb;
	}

	public void setUhlevel(String uhlevel) {
		this.uhlevel = uhlevel;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUidEncode(String uidEncode) {
		this.uidEncode = uidEncode;
	}

	public void setUihoster(String uihoster) {
		this.uihoster = uihoster;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setUrlogo(String urlogo) {
		this.urlogo = urlogo;
	}

	public void setUrnum(String urnum) {
		this.urnum = urnum;
	}

	public void setUrtitle(String urtitle) {
		this.urtitle = urtitle;
	}

	public void setUserHas(int userHas) {
		this.userHas = userHas;
	}

	public void setUserRoomType(String userRoomType) {
		this.userRoomType = userRoomType;
	}

	public void setUserfrom(String userfrom) {
		this.userfrom = userfrom;
	}

	public void setUsname(String usname) {
		this.usname = usname;
	}

}
