/*
 * A Serializable wrapper around a single CompInfoDtoEntry, which stays null until it is set.
 */
package net.renleria.competition;

import java.io.Serializable;

public class CompInfoNewEntry implements Serializable {

    private CompInfoDtoEntry compInfoDto;

    public CompInfoDtoEntry getCompInfoDto() {
        return compInfoDto;
    }

    public void setCompInfoDto(CompInfoDtoEntry compInfoDto) {
        this.compInfoDto = compInfoDto;
    }
}
