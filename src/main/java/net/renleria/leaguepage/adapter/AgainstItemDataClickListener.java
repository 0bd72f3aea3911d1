package net.renleria.leaguepage.adapter;

/**
 * Callback a group header row uses to ask its owner to hide or show that group's child rows.
 */
public interface AgainstItemDataClickListener{
    void onHideChildren(ShowAgainstPlanModel data);
    void onExpandChildren(ShowAgainstPlanModel data);
}
