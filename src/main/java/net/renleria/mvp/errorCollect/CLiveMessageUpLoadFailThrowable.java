/*
 * Checked Throwable built only from a message; no cause can be attached at construction.
 */
package net.renleria.mvp.errorCollect;

public class CLiveMessageUpLoadFailThrowable extends Throwable {

    public CLiveMessageUpLoadFailThrowable(String msg){
        super(msg);
    }
}
