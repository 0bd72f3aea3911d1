package net.renleria.search.adapter;

import java.util.List;

/**
 * Sub adapter has to implement this for clearing data.
 */
public interface BaseAdapterInterface<E> {

    /**
     * These methods change the backing data; refreshing the views is left to the caller.
     */
    void add(E data);

    void add(int position, E data);

    void addAll(List<E> data);

    void clearAll();

    boolean isEmpty();

}
