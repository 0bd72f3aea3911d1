package net.renleria.fragment.listener;

import net.renleria.model.SelectPlayer;

/**
 * Told which player was picked in the beauty-camera player list.
 */
public interface PlayerSelectListener {

    void onPlayerSelect(SelectPlayer player);
}
