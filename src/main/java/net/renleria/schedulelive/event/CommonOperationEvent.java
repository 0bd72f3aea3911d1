/*
 * Event that names an operation by a string action. GET_UNREAD_MSG_COUNT is the only action
 * constant declared, and the public action field can still be reassigned after construction.
 */
package net.renleria.schedulelive.event;

/**
 * 通用操作的事件
 */

public class CommonOperationEvent {
    public static final String GET_UNREAD_MSG_COUNT="get_unread_msg_count";  // 获取未读信息
    public String operationAction;

    public CommonOperationEvent(String operationAction) {
        this.operationAction = operationAction;
    }

    public String getOperationAction() {
        return operationAction;
    }
}
