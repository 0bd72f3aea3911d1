// Stand-in for JVerification (cn.jiguang.verifysdk, not served), a one-tap phone sign-in service:
// the look of the sign-in page (kept, never shown here).
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

public class JVerifyUIConfig {
    public static class Builder {
        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean bottom) { return this; }

        public Builder setLogoHidden(boolean hidden) { return this; }

        public Builder setNumFieldOffsetY(int offsetY) { return this; }

        public Builder setNumberColor(int color) { return this; }

        public Builder setNumberSize(int size) { return this; }

        public Builder setNumberTextBold(boolean bold) { return this; }

        public Builder setSloganTextColor(int color) { return this; }

        public Builder setSloganTextSize(int size) { return this; }

        public Builder setSloganOffsetY(int offsetY) { return this; }

        public Builder setLogBtnOffsetY(int offsetY) { return this; }

        public Builder setLogBtnWidth(int width) { return this; }

        public Builder setLogBtnHeight(int height) { return this; }

        public Builder setLogBtnImgPath(String path) { return this; }

        public Builder setLogBtnText(String text) { return this; }

        public Builder setLogBtnTextSize(int size) { return this; }

        public Builder setLogBtnTextColor(int color) { return this; }

        public Builder setPrivacyCheckboxHidden(boolean hidden) { return this; }

        public Builder setPrivacyCheckboxSize(int size) { return this; }

        public Builder enableHintToast(boolean enable, Toast toast) { return this; }

        public Builder setUncheckedImgPath(String path) { return this; }

        public Builder setCheckedImgPath(String path) { return this; }

        public Builder setPrivacyState(boolean checked) { return this; }

        public Builder setPrivacyTextCenterGravity(boolean center) { return this; }

        public Builder setPrivacyOffsetY(int offsetY) { return this; }

        public Builder setPrivacyTextSize(int size) { return this; }

        public Builder setPrivacyTextWidth(int width) { return this; }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }

        public Builder setPrivacyText(String begin, String separator1, String separator2, String end) { return this; }

        public Builder setPrivacyNavColor(int color) { return this; }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) { return this; }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
