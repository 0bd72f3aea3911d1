/*
 * A bottom popup as wide as the screen, for typing a chat message in landscape, with a horizontal
 * row of hot shortcut phrases. Tapping a shortcut reports its id through ScheduleService, sends
 * its text and closes the popup. The send button trims the typed text, requires it to be 1 to 50
 * characters, filters sensitive words, and sends it once the popup has finished closing. Both
 * paths are throttled by AppUtils.isFastDoubleClick(1000), which shows a toast instead of sending.
 */
package cn.alsafen.liveplus.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alsafen.liveplus.adapter.ShortCutAdapter;
import cn.alsafen.liveplus.bean.HotShortCutEntry;
import cn.alsafen.liveplus.emoji.ui.EmojiEditText;
import cn.alsafen.liveplus.util.SensitiveWordUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import net.renleria.R;
import net.renleria.high.model.IdParam;
import net.renleria.network.service.ScheduleService;
import net.renleria.util.AppUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.ToastUtil;

public abstract class LandscapeInputPop extends BottomPopupView {
    public Context context;
    public List<HotShortCutEntry> hotShortCuts;

    public LandscapeInputPop(@NonNull Context context,List<HotShortCutEntry> shortCutEntryList) {
        super(context);
        this.context = context;
        this.hotShortCuts = shortCutEntryList;
    }
    @Override
    public int getImplLayoutId() {
        return R.layout.landscape_input_layout;
    }

    @Override
    public int getMaxWidth() {
        // Using the screen width lets the bar span the full width in landscape.
        return XPopupUtils.getScreenWidth(context);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        EmojiEditText editText = findViewById(R.id.landscape_et_content);
        TextView textView = findViewById(R.id.landscape_tv_send);
        RecyclerView shortCutRecyclerView = findViewById(R.id.landscape_shortCutRecyclerView);
        // With a null list the shortcut row gets no layout manager or adapter.
        if (hotShortCuts != null){
            shortCutRecyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            ShortCutAdapter shortCutAdapter = new ShortCutAdapter(hotShortCuts,true);
            shortCutRecyclerView.setAdapter(shortCutAdapter);
            shortCutAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (AppUtils.isFastDoubleClick(1000)){
                    ToastUtil.shortText("发言过快了~");
                    return;
                }
                IdParam idParam = new IdParam(shortCutAdapter.getData().get(position).getId());
                // Reports the click on its own; the response is ignored, errors are only printed,
                // and sending does not wait for it.
                ScheduleService.getInstance().clickHotShortCut(GsonUtil.toJson(idParam)).subscribe(response -> {

                },Throwable::printStackTrace);

                // Shortcut text goes straight to sendText; the length check and word filter below
                // apply only to typed text.
                sendText(shortCutAdapter.getData().get(position).getContent());
                dismiss();
            });
        }

        textView.setOnClickListener(v -> {
            if (AppUtils.isFastDoubleClick(1000)){
                ToastUtil.shortText("发言过快了~");
                return;
            }
            String strContent = editText.getText().toString().trim();
            // Trimming first means text made only of whitespace counts as empty.
            if (strContent.length() <= 0) {
                ToastUtil.shortText("请输入内容");
                return;
            }
            // Length counts UTF-16 units, so an emoji outside the basic plane counts as 2 of the
            // 50.
            if (strContent.length() > 50) {
                ToastUtil.shortText("输入内容过长");
                return;
            }
            try {
                // If filtering throws, the text goes on unchanged.
                strContent = SensitiveWordUtil.replaceSensitiveWord(strContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String finalStrContent = strContent;
            // The text is sent only after the dismiss animation ends, and the field is then
            // cleared so the next opening starts empty.
            dismissWith(()->{
                sendText(finalStrContent);
                editText.setText("");
            });
        });
    }

    public abstract void sendText(String text);
}
