// Stand-in for the Alibaba SDK logger (com.alibaba.sdk.android.logger, not served): log levels.
package com.alibaba.sdk.android.logger;

public enum LogLevel {
    DEBUG, INFO, WARN, ERROR
}
