package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 彩蛋数量
 */
public class EggNum implements Serializable {
    /**
     * Boxed, so the getter returns null, not 0, when no count was set.
     */
    private Double totalEggNum;

    public Double getTotalEggNum() {
        return totalEggNum;
    }
}
