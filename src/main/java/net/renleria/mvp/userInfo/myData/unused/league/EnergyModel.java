/*
 * Model registered under a fixed key; its energy fetch has an empty body and produces no data.
 */
package net.renleria.mvp.userInfo.myData.unused.league;

import net.renleria.mvp.base.BaseModel;

/**
 * @description:能量值模型层
 */
public class EnergyModel extends BaseModel {

    public static final String ENERGY_KEY = "energy_key";

    public void getEnergy() {
    }

    @Override
    public String getModelKey() {
        return ENERGY_KEY;
    }
}
