package net.renleria.mvp.userInfo.myData.unused.career;

import java.io.Serializable;

/**
 * One cell of the career data grid: the name of a statistic and its value.
 */
public class GridData implements Serializable {

    public String content;
    public int count;

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }
}
