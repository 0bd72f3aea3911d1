/*
 * Wraps an int code and a nested DataUrlEntry that holds one gameUrl. data is null until it is
 * set, so calling getData().getGameUrl() on an unset entry throws.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;

public class GameLinkEntry implements Serializable {

    /**
     * data : {"gameUrl":"string"}
     * code : 0
     */

    public DataUrlEntry data;
    public int code;

    public DataUrlEntry getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public void setData(DataUrlEntry data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static and Serializable, so it can be created without an outer instance and is serialized
     * together with the outer entry.
     */
    public static class DataUrlEntry implements Serializable{
        /**
         * gameUrl : string
         */

        public String gameUrl;

        public String getGameUrl() {
            return gameUrl;
        }

        public void setGameUrl(String gameUrl) {
            this.gameUrl = gameUrl;
        }
    }
}
