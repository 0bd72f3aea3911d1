/*
 * Chat input bar placed inside InputLayoutParent. It inflates an edit field, a send button, an
 * emoji button and an emoji panel, then routes their clicks. Send clicks go to the listener set
 * through setChatBottomClickListener. Emoji-button clicks ask the parent layout to show the
 * default panel, and the parent then calls back into showPannel here. That method sizes the emoji
 * panel to the saved keyboard height for the current orientation and hides the soft keyboard, so
 * the panel takes the keyboard's place. Emoji taps either insert text at the cursor or send a
 * delete key.
 */
package cn.alsafen.liveplus.view.input;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alsafen.liveplus.emoji.EmojiInfo;
import cn.alsafen.liveplus.emoji.ui.EmojiEditText;
import cn.alsafen.liveplus.util.DeviceInfo;
import cn.alsafen.liveplus.view.emoji.EmojiLayout;

import net.renleria.R;

/**
 * 输入栏
 */
public class ChatBottom extends LinearLayout implements IBottom {
    public static final int INPUT_TYPE_NORMAL = 0;
    public static final int INPUT_TYPE_DANMU = 1;
    public static final int INPUT_TYPE_HORN = 2;
    public EmojiEditText inputEditText;
    public TextView sendButton;
    public ImageView emojiButton;
    public EmojiLayout emojiLayout;
    public InputMethodManager inputMethodManager;

    public OnClickListener chatBottomClickListener;
    public InputLayoutParent layoutParent;

    public ChatBottom(Context context) {
        this(context, null);
    }

    public ChatBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.lp_input_bottom_layout, this);
        inputEditText = (EmojiEditText) findViewById(R.id.et_content);
        sendButton = (TextView) findViewById(R.id.tv_send);
        emojiButton = (ImageView) findViewById(R.id.iv_emoji);
        emojiLayout = (EmojiLayout) findViewById(R.id.emoji_layout);

        emojiButton.setOnClickListener(toolbarClickListener);
        sendButton.setOnClickListener(toolbarClickListener);
        emojiLayout.setOnIconClickListener(emojiClickListener);

        setupInputStyle(INPUT_TYPE_NORMAL);

        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public int getInputType(){
        return INPUT_TYPE_NORMAL;
    }

    public void setupInputStyle(int type){

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (layoutParent == null) {
            // The parent is cached on the first measure and must be an InputLayoutParent,
            // otherwise the cast fails. The emoji button's handler uses this cached reference.
            layoutParent = (InputLayoutParent) getParent();
        }
    }


    public void setInputText(String text) {
        if (text == null) text = "";
        inputEditText.setText(text);
        // Places the cursor after the new text.
        inputEditText.setSelection(text.length());
    }

    public String getInputText() {
        return inputEditText.getText().toString();
    }

    public void clearInputText() {
        setInputText(null);
    }

    public void setChatBottomClickListener(OnClickListener emojiClickListener) {
        this.chatBottomClickListener = emojiClickListener;
    }

    public OnClickListener toolbarClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_send:
                    if (chatBottomClickListener != null) {
                        chatBottomClickListener.onClick(v);
                    }
                    break;
                case R.id.iv_emoji:
                    // The parent shows its panel state, sets STATE_PANNEL, and then calls back
                    // into showPannel below.
                    layoutParent.showPannel(DEFAULT_PANEL_TYPE);
                    break;
            }
        }
    };

    public OnClickListener emojiClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each emoji view carries its EmojiInfo as a tag, and views without one are ignored.
            EmojiInfo emojiIcon = (EmojiInfo) v.getTag(R.id.live_tv_tag_key);
            if (emojiIcon == null) return;

            switch (emojiIcon.type) {
                case 0: {
                    // Inserts at the selection start. A negative index means there is no cursor,
                    // so the text is appended at the end instead.
                    int index = inputEditText.getSelectionStart();
                    Editable editable = inputEditText.getEditableText();
                    if (index < 0) {
                        editable.append(emojiIcon.text);
                    } else {
                        editable.insert(index, emojiIcon.text);
                    }
                }
                    break;
                case 1: {

                }
                    break;
                case 2: {
                    // Acts as backspace by feeding a synthetic delete key-down to the edit field.
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    inputEditText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                }
                    break;
            }
        }
    };

    /**
     * 隐藏底部面板
     * 
     */
    @Override
    public void hideAllPannel() {
        emojiLayout.hide();
    }

    @Override
    public void hidePannel(int type) {
        emojiLayout.hide();
    }

    @Override
    public void hideSoftkeyboard() {
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    }

    /**
     * 显示对应底部面板
     * 
     */
    @Override
    public void showPannel(int type) {
        if (type == DEFAULT_PANEL_TYPE) {
            // The view counts as portrait when the root is taller than it is wide. Keyboard
            // heights are saved per orientation, so the matching one is read.
            boolean isPortral =
                    getRootView().getHeight() > getRootView().getWidth() ? true : false;
            int emojiHeight =
                    DeviceInfo.getKeyboardHeight(getContext(), isPortral);
            // Changes the panel's existing layout params in place, so the height applies when the
            // panel is next laid out.
            emojiLayout.getLayoutParams().height = emojiHeight; // 设置高度
            emojiLayout.show();
            // The parent has already set STATE_PANNEL before this call. When it sees the keyboard
            // close, it therefore does not fall back to STATE_NONE, and the panel stays.
            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void showSoftKeyboard() {
        inputEditText.requestFocus();
        // Focus is requested first so that the input method targets this field when the forced
        // show request arrives.
        inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
    }

}
