/*
 * Keeps a snapshot of a caller-owned collection and narrows that collection in place to the items
 * matching text typed into an EditText, then puts the full contents back afterwards. bind wires
 * the field's focus and text listeners to enterFilterMode, filter and exitFilterMode.
 * enterFilterMode copies dataSource into backupList, and each filter pass reads only that copy, so
 * patterns never compound. Every change to dataSource is followed by a call to the optional
 * adapter so the list view can redraw.
 */
package net.renleria.filter;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collection;

import net.renleria.network.Obs;
import net.renleria.util.TextWatcherAdapter;

import rx.Observable;
import rx.Subscription;

public class ListViewFilter<T> {

    /**
     * Handle on the filter pass in flight; it is cancelled before a new pass starts, on exit and
     * on expiry.
     */
    public Subscription subscription;

    public final Collection<T> dataSource;
    /**
     * Snapshot of dataSource taken on entering filter mode; it is the input of every filter pass
     * and what exitFilterMode restores.
     */
    public final ArrayList<T> backupList;
    public final Adapter adapter;
    /**
     * Becomes true only when the snapshot held at least one item.
     */
    public boolean inFilterMode = false;

    public interface Criteria<T> {

        boolean match(T item, String pattern);
    }

    public interface Adapter {

        void onNotifyDataSetChanged();
    }

    public ListViewFilter(Collection<T> dataSource, Adapter adapter) {
        this.dataSource = dataSource;
        this.adapter = adapter;
        backupList = new ArrayList<>();
    }

    public void bind(EditText editText, Criteria<T> criteria) {
        // Focus changes only switch modes while the field is empty: gaining focus takes the
        // snapshot, losing it restores the full list.
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if (TextUtils.isEmpty(((EditText) view).getText())) {
                if (hasFocus) {
                    enterFilterMode();
                } else {
                    exitFilterMode();
                }
            }
        });

        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // This is a no-op when already in filter mode, so every keystroke filters the
                    // same snapshot instead of the already narrowed list.
                    enterFilterMode();
                    filter(s.toString(), criteria);
                } catch (NotInFilterModeException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void enterFilterMode() {
        if (!inFilterMode) {
            // An empty dataSource makes backupSource return false, so the mode stays off and the
            // next call tries the snapshot again.
            inFilterMode = backupSource(dataSource);
        }
    }

    public void exitFilterMode() {
        if (inFilterMode) {
            // The collection is cleared and refilled rather than replaced, because callers and the
            // adapter hold this same instance.
            dataSource.clear();
            dataSource.addAll(backupList);
            if (adapter != null) {
                adapter.onNotifyDataSetChanged();
            }
            backupList.clear();
            // Cancelling here stops a pending filter result from overwriting the restored list.
            cancelSubscription();
            inFilterMode = false;
        }
    }

    /**
     * Drops the snapshot without touching dataSource, so the next enterFilterMode copies whatever
     * the collection holds then.
     */
    public void expireDataSource() {
        cancelSubscription();
        inFilterMode = false;
        backupList.clear();
    }

    public void filter(String pattern, Criteria<T> criteria) throws NotInFilterModeException {
        // Cancelling the previous pass keeps a slower, older pattern from landing after a newer
        // one.
        cancelSubscription();
        // The pass gathers every match into one list, so dataSource changes once per pattern. For
        // example, a snapshot [a, ab, b] with a contains-style criteria and pattern "a" gives [a,
        // ab].
        subscription = Obs.uiWorker(Observable.from(backupList))
                .filter(item -> criteria.match(item, pattern))
                .collect(ArrayList<T>::new, ArrayList::add)
                .subscribe(result -> {
                    dataSource.clear();
                    dataSource.addAll(result);
                    if (adapter != null) {
                        adapter.onNotifyDataSetChanged();
                    }
                }, Throwable::printStackTrace);
    }

    private boolean backupSource(Collection<T> dataSource) {
        backupList.clear();
        backupList.addAll(dataSource);
        return backupList.size() > 0;
    }

    private void cancelSubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
