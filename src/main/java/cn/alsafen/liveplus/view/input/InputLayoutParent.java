/*
 * Container that pins a bottom input view to its bottom edge and stacks an optional top view
 * directly above it. It also tracks whether the soft keyboard, a panel, or neither is showing. A
 * global-layout listener and onMeasure both call updateKeyboardState, which compares the window's
 * visible frame with the previous one to detect the keyboard opening or closing. It then saves the
 * keyboard height and moves state between STATE_NONE, STATE_KEYBOARD and STATE_PANNEL. The bottom
 * view is built by reflection and must implement IBottom. Calls are forwarded to it and
 * KeyboardListeners are notified, while onMeasure uses state to divide the height.
 */
package cn.alsafen.liveplus.view.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.alsafen.liveplus.util.DensityUtil;
import cn.alsafen.liveplus.util.DeviceInfo;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import net.renleria.R;

/**
 * 用于检测键盘收起与弹起，并在键盘收起时将隐藏键盘层的高度顶上去
 * 
 */
public class InputLayoutParent extends ViewGroup {

    public final static int STATE_NONE = 0;
    public final static int STATE_KEYBOARD = 1;
    public final static int STATE_PANNEL = 2;
    /**
     * Visible frame from the previous check. It starts empty, so the first check only records a
     * baseline.
     */
    public Rect lastVisibleFrame = new Rect();
    public Rect visibleFrame = new Rect();
    /**
     * Both the gap below the visible frame and the change in its bottom must exceed 160 dp before
     * a keyboard open or close is recognized.
     */
    public static final int KEYBOARD_HEIGHT_THRESHOLD = DensityUtil.dip2px(160.0F);

    public int state = STATE_NONE;

    public boolean bottomGoneWhenHidden;
    /**
     * Space reserved at the bottom while the bottom view is GONE, so the top view still ends this
     * far above the bottom edge.
     */
    public int collapsedBottomHeight;
    public View bottomView;
    public View topView;

