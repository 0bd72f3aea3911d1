/*
 * Turns image values from the server into full addresses, optionally pointing at a variant
 * prefixed with 140_. When a value is empty or marked as a default, it returns a drawable resource
 * URI string from ResourceUri.ofId instead.
 */
package net.renleria.util;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import net.renleria.R;

public class LogoUrls {
  public static final String BASE_URL = "http://www.hoopsapp.example/";

  public static String leagueBlurOrDef(String url) {
    return TextUtils.isEmpty(url) ? ResourceUri.ofId(R.drawable.icon_league_default_bg).toString() : compress(url);
  }
  public static String advertOrDef(String url, @DrawableRes int def){
    return TextUtils.isEmpty(url) ? ResourceUri.ofId(def).toString() : compress(url);
  }

  /** 联赛logo, 为空或占位图时使用默认图 */
  public static String leagueOrDef (String rawUrl){
    return compress140_OrDef(rawUrl, R.drawable.league_default_circle);
  }

  public static String teamOrDef(String rawUrl){
    return compress140_OrDef(rawUrl, R.drawable.team_default_circle);
  }

  public static String playerOrDef(String rawUrl){
    return compress140_OrDef(rawUrl, R.drawable.player_default_square);
  }
  
  public static String userOrDef(String rawUrl){
    return compress140_OrDef(rawUrl, R.drawable.head_default_circle);
  }
  
  public static String workerOrDef(String rawUrl){
    return compress140_OrDef(rawUrl, R.drawable.portrait_bg);
  }

  public static String imgOrDef(String url, @DrawableRes int def){
    return TextUtils.isEmpty(url) ? ResourceUri.ofId(def).toString() : compress(url);
  }
  
  /** @return 相对路径补全为完整地址，已是完整地址时原样返回 */
  public static String compress(String rawUrl){
    // Any value starting with http is kept as it is, and other values are appended to BASE_URL, so
    // a/b.png becomes BASE_URL plus a/b.png. A null value throws.
    return rawUrl.startsWith("http") || rawUrl.startsWith("https") ? rawUrl : BASE_URL + rawUrl;
  }

  public static String compress140_OrDef(String raw, @DrawableRes int def) {
    // The drawable id is converted to its resource URI string before this delegates to the String
    // overload.
    return compress140_OrDef(raw, ResourceUri.ofId(def).toString());
  }
  
  public static String compress140_OrDef(String raw, String def) {
    return !shouldUseDef(raw) ?
        LogoUrls.compress140(raw) :
        def;
  }
  
  public static boolean shouldUseDef(String url){
    // A value containing default anywhere, matched case-sensitively, counts as a placeholder and
    // is replaced by the given fallback.
    return TextUtils.isEmpty(url) ||
        url.contains("default");
  }

  public static String logoUrlFormat(String url){
    // Returns an empty string, not null, for null, blank or default values.
    if(url ==null || url.trim().isEmpty() || url.contains("default"))
      return "";

    return url;
  }
  
  /** @return 图片地址指向网站生成的140大小图片 */
  public static String compress140(String rawUrl){
    // Only relative values get the prefix: a/b.png becomes BASE_URL plus 140_a/b.png, while values
    // starting with http are returned unchanged.
    return rawUrl.startsWith("http") || rawUrl.startsWith("https") ?
        rawUrl :
        BASE_URL + "140_" + rawUrl;
  }

}
