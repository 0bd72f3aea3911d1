package cn.alsafen.liveplus.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.bean.playroom.IMOnlineUsers;
import cn.alsafen.liveplus.bean.playroom.IMOnlineUsersParcel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The room's online-user strip: each page the server answers for a window of the list is merged
 * into the shown users (replace at 0, append at the end, overwrite inside, cut a longer tail).
 */
@RunWith(RobolectricTestRunner.class)
public class OnLineUsersManageTest {

    private OnLineUsersManage manage;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        LiveSDK.init(app);
        manage = new OnLineUsersManage(app, new RecyclerView(app), (start, stop) -> { });
    }

    @After
    public void tearDown() {
        manage.recycle();
    }

    private static IMOnlineUsersParcel page(int start, String... uids) {
        List<IMOnlineUsers> users = new ArrayList<>();
        for (String uid : uids) {
            IMOnlineUsers user = new IMOnlineUsers();
            user.uid = uid;
            users.add(user);
        }
        IMOnlineUsersParcel parcel = new IMOnlineUsersParcel();
        parcel.setStart(start);
        parcel.setStop(start + uids.length - 1);
        parcel.setUsers(users);
        return parcel;
    }

    private String shown() {
        StringBuilder sb = new StringBuilder();
        for (IMOnlineUsers user : manage.users) {
            sb.append(user.uid);
        }
        return sb.toString() + "/" + manage.adapter.getItemCount();
    }

    @Test
    public void pagesAreMergedIntoTheShownUsers() {
        manage.changeDateAndNotify(page(0, "a", "b", "c"));
        assertEquals("abc/3", shown());

        manage.changeDateAndNotify(page(3, "d", "e"));
        assertEquals("abcde/5", shown());

        manage.changeDateAndNotify(page(1, "X", "Y"));
        assertEquals("aXYde/5", shown());

        // A page running past the end replaces the whole tail from its start.
        manage.changeDateAndNotify(page(4, "P", "Q", "R"));
        assertEquals("aXYdPQR/7", shown());

        // A page starting beyond the list, or without users, changes nothing.
        manage.changeDateAndNotify(page(9, "z"));
        IMOnlineUsersParcel empty = page(0);
        empty.setUsers(null);
        manage.changeDateAndNotify(empty);
        assertEquals("aXYdPQR/7", shown());

        // The first page again replaces everything.
        manage.changeDateAndNotify(page(0, "n"));
        assertEquals("n/1", shown());
    }
}
