/*
 * Wraps android.util.Log so that each message carries the caller's source file and line, as in
 * "loaded @(MainActivity.java:42)". Most methods check the shared static enabled switch, ask
 * getCallerInfo for the caller's stack frame, then log, catching any Exception so logging never
 * throws into the calling code. The one-argument overloads and json use the caller's file name as
 * the tag. output and sysout form a separate path that ignores enabled: sysout builds a class,
 * method and line prefix, and output maps a one-letter level code to a Log call.
 */
package cn.alsafen.liveplus.util;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日志工具类
 */
public class LogUtil {
	public static final String TAG = "WWW";
	/**
	 * Read by every try-wrapped method on each call; output and sysout never consult it.
	 */
	public static boolean enabled = true;// 控制打印开关

	/**
	 * 获取文件名、行号 [0] 文件名 [1] 文件名、行号字符串
	 */
	public static String[] getCallerInfo() {
		// Frame 4 is taken as the code that called the public logging method, which holds only
		// while those methods call getCallerInfo directly; an extra helper in between would shift
		// the reported file and line.
		StackTraceElement[] eles = Thread.currentThread().getStackTrace();
		if (eles == null || eles.length < 5) {
			// With too few frames the tag falls back to a fixed name and no location suffix is
			// added.
			return new String[] { "LLog", "" };
		}

		String fileName = eles[4].getFileName();

		String callInfo = " @(" + fileName + ":" + eles[4].getLineNumber() + ")";
		return new String[] { fileName, callInfo };
	}

	public static void d(String tag, String msg) {
		try {
			if (!enabled) {
				return;
			}
			String callerInfo = getCallerInfo()[1];
			Log.d(tag, msg + callerInfo);
		} catch (Exception e) {
		}
	}

	public static void e(String tag, String msg) {
		try {
			if (!enabled) {
				return;
			}
			String callerInfo = getCallerInfo()[1];
			Log.e(tag, msg + callerInfo);
		} catch (Exception e) {
		}
	}

	public static void i(String tag, String msg) {
		try {
			if (!enabled) {
				return;
			}
			String callerInfo = getCallerInfo()[1];
			Log.i(tag, msg + callerInfo);
		} catch (Exception e) {
		}
	}

