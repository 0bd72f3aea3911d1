package net.renleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import net.renleria.leaguepage.LeagueTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A league feed's blog and album, opened with the feed item's type and id: the detail comes from the media detail request. */
@RunWith(RobolectricTestRunner.class)
public class BlogDetailActivityTest {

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
    public void aBlogShowsItsText() {
        api.answer("/m/feed/media/detail", "{\"status\":1,\"message\":\"{\\\"media\\\":{\\\"blogId\\\":\\\"28981\\\",\\\"content\\\":\\\"猛虎迎战飞鹰\\\"}}\"}");
        BlogDetailActivity blog = Robolectric.buildActivity(BlogDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), BlogDetailActivity.class)
                .putExtra("type", "blog").putExtra("mediaId", "28981").putExtra("blogTitle", "第三轮前瞻")).setup().get();
        TextView text = blog.findViewById(R.id.web_text);
        LeagueTestServer.await(() -> text.getText().length() > 0);

        assertEquals("猛虎迎战飞鹰", text.getText().toString());
        assertEquals("第三轮前瞻", ((TextView) blog.findViewById(R.id.blog_title)).getText().toString());
        assertTrue(api.bodies("/m/feed/media/detail").toString(), api.bodies("/m/feed/media/detail").get(0).matches("(mediaId=28981&type=blog|type=blog&mediaId=28981)"));
    }

    @Test
    public void aTopTheServerRefusesSaysItFailed() {
        api.answer("/m/feed/media/detail", "{\"status\":1,\"message\":\"{\\\"media\\\":{\\\"blogId\\\":\\\"28981\\\",\\\"content\\\":\\\"猛虎迎战飞鹰\\\"}}\"}")
                .answer("/m/league/media/top", "{\"status\":0}");
        BlogDetailActivity blog = Robolectric.buildActivity(BlogDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), BlogDetailActivity.class)
                .putExtra("type", "blog").putExtra("mediaId", "28981").putExtra("leagueId", 12L)).setup().get();
        blog.findViewById(R.id.print_lay).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.top_album_bar).performClick();
        LeagueTestServer.await(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(api.bodies("/m/league/media/top").toString(), api.bodies("/m/league/media/top").get(0).contains("mediaId=28981"));
    }

    @Test
    public void anAlbumShowsItsNameAndDescription() {
        api.answer("/m/feed/media/detail", "{\"status\":1,\"message\":\"{\\\"media\\\":{\\\"albumId\\\":\\\"28983\\\",\\\"albumName\\\":\\\"第三轮比赛照片\\\",\\\"description\\\":\\\"猛虎对飞鹰\\\","
                + "\\\"userId\\\":\\\"28200\\\",\\\"photoCount\\\":1,\\\"photos\\\":[{\\\"photoUrl\\\":\\\"album/1.jpg\\\"}]}}\"}");
        AlbumDeatailActivity album = Robolectric.buildActivity(AlbumDeatailActivity.class, new Intent(RuntimeEnvironment.getApplication(), AlbumDeatailActivity.class)
                .putExtra("type", "album").putExtra("mediaId", "28983").putExtra("formActivity", "leagueActivity")).setup().get();
        TextView name = album.findViewById(R.id.album_content);
        LeagueTestServer.await(() -> name.getText().length() > 0);

        assertEquals("第三轮比赛照片", name.getText().toString());
        assertEquals("猛虎对飞鹰", ((TextView) album.findViewById(R.id.album_tit)).getText().toString());
        assertTrue(api.bodies("/m/feed/media/detail").toString(), api.bodies("/m/feed/media/detail").get(0).contains("mediaId=28983"));
    }
}
