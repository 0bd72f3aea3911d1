package com.norrinix.loader;

/**
 * 应用用来拦截SDK的 Toast 展示
 */
public interface ShowToastListener {
}
