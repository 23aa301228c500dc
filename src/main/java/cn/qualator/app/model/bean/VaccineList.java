/*
 * Holds one vaccine or deworming kind name, read-only.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 疫苗/驱虫品种
 */
public class VaccineList implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
