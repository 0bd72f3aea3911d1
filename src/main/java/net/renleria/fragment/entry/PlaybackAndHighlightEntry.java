/*
 * Pairs a list of PlaybackVideoUrlListItem with one HighlightItem collection and an int status for
 * that collection. References are stored and returned as given, without copies. The list and the
 * collection stay null, and the status stays 0, until they are set.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;
import java.util.List;

import net.renleria.pojo.HighlightItem;
import net.renleria.pojo.PlaybackVideoUrlListItem;

public class PlaybackAndHighlightEntry implements Serializable {

    public List<PlaybackVideoUrlListItem> playbacks;
    public HighlightItem wholeHighlightCollection;
    /**
     * Primitive, so an unset status reads 0.
     */
    public int wholeHighlightCollectionStatus;

    public List<PlaybackVideoUrlListItem> getPlaybacks() {
        return playbacks;
    }

    public HighlightItem getWholeHighlightCollection() {
        return wholeHighlightCollection;
    }

    public int getWholeHighlightCollectionStatus() {
        return wholeHighlightCollectionStatus;
    }

    public void setPlaybacks(List<PlaybackVideoUrlListItem> playbacks) {
        this.playbacks = playbacks;
    }

    public void setWholeHighlightCollection(HighlightItem wholeHighlightCollection) {
        this.wholeHighlightCollection = wholeHighlightCollection;
    }

    public void setWholeHighlightCollectionStatus(int wholeHighlightCollectionStatus) {
        this.wholeHighlightCollectionStatus = wholeHighlightCollectionStatus;
    }
}
