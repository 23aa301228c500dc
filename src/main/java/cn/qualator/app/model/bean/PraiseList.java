/*
 * A home section with a name, a second name and a list of BannerBean items from the banner
 * library; banner_list is null when none are sent.
 */
package cn.qualator.app.model.bean;

import com.jkdsking.banner.BannerBean;
import java.io.Serializable;
import java.util.List;

/**
 * 首页专区，带一组轮播
 */
public class PraiseList implements Serializable {
    private String name;
    private String vice_name;
    private List<BannerBean> banner_list;

    public String getName() {
        return name;
    }

    public String getVice_name() {
        return vice_name;
    }

    public List<BannerBean> getBanner_list() {
        return banner_list;
    }
}
