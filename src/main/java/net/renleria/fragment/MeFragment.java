/*
 * Builds the "me" page: a header with the current account's portrait and nickname, friend and fan
 * counts fetched from the server, and below it a menu list whose entries depend on whether the
 * account is super. The root view is built once per instance and cached in reservedRootView. Later
 * onCreateView calls detach that view from its old parent and return it again. initLabels runs
 * during the first build and writes its results into the static header when the response arrives.
 * onDestroy clears the statics only while they still belong to this instance's view.
 */
package net.renleria.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import net.renleria.common.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import net.renleria.InformationActivity;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.common.App;
import net.renleria.common.MeListView;
import net.renleria.common.adapter.MeListAdapter;
import net.renleria.db.UserInfo;
import net.renleria.hb.views.CircleImageView;
import net.renleria.live.common.ToastCommon;
import net.renleria.live.model.ResponseData;

/**
 * The header, portrait and adapter are static so refreshPortrait and other classes can reach them
 * without an instance; they refer to the views from the last time a root view was built, and are
 * cleared when the fragment that built them is destroyed.
 */
public class MeFragment extends Fragment {
    /**
     * Set in onAttach. onCreateView uses it to inflate, decode resources and read strings, and the
     * click listener uses it for toasts and starting activities.
     */
    private Context context;
    private View reservedRootView = null;
    private static LinearLayout header = null;
    private static CircleImageView portrait;
    private MeListView listView;
    public static MeListAdapter listAdapter;
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Compares the portrait inside this instance's root with the static one. If another
        // MeFragment has since built its own header, the statics point at that header and are left
        // alone.
        if (this.reservedRootView != null && portrait != null
                && this.reservedRootView.findViewById(R.id.me_portrait) == portrait) {
            header = null;
            portrait = null;
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cached path: the menu, header and label request are not rebuilt, so nickname, menu
        // entries and counts keep the values from the first build.
        if (this.reservedRootView != null){   /* 预留的rootView容器不为空，表示已缓存视图*/
            ViewGroup p = (ViewGroup)this.reservedRootView.getParent();    /*如果该视图已被使用，则先分离 */
            if (p != null) {
                // A view that still has a parent cannot be added to a new one, because
                // ViewGroup.addView throws IllegalStateException. Removing all children of the old
                // parent frees the cached root so it can be returned and attached again.
                p.removeAllViews();
            }
        }else{   /* 预留的rootView容器为空，表示未缓存视图，创建新视图 */
            // First build only: clears whatever the container already holds before the new root is
            // made.
            container.removeAllViews();
            this.reservedRootView = (LinearLayout)inflater.from(this.context).inflate(R.layout.me_fragment_layout , null);  /* 初始化视图 */
            reservedRootView.setBackgroundColor(Color.parseColor("#eeeeee"));
            // Menu rows are added in order: main page, then the league entry only for super
            // accounts, a space, then settings. Row positions therefore shift by one between super
            // and ordinary accounts.
            listAdapter = new MeListAdapter(context);
            listAdapter.addItem(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_mainpage),
                    context.getString(R.string.label_mainpage));
            /* 设置菜单 */
            if(AccountBiz.queryCurrentAccountIsSuper()){
                listAdapter.addItem(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_manage),
                        context.getString(R.string.label_myleague));
            }
            listAdapter.addSpace();
            listAdapter.addItem(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_setting),
                    context.getString(R.string.label_settings));
            listAdapter.notifyDataSetChanged();
            listView = new MeListView(container.getContext());
            listView.setAdapter(listAdapter);
            /* 初始化头像 */
            header = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.me_fragment_header, null);
            // Assigning the static portrait here lets refreshPortrait and onDestroy's identity
            // check refer to this header.
            portrait = (CircleImageView)header.findViewById(R.id.me_portrait);
            portrait.setOnClickListener(portraitOnClickListener);
            // refreshPortrait makes the same call with the same arguments, so both pick up the
            // current account's image URL.
            App.LoadRenleriaPortrait(portrait, AccountBiz.queryCurrentUserId(),
                    AccountBiz.queryCurrentProfileImageUrl(), 0);
            /* 初始化昵称 */
            TextView name = (TextView)header.findViewById(R.id.nick_name);
            name.setText(AccountBiz.queryCurrentNick());
            LinearLayout headerContainner = (LinearLayout)reservedRootView.findViewById(R.id.me_fragment_header_containner);
            headerContainner.addView(header);
            /* 初始化菜单头的好友数与粉丝数 */
            initLabels();
            // The list is wrapped in a FrameLayout sized to fill its parent before it goes into
            // the items container from the layout.
            FrameLayout items = new FrameLayout(context);
            items.addView(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
            LinearLayout itemsContainner = (LinearLayout)reservedRootView.findViewById(R.id.me_fragment_items);
            itemsContainner.addView(items);
        }

        return this.reservedRootView;
    }

    /**
     * Posts the current userId. When the response has status 0, its message is parsed as UserInfo
     * and its friend and fan counts are written into the header. A failed request or any exception
     * leaves the labels as the layout set them.
     */
    private void initLabels(){
        RequestParams p = new RequestParams();
        p.put("userId", AccountBiz.queryCurrentUserId());
        AsyncHttpResponseHandler asyncHttpHandler = new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                try {
                    ResponseData rd = JSON.parseObject(content.toString(), ResponseData.class);
                    if (rd.getStatus() == 0){
                        UserInfo obj = JSON.parseObject(rd.getMessage(), UserInfo.class);
                        // Reads the static header at response time, so the counts go into
                        // whichever header was built last.
                        TextView friends = (TextView)header.findViewById(R.id.friends_mun);
                        friends.setText(obj.getFriend().toString());
                        TextView fans = (TextView)header.findViewById(R.id.fans_mun);
                        fans.setText(obj.getFans().toString());
                    }
                }catch (Exception e){
                }
            }
            @Override
            public void onFailure(Throwable error) {
            }
        };
        App.sendRequest("http://www.app.example/m/getProfileHead", p, asyncHttpHandler);
    }

    private View.OnClickListener portraitOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String userId = AccountBiz.queryCurrentUserId();
            // A null id means no account is signed in: a toast is shown and InformationActivity is
            // not started.
            if(userId == null){
                /* 未登录 */
                ToastCommon.postMessage(context, context.getString(R.string.hint_Error_User));
                return;
            }
            Intent modifyIntent = new Intent(context, InformationActivity.class);
            context.startActivity(modifyIntent);
        }
    };

    /**
     * Reloads into the portrait from the last built header; portrait is null until onCreateView
     * has built the view and again after the fragment that built it is destroyed.
     */
    public static void refreshPortrait(){
        App.LoadRenleriaPortrait(portrait, AccountBiz.queryCurrentUserId(),
                AccountBiz.queryCurrentProfileImageUrl(), 0);
    }
}