	public static void json(Object obj) {
		try {
			if (!enabled) {
				return;
			}
			// JSONObject and JSONArray are pretty-printed with an indent of 4; any other object
			// becomes a string and is re-parsed when it starts with a brace or bracket, so text
			// that looks like JSON but fails to parse throws and nothing is logged. A null object
			// gives an empty string, which skips the loop below and logs nothing.
			String jsonString = "";

			if (obj instanceof JSONObject) {
				JSONObject jsonObject = (JSONObject) obj;
				jsonString = jsonObject.toString(4);
			} else if (obj instanceof JSONArray) {
				JSONArray jsonArray = (JSONArray) obj;
				jsonString = jsonArray.toString(4);
			} else {
				jsonString = obj == null ? "" : obj.toString();
				if (jsonString.startsWith("{")) {
					JSONObject object = new JSONObject(jsonString);
					jsonString = object.toString(4);
				} else if (jsonString.startsWith("[")) {
					JSONArray jsonArray = new JSONArray(jsonString);
					jsonString = jsonArray.toString(4);
				}
			}
			String[] infoArray = getCallerInfo();
			// Output is cut into 3000-character pieces and the location suffix goes only on the
			// last piece: a 7000-character string logs 3000, 3000, then 1000 characters plus the
			// suffix.
			while (jsonString != null && jsonString.length() > 0) {
				if (jsonString.length() > 3000) {
					Log.i(infoArray[0], jsonString.substring(0, 3000));
					jsonString = jsonString.substring(3000);
				} else {
					Log.i(infoArray[0], jsonString + infoArray[1]);
					jsonString = null;
				}
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Levels are compared with the LEVEL_ constants, so callers must pass those exact strings; a
	 * null or unknown level is logged as verbose.
	 */
	public static void output(String tag, String msg, String level) {
		if (LEVEL_VERBOSE.equals(level)) {
			Log.v(tag, msg);
		} else if (LEVEL_DEBUG.equals(level)) {
			Log.d(tag, msg);
		} else if (LEVEL_INFO.equals(level)) {
			Log.i(tag, msg);
		} else if (LEVEL_WARN.equals(level)) {
			Log.w(tag, msg);
		} else if (LEVEL_ERROR.equals(level)) {
			Log.e(tag, msg);
		} else {
			Log.v(tag, msg);
		}

	}

	public static void sysout(String tag, String msg, boolean print, String level) {
		if (!print) {
			return;
		}
		// A new Throwable's trace has sysout itself at index 0, so index 1 is its direct caller.
		// Nothing here is wrapped in try, so a failure reaches the caller.
		StackTraceElement[] stackArray = new Throwable().getStackTrace();
		StackTraceElement stack = stackArray[1];
		String className = stack.getClassName();
		// Keeps only the simple class name: for a.b.Foo the head reads "[Foo.onCreate line:12] >>
		// ".
		String head = "[" + className.substring(className.lastIndexOf(".") + 1, className.length()) + "."
				+ stack.getMethodName() + " line:" + stack.getLineNumber() + "] >> ";
		output(tag, head + msg, level);

	}

	public static void infoTag(String tag, String msg) {
		try {
			if (!enabled) {
				return;
			}
			String callerInfo = getCallerInfo()[1];
			Log.i(tag, msg + callerInfo);
		} catch (Exception e) {
		}
	}

	public static void errorTag(String tag, String msg) {
		try {
			if (!enabled) {
				return;
			}
			String callerInfo = getCallerInfo()[1];
			Log.e(tag, msg + callerInfo);
		} catch (Exception e) {
		}
	}

	public static void v(String tag, String msg) {
		try {
			if (!enabled) {
				return;
			}
			String callerInfo = getCallerInfo()[1];
			Log.v(tag, msg + callerInfo);
		} catch (Exception e) {
		}
	}

	public static void w(String tag, String msg) {
		try {
			if (!enabled) {
				return;
			}
			String callerInfo = getCallerInfo()[1];
			Log.w(tag, msg + callerInfo);
		} catch (Exception e) {
		}
	}

	/**
	 * One-argument overloads use the caller's file name as the tag, so every message from one file
	 * shares a tag.
	 */
	public static void d(String msg) {
		try {
			if (!enabled) {
				return;
			}
			String[] infoArray = getCallerInfo();
			Log.d(infoArray[0], msg + infoArray[1]);
		} catch (Exception e) {
		}
	}

	public static void e(String msg) {
		try {
			if (!enabled) {
				return;
			}
			String[] infoArray = getCallerInfo();
			Log.e(infoArray[0], msg + infoArray[1]);
		} catch (Exception e) {
		}
	}

	public static void i(String msg) {
		try {
			if (!enabled) {
				return;
			}
			String[] infoArray = getCallerInfo();
			Log.i(infoArray[0], msg + infoArray[1]);
		} catch (Exception e) {
		}
	}

	public static void v(String msg) {
		try {
			if (!enabled) {
				return;
			}
			String[] infoArray = getCallerInfo();
			Log.v(infoArray[0], msg + infoArray[1]);
		} catch (Exception e) {
		}
	}

	public static void w(String msg) {
		try {
			if (!enabled) {
				return;
			}
			String[] infoArray = getCallerInfo();
			Log.w(infoArray[0], msg + infoArray[1]);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Level codes accepted by output and sysout.
	 */
	public final static String LEVEL_VERBOSE = "v";
	public final static String LEVEL_DEBUG   = "d";
	public final static String LEVEL_INFO    = "i";
	public final static String LEVEL_WARN    = "w";
	public final static String LEVEL_ERROR   = "e";
}
