/*
 * Receives the chosen item as a plain `Object` for the caller to cast.
 */
package net.renleria.mvp.customInteface;

public interface ChoiceObjectClickListener {

    void choiceItem(Object s);
}
