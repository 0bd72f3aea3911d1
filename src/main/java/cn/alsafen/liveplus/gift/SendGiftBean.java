/*
 * Carries one gift-sending event: who sent it (id, name, head image, role), which gift (id, name,
 * image, description), how many, and a stay time. The getThe/setThe accessors carry @Override, so
 * code that works with the base type reads and writes the gift id, user id, count and stay through
 * them. The other fields use plain getters and setters. Both constructors that take arguments fill
 * every field except the gift name and the count.
 */
package cn.alsafen.liveplus.gift;

public class SendGiftBean extends BaseGiftBean{
	
	private String userName;
	
	private String giftImg;
	
	private String userHead;
	
	/**
	 * No constructor sets giftName, so it stays null until setGiftName is called.
	 */
	private String giftName;
	
	private int userId;

	private int giftId;
	
	private String giftDesc;
	
	/**
	 * The count starts at 1 and no constructor changes it, so a bean reports one gift until
	 * setTheSendGiftSize is called.
	 */
	private int sendGiftSize=1;
	
	private long giftStay;

	private int giftSenderRole;
	
	/**
	 * Leaves every string null and both ids and the role at 0, with the count at 1.
	 */
	public SendGiftBean() {
		super();
	}

	public String getGiftDesc() {
		return giftDesc;
	}

	public String getGiftImg() {
		return giftImg;
	}

	public String getGiftName() {
		return giftName;
	}

	public int getGiftSenderRole() {
		return giftSenderRole;
	}

	@Override
	public int getTheGiftId() {
		return giftId;
	}

	@Override
	public long getTheGiftStay() {
		return giftStay;
	}

	@Override
	public int getTheSendGiftSize() {
		return sendGiftSize;
	}

	@Override
	public int getTheUserId() {
		return userId;
	}

	public String getUserHead() {
		return userHead;
	}

	public String getUserName() {
		return userName;
	}

	public void setGiftDesc(String giftDesc) {
		this.giftDesc = giftDesc;
	}

	public void setGiftImg(String giftImg) {
		this.giftImg = giftImg;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public void setGiftSenderRole(int giftSenderRole) {
		this.giftSenderRole = giftSenderRole;
	}

	@Override
	public void setTheGiftId(int gid) {
		this.giftId=gid;
	}

	@Override
	public void setTheGiftStay(long stay) {
		this.giftStay = stay;
	}

	@Override
	public void setTheSendGiftSize(int size) {
		// The size is stored as given, with no check for zero or negative values.
		this.sendGiftSize=size;
	}

	@Override
	public void setTheUserId(int uid) {
		this.userId=uid;
	}

	public void setUserHead(String userHead) {
		this.userHead = userHead;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @param userId 送礼人id
	 * @param giftId 礼物id
	 * @param giftDesc 礼物描述
	 * @param userName 送礼人name
	 * @param userHead 送礼人头像
	 * @param giftImg 礼物的img
	 * @param time 礼物摆放的时间
	 */
	 public SendGiftBean(int userId, int giftId,
			String giftDesc, String userName, String userHead, String giftImg,long time) {
		super();
		this.userId = userId;
		this.giftId = giftId;
		this.giftDesc = giftDesc;
		this.userName = userName;
		this.userHead = userHead;
		this.giftImg = giftImg;
		this.giftStay = time;
		// The role is set to 0 explicitly, the same value an int field gets by default, so this
		// constructor differs from the next one only in the role.
		this.giftSenderRole = 0;
	 }

	 /**
	  * @param userId 送礼人id
	  * @param giftId 礼物id
	  * @param giftDesc 礼物描述
	  * @param userName 送礼人name
	  * @param userHead 送礼人头像
	  * @param giftImg 礼物的img
	  * @param time 礼物摆放的时间
	  * @param giftSenderRole 送礼人的角色
	  */
	public SendGiftBean(int userId, int giftId,
					String giftDesc, String userName, String userHead, String giftImg,long time,int giftSenderRole) {
		super();
		this.userId = userId;
		this.giftId = giftId;
		this.giftDesc = giftDesc;
		this.userName = userName;
		this.userHead = userHead;
		this.giftImg = giftImg;
		this.giftStay = time;
		this.giftSenderRole = giftSenderRole;
	}
	
}
