/*
 * Keeps paging state and a map of request parameters, mirrored as a JSON string through Gson. The
 * constructor clamps the page and then writes the map; put and configParameters change the map and
 * rebuild the JSON.
 */
package net.renleria.common.util;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class HqPageUtil {
    private Map<String, String> parametersMap = new HashMap<String, String>();
    private String url;
    private Gson gson = new Gson();

    /**
     * setP replaces this directly, but the next put or configParameters rebuilds it from the map.
     */
    private String parametersJson = "{}";

    public String getP() {
        return parametersJson;
    }

    public void setP(String parametersJson) {
        this.parametersJson = parametersJson;
    }

    private int pageSize;
    private Long recordCount;
    private int currentPage = 1;

    /**
     * pageSize must be nonzero and recordCount non-null, because getTotalPage divides by one and
     * unboxes the other. currentPage is clamped: 25 records at 10 per page gives 3 pages, so
     * asking for page 5 yields 3. With 0 records it yields 1.
     */
    public HqPageUtil(int pageSize, Integer currentPage, Long recordCount, String url) {
        this.pageSize = pageSize;
        this.recordCount = recordCount;
        this.url = url;
        if (null != currentPage && currentPage > 0) {
            if (currentPage > this.getTotalPage()) {
                this.currentPage = Math.max(1, this.getTotalPage());
            } else {
                this.currentPage = currentPage;
            }
        } else {
            this.currentPage = 1;
        }
        flushParameters();
    }

    private void flushParameters() {
        // Written after the caller's entries, so page and length keys supplied by callers are
        // overwritten.
        parametersMap.put("page", "" + this.currentPage);
        parametersMap.put("length", "" + this.pageSize);
        parametersJson = gson.toJson(parametersMap);
    }

    public void configParameters(String... parameters) {
        int length = parameters.length;
        // An odd count, such as three strings, prints a message and adds nothing; zero strings
        // just rebuild the JSON.
        int lengthFlag = length & 1;

        if (0 == lengthFlag) {
            int index = 0;
            while (index < length) {
                // Arguments are read left to right, so ("a","1","b","2") stores a=1 and b=2.
                parametersMap.put(parameters[index++], parameters[index++]);
            }
            flushParameters();
        } else System.out.println("参数应该为偶数个");

    }

    public String get(String key) {
        return parametersMap.get(key);
    }

    public void put(String key, String value) {
        parametersMap.put(key, value);
        flushParameters();
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Long getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Long recordCount) {
        this.recordCount = recordCount;
    }

    public int getStartPoint() {
        // Page 3 with size 10 starts at record 20.
        return (currentPage - 1) * pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * This setter and setPageSize apply no clamping and leave the map and JSON as they are until
     * the next put or configParameters.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        // Rounds up: 20 records at 10 per page give 2, 21 give 3, 0 give 0.
        return (recordCount % pageSize == 0) ? (int) (recordCount / pageSize) :
                (int) ((recordCount / pageSize) + 1);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static int getOffset(Integer page, Integer length) {
        // A page below 1 counts as 1, so page 0 with length 10 gives 0; a null page throws when
        // unboxed.
        page = (page < 1) ? 1 : page;
        return (page - 1) * length;
    }
}
