package net.renleria.honor;

import net.renleria.model.TwoStringModel;

/**
 * A row of the awards list: a section title, a player or a team (type "title", "play", "team").
 * It is the same record as TwoStringModel, which the older awards screen uses.
 */
public class AwardBean extends TwoStringModel {
}
