/*
 * One feed item for a multi-type list adapter. getItemType returns attentionFeedType, so the
 * adapter picks the item layout from that value, which is matched against the four type constants.
 * One class holds the fields for every kind at once: creator, cover, likes, match teams and
 * scores, and live room name. The cover width and height getters turn null into 0, so a layout
 * that reads them never unboxes null.
 */
package net.renleria.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DynamicEntry implements Serializable,MultiItemEntity {
	/**
	 * 0 图文动态
	 * 1 视频动态
	 * 2 赛程动态
	 * 3 直播间动态
	 */
	public static final int IMAGE_DYNAMIC = 0;
	public static final int VIDEO_DYNAMIC = 1;
	public static final int SCHEDULE_DYNAMIC = 2;
	public static final int ROOM_DYNAMIC = 3;

	private long attentionFeedId;

	/**
	 * Feed type code, compared with IMAGE_DYNAMIC through ROOM_DYNAMIC; any other value passes
	 * unchanged through getItemType to the adapter.
	 */
	private int attentionFeedType;

	private String creatorNickName;

	private String creatorHeadPath;

	private String cover;

	/**
	 * The like count is stored as received text; no arithmetic on it happens in this class.
	 */
	private String likeCount;

	private int liveStatus;

	private String awayTeamName;

	private String homeTeamName;

	/**
	 * Scores are primitive ints, so a missing score reads as 0, the same as a real score of 0.
	 */
	private int awayTeamScore;

	private int homeTeamScore;

	private String liveName;

    private String matchFormat;

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getMatchFormat() {
        return matchFormat;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setMatchFormat(String matchFormat) {
        this.matchFormat = matchFormat;
    }

    public long getAttentionFeedId() {
		return attentionFeedId;
	}

	public int getAttentionFeedType() {
		return attentionFeedType;
	}

	public String getAwayTeamName() {
		return awayTeamName;
	}

	public int getAwayTeamScore() {
		return awayTeamScore;
	}

	public String getCover() {
		return cover;
	}
       public  Integer getCoverWidth(){
           // Both null and 0 give 0, so callers always get a non-null Integer: an unset width
           // returns 0, and a width of 720 returns 720.
           if (coverWidth!=null&&coverWidth!=0){
            return coverWidth;
           }else {
               return 0;
           }
	}

	public String getCreatorHeadPath() {
		return creatorHeadPath;
	}

	public String getCreatorNickName() {
		return creatorNickName;
	}


	public String getHomeTeamName() {
		return homeTeamName;
	}

	public int getHomeTeamScore() {
		return homeTeamScore;
	}

	public String getIntroduction() {
		return introduction;
	}

	/**
	 * The adapter's item type is the raw feed type: a video feed with attentionFeedType 1 yields
	 * 1, matching VIDEO_DYNAMIC.
	 */
	@Override
	public int getItemType() {
		return attentionFeedType;
	}

	public String getLiveName() {
		return liveName;
	}

	public void setAttentionFeedId(long attentionFeedId) {
		this.attentionFeedId = attentionFeedId;
	}

	public void setAttentionFeedType(int attentionFeedType) {
		this.attentionFeedType = attentionFeedType;
	}


	public void setAwayTeamName(String awayTeamName) {
		this.awayTeamName = awayTeamName;
	}

	public void setAwayTeamScore(int awayTeamScore) {
		this.awayTeamScore = awayTeamScore;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

        public void setCoverWidth(Integer coverWidth) {
            this.coverWidth=coverWidth;
	}

	public void setCreatorHeadPath(String creatorHeadPath) {
		this.creatorHeadPath = creatorHeadPath;
	}

	public void setCreatorNickName(String creatorNickName) {
		this.creatorNickName = creatorNickName;
	}


	public void setHomeTeamName(String homeTeamName) {
		this.homeTeamName = homeTeamName;
	}

	public void setHomeTeamScore(int homeTeamScore) {
		this.homeTeamScore = homeTeamScore;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setLiveName(String liveName) {
		this.liveName = liveName;
	}

	private String feedTopic;

	public String getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(String likeCount) {
		this.likeCount = likeCount;
	}

	public boolean isLiked() {

		return liked;
	}

	public void setLiked(boolean liked) {
		this.liked = liked;
	}

	/**
	 * The primitive flags liked, topStatus and officialsAccount are false until set.
	 */
	private boolean liked;

	private String smallIcon;

	private String heat;

	private String introduction;

	public String getFeedTopic() {
		return feedTopic;
	}

	public void setFeedTopic(String feedTopic) {
		this.feedTopic = feedTopic;
	}

	private boolean topStatus;

	public String getHeat() {
		return heat;
	}

	public void setHeat(String heat) {
		this.heat = heat;
	}

	public int getPart() {
		return part;
	}

	public void setPart(int part) {
		this.part = part;
	}

	private  int part;

	public String getSmallIcon() {
		return smallIcon;
	}

	public void setSmallIcon(String smallIcon) {
		this.smallIcon = smallIcon;
	}

	public boolean isTopStatus() {
		return topStatus;
	}

	public void setTopStatus(boolean topStatus) {
		this.topStatus = topStatus;
	}

	public boolean isOfficialsAccount() {
		return officialsAccount;
	}

	public void setOfficialsAccount(boolean officialsAccount) {
		this.officialsAccount = officialsAccount;
	}

	private boolean officialsAccount;


	/*封面的宽高*/
    private Integer coverWidth;
    /**
     * Nullable so an absent height can be stored; getCoverHeight maps null to 0.
     */
    private Integer coverHeight;

    public Integer getCoverHeight() {
        // Same rule as getCoverWidth: null or 0 yields 0, and any other value is returned as
        // stored, negatives included.
        if(coverHeight!=null&&coverHeight!=0){
            return coverHeight;
        }else {
            return 0;
        }
	}

    public void setCoverHeight(Integer coverHeight) {
        this.coverHeight = coverHeight;
    }
}
