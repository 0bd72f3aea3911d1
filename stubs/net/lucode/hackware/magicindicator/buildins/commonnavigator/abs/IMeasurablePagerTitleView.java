// Working replacement for MagicIndicator (net.lucode.hackware.magicindicator, JitPack only): a title that
// reports where its text is, for indicators as wide as the text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
