/*
 * One public int, share_channel, which is read and written directly with no accessors.
 */
package cn.qualator.app.model.bean;

public class BuriedPoint {

    public int share_channel;
}
