/*
 * Event with a single boolean, jump, set in the constructor and read through isJump; no setter is
 * provided.
 */
package net.renleria.schedulelive.event;

/**
 * 退出登录事件
 */

public class ExitAccountEvent {
    public boolean jump;

    public ExitAccountEvent(boolean jump) {
        this.jump = jump;
    }

    public boolean isJump() {
        return jump;
    }
}
