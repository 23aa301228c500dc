/*
 * Picker data in two nested levels: each entry holds a name and a list of CityBean, and each
 * CityBean holds a name and a list of area strings. getPickerViewText returns the name, which is
 * the text the picker library shows for the entry.
 */
package cn.qualator.app.model.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class AreaBean implements IPickerViewData {

    private String name;

    /**
     * Exposed as getCityList and setCityList rather than under the field's own name.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
