/*
 * Keeps a shared list of emoji groups and turns plain text into image spans. initEmojiGroups
 * builds the face group on a background thread: it parses the entries, pages them with splitList,
 * then adds the group. textToEmoji walks every group in that list and marks each description it
 * finds with a scaled image. Matches are found only after the builder thread has added its group.
 */
package cn.alsafen.liveplus.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.view.ImageSpanCenter;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EmojiUtil {

	/**
	 * Copy-on-write lets textToEmoji iterate while the builder thread adds, without a
	 * ConcurrentModificationException.
	 */
	public static List<EmojiGroup> groups = new CopyOnWriteArrayList<EmojiGroup>();

	/**
	 * Volatile so that the reset done on the builder thread is seen by the next initEmojiGroups
	 * call.
	 */
	public static volatile boolean initializing = false;

	public static String[] faceEntries = { "0.png,/狂笑", "1.png,/大笑", "2.png,/惊讶",
			"3.png,/害羞", "4.png,/窃笑", "5.png,/发怒", "6.png,/大哭", "7.png,/色色",
			"8.png,/坏笑", "9.png,/火大", "10.png,/汗", "11.png,/间笑", "12.png,/欢迎",
			"13.png,/再见", "14.png,/白眼", "15.png,/挖鼻", "16.png,/顶", "17.png,/胜利",
			"18.png,/欧耶", "19.png,/抱拳", "20.png,/囧", "21.png,/淡定", "22.png,/美女",
			"23.png,/靓仔", "24.png,/神马", "25.png,/开心", "26.png,/给力", "27.png,/飞吻",
			"28.png,/眨眼", "29.png,/V5", "30.png,/来吧", "31.png,/围观", "32.png,/飘过",
			"33.png,/地雷", "34.png,/菜刀", "35.png,/帅", "36.png,/审视", "37.png,/无语",
			"38.png,/无奈", "39.png,/亲亲", "40.png,/勾引", "41.png,/后后", "42.png,/吐血",
			"43.png,/媚眼", "44.png,/愁人", "45.png,/肿么了", "46.png,/调戏", "47.png,/抽",
			"48.png,/哼哼", "49.png,/bs", "50.png,/激动", "51.png,/眼馋", "52.png,/热汗",
			"53.png,/输", "54.png,/石化", "55.png,/蔑视", "56.png,/哭", "57.png,/骂",
			"58.png,/狂哭", "59.png,/狂汗" };

	public static String[] stickerEntries = { "0.png,/求包养", "1.png,/用香蕉",
			"2.png,/欠打", "3.png,/吓老子", "4.png,/hi~你好！", "5.png,/捏脸",
			"6.png,/泪牛满枕", "7.png,/我会武功", "8.png,/泪如雨下" };

	public static String[] phraseEntries = { "0.png,/真好听", "1.png,/嗨起来",
			"2.png,/霸气", "3.png,/红包刷起来", "4.png,/太漂亮了！", "5.png,/马上投票",
			"6.png,/玫瑰在那里", "7.png,/土豪来啦！", "8.png,/爱死你了", "9.png,/啵一个",
			"10.png,/新货求关注", "11.png,/要抱抱", "12.png,/冒个泡", "13.png,/有黑幕！",
			"14.png,/爱你1314", "15.png,/好甜呀~", "16.png,/坑", "17.png,/女汉子",
			"18.png,/鼓掌", "19.png,/加油", "20.png,/天然呆", "21.png,/赞" };

	// Each entry is "fileName,description"; malformed entries are skipped
	public static List<EmojiInfo> parseEmojiInfos(String[] emojis) {
		// A null or empty array yields null, not an empty list.
		if (emojis == null || emojis.length == 0) {
			return null;
		}
		List<EmojiInfo> infoList = new ArrayList<EmojiInfo>();
		EmojiInfo info;
		String[] infoStr;
		for (String str : emojis) {
			// A null entry, or one whose split does not give exactly two parts, is dropped.
			infoStr = str == null ? null : str.split(",");
			if (infoStr != null && infoStr.length == 2) {
				info = new EmojiInfo();
				info.fileName = infoStr[0];
				info.desc = infoStr[1];
				infoList.add(info);
			}
		}
		return infoList;
	}

	public static List parseEmojis(String[] emojis) {
		return parseEmojiInfos(emojis);
	}

	/**
	 * The check and the set run under the class lock, so a second builder thread starts only after
	 * initializing is cleared with groups still empty. The call returns before the group exists.
	 */
	public static synchronized void initEmojiGroups() {
		if (!initializing && groups.isEmpty()) {
			initializing = true;
			new Thread() {
				public void run() {
					try {
						EmojiGroup group;

						group = new EmojiGroup();
						group.isEnabled = true;
						group.padLastPage = true;
						// Worked example: 3 × 7 gives 21 slots. With padding, each page holds 20
						// emojis plus the delete item, so the 60 face entries make three pages.
						group.rowCount = 3;
						group.columnCount = 7;
						group.basePath = "assets/face/";
						group.emojiList = parseEmojis(faceEntries);
						group.pages = splitList(group);
						groups.add(group);
					} catch (Exception e) {
					} finally {
						// Cleared even when building throws. The exception is swallowed and groups
						// stays empty, so a later call can try again.
						initializing = false;
					}
				}
			}.start();
		}
	}

	// Splits the emoji list into pages; padded pages are filled with
	// placeholders and end with a delete item
	public static List<List<EmojiInfo>> splitList(EmojiGroup emojiGroup) {
		if (emojiGroup == null || emojiGroup.getEmojiList() == null) {
			return null;
		}
		List<EmojiInfo> emojiInfos = emojiGroup.getEmojiList();
		List<List<EmojiInfo>> partList = new ArrayList<List<EmojiInfo>>();
		int itemsInPage = emojiGroup.rowCount * emojiGroup.columnCount;
		List<EmojiInfo> pageItems;
		int totalItems = emojiInfos.size();

		// One marker object of each kind is shared by every page.
		EmojiInfo deleteFlag = new EmojiInfo();
		deleteFlag.type = 2;

		EmojiInfo localEmoji = new EmojiInfo();
		localEmoji.type = 4;

		// start advances only when end exceeds it, which needs at least 2 slots per page in padded
		// mode and at least 1 otherwise.
		for (int start = 0; start < totalItems;) {
			if (emojiGroup.padLastPage) {
				int end = start + itemsInPage - 1;
				end = end > totalItems ? totalItems : end;
				pageItems = emojiInfos.subList(start, end);

				// subList is a view of emojiList, so padding goes into a copy and the source list
				// stays unchanged.
				pageItems = new ArrayList<EmojiInfo>(pageItems);

				// Worked example: with 25 emojis, the second page gets 5 entries, 15 placeholders
				// and the delete item, 21 in all.
				while (pageItems.size() < itemsInPage - 1) {
					pageItems.add(localEmoji);
				}
				pageItems.add(deleteFlag);

				partList.add(pageItems);

				start = end;
				continue;
			}

			int end = start + itemsInPage;
			end = end > totalItems ? totalItems : end;

			pageItems = emojiInfos.subList(start, end);

			partList.add(new ArrayList<EmojiInfo>(pageItems));

			start = end;
		}
		return partList;
	}

	public static void textToEmoji(Context context, String text,
			int itemHeight, SpannableStringBuilder ssb) {
		if (text == null || text.length() == 0 || ssb == null || groups == null) {
			return;
		}
		List<EmojiInfo> infos;
		Drawable drawable;
		Bitmap bitmap;
		for (EmojiGroup group : groups) {
			infos = group.getEmojiList();
			if (infos == null) {
				continue;
			}
			for (EmojiInfo info : infos) {

				int matchEnd = 0;
				while (true) {
					// Offsets come from text, so ssb must hold the same text starting at position
					// 0. matchEnd moves past each hit so that the next search starts after it.
					int index = text.indexOf(info.desc, matchEnd);
					if (index < 0) {
						break;
					}
					// Loads the bitmap for each occurrence using the SDK's application context. A
					// null bitmap leaves that occurrence unmarked.
					bitmap = ImageLoader.getInstance().loadImage(
							LiveSDK.applicationContext,
							group.getPathByFileName(info.fileName));
					matchEnd = index + info.desc.length();
					if (bitmap != null) {
						drawable = new BitmapDrawable(bitmap);
						// Scales to itemHeight while keeping the aspect ratio: a 50×40 image at
						// height 60 gives ratio 1.5 and bounds of 75×60.
						float ratio = itemHeight * 1.0f
								/ drawable.getIntrinsicHeight();
						drawable.setBounds(
								0,
								0,
								(int) (ratio * drawable
										.getIntrinsicWidth()),
								itemHeight);
						ImageSpanCenter span = new ImageSpanCenter(
								context, drawable, ImageSpan.ALIGN_BASELINE);

						ssb.setSpan(
								span, index, matchEnd,
								Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					}
				}
			}
		}
	}
}
