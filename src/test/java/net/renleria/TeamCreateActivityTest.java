package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import net.renleria.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Creating a team checks its fields in order (logo, then name, then location) and sends nothing
 * until all three are there.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamCreateActivityTest {

    @Test
    public void aMissingLogoIsReportedBeforeTheNameAndNothingIsSent() {
        TeamCreateActivity activity = Robolectric.buildActivity(TeamCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamCreateActivity.class)
                        .putExtra("isFromMyTeam", true)).setup().get();
        ((EditText) activity.findViewById(R.id.tx_team_name_value)).setText("");

        activity.findViewById(R.id.create_button).performClick();

        assertEquals(StringUtil.getStringId(R.string.renleria_hint_upload_team_logo), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
