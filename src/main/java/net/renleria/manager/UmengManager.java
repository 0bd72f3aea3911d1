/*
 * Wraps the Umeng analytics and share SDKs for the app. initUmeng configures analytics with the
 * install channel read through Walle and registers the share platforms; the onEvent overloads and
 * reportError forward straight to MobclickAgent. The event-ID constants are the ids passed to
 * onEvent; NavigateManager, for example, sends C0203 with a bannerID attribute. getInstance
 * returns one lazily created instance kept in a nested holder class.
 */
package net.renleria.manager;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

public class UmengManager {

    /**
     * Each constant's value equals the text after UMENG_EVENT_, and that value is sent as the
     * event id. Reports are grouped by this string, so two constants sharing a value would merge
     * their counts.
     */
    public static final String UMENG_EVENT_A0503 = "A0503";
    public static final String UMENG_EVENT_C0202 = "C0202";
    public static final String UMENG_EVENT_A0504 = "A0504";
    public static final String UMENG_EVENT_C0203 = "C0203";
    public static final String UMENG_EVENT_A0505 = "A0505";
    public static final String UMENG_EVENT_D0101 = "D0101";
    public static final String UMENG_EVENT_A0506 = "A0506";
    public static final String UMENG_EVENT_A103 = "A103";
    public static final String UMENG_EVENT_A0507 = "A0507";
    public static final String UMENG_EVENT_A104 = "A104";
    public static final String UMENG_EVENT_A0508 = "A0508";
    public static final String UMENG_EVENT_A105 = "A105";
    public static final String UMENG_EVENT_A0509 = "A0509";
    public static final String UMENG_EVENT_A106 = "A106";
    public static final String UMENG_EVENT_A0510 = "A0510";
    public static final String UMENG_EVENT_A1001 = "A1001";
    public static final String UMENG_EVENT_A0511 = "A0511";
    public static final String UMENG_EVENT_A1002= "A1002";
    public static final String UMENG_EVENT_A0512= "A0512";
    public static final String UMENG_EVENT_A1003= "A1003";
    public static final String UMENG_EVENT_A0513= "A0513";
    public static final String UMENG_EVENT_A1004= "A1004";
    public static final String UMENG_EVENT_A0514= "A0514";
    public static final String UMENG_EVENT_A1005= "A1005";
    public static final String UMENG_EVENT_A0601= "A0601";
    public static final String UMENG_EVENT_A1006= "A1006";
    public static final String UMENG_EVENT_A0602= "A0602";
    public static final String UMENG_EVENT_A1007= "A1007";
    public static final String UMENG_EVENT_A0603= "A0603";
    public static final String UMENG_EVENT_A1101= "A1101";
    public static final String UMENG_EVENT_A0604= "A0604";
    public static final String UMENG_EVENT_A1102= "A1102";
    public static final String UMENG_EVENT_A0605= "A0605";
    public static final String UMENG_EVENT_A1103= "A1103";
    public static final String UMENG_EVENT_A0606= "A0606";
    public static final String UMENG_EVENT_A1104= "A1104";
    public static final String UMENG_EVENT_A0607= "A0607";
    public static final String UMENG_EVENT_A1105= "A1105";
    public static final String UMENG_EVENT_A0608= "A0608";
    public static final String UMENG_EVENT_A1106= "A1106";
    public static final String UMENG_EVENT_A0609= "A0609";
    public static final String UMENG_EVENT_A1107= "A1107";
    public static final String UMENG_EVENT_A0701= "A0701";

    /**
     * Declaration order carries no meaning, since only the string values reach the SDK. A new
     * constant just needs a value that no other constant uses.
     */
    public static final String UMENG_EVENT_E0101= "E0101";

    public static final String UMENG_EVENT_A0702= "A0702";

    public static final String UMENG_EVENT_A0703= "A0703";

    public static final String UMENG_EVENT_A0801= "A0801";

    public static final String UMENG_EVENT_A0802= "A0802";

    public static final String UMENG_EVENT_A0101= "A0101";

    public static final String UMENG_EVENT_A0803= "A0803";

    public static final String UMENG_EVENT_A0102= "A0102";

    public static final String UMENG_EVENT_A0804= "A0804";

    public static final String UMENG_EVENT_A0103= "A0103";

    public static final String UMENG_EVENT_A0805= "A0805";

    public static final String UMENG_EVENT_A0104= "A0104";

    public static final String UMENG_EVENT_A0806= "A0806";

    public static final String UMENG_EVENT_A0105= "A0105";

    public static final String UMENG_EVENT_A0807= "A0807";

