package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import net.renleria.account.adapter.UserDrawerViewAdapter;
import net.renleria.account.event.UpdateUserViewEvent;
import net.renleria.network.pojo.authentication.AuthenticationAffectionItem;
import net.renleria.network.service.AuthenticationService;

import org.greenrobot.eventbus.EventBus;

/**
 * The side drawer of the home page: the user and the children bound to the account
 * (queryBindSelfChild), the one shown marked. Picking one posts UpdateUserViewEvent, on which the
 * home page shows that user's page and closes the drawer.
 */
public class HomeDrawerView extends LinearLayout {

    private final ListView listView;
    private UserDrawerViewAdapter adapter;
    private long selectUserId;

    public HomeDrawerView(Context context) {
        this(context, null);
    }

    public HomeDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            AuthenticationAffectionItem item = (AuthenticationAffectionItem) adapter.getItem(position);
            setSelectUserId(item.getUserId());
            EventBus.getDefault().post(UpdateUserViewEvent.getInstance(String.valueOf(item.getUserId()), System.currentTimeMillis()));
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadUsers();
    }

    /** Loads the user and the bound children; a failed or empty answer leaves the list as it is. */
    public void loadUsers() {
        AuthenticationService.getInstance().queryBindSelfChild().subscribe(response -> {
            if (response.getState() != 1 || response.getObject() == null || response.getObject().getOneself() == null) {
                return;
            }
            adapter = new UserDrawerViewAdapter(getContext(), response.getObject().getOneself(), response.getObject().getChilds());
            if (selectUserId != 0) {
                adapter.setSelectedUserId(selectUserId);
            }
            listView.setAdapter(adapter);
        }, Throwable::printStackTrace);
    }

    /** Marks the user now shown. */
    public void setSelectUserId(long userId) {
        selectUserId = userId;
        if (adapter != null) {
            adapter.setSelectedUserId(userId);
            adapter.notifyDataSetChanged();
        }
    }
}
