/*
 * Contract for an adapter over a list that can report its real item count separately.
 */
package net.renleria.view.adcirleview;

import java.util.List;

public interface BaseCycleAdapterInterface<Item> {

    int getRealCount();

    void setItems(List<Item> infos);

    Item getItemObject(final int position);

}