    public List<KeyboardListener> keyboardListeners;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    updateKeyboardState();
                }
            };

    public InputLayoutParent(Context context) {
        this(context, null);
    }

    public InputLayoutParent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLayoutParent(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LiveTvInputLayout);
        // Attributes are read by styleable index: 3 is the top layout, 1 the bottom view class
        // name, 0 a boolean and 2 the collapsed height.
        int topLayoutId = array.getResourceId(3, 0);
        String bottomViewClass = array.getString(1);
        // Attribute 0 defaults to true, which makes the flag false, so by default the bottom view
        // stays visible when nothing is open.
        bottomGoneWhenHidden = !array.getBoolean(0, true);
        collapsedBottomHeight = array.getDimensionPixelOffset(2, 0);
        array.recycle();

        if (topLayoutId != 0) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            topView = inflater.inflate(topLayoutId, this, false);
            addView(topView);
        }

        try {
            // The class needs a public constructor that takes only a Context. Any failure,
            // including a missing class-name attribute, becomes a RuntimeException.
            Class<?> clazz = Class.forName(bottomViewClass);
            Constructor<?> constructor = clazz.getConstructor(Context.class);
            constructor.setAccessible(true);
            bottomView = (View) constructor.newInstance(context);
        } catch (Exception e) {
            throw new RuntimeException("class:" + bottomViewClass + "  not found");
        }
        addView(bottomView);
        
        // state is still STATE_NONE at this point, so only the hide-when-idle setting decides the
        // initial visibility.
        if (bottomGoneWhenHidden && state == STATE_NONE){//初始默认状态下，默认隐藏
            if (bottomView.getVisibility() != View.GONE) {
                bottomView.setVisibility(View.GONE);
            }
        }else{
            if (bottomView.getVisibility() != View.VISIBLE) {
                bottomView.setVisibility(View.VISIBLE);
            }
        }

        // Registered here and again on attach, so keyboard tracking runs even before the view is
        // attached.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps the listener from being registered twice on this observer.
        getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public void addKeyboardListener(KeyboardListener keyboardListener) {
        if (keyboardListener == null) return;
        if (keyboardListeners == null) {
            keyboardListeners = new ArrayList<KeyboardListener>(3);
        }
        // A listener that is already registered is not added again, so each one is notified once
        // per event.
        if (!keyboardListeners.contains(keyboardListener)) {// 防止重复监听
            keyboardListeners.add(keyboardListener);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // MarginLayoutParams are required because onMeasure uses measureChildWithMargins.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT);
    }

    public View getBottomView() {
        return bottomView;
    }

    public View getTopView() {
        return topView;
    }

    public void setBottomMargin(int margin) {
        collapsedBottomHeight = margin;
    }

    public void hideKeyboard() {
        // In keyboard state this only asks the bottom view to hide the keyboard. The state changes
        // later, when updateKeyboardState sees the visible frame grow back.
        if (state == STATE_KEYBOARD) {
            ((IBottom) bottomView).hideSoftkeyboard();
        } else if (state == STATE_PANNEL) {
            state = STATE_NONE;
            
            ((IBottom) bottomView).hideAllPannel();
            notifyNoneKeyboardShown();
            if (bottomGoneWhenHidden) {
                if (bottomView.getVisibility() != View.GONE) {
                    bottomView.setVisibility(View.GONE);
                }
            } else {
                if (bottomView.getVisibility() != View.VISIBLE) {
                    bottomView.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    public void showSoftKeyboard() {
        bottomView.requestFocus();
        ((IBottom) bottomView).showSoftKeyboard();
    }

    public void showPannel(int type) {
        if (bottomView.getVisibility() != View.VISIBLE) {
            bottomView.setVisibility(View.VISIBLE);
        }
        // State is set before the bottom view's showPannel runs, so the keyboard close that call
        // causes is ignored rather than treated as a return to STATE_NONE.
        state = STATE_PANNEL;
        ((IBottom) bottomView).showPannel(type);
        notifyPannelShown();
    }

    private void updateKeyboardState() {
        getWindowVisibleDisplayFrame(visibleFrame);
        // Only a bottom change at an unchanged width counts. A width change just becomes the new
        // baseline.
        if (!lastVisibleFrame.isEmpty() && visibleFrame.width() == lastVisibleFrame.width()
                && visibleFrame.bottom != lastVisibleFrame.bottom) {
            // Negative when the keyboard opens. For example, root 1920 with the bottom moving from
            // 1920 to 1100 gives a gap of 820 and a diff of -820, both beyond the threshold, so
            // the saved keyboard height is 820.
            int heightDiff = visibleFrame.bottom - lastVisibleFrame.bottom;
            int rootViewHeight = getRootView().getHeight();
            if (rootViewHeight - visibleFrame.bottom > KEYBOARD_HEIGHT_THRESHOLD
                    && Math.abs(heightDiff) > KEYBOARD_HEIGHT_THRESHOLD) {
                // 键盘弹起时，若底部布局获取焦点则将其显示
                state = STATE_KEYBOARD;
                ((IBottom) bottomView).hideAllPannel();
                if (bottomView.hasFocus() && bottomView.getVisibility() != View.VISIBLE) {
                    bottomView.setVisibility(View.VISIBLE);
                }

                // 保存键盘高度，用于面板展开时的高度
                boolean isPortral =
                        getRootView().getHeight() > getRootView().getWidth() ? true : false;
                // Saved per orientation; ChatBottom reads it back to size its emoji panel.
                DeviceInfo.saveKeyboardHeight(getContext(), isPortral, Math.abs(heightDiff));
                notifySoftKeyboardShown();
            } else if (rootViewHeight - visibleFrame.bottom < KEYBOARD_HEIGHT_THRESHOLD
                    && Math.abs(heightDiff) > KEYBOARD_HEIGHT_THRESHOLD) {
                // 键盘为隐藏状态时，判读是否当前为键盘收起之前的状态
                if (state == STATE_KEYBOARD) {
                    state = STATE_NONE;
                    notifyNoneKeyboardShown();
                    if (bottomGoneWhenHidden) {
                        if (bottomView.getVisibility() != View.GONE) {
                            bottomView.setVisibility(View.GONE);
                        }
                    } else {
                        if (bottomView.getVisibility() != View.VISIBLE) {
                            bottomView.setVisibility(View.VISIBLE);
                        }
                    }
                    // Re-measures so the top view can grow into the freed space.
                    requestLayout();
                }
            }
        }

        // Updated on every call so the next comparison uses the latest frame.
        lastVisibleFrame.set(visibleFrame);
    }

    private void notifySoftKeyboardShown() {
        if (keyboardListeners == null || keyboardListeners.isEmpty()) return;
        for (KeyboardListener keyboardListener : keyboardListeners) {
            keyboardListener.onSoftKeyboardShown();
        }
    }

    private void notifyNoneKeyboardShown() {
        if (keyboardListeners == null || keyboardListeners.isEmpty()) return;
        for (KeyboardListener keyboardListener : keyboardListeners) {
            keyboardListener.onNoneKeyboardShown();
        }
    }

    private void notifyPannelShown() {
        if (keyboardListeners == null || keyboardListeners.isEmpty()) return;
        for (KeyboardListener keyboardListener : keyboardListeners) {
            keyboardListener.onPannelShown();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        // resolveSize given the spec's own size returns that size in every mode, so this view
        // always takes the full size it is offered.
        int originWidthSize = resolveSize(specWidthSize, widthMeasureSpec);
        int originHeightSize =
                resolveSize(specHeightSize, heightMeasureSpec);

        setMeasuredDimension(originWidthSize, originHeightSize);
        
        // Runs during measure as well, so state is current before child heights are chosen.
        updateKeyboardState();
        
        if (state == STATE_NONE) {// 无任何面板
            if (bottomView.getVisibility() != View.GONE){           
                // Passing 0 as the parent height spec means UNSPECIFIED, so the bottom view is
                // measured at its own natural height.
                measureChildWithMargins(bottomView, widthMeasureSpec, 0, 0, 0);
            }
            if (topView != null) {
                int bottomViewHeight = bottomView.getVisibility() == View.GONE ? collapsedBottomHeight : bottomView.getMeasuredHeight();
                // The top view gets the offered height minus the bottom view's height, or minus
                // collapsedBottomHeight when the bottom view is GONE.
                measureChildWithMargins(topView,widthMeasureSpec, 0,heightMeasureSpec,bottomViewHeight);
            }
        } else if (state == STATE_PANNEL) {// 存在面板，将面板高度顶上去
            int rootViewHeight = getRootView().getHeight();
            // Children are re-measured only once the keyboard gap is gone. While the keyboard is
            // still covering the screen, the previous measurements are kept.
            if (rootViewHeight - visibleFrame.bottom <= KEYBOARD_HEIGHT_THRESHOLD) {
                measureChildWithMargins(bottomView, widthMeasureSpec, 0, 0, 0);

                if (topView != null) { // 为面板状态,高度确定,采用底部实际高度
                    measureChildWithMargins(topView, widthMeasureSpec, 0, heightMeasureSpec,
                            bottomView.getMeasuredHeight());
                }
            }
        } else if (state == STATE_KEYBOARD) { // 键盘状态
            // 底部与键盘一起向上推
            measureChildWithMargins(bottomView, widthMeasureSpec, 0, 0, 0);

            if (topView != null) { // 为键盘状态,高度不确定,采用底部实际高度
                measureChildWithMargins(topView, widthMeasureSpec, 0, heightMeasureSpec,
                        bottomView.getMeasuredHeight());
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (topView != null) {
            int topViewHeight = topView.getMeasuredHeight();
            int bottomViewHeight = bottomView.getVisibility() == View.GONE ? collapsedBottomHeight : bottomView.getMeasuredHeight();
            // The top view's bottom edge sits at the bottom view's top edge, or
            // collapsedBottomHeight above this view's bottom, in local coordinates.
            topView.layout(0, bottom - top - bottomViewHeight - topViewHeight, right - left, bottom - top - bottomViewHeight);
        }

        if (bottomView.getVisibility() != View.GONE) {
            bottomView.layout(0, bottom - top - bottomView.getMeasuredHeight(), right - left, bottom - top);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A touch above the bottom view closes an open keyboard or panel, and the event still goes
        // on to normal dispatch.
        if (ev.getY() < bottomView.getTop() && state != STATE_NONE) {
            hideKeyboard();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while a panel is open, which then closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && state == STATE_PANNEL) {
            hideKeyboard();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public static interface KeyboardListener { // 键盘 监听
        public void onSoftKeyboardShown();// 键盘显示

        public void onNoneKeyboardShown();// 键盘隐藏

        public void onPannelShown();// 面板显示
    }

}
