// Stand-in for MiPush (com.xiaomi.mipush.sdk, not served), a push service: a command result.
package com.xiaomi.mipush.sdk;

import java.util.List;

public class MiPushCommandMessage {
    private String command;
    private List<String> commandArguments;
    private long resultCode;
    private String reason;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }
}
