package com.norrinix.wrapper;

/**
 * 展示、点击上报时附带的信息
 */
public class ReportInfo {
}
