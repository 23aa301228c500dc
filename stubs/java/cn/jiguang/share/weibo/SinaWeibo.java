// Stand-in for the JShare Weibo module (cn.jiguang.share.weibo): platform name.
package cn.jiguang.share.weibo;

public class SinaWeibo {
    public static final String Name = "SinaWeibo";
}
