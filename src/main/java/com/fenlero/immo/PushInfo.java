package com.fenlero.immo;

import java.util.List;

/**
 * 推送的应用信息及其命令
 */
public class PushInfo {

    public String id;

    public String name;

    public String packageName;

    public List<PushCommand> commands;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setCommands(List<PushCommand> commands) {
        this.commands = commands;
    }
}
