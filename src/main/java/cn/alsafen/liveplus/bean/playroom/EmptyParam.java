/*
 * Declares no fields or methods, so every instance carries no state of its own.
 */
package cn.alsafen.liveplus.bean.playroom;

import java.io.Serializable;

public class EmptyParam implements Serializable {

}
