/*
 * Holds sixteen String fields, each starting as a key name equal to the field's own name, except
 * toNative, which holds tonative in lower case. They are non-final instance fields, so each
 * instance starts with these values and a write changes only that instance.
 */
package net.renleria.model;

import java.io.Serializable;

public class NavigateModel implements Serializable {

    public String toNative = "tonative";

    public String pageStyle = "pageStyle";

    public String jumpType ="jumpType";

    public String linkCode="linkCode";

    public String androidActivity="androidActivity";

    public String aLinkUrl = "aLinkUrl";

    public String pageParams = "pageParams";

    public String linkType = "linkType";

    public String id ="id";

    public String enable = "enable";

    public String userName = "userName";

    public String path = "path";


    public String miniProgramType = "miniProgramType";

    public String extMsg = "extMsg";

    public String miniAppId = "miniAppId";

    public String miniPath = "miniPath";


}
