/*
 * Serializable holder whose single public list of ids is read and written directly.
 */
package net.renleria.game.model;

import java.io.Serializable;
import java.util.List;

public class GameMatchPlayerIdsParam implements Serializable
{
    public List<Long> matchPlayerIds;

}
