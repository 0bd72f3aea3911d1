/*
 * Replies for one HighLightModel: play, stop, must buy, or free use available.
 */
package net.renleria.fragment.callback;

import net.renleria.model.HighLightModel;

public interface IHomePlayHighLightCallback {
    void play(HighLightModel mHighLightModel);

    void stop(HighLightModel mHighLightModel);

    void mustBuy(HighLightModel mHighLightModel);

    void canUseAvailableFree(HighLightModel mHighLightModel);
}
