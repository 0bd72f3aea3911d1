/*
 * Finds a device on the local network by listening for a multicast announcement and then records
 * its address. On resume, and when the debugging button is pressed, startListening closes any
 * previous socket and runs a receive loop on a pool thread while a four-second countdown updates
 * the label. When a packet with the expected text arrives, onAddressFound posts the host name to
 * the UI thread and sends a reply packet to the sender, which then closes the socket. onPause
 * closes the socket, which ends a blocked receive with an exception. The socket, ip and connected
 * fields are shared between the UI thread and the listener thread.
 */
package net.renleria.mvp.dataStatistics.bigScreen;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;

import net.renleria.R;
import net.renleria.util.MainThreadPostUtils;
import net.renleria.util.ThreadPool;
import net.renleria.util.ToastUtil;

/**
 * 局域网测试联调
 */

public class LocalActivity extends Activity {

    public String ip;
    public boolean connected;
    @BindView(R.id.tv_id_name)
    public TextView tvName;
    public TimeCountUtil timer;
    public MulticastSocket socket;
    @OnClick({R.id.btn_back, R.id.btn_debugging, R.id.btn_send_data})
    public void choiceButton(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_debugging:
                // An open socket means a listener is already running, so a second one is not
                // started.
                if (socket != null && !socket.isClosed()) {
                    ToastUtil.makeShortText(LocalActivity.this, "局域网ip监听中");
                    return;
                }
                startListening();

                break;
            case R.id.btn_send_data:
                ip = "192.168.1.138";//模拟上传数据
                // Sends only while no device has been found by the listener.
                if (!TextUtils.isEmpty(ip) && !connected) {
                    sendTestData(ip);
                }
                break;
        }
    }


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Forces the font scale to 1 so that the system font size setting does not resize this
        // screen's text; updateConfiguration changes the Resources object in place.
        if (config.fontScale != 1) {
            config.fontScale = 1;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the fixed font scale before the base class handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local);
        ButterKnife.bind(this);
        // The countdown runs for 4000 ms with 1000 ms ticks; it is started from the listener
        // thread in startListening.
        timer = new TimeCountUtil(4 * 1000, 1000, tvName);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("局域网测试联调");
        MobclickAgent.onPause(this);
        // Closing the socket makes any blocked receive throw, which ends the background loop;
        // onResume starts a new one.
        if (socket != null) {
            socket.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("局域网测试联调");
        MobclickAgent.onResume(this);
        startListening();

    }

    public void sendTestData(String ip) {
    }


    /**
     * Runs on the listener thread; it closes the shared socket in finally, whether or not the send
     * succeeded.
     */
    private void sendCloseMessage(final InetAddress address) {
        final byte[] sendBuf = "close".getBytes();
        final DatagramPacket packet = new DatagramPacket(sendBuf, sendBuf.length);
        packet.setAddress(address);
        packet.setPort(50082);
        try {
            socket.send(packet);
            System.out.println("LocalActivity局域网:====" + "返回关闭信息");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }


    /**
     * 计时器
     */
    public class TimeCountUtil extends CountDownTimer {
        public TextView label;
        public long totalMillis;

        public TimeCountUtil(long millisInFuture, long countDownInterval, TextView textView) {
            super(millisInFuture, countDownInterval);
            label = textView;
            totalMillis = millisInFuture;
        }

        @Override
        public void onFinish() {
            label.setText("通信失败，请检查大屏是否开启了广播");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed whole seconds: with a total of 4000 ms and 2000 remaining, second is 2.
            int second = (int) ((totalMillis - millisUntilFinished) / 1000);
            label.setText("加载" + second + "s");
        }
    }

    private void startListening() {
        System.out.println("LocalActivity局域网:====" + "开启监听");
        // Reset before the thread starts, so the send button is allowed again until a new device
        // is found.
        connected = false;
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // current keeps this thread's own socket, so the error handler can tell whether a
                // newer listener has replaced the shared field.
                MulticastSocket current = null;
                try {
                    // Closing any earlier socket first frees the fixed port for the new one.
                    if (socket != null)
                        socket.close();
                    socket = current = new MulticastSocket(31540);
                    // The socket is bound to the interface of the local host address only when
                    // that interface exists and is not loopback; otherwise the system default is
                    // kept.
                    final NetworkInterface localInterface = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
                    if (localInterface != null && !localInterface.isLoopback())
                        socket.setNetworkInterface(localInterface);
                    final InetAddress group = InetAddress.getByName("239.0.0.1");
                    socket.joinGroup(group);
                    // Datagrams longer than 1024 bytes are cut to this buffer size.
                    final byte[] receivedBuf = new byte[1024];
                    if (timer != null) {
                        timer.start();
                    }
                    // wait for the big screen's multicast announcement
                    while (true) {
                        // A new packet on each pass resets its length to the full buffer, and only
                        // the bytes actually received are copied before decoding.
                        final DatagramPacket packet = new DatagramPacket(receivedBuf, receivedBuf.length);
                        socket.receive(packet);
                        final byte[] receivedBuffer = new byte[packet.getLength()];
                        System.arraycopy(receivedBuf, 0, receivedBuffer, 0, packet.getLength());
                        System.out.println("LocalActivity局域网:====" + packet.getAddress());
                        final String response = new String(receivedBuffer);
                        System.out.println("LocalActivity局域网:====" + response);
                        // Any other text is ignored and the loop keeps waiting; only an exact
                        // match ends it.
                        if (TextUtils.equals(response, "renleria")) {
                            onAddressFound(packet.getAddress());
                            break;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Errors are reported only while this thread still owns an open shared socket;
                    // a socket closed by onPause or replaced by a newer listener ends the loop
                    // silently.
                    if (current != null && current == socket && !current.isClosed()) {
                        current.close();
                        MainThreadPostUtils.post(() -> {
                            if (timer != null) {
                                timer.cancel();
                            }
                            tvName.setText("通信失败，局域网监听出错");
                        });
                    }
                }
            }
        });

    }

    private void onAddressFound(final InetAddress address) {
        // getHostName may perform a reverse lookup, and here it runs on the listener thread rather
        // than the UI thread.
        final String hostName = address.getHostName();
        MainThreadPostUtils.post(() -> {
            // An empty host name leaves connected false and the countdown running.
            if (!TextUtils.isEmpty(hostName)) {
                connected = true;
                ip = hostName;
                tvName.setText("通信成功，IP:" + hostName);
                sendTestData(hostName);
                System.out.println("LocalActivity局域网:====" + "通信接口==http://" + hostName + ":31540");
                timer.cancel();//取消倒计时
            }
        });
        // The reply is sent straight after posting, so it may go out before the UI update runs.
        sendCloseMessage(address);
    }

}
