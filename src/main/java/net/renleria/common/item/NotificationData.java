/*
 * Builds and caches one list row for a notification, showing its title, text and hint and, when a
 * reply is needed, either the stored outcome or accept and reject buttons. Accepting sends a
 * request built from the code field. Only when the parsed response status is 0 does it mark the
 * item confirmed and accepted, persist that through MessageBiz and replace the buttons with a
 * result label. Rejecting makes no request and does the same updates locally. The flags live on
 * the instance, so the view built once in getView keeps showing later clicks.
 */
package net.renleria.common.item;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.biz.MessageBiz;
import net.renleria.common.App;
import net.renleria.common.IListItem;
import net.renleria.live.model.ResponseData;

public class NotificationData implements IListItem {
    /**
     * isConfirmed means a reply has been recorded; isAccepted is read only when it is true, to
     * pick between the confirmed and canceled labels.
     */
    private boolean isConfirmed;
    private boolean isAccepted;
    private boolean needConfirm;
    private String title;
    private String text;
    private String hint;
    private Long msgId;
    /**
     * Inflated on the first getView call and returned unchanged afterwards; the click handlers
     * change it in place.
     */
    private View view;
    private String code;

    public NotificationData() {
    }

    public NotificationData(Long msgId, String title, String text, String hint,
                            boolean needConfirm, boolean isConfirmed, boolean isAccepted, String code) {
        this.msgId = msgId;
        this.title = title;
        this.text = text;
        this.hint = hint;
        this.needConfirm = needConfirm;
        this.isConfirmed = isConfirmed;
        this.isAccepted = isAccepted;
        this.code = code;
    }

    @Override
    public View getView(Context context) {
        // Later calls skip this block, so a context passed later is not used and the fields are
        // not read again.
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.notification_item_data, null);
            TextView tv = (TextView) view.findViewById(R.id.notification_title);
            tv.setText(title);
            tv = (TextView) view.findViewById(R.id.notification_text);
            tv.setText(text);
            tv = (TextView) view.findViewById(R.id.notification_hint);
            tv.setText(hint);

            // Rows that need no reply show only title, text and hint.
            if (needConfirm) {
                if (isConfirmed) {
                    tv = (TextView) view.findViewById(R.id.notification_confirm_tv);
                    tv.setVisibility(View.VISIBLE);
                    if (isAccepted) tv.setText(context.getString(R.string.text_confirmed));
                    else tv.setText(context.getString(R.string.text_canceled));
                } else {
                    view.findViewById(R.id.notification_confirm).setVisibility(View.VISIBLE);
                    ImageButton bt = (ImageButton) view.findViewById(R.id.notification_confirm_ac);
                    bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RequestParams params = new RequestParams();
                            params.put("userId", AccountBiz.queryCurrentUserId());

                            // code has the form "<action>#<circleId>"
                            String[] str = code.split("#");
                            // If code has no '#', str[1] throws here and no request is sent; with
                            // "join#42", circleId is 42 and "join" ends the request path.
                            params.put("circleId", str[1]);
                            App.sendRequest("http://www.sports-app.example/m/" + str[0], params, new TextHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String response) {
                                    ResponseData rd = JSON.parseObject(response.toString(), ResponseData.class);
                                    // Any other status leaves the flags and the buttons as they
                                    // were, so the user can press again.
                                    if (rd.getStatus() == 0) {
                                        isConfirmed = true;
                                        isAccepted = true;
                                        saveStatus();
                                        view.findViewById(R.id.notification_confirm).setVisibility(View.GONE);
                                        TextView tv = (TextView) view.findViewById(R.id.notification_confirm_tv);
                                        tv.setVisibility(View.VISIBLE);
                                        // A freshly accepted row uses text_accepted, while a row
                                        // rebuilt from stored accepted flags shows text_confirmed.
                                        tv.setText(context.getString(R.string.text_accepted));
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                    Log.e("NotificationData", "accept request failed, status " + statusCode, throwable);
                                    Toast.makeText(context, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });

                    bt = (ImageButton) view.findViewById(R.id.notification_confirm_rj);
                    bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rejecting is recorded only through saveStatus; nothing is sent to
                            // the server.
                            isConfirmed = true;
                            isAccepted = false;
                            saveStatus();
                            view.findViewById(R.id.notification_confirm).setVisibility(View.GONE);
                            TextView tv = (TextView) view.findViewById(R.id.notification_confirm_tv);
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(context.getString(R.string.text_rejected));
                        }
                    });
                }
            }
        }

        return view;
    }

    /**
     * Persists the current flags under msgId, so callers must set both flags before calling it.
     */
    protected void saveStatus() {

        MessageBiz.saveNotificationStatus(msgId, isConfirmed, isAccepted);
    }

    @Override
    public void performAction(Context context) {

    }

    @Override
    public Long getLongTag() {

        // Returns the static circleId of Notification, so every item gives the same tag rather
        // than one tied to its own message.
        return Notification.circleId;
    }
}
