/*
 * Fieldless event object; any two instances carry identical information.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * 鉴定参数过期广播事件类
 *
 */

public class AuthRefreshEvent implements Serializable{

    public AuthRefreshEvent() {
    }
}
