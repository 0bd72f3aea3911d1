/*
 * Describes one set of emoji images: a base path that is prefixed to each file name, the entries,
 * the paging grid, and the pages built from them.
 */
package cn.alsafen.liveplus.emoji;

import java.util.List;

public class EmojiGroup {

	public String basePath;
	public List<EmojiInfo> emojiList;
	public int rowCount;
	public int columnCount;
	public boolean padLastPage;
	public boolean isEnabled;
	public String coverPath;
	public List<List<EmojiInfo>> pages;

	public String getCoverPath() {
		// With no cover set, the path of the first emoji is used instead; a null list yields null.
		if (this.coverPath == null || this.coverPath.length() == 0) {
			EmojiInfo emojiInfo = this.emojiList == null ? null
					: emojiList.get(0);
			return emojiInfo == null ? null : basePath + emojiInfo.fileName;
		}
		return this.coverPath;
	}

	public String getPathByFileName(String fileName) {
		return basePath + fileName;
	}

	public String getPathByDesc(String desc) {
		String path = null;
		// Scans in list order and returns the path of the first entry whose desc equals the
		// argument, or null if none does.
		if (desc != null && this.emojiList != null) {
			for (EmojiInfo info : emojiList) {
				if (desc.equals(info.desc)) {
					path = basePath + info.fileName;
					break;
				}
			}
		}
		return path;
	}

	public List<EmojiInfo> getEmojiList() {
		return this.emojiList;
	}
}
