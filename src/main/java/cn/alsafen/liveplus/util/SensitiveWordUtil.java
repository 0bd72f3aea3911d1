/*
 * A sensitive-word filter built on a character trie stored as nested HashMaps. Loading the class
 * starts a background thread that reads one word per line from the raw resource sensitivewords and
 * inserts each word into dfaModel. checkSensitiveWord walks that trie from one position, and
 * getSensitiveWord, isContaintSensitiveWord and replaceSensitiveWord run it at each position of a
 * text. Until the model exists, checks return 0, so text passes unfiltered.
 */
package cn.alsafen.liveplus.util;

import cn.alsafen.liveplus.LiveSDK;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.renleria.R;

public class SensitiveWordUtil {

    public static final String END_FLAG_YES = "1";

    public static final String END_FLAG_NO = "0";

    public static final int DEFAULT_STATE = 1;

    public static final int MIN_WORD_LENGTH = 2;
    public static final int MIN_WORD_LENGTH_LIMIT = 2;

    /**
     * The trie root. Each node maps a Character to its child node and also holds the String key
     * "isEnd" set to END_FLAG_YES or END_FLAG_NO. For example, the words "ab" and "ac" give
     * {a={isEnd=0, b={isEnd=1}, c={isEnd=1}}}.
     */
    public static Map dfaModel = null;

    /**
     * A static scratch set that replaceSensitiveWord fills and then clears at its end.
     */
    public static Set<String> matchedWords = new HashSet<String>();

    static {
        // The word list is read through LiveSDK.application, so that must be set when this class
        // is first used. An exception is only printed, and one thrown before the model map is set
        // leaves dfaModel null.
        buildDfaModel();
    }

    public static Set loadWords() throws Exception {
        return readSensitiveWords();
    }

    public static Map getDfaModel() {
        return dfaModel;
    }

    public static void buildDfaModel() {
        // The build runs only when no model exists or the model is empty, so repeat calls after a
        // non-empty build do nothing.
        if (SensitiveWordUtil.getDfaModel() == null || SensitiveWordUtil.getDfaModel().size() == 0) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        long startTime = System.currentTimeMillis();
                        Set set = loadWords();
                        Map nowMap = null;
                        Map<String, String> newWorMap = null;
                        // loadWords runs before this line, while the model is still null or empty,
                        // so readSensitiveWords actually reads the file. The empty map is
                        // published here and filled in place, so checks made before the thread
                        // finishes match only the words inserted so far.
                        SensitiveWordUtil.setDfaModel(new HashMap());
                        Iterator iterator = set.iterator();
                        String key = null;
                        while (iterator.hasNext()) {
                            key = (String) iterator.next();

                            nowMap = getDfaModel();
                            for (int i = 0; i < key.length(); i++) {
                                char keyChar = key.charAt(i);
                                Object wordMap = nowMap.get(keyChar);

                                if (wordMap != null) {
                                    nowMap = (Map) wordMap;
                                } else {
                                    newWorMap = new HashMap<String, String>();
                                    newWorMap.put("isEnd", END_FLAG_NO);
                                    nowMap.put(keyChar, newWorMap);
                                    nowMap = newWorMap;
                                }

                                // This marks the last character's node as a word end without
                                // touching its children, so when one word is a prefix of another,
                                // such as "ab" and "abc", both are kept.
                                if (i == key.length() - 1) {
                                    nowMap.put("isEnd", END_FLAG_YES);
                                }
                            }
                        }
                        LogUtil.infoTag("0713", "Add to DFAModel>>>>>" + (System.currentTimeMillis() - startTime));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }


    /****************************
     * 获取字符串中存在敏感词时，敏感词的长度
     *
     * @param content
     * @param beginIndex
     * @return 如果返回值大于0，表示字符串中从beginIndex开始为敏感词，
     *        如果返回值等于0，表示字符串中从beginIndex开始没有敏感词
     */
    public static int checkSensitiveWord(String content, int beginIndex) {
        if (SensitiveWordUtil.getDfaModel() == null) {
            return 0;
        }
        boolean isEnd = false;
        int wordLength = 0;
        Map checkMap = SensitiveWordUtil.getDfaModel();
        int matchFlag = 0;// 匹配个数
        for (int i = beginIndex; i < content.length(); i++) {
            char word = content.charAt(i);
            // Each char is autoboxed to Character, matching the keys the builder inserted. A miss
            // ends the walk.
            checkMap = (Map) checkMap.get(word);// 获取当前的Map
            if (checkMap == null)
                break;
            matchFlag++;

            // Keeps the length of the longest word end reached. With the words "ab" and "abc",
            // "xabcd" from index 1 returns 3.
            if (END_FLAG_YES.equals(checkMap.get("isEnd"))) {
                isEnd = true;
                wordLength = matchFlag;
            }
        }
        // Returns 0 if the longest matched word is shorter than 2 characters or no word end was reached.
        if (wordLength < MIN_WORD_LENGTH_LIMIT || !isEnd) {
            wordLength = 0;
        }
        return wordLength;
    }


