package net.renleria.schedulelive.db;

/**
 * Entity mapped to table "LIVE_SCHEDULE_WORKER" (greenDAO 2, see ScheduleWorkerDao).
 */
public class ScheduleWorker implements java.io.Serializable {

    private Long id;
    private Long userId;
    private Long scheduleId;
    private Integer roleId;
    private String roleName;
    private String userName;
    private String headPath;
    private Boolean isDelete;

    public ScheduleWorker() {
    }

    public ScheduleWorker(Long id) {
        this.id = id;
    }

    public ScheduleWorker(Long id, Long userId, Long scheduleId, Integer roleId, String roleName, String userName, String headPath, Boolean isDelete) {
        this.id = id;
        this.userId = userId;
        this.scheduleId = scheduleId;
        this.roleId = roleId;
        this.roleName = roleName;
        this.userName = userName;
        this.headPath = headPath;
        this.isDelete = isDelete;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }
}
