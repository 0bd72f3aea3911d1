package cn.alsafen.liveplus.bean;

import java.io.Serializable;

/**
 * A user's level progress (host level and rich level) in the live rooms; nothing reads its parts yet.
 */
public class LevelBean implements Serializable {
}
