/*
 * Common contract for typed action messages: access to the wrapped Message, asynchronous agree and
 * reject calls that emit Nothing, and navigation to a detail screen.
 */
package net.renleria.message.actionmessage;

import android.app.Activity;

import net.renleria.message.Message;
import net.renleria.network.response.Nothing;

import rx.Observable;

public interface IActionMessage {

    Message getMessage();

    public abstract Observable<Nothing> agree() ;

    public abstract Observable<Nothing> reject() ;

    public abstract void navigateToDetail(Activity activity, int uid) ;
}
