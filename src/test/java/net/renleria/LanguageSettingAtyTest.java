package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.Locale;

import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language setting: choosing English is stored, applied, and the app restarts on its home. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingAtyTest {

    @Test
    public void choosingEnglishIsStoredAndAppliedThenHomeReopens() {
        SharedPreferencesUtil.setLanguege(RuntimeEnvironment.getApplication(), 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageSettingAty.class);
        LanguageSettingAty screen = Robolectric.buildActivity(LanguageSettingAty.class, intent).setup().get();
        assertEquals(View.VISIBLE, screen.chClick.getVisibility());
        assertEquals(View.GONE, screen.enClick.getVisibility());
        StartProgram.layout(screen, screen.getWindow().getDecorView());
        assertTrue(screen.chineseBtn.getHeight() > 0 && screen.engBtn.getHeight() > 0);
        assertTrue(StartProgram.visibleTexts(screen.chineseBtn).contains("简体中文"));
        assertTrue(StartProgram.visibleTexts(screen.engBtn).contains("English"));

        screen.engBtn.performClick();

        assertEquals(2, SharedPreferencesUtil.getLanguege(screen));
        assertEquals(Locale.ENGLISH, screen.getResources().getConfiguration().locale);
        assertEquals(View.VISIBLE, screen.enClick.getVisibility());
        assertEquals(View.GONE, screen.chClick.getVisibility());
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("lanuage", false));
        assertTrue(screen.isFinishing());
    }
}
