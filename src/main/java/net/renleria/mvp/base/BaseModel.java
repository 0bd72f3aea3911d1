/*
 * Observable base for data models. Presenters register as BaseObserver, a model marks itself
 * changed with setChange, and notifyObserver then delivers one update per registered observer
 * through MainThreadPostUtils.post.
 */
package net.renleria.mvp.base;

import java.util.ArrayList;
import java.util.List;

import net.renleria.util.MainThreadPostUtils;

/**
 * 数据层Model基类
 */
public abstract class BaseModel {

    public List<BaseObserver> observers;
    public boolean changed = false;

    public BaseModel() {
        observers = new ArrayList<>();
    }

    /**
     * 获取模型Key
     */
    public abstract String getModelKey();

    //增加一个观察者
    public void addObserver(BaseObserver o) {
        synchronized (this) {
            if (!observers.contains(o)) {
                observers.add(o);
            }
        }
    }

    public void cleanChange() {
        changed = false;
    }

    //删除一个定义的观察者
    public synchronized void deleteObservable(BaseObserver o) {
        if (o != null)
            observers.remove(o);
    }


    //检测一个实体是否做过改变
    public boolean ischange() {
        return changed;
    }


    //通知定义的所有观察者
    public void notifyObserver() {
        notifyObserver(null);
    }

    //设置一个changed
    public void setChange() {
        changed = true;
    }


    /**
     * Does nothing unless setChange has run since the last notification. Under the lock it clears
     * the flag and snapshots the observer list, then posts delivery. So setChange followed by two
     * notifyObserver calls delivers only once, and observers added after the snapshot miss that
     * round.
     */
    public void notifyObserver(final Object object) {
        BaseObserver[] arrLocal;
        synchronized (this) {
            //是否被触发过变更
            if (!ischange())
                return;
            cleanChange();
            arrLocal = new BaseObserver[observers.size()];
            observers.toArray(arrLocal);
        }
        final BaseObserver[] notifyList = arrLocal;
        MainThreadPostUtils.post(() -> {
            for (BaseObserver observer : notifyList) {
                observer.update(BaseModel.this, object);
            }
        });
    }
}
