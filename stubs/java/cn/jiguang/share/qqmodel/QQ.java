// Stand-in for the JShare QQ module (cn.jiguang.share.qqmodel): platform name.
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
}
