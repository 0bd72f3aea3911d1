/*
 * Static helpers that build RxJava 1 pipelines for network calls: subscribe on the io scheduler,
 * unwrap a response envelope with switchMap, and in some variants deliver on the Android main
 * thread. RESTResponse and RestCodeResponse go through SwitchMapUtil, StatusResponse through
 * SwitchStatusMapUtil. The data variants emit the payload without checking success, while the
 * OrErr variants turn a failed check into a BadResponseError. observeOn is always applied after
 * switchMap, so unwrapping happens before the hop to the main thread.
 */
package net.renleria.network;

import java.util.ArrayList;

import net.renleria.network.response.RESTResponse;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.response.StatusResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class Obs {

    public static <T> Observable<T> io(Observable<T> o) {
        return o.subscribeOn(Schedulers.io());
    }

    public static <T> Observable<T> uiWorker(Observable<T> o) {
        return io(o).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> dataOnIO(Observable<? extends RESTResponse<T>> o) {
        // The method reference resolves to the RESTResponse overload of data, which emits
        // getObject without checking state.
        return io(o).switchMap(SwitchMapUtil::data);
    }

    public static <T> Observable<T> dataOnIoObsOnUi(Observable<? extends RESTResponse<T>> o) {
        return dataOnIO(o).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> dataOrErrOnIO(Observable<? extends RESTResponse<T>> o) {
        return io(o).switchMap(SwitchMapUtil::dataOrError);
    }

    public static <T> Observable<T> listDataOrErrOnIORestCode(Observable<? extends RestCodeResponse<T>> o) {
        // Unlike dataOrErrOnIORestCode, this also fails when code is 200 but data is null.
        return io(o).switchMap(SwitchMapUtil::listDataOrError);
    }


    public static <T> Observable<T> dataOrErrOnIORestCode(Observable<? extends RestCodeResponse<T>> o) {
        return io(o).switchMap(SwitchMapUtil::dataOrError);
    }

    public static <T> Observable<T> statusDataUI(Observable<? extends StatusResponse<T>> o) {
        // dataStatusIO emits the message whatever the status, so failed responses reach
        // subscribers as data.
        return dataStatusIO(o).observeOn(AndroidSchedulers.mainThread());

    }

    public static <T> Observable<T> statusDataAndErrorUI(Observable<? extends StatusResponse<T>> o) {
        return dataOrErrStatusIO(o).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> dataOrErrStatusIO(Observable<? extends StatusResponse<T>> o) {
        return io(o).switchMap(SwitchStatusMapUtil::dataOrError);
    }

    public static <T> Observable<T> dataStatusIO(Observable<? extends StatusResponse<T>> o) {
        return io(o).switchMap(SwitchStatusMapUtil::data);
    }

    public static <T> Observable<T> dataOrErrAsync(Observable<? extends RESTResponse<T>> observable) {
        return dataOrErrOnIO(observable).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> dataOrErrAsyncRestCode(Observable<? extends RestCodeResponse<T>> observable) {
        return dataOrErrOnIORestCode(observable).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> listDataOrErrAsyncRestCode(Observable<? extends RestCodeResponse<T>> observable) {
        return listDataOrErrOnIORestCode(observable).observeOn(AndroidSchedulers.mainThread());
    }


    public static <T> Observable<T> from(Iterable<? extends T> iterable) {
        return Observable.from(iterable);
    }


    /**
     * Emits one ArrayList only after src completes; if no item passes the predicate, the list is
     * empty.
     */
    public static <T> Observable<ArrayList<T>> filterThenCollect(Observable<T> src, Func1<T, Boolean> predicate) {
        return src.filter(predicate).collect(ArrayList::new, ArrayList::add);
    }


}
