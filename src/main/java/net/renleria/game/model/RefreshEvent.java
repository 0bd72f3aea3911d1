package net.renleria.game.model;

import java.io.Serializable;

/**
 * Message Event: 刷新整个界面事件
 *
 */
public class RefreshEvent implements Serializable {

}
