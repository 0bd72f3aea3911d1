package com.fenlero.immo;

/**
 * 推送的一条命令：命令与参数
 */
public class PushCommand {

    public String cmd;

    public String value;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
