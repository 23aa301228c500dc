/*
 * Holds one role name, read-only; no id is kept.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 积分记录的角色
 */
public class RoleInfo implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
