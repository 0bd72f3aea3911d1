/*
 * Lets the user switch the app between Chinese and English. On creation the screen reads the
 * stored choice and shows the matching checkmark. Tapping a row moves the checkmark, applies the
 * new locale to the app resources, saves the choice, then reopens HomeActivity and closes this
 * screen. The stored values 0, 1 and 2 stand for system, Chinese and English, and are shared with
 * SharedPreferencesUtil.
 */
package net.renleria;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.util.SharedPreferencesUtil;

public class LanguageSettingAty extends AppCompatBaseActivity{

    @BindView(R.id.ll_chinese)
    public LinearLayout chineseBtn;
    @BindView(R.id.ll_english)
    public LinearLayout engBtn;
    @BindView(R.id.chinese_click)
    public ImageView chClick;
    @BindView(R.id.english_click)
    public ImageView enClick;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_line)
    public View toolbarLine;
    @BindView(R.id.hint_text)
    public TextView hintText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting_aty);
        // Binding must come after setContentView, because the bindings look up views in the
        // inflated layout.
        ButterKnife.bind(this);

        // API 19 and above gets a translucent status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        toolbarTitle.setText(getString(R.string.label_settings));
        // The toolbar's own title is left empty so that only the custom toolbarTitle text shows.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Returns one of the LANGUAGE_* values below.
        int languege = SharedPreferencesUtil.getLanguege(LanguageSettingAty.this);

        // For the system value both checkmarks are hidden. For Chinese or English only that
        // checkmark is shown and the other keeps its layout default. Any other value changes
        // nothing.
        if (languege == LANGUAGE_FOLLOW_SYSTEM) {

            chClick.setVisibility(View.GONE);
            enClick.setVisibility(View.GONE);
        } else if (languege == LANGUAGE_CH) {

            chClick.setVisibility(View.VISIBLE);
        } else if (languege == LANGUAGE_US) {

            enClick.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_chinese)
    public void choseCh() {
        enClick.setVisibility(View.GONE);
        chClick.setVisibility(View.VISIBLE);
        // The checkmarks change before this call, because changeAppLanguage finishes the activity.
        changeAppLanguage(getResources(), LANGUAGE_CH);
    }

    @OnClick(R.id.ll_english)
    public void choseEn() {
        enClick.setVisibility(View.VISIBLE);
        chClick.setVisibility(View.GONE);
        changeAppLanguage(getResources(), LANGUAGE_US);
    }

    // 系统语言
    private static final int LANGUAGE_FOLLOW_SYSTEM = 0;
    // 选择的中文
    private static final int LANGUAGE_CH = 1;
    // 选择的英文
    private static final int LANGUAGE_US = 2;

    /**
     * Sets the locale on the Resources configuration, saves the choice, applies the configuration
     * and goes home. For example, language 2 gives Locale.ENGLISH and saves 2. A value outside 0
     * to 2 leaves the locale as it was but is still saved.
     */
    public void changeAppLanguage(Resources resources, int language) {

        final Configuration configuration = resources.getConfiguration();
        final DisplayMetrics dm = resources.getDisplayMetrics();

        switch (language) {
            case LANGUAGE_FOLLOW_SYSTEM:
                configuration.locale = Locale.getDefault();
                break;
            case LANGUAGE_CH:
                configuration.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case LANGUAGE_US:
                configuration.locale = Locale.ENGLISH;
                break;
            default:
                break;
        }

        // Saved before navigating, so the next launch of this screen shows the same checkmark.
        SharedPreferencesUtil.setLanguege(LanguageSettingAty.this, language);

        // Applies the configuration, so strings loaded after this use the chosen locale.
        resources.updateConfiguration(configuration, dm);

        navigateToHome();
    }
    /**
     * 语言引导
     */
    private void navigateToHome() {
        // CLEAR_TOP drops the activities above an existing HomeActivity. The "lanuage" extra flags
        // that the app arrived there from a language change, and finish then closes this screen.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("lanuage", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
