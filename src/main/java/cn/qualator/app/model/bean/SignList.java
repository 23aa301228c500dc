/*
 * One day: the points it gives and whether it was signed in, both primitives that default to 0 and
 * false.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;

/**
 * 签到日历的一天
 */
public class SignList implements Serializable {
    private int score;
    private boolean signed_in;

    public int getScore() {
        return score;
    }

    public boolean isSigned_in() {
        return signed_in;
    }
}