    public static final String UMENG_EVENT_A0106= "A0106";

    public static final String UMENG_EVENT_A0808= "A0808";

    public static final String UMENG_EVENT_A0107= "A0107";

    public static final String UMENG_EVENT_A0809= "A0809";

    public static final String UMENG_EVENT_A0108= "A0108";

    public static final String UMENG_EVENT_A0810 = "A0810";

    public static final String UMENG_EVENT_A0201= "A0201";

    public static final String UMENG_EVENT_A0811= "A0811";

    public static final String UMENG_EVENT_A0202= "A0202";

    public static final String UMENG_EVENT_A0812= "A0812";

    public static final String UMENG_EVENT_A0301= "A0301";

    public static final String UMENG_EVENT_A0813= "A0813";

    public static final String UMENG_EVENT_A0302= "A0302";

    public static final String UMENG_EVENT_A0814= "A0814";

    public static final String UMENG_EVENT_A0303= "A0303";

    public static final String UMENG_EVENT_A0815= "A0815";

    public static final String UMENG_EVENT_A0401= "A0401";

    public static final String UMENG_EVENT_A0816= "A0816";

    public static final String UMENG_EVENT_A0402= "A0402";

    public static final String UMENG_EVENT_A0817= "A0817";

    public static final String UMENG_EVENT_A0403= "A0403";

    public static final String UMENG_EVENT_A0818 = "A0818";

    public static final String UMENG_EVENT_A0404= "A0404";

    public static final String UMENG_EVENT_A0901= "A0901";

    public static final String UMENG_EVENT_A0405= "A0405";

    public static final String UMENG_EVENT_A0902= "A0902";

    public static final String UMENG_EVENT_A0406= "A0406";

    public static final String UMENG_EVENT_B0101= "B0101";

    public static final String UMENG_EVENT_A0407= "A0407";

    public static final String UMENG_EVENT_B0102= "B0102";

    public static final String UMENG_EVENT_A0408= "A0408";

    public static final String UMENG_EVENT_B0103= "B0103";

    public static final String UMENG_EVENT_A0409= "A0409";

    public static final String UMENG_EVENT_B0201= "B0201";

    public static final String UMENG_EVENT_A0410= "A0410";

    public static final String UMENG_EVENT_B0202= "B0202";

    public static final String UMENG_EVENT_A0411= "A0411";

    public static final String UMENG_EVENT_B0203= "B0203";

    public static final String UMENG_EVENT_A0501= "A0501";

    public static final String UMENG_EVENT_C0101= "C0101";

    public static final String UMENG_EVENT_A0502= "A0502";

    public static final String UMENG_EVENT_C0102= "C0102";


    public void initUmeng(Context context){
        // Arguments in order: context, app key, channel name read from the APK's Walle channel
        // block, phone device type, and no push secret.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", WalleChannelReader.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, null);
        // SDK logging stays off.
        UMConfigure.setLogEnabled(false);
        // AUTO lets the SDK record activity pages itself, without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // Creates the share API instance for this context before the platform settings below.
        UMShareAPI.get(context);
        // WeChat, Sina Weibo with its redirect callback, and QQ each get their credentials
        // registered for sharing.
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET",
                "http://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        // WeChat and QQ sharing use the same FileProvider authority. It must match a provider
        // declared for the app so that shared files can be granted to the target app.
        PlatformConfig.setWXFileProvider("net.renleria.shareFileprovider");
        PlatformConfig.setQQFileProvider("net.renleria.shareFileprovider");
    }

    /**
     * Delegates to the holder, so the instance is created on the holder's first use.
     */
    public static UmengManager getInstance() {
        return UmengEventManagerHolder.getInstance();
    }

    /**
     * The JVM initializes this class once, on first access, so INSTANCE is created lazily and only
     * once without explicit locking.
     */
    public static class UmengEventManagerHolder {
        public static final UmengManager INSTANCE = new UmengManager();

        public static UmengManager getInstance() {
            return INSTANCE;
        }
    }


    /**
     * Records one occurrence of eventId with no attributes.
     */
    public void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * Sends the throwable to the analytics error report.
     */
    public void reportError(Context context, Throwable throwable) {
        MobclickAgent.reportError(context, throwable);
    }

    /**
     * Attaches one label string to the event.
     */
    public void onEvent(Context context, String eventId, String key) {
        MobclickAgent.onEvent(context, eventId, key);

    }

    /**
     * Attaches key-value attributes to the event, as NavigateManager does for bannerID.
     */
    public void onEvent(Context context, String eventId, Map<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);
    }

}
