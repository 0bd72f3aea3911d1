/*
 * Checked Throwable with a single constructor taking only a message string.
 */
package net.renleria.mvp.errorCollect;

public class DoActionuUploadFailThrowable extends Throwable {

    public DoActionuUploadFailThrowable(String msg){
        super(msg);
    }
}
