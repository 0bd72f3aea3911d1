/*
 * Process-wide relay with three callback slots. One part of the app registers a listener, and
 * another fires call, showHot, hideHot or call(o, away). Each fire method forwards only when its
 * slot is non-null and otherwise does nothing. Each slot holds one listener, so registering again
 * replaces the earlier one.
 */
package net.renleria.manager;

public class CallManager {

    public CallInterface callInterface;
    public MultipleParamInterface multipleParamInterface;
    public SignalCallInterface signalCallInterface;
    public static CallManager instance;

    /**
     * Creates the instance lazily and takes the lock only while it is still null. The second check
     * stops two threads that both saw null from each making an instance.
     */
    public static CallManager getInstance() {
        if (instance == null) {
            synchronized (CallManager.class) {
                if (instance == null) {
                    instance = new CallManager();
                }
            }
        }
        return instance;
    }

    public void setCallInterface(CallInterface callInterface) {
        this.callInterface = callInterface;
    }

    public void setMultiple(MultipleParamInterface multipleParamInterface) {
        this.multipleParamInterface = multipleParamInterface;
    }

    public void call() {
        if (callInterface!=null){
            callInterface.callBack();
        }
    }

    public void showHot(){
        if (callInterface!=null){
            callInterface.showHot();
        }
    }

    public void hideHot(){
        if (callInterface!=null){
            callInterface.hideHot();
        }
    }

    /**
     * Despite its name, this only stores the listener; call(Object, boolean) is what invokes it.
     */
    public void signalCallBack(SignalCallInterface signalCallInterface){
        this.signalCallInterface=signalCallInterface;
    }

    /**
     * Overloads the no-argument call but goes to the separate signal slot, passing the object and
     * flag through unchanged.
     */
    public void call(Object o,boolean away){
        if (signalCallInterface!=null){
         signalCallInterface.callBack(o,away);
        }
    }

    public interface CallInterface{
        void callBack();
        void showHot();
        void hideHot();
    }

    public interface SignalCallInterface{
        void callBack(Object o,boolean away);
    }

    public interface MultipleParamInterface {
        void callBack(int num, String team1, String team2);
    }
}
