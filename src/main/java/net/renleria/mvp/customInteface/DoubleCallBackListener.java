/*
 * Two-outcome callback reporting success or failure without any data.
 */
package net.renleria.mvp.customInteface;

public interface DoubleCallBackListener {

    void onSucceed();

    void onFail();
}
