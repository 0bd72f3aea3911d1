/*
 * Lets the user confirm a name for a data claim and, if the account has no WeChat binding, walks
 * them through binding it. onCreate fills the name field from the stored account name and at once
 * asks the server whether WeChat is bound. A status of 0 opens a dialog whose confirm button
 * starts WeChat OAuth through the share SDK; a completed authorization fetches the platform
 * profile, and bindWeiXin posts its ids and avatar to the bind endpoint. The Next button posts the
 * entered name as the userName field, stores it locally on success and opens DoclaimListActivity
 * for the current user id. The share SDK's progress dialog is installed in onCreate and cleared in
 * onDestroy.
 */
package net.renleria;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

import net.renleria.biz.AccountBiz;
import net.renleria.db.UserFriend;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AppManager;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.OneMessageDialog;

public class DoClaimActivity extends AppCompatBaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_line)
    View toolbarLine;
    @BindView(R.id.claim_name_value)
    EditText claimNameValue;
    @BindView(R.id.btnNext)
    Button buttonNext;
    /**
     * Name sent by the last Next click; the async success handler reads this field later to update
     * local storage, so it holds the submitted value rather than whatever the field shows when the
     * reply arrives.
     */
    private String teamContacts;
    private String userName;
    /**
     * Set in onCreate; the dialog's confirm button and onActivityResult both use it, so both need
     * onCreate to have run first.
     */
    private UMShareAPI mShareAPI = null;

    /**
     * Installed as the share SDK's global Config.dialog; onDestroy compares against this exact
     * instance before clearing it.
     */
    private CustomProgressDialog wxLoginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_claim);
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.tx_data_claim_apply));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AppManager.getAppManager().addActivity(this);

        mShareAPI = UMShareAPI.get(this);
        // The stored name is read before intiView so the field can be pre-filled; the bind check
        // then starts as a background request.
        userName = AccountBiz.queryCurrentUserName();
        intiView();
        getBindWeiXin();
        wxLoginDialog =  CustomProgressDialog.createDialog(this, false);
        Config.dialog= wxLoginDialog;
    }

    private void intiView() {
        buttonNext = (Button) findViewById(R.id.btnNext);
        // With no stored name the field stays empty; otherwise the cursor goes after the last
        // character, e.g. a 3-letter name puts it at index 3.
        if (userName != null) {
            claimNameValue.setText(userName);
            claimNameValue.setSelection(userName.length());
        }
        buttonNext.setOnClickListener(this);
    }

    /**
     * 获取用户的绑定信息（微信）
     */
    public void getBindWeiXin() {
        //准备网络请求参数
        RequestParams p = new RequestParams();
        // Every request in this class passes its params through Urls.wrapRequestWithCode before
        // posting; this request has no other fields.
        Urls.wrapRequestWithCode(p);
        AsyncHttpUtil.post("http://www.hoops.example/m/getIsBindWeixin", p, new TextHttpResponseHandler() {
            private OneMessageDialog notBind;

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    // A null or unparsable reply throws inside this try and is reported as a
                    // network problem by the catch below.
                    ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
                    int status = data.getStatus();
                    // Only status 0 is read as not bound; any other status leaves the screen as it
                    // is, with no dialog.
                    if (status == 0) {
                        //执行绑定操作
                        notBind = new OneMessageDialog(DoClaimActivity.this, getString(R.string.not_bind_weixin),
                                "去绑定", "取消");
                        notBind.show();
                        // Declining finishes the activity, so the claim screen cannot be used
                        // without starting a binding; confirming hands control to umAuthListener.
                        notBind.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                            @Override
                            public void sureBtnClick() {
                                //进入微信授权
                                SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
                                // The authorization result comes back through onActivityResult,
                                // which forwards it to the SDK, and then to umAuthListener.
                                mShareAPI.doOauthVerify(DoClaimActivity.this, share_media, umAuthListener);
                            }

                            @Override
                            public void negativeClick() {
                                finish();

                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.badNetWork(DoClaimActivity.this);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                throwable.printStackTrace();
                ToastUtil.badNetWork(DoClaimActivity.this);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the Next button is handled; any other view id falls through without action.
        switch (view.getId()) {
            //下一步
            case R.id.btnNext:
                teamContacts = claimNameValue.getText().toString();
                // Only an exactly empty string is rejected; a name made of spaces passes and is
                // sent.
                if ("".equals(teamContacts)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.league_create_error), Toast.LENGTH_SHORT).show();
                } else {
                    RequestParams paramss = new RequestParams();
                    paramss.put("item", "userName");
                    paramss.put("value", teamContacts);
                    Urls.wrapRequestWithCode(paramss);
                    AccountBiz.queryCurrentUserName();
                    AsyncHttpUtil.post("http://www.hoops.example/m/user/update", paramss, new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            try {

                                ResponseData data = JSON.parseObject(s.toString(), ResponseData.class);
                                // Here status 1 means success and the message field holds the
                                // updated user as JSON; any other status shows nothing and keeps
                                // the screen open.
                                if (data.getStatus() == 1) {
                                    String message = data.getMessage();
                                    UserFriend userInfo = JSON.parseObject(message, UserFriend.class);
                                    if (userInfo != null) {
                                        userInfo.getUserName();
                                        // The local name is set from the submitted teamContacts,
                                        // not from the returned user object.
                                        AccountBiz.updateUserName(teamContacts);
                                        Intent intent = new Intent();
                                        intent.setClass(DoClaimActivity.this, DoclaimListActivity.class);
                                        // The stored user id is a string parsed to long; a
                                        // non-numeric id throws NumberFormatException, which the
                                        // catch below turns into the update-failed toast.
                                        intent.putExtra(DoclaimListActivity.EXTRA_USER_ID, Long.parseLong(AccountBiz.queryCurrentUserId()));
                                        startActivity(intent);
                                    } else {
                                        ToastUtil.makeShortText(DoClaimActivity.this, getString(R.string.account_name_upfail));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.makeShortText(DoClaimActivity.this, getString(R.string.account_name_upfail));
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            ToastUtil.makeShortText(DoClaimActivity.this, getString(R.string.account_name_upfail));
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });
                }
                break;
        }
    }


    /**
     * Listener for the OAuth step; on success it makes a second SDK call for the user's profile,
     * whose own error and cancel callbacks do nothing.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            mShareAPI.getPlatformInfo(DoClaimActivity.this, platform, new UMAuthListener() {
                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data2) {
                    // data2 is the profile map from the platform, not the token map from the first
                    // step.
                    bindWeiXin(data2);
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {

                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(DoClaimActivity.this, "授权错误", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(DoClaimActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * 处理微信绑定的needDo逻辑
     *
     * @param data2 友盟微信登录的data
     */
    private void bindWeiXin(Map<String, String> data2) {
        //准备网络请求参数

        RequestParams params = new RequestParams();
        // The profile map must hold openid, unionid and headimgurl; a missing key yields null and
        // toString throws before any request is sent.
        params.put("openId",data2.get("openid").toString());
        params.put("unionId", data2.get("unionid").toString());
        params.put("headPath",data2.get("headimgurl").toString());
        Urls.wrapRequestWithCode(params);
        //发送网络请求
        AsyncHttpUtil.post("https://www.hoops.example/m/bindWeixin", params, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    ResponseData data = JSON.parseObject(s.toString(), ResponseData.class);
                    int status = data.getStatus();
                    // Status 1 is a successful bind and leaves the screen open for the claim; any
                    // other status, a parse error or a network failure shows a message and closes
                    // it.
                    if (status != 1) {
                        Toast.makeText(DoClaimActivity.this, R.string.bind_fail, Toast.LENGTH_LONG).show();
                        finish();
                    }
                } catch (Exception e) {
                    Toast.makeText(DoClaimActivity.this, R.string.bind_fail, Toast.LENGTH_LONG).show();
                    finish();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtil.badNetWork(DoClaimActivity.this);
                finish();
            }

            @Override
            public void onFinish() {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish the authorization that doOauthVerify
        // started and call umAuthListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still holds this activity's dialog, so a dialog installed later by
        // another screen is left in place.
        if (Config.dialog == wxLoginDialog) {
            Config.dialog = null;
        }
        super.onDestroy();
    }
}
