/*
 * Bundles one AoBiCustomEntry with a list of ProductListEntry items; both references start null
 * and are stored and returned as given.
 */
package net.renleria.woaobi.entry;

import java.io.Serializable;
import java.util.List;

public class AoBiProductEntry implements Serializable{

    public AoBiCustomEntry custom;
    /**
     * Serializing this object also needs the list instance it holds to be serializable.
     */
    public List<ProductListEntry> productList;

    public AoBiCustomEntry getCustom() {
        return custom;
    }

    public void setCustom(AoBiCustomEntry custom) {
        this.custom = custom;
    }

    public List<ProductListEntry> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListEntry> productList) {
        this.productList = productList;
    }
}