    /****************************
     * 读取敏感词库，将敏感词放入HashSet中；模型已建立时返回null
     *
     * @return
     * @throws Exception
     */
    public static Set<String> readSensitiveWords() throws Exception {
        Set<String> wordSet = null;
        if (SensitiveWordUtil.getDfaModel() == null || SensitiveWordUtil.getDfaModel().size() == 0) {
            wordSet = new HashSet<String>();
            // The file is read as UTF-8, and each line is one word.
            InputStream input = LiveSDK.application.getResources().openRawResource(R.raw.sensitivewords);
            BufferedReader bufread = null;
            bufread = new BufferedReader(new InputStreamReader(input, "utf-8"));
            String txt = null;
            while ((txt = bufread.readLine()) != null) {
                wordSet.add(txt);
            }
            bufread.close();
            input.close();
        }
        return wordSet;
    }

    public static Set<String> getSensitiveWord(String content) {
        Set<String> set = new HashSet<String>();
        for (int i = 0; i < content.length(); i++) {
            int length = checkSensitiveWord(content, i);
            if (length > 0) { // 存在，加入list中
                set.add(content.substring(i, i + length));
                // Jumps past the match so the loop resumes right after it. A word that overlaps a
                // found one, or starts inside it, is not reported.
                i = i + length - 1;
            }
        }
        return set;
    }

    /****************************
     * 判断文字是否包含敏感字符
     *
     * @param content
     * @return 若包含返回true，否则返回false
     */
    public static boolean isContaintSensitiveWord(String content) {
        boolean flag = false;
        for (int i = 0; i < content.length(); i++) {
            int length = checkSensitiveWord(content, i);
            if (length > 0) {
                flag = true;
            }
        }
        return flag;
    }

    /****************************
     * 替换敏感字字符
     *
     * @param content
     * @return
     */
    public static String replaceSensitiveWord(String content) {
        return replaceSensitiveWord(content, "*");
    }

    public static Map setDfaModel(Map dfaModel) {
        SensitiveWordUtil.dfaModel = dfaModel;
        return dfaModel;
    }

    /****************************
     * 替换敏感字字符
     *
     * @param content
     * @param replaceChar
     * @return
     */
    public static String replaceSensitiveWord(String content, String replaceChar) {
        long startTime = System.currentTimeMillis();
        String resultTxt = content;
        // Finds the words first, then masks every occurrence of each with String.replace. An
        // occurrence the scan skipped is therefore still masked if the same word was found
        // elsewhere.
        Set<String> set = getSensitiveWord(matchedWords, content);
        Iterator<String> iterator = set.iterator();
        String word = null;
        String replaceString = null;
        while (iterator.hasNext()) {
            word = iterator.next();
            replaceString = getReplaceChars(replaceChar, word.length());
            resultTxt = resultTxt.replace(word, replaceString);
        }
        // Cleared so that the next call starts with an empty static set.
        matchedWords.clear();
        LogUtil.infoTag("0713", ">>>>>" + (System.currentTimeMillis() - startTime));
        return resultTxt;
    }

    /****************************
     * 获取替换字符串
     *
     * @param replaceChar
     * @param length
     * @return
     */
    public static String getReplaceChars(String replaceChar, int length) {
        String resultReplace = replaceChar;
        // Repeats replaceChar length times, so ("*", 3) gives "***". A length of 0 or less still
        // returns one replaceChar.
        for (int i = 1; i < length; i++) {
            resultReplace += replaceChar;
        }

        return resultReplace;
    }

    /****************************
     * 获取字符串中所有敏感词
     *
     * @param res
     * @param content
     * @return
     */
    public static Set<String> getSensitiveWord(Set<String> res, String content) {
        // The same scan as the one-argument overload, but it adds into res, which must be non-null
        // and is returned.
        for (int i = 0; i < content.length(); i++) {
            int length = checkSensitiveWord(content, i);
            if (length > 0) { // 存在，加入list中
                res.add(content.substring(i, i + length));
                i = i + length - 1;
            }
        }
        return res;
    }
}
