package net.renleria.mvp.homePage;

import net.renleria.mvp.base.BaseModel;

/**
 * Tells the home page's bottom tabs about their red dots: "init_true"/"init_false" for the
 * message dot, false to hide the new-attention marker of the dynamic tab.
 */
public class HotDotModel extends BaseModel {

    public static final String HOT_DOT_KEY = "hot_dot_manage";

    @Override
    public String getModelKey() {
        return HOT_DOT_KEY;
    }

    public void initHot(boolean isHot) {
        setChange();
        notifyObserver(isHot ? "init_true" : "init_false");
    }

    public void hideNewAttentionIcon() {
        setChange();
        notifyObserver(false);
    }
}
