/*
 * Marker event with no fields; its type alone carries the meaning.
 */
package net.renleria.game.model;

import java.io.Serializable;

public class GameLogoutEvent implements Serializable {

}
