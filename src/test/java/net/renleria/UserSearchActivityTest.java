package net.renleria;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.net.URLDecoder;
import java.util.List;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user search: a keyword typed in its field and searched lists the users the server finds. */
@RunWith(RobolectricTestRunner.class)
public class UserSearchActivityTest {

    private final LeagueTestServer api = new LeagueTestServer();

    @Before
    public void setUp() throws Exception {
        api.start();
        LeagueTestServer.signIn("token-7");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    @Test
    public void aTypedKeywordListsTheUsersFound() throws Exception {
        api.answer("/m/searchuser", "{\"status\":1,\"message\":\"{\\\"users\\\":[{\\\"userId\\\":29001,\\\"userNickName\\\":\\\"城南球迷\\\",\\\"userType\\\":\\\"USER\\\"}]}\"}");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        EditText field = search.findViewById(R.id.seach_manage);
        field.setText("城南");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String>[] texts = new List[1];
        LeagueTestServer.await(() -> {
            StartProgram.layout(search, search.getWindow().getDecorView());
            texts[0] = StartProgram.visibleTexts(search.getWindow().getDecorView());
            return texts[0].contains("城南球迷");
        });

        assertTrue(field.isShown() && search.findViewById(R.id.search_list).isShown());
        String sent = URLDecoder.decode(api.bodies("/m/searchuser").get(0), "UTF-8");
        assertTrue(sent, sent.contains("keyWord=城南") && sent.contains("page=1"));
    }
}
