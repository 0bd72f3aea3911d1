/*
 * Builds preconfigured Glide requests for logos, avatars, covers, adverts and blurred backgrounds.
 * Each request is bound to the application context and returned for the caller to finish, usually
 * with into. Most network builders first turn a raw value into a full address or a drawable
 * resource URI through LogoUrls, and the logo builders wrap that value in a GlideUrl that sends a
 * fixed Referer header. Within each kind of image, the placeholder and error drawables are the
 * same, so a failed load looks the same as a missing image.
 */
package net.renleria.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;

public class LogoGlide {

  /**
   * The header map is built inside the lambda, so it is rebuilt each time Glide asks for headers.
   * The Referer value is fixed.
   */
  public static GlideUrl buildRefererUrl(String url){
      return new GlideUrl(url, ()->{
        Map<String,String> headers = new HashMap<>();
        headers.put("Referer","http://api.hoopsapp.example/");
        return headers;
      });
  }

  /** 加载广告URL, 失败和占位图默认为def */
  public static RequestBuilder advert(String advertUrl, @DrawableRes int defImgId){
    // advertOrDef turns an empty address into a URI for defImgId, so one drawable serves as the
    // empty value, the placeholder and the error image.
    return Glide.with(RenleriaApplication.context())
                .load(LogoUrls.advertOrDef(advertUrl, defImgId))
                .dontAnimate()
                .placeholder(defImgId)
                .error(defImgId);
  }
    /** 加载无地址的Bitmap图片 */
    public static RequestBuilder cover(String bitmap){
        // An empty or null name skips LogoUrls.compress, which would call startsWith on null, and
        // loads an empty string instead. The default media drawable then covers the view.
        return Glide.with(RenleriaApplication.context())
                .load(TextUtils.isEmpty(bitmap) ? "" : LogoUrls.compress(bitmap))
                .dontAnimate()
                .placeholder(R.drawable.bg_media_default)
                .error(R.drawable.bg_media_default);
    }
  /**
   * 加载bitmap图片
   * bitmap应是数据库中纯名称字符串 */
  public static RequestBuilder image(String bitmap){
    // Has no placeholder, error drawable or Referer header. bitmap is appended to a fixed images
    // path as given, without any LogoUrls handling.
    return Glide.with(RenleriaApplication.context())
                .load("http://m.hoopsapp.example/images/"+bitmap)
                .dontAnimate();
  }
  /** 加载联赛logo, 失败和占位图默认为def */
  public static RequestBuilder league(String url){
    // leagueOrDef returns either an address prefixed with 140_ or the default circle's resource
    // URI, and in both cases the value goes through buildRefererUrl.
    return Glide.with(RenleriaApplication.context())
                .load(buildRefererUrl(LogoUrls.leagueOrDef(url)))
                .dontAnimate()
                .placeholder(R.drawable.league_default_circle)
                .error(R.drawable.league_default_circle);
  }
  
