/*
 * An EditText whose right-hand compound drawable acts as a button: it clears the text, or for
 * password fields toggles between masked and visible characters. The icons come from the left and
 * right drawables present when the view is built. Focus and text listeners call
 * setClearDrawableVisible so the icon appears only while there is text, and on focus changes only
 * while focused. setIsPassword switches tapping from clearing to toggling visibility.
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * 带清除文字的EditText
 *
 */
public class ClearEditText extends EditText {
    /**
     * 绘制在右侧的删除图标
     */
    private Drawable clearDrawable;
    /**
     * This icon is shown on the right while a password field shows its text; it comes from the
     * left slot, which setClearDrawableVisible always empties.
     */
    private Drawable startDrawable;
    /**
     * 控件是否有焦点
     */
    private boolean focused;
    /**
     * 是否为密码
     */
    private boolean isPassword = false;
    /**
     * Tracks whether the password is masked; isHide only resets this flag and leaves the
     * transformation method unchanged.
     */
    private boolean passwordHidden = true;

    public ClearEditText(Context context) {
        super(context);
        this.init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    private void init() {
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the clear icon and
        // index 0 the alternate password icon.
        Drawable[] drawables = this.getCompoundDrawables();
        this.clearDrawable = drawables[2];
        this.startDrawable = drawables[0];
        this.setOnFocusChangeListener(new ClearEditText.FocusChangeListener());
        this.addTextChangedListener(new ClearEditText.ClearTextWatcher());
        // Starts with no icon, so an empty field shows nothing.
        this.setClearDrawableVisible(false);
    }

    public void isHide() {
        this.passwordHidden = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon reacts on release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean touchedIcon = false;
            // The icon occupies the gap between the total right padding, which includes the
            // drawable and its padding, and the plain right padding; with no right drawable the
            // two are equal and no tap can match.
            if (event.getX() > (float) (this.getWidth() - this.getTotalPaddingRight()) && event.getX() < (float) (this.getWidth() - this.getPaddingRight())) {
                touchedIcon = true;
            }

            if (touchedIcon && !this.isPassword) {
                this.setText("");
            } else if (touchedIcon && this.isPassword) {
                // Switches between plain and masked text; the icon itself is not swapped here but
                // on the next focus or text change.
                if (this.passwordHidden) {
                    this.passwordHidden = false;
                    this.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    this.passwordHidden = true;
                    this.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        }

        // The event is always passed on, so normal cursor handling still follows an icon tap.
        return super.onTouchEvent(event);
    }

    public void setClearDrawableVisible(boolean isVisible) {
        Drawable drawable;
        // Non-password fields show the clear icon; password fields show it while masked and the
        // alternate icon while visible; otherwise the slot is emptied.
        if (isVisible && !this.isPassword) {
            drawable = this.clearDrawable;
        } else if (isVisible && this.isPassword) {
            if (this.passwordHidden) {
                drawable = this.clearDrawable;
            } else {
                drawable = this.startDrawable;
            }
        } else {
            drawable = null;
        }

        // Keeps the top and bottom drawables and always removes the left one.
        this.setCompoundDrawables(null, this.getCompoundDrawables()[1], drawable, this.getCompoundDrawables()[3]);
    }

    public void setShakeAnimation() {
        // Attaches a 5-cycle shake; shakeAnimation swings the view up to 10px along both axes and
        // back, repeating cycleTimes times within one second.
        this.setAnimation(this.shakeAnimation(5));
    }

    public Animation shakeAnimation(int cycleTimes) {
        TranslateAnimation animation = new TranslateAnimation(0.0F, 10.0F, 0.0F, 10.0F);
        animation.setInterpolator(new CycleInterpolator((float) cycleTimes));
        animation.setDuration(1000L);
        return animation;
    }


    public void setIsPassword() {
        this.isPassword = true;
    }

    public class FocusChangeListener implements OnFocusChangeListener {
        private FocusChangeListener() {
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            ClearEditText.this.focused = hasFocus;
            boolean visible = false;
            // Only a focused field with at least one character shows the icon.
            if (ClearEditText.this.focused) {
                if (ClearEditText.this.getText().toString().length() >= 1) {
                    visible = true;
                }

                ClearEditText.this.setClearDrawableVisible(visible);
            } else {
                ClearEditText.this.setClearDrawableVisible(false);
            }

        }
    }

    public class ClearTextWatcher implements TextWatcher {
        private ClearTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean visible = false;
            // Focus is not checked here, so text that changes while the field is unfocused also
            // shows the icon.
            if (ClearEditText.this.getText().toString().length() >= 1) {
                visible = true;
            }

            ClearEditText.this.setClearDrawableVisible(visible);
        }
    }
}
