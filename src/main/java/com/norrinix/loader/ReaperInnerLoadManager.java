package com.norrinix.loader;

/**
 * SDK内部功能管理器
 */
public interface ReaperInnerLoadManager {
}
