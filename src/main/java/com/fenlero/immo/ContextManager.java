package com.fenlero.immo;

import android.content.Context;

/**
 * 保存广告SDK使用的应用上下文
 */
public class ContextManager {

    public static Context appContext;

    public Context context;

    public ContextManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ContextManager a(Context context) {
        return new ContextManager(context);
    }

    /**
     * 把应用上下文设为SDK的全局上下文
     */
    public void c() {
        appContext = context;
    }
}