  /**
   * radius and sampling go straight to BlurTransformation, which is applied as the request's
   * bitmap transform.
   */
  public static RequestBuilder leagueBlur(String bgUrl, int radius, int sampling){
    return Glide.with(RenleriaApplication.context())
                .load(LogoUrls.leagueBlurOrDef(bgUrl))
                .dontAnimate()
                .placeholder(R.drawable.icon_league_default_bg)
                .error(R.drawable.icon_league_default_bg)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(radius,sampling)));
  }
  
  /** 加载本地或网络图片 */
  public static RequestBuilder leaguePath(String url) {
    // Loads the value unchanged, so it must already be a full address or a local path.
    return Glide.with(RenleriaApplication.context())
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.league_default_circle)
                .error(R.drawable.league_default_circle);
  }

  public static RequestBuilder load(String url) {
    return Glide.with(RenleriaApplication.context())
            .load(url)
            .dontAnimate();
  }

  /**
   * Works like cover but without drawables: empty input becomes an empty string, and otherwise
   * relative paths are prefixed with BASE_URL.
   */
  public static RequestBuilder loadBase(String url) {
    return Glide.with(RenleriaApplication.context()).load(TextUtils.isEmpty(url) ? "" : LogoUrls.compress(url)).dontAnimate();
  }

  /**
   * This is the only builder here that does not call dontAnimate.
   */
  public static RequestBuilder loadResource(Integer rsid) {
    return Glide.with(RenleriaApplication.context()).load(rsid);
  }

  /** 加载球员logo, 失败和占位图默认为def */
  public static RequestBuilder player(String url){
    return Glide.with(RenleriaApplication.context())
                .load(buildRefererUrl(LogoUrls.playerOrDef(url)))
                .dontAnimate()
                .placeholder(R.drawable.player_default_square)
                .error(R.drawable.player_default_square);
  }
  
  public static RequestBuilder playerPath(String url){
    return Glide.with(RenleriaApplication.context())
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.player_default_square)
                .error(R.drawable.player_default_square);
  }
  
  public static RequestBuilder team(String url){
    return Glide.with(RenleriaApplication.context())
                .load(buildRefererUrl(LogoUrls.teamOrDef(url)))
                .dontAnimate()
                .placeholder(R.drawable.team_default_circle)
                .error(R.drawable.team_default_circle);
  }

  /**
   * An empty address falls back to the league background drawable through leagueBlurOrDef, while
   * the placeholder and error image are the team circle.
   */
  public static RequestBuilder teamBlur(String bgUrl, int radius, int sampling) {
    return Glide.with(RenleriaApplication.context())
            .load(LogoUrls.leagueBlurOrDef(bgUrl))
            .dontAnimate()
            .placeholder(R.drawable.team_default_circle)
            .error(R.drawable.team_default_circle)
            .apply(RequestOptions.bitmapTransform(new BlurTransformation(radius,sampling)));
  }
  
  public static RequestBuilder teamPath(String url) {
    return Glide.with(RenleriaApplication.context())
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.team_default_circle)
                .error(R.drawable.team_default_circle);
  }

  public static RequestBuilder user(String url){
    return Glide.with(RenleriaApplication.context())
                .load(buildRefererUrl(LogoUrls.userOrDef(url)))
                .dontAnimate()
                .placeholder(R.drawable.head_default_circle)
                .error(R.drawable.head_default_circle);
  }
  
  public static RequestBuilder userPath(String url) {
    return Glide.with(RenleriaApplication.context())
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.head_default_circle)
                .error(R.drawable.head_default_circle);
  }

    /**
     * override fixes the decoded size at width by height pixels, whatever the size of the target
     * view.
     */
    public static RequestBuilder load(String url, int width, int height) {
        return Glide.with(RenleriaApplication.context())
                .load(url)
                .dontAnimate()
                .override(width, height);
    }

    public static RequestBuilder loadBase(String url, @DrawableRes int placeholder) {
        return Glide.with(RenleriaApplication.context()).load(TextUtils.isEmpty(url) ? "" : LogoUrls.compress(url)).dontAnimate().placeholder(placeholder).error(placeholder);
    }

    /** 加载bitmap图片, 加载失败使用占位图 */
    public static RequestBuilder image(String bitmap, @DrawableRes int defImage){
        // imgOrDef returns a full address from compress, or defImage's resource URI when bitmap is
        // empty. Unlike image(String), this request gets the Referer header and the default
        // drawables.
        final String completeLogo = LogoUrls.imgOrDef(bitmap, defImage);
        return Glide.with(RenleriaApplication.context())
                .load(buildRefererUrl(completeLogo))
                .dontAnimate()
                .placeholder(defImage)
                .error(defImage);
    }

    /**
     * RoundedCorners(4) rounds the corners with a 4 pixel radius, and load(Bitmap) uses the same
     * treatment.
     */
    public static RequestBuilder load(Integer rs) {
        return Glide.with(RenleriaApplication.context())
                .load(rs)
                .dontAnimate()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(4)));
    }

    /**
     * Always loads the bundled head icon and takes no address.
     */
    public static RequestBuilder user() {
        return Glide.with(RenleriaApplication.context())
                .load(R.drawable.news_user_head_icon)
                .dontAnimate();
    }

    public static RequestBuilder load(Bitmap bitmap) {
        return Glide.with(RenleriaApplication.context())
                .load(bitmap)
                .dontAnimate()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(4)));

    }
}
