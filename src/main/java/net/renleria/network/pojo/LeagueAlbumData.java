/*
 * Serializable group of LeagueAlbum entries kept under a name and an int typeId, with public
 * fields and plain accessors.
 */
package net.renleria.network.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The class declares no constructor, so a new instance has null name, null specials and typeId 0
 * until the setters or direct field writes fill them.
 */
public class LeagueAlbumData implements Serializable{
        public String name;
        public List<LeagueAlbum> specials;
        public int typeId;

        public String getName() {
            return name;
        }

        public List<LeagueAlbum> getSpecials() {
            return specials;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSpecials(List<LeagueAlbum> specials) {
            this.specials = specials;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
}
