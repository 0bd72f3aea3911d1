/*
 * Receives an edit error message, or the output path of a crop or text-add.
 */
package com.draleren.light.librxffmpeg.edit.listener;

/**
 * <p>描述：视频编辑回调 </p>
 */
public interface VideoEditFunCallback {

    void error(String errorStr);

    void cropPath(String croppedPath);

    void addTxt(String txtPath);

}
