package cn.alsafen.liveplus.emoji;

/**
 * One cell of the emoji panel: an emoji face (type 0, its image file, code and the text it
 * inserts), the delete key (type 2) or an empty filler cell (type 4).
 */
public class EmojiInfo {

    public int type;

    public String fileName;

    public String desc;

    public String code;

    public String text;
}
