/*
 * Models a three-level region tree: a top-level node holds CityBean children, and each CityBean
 * holds Area children. Every level repeats the same id, ext_id, ext_name and name fields. CityBean
 * alone adds pinyin, and Area is a leaf with no children list. Walking the tree means checking
 * each childs list for null, since an unset list reads as null.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class NewAreaBean {

    private List<CityBean> childs;
    /**
     * The ids are long at every level, unlike the int ids in the merchant and message beans.
     * ext_id is a second identifier that is set separately and never matched against id here.
     */
    private long ext_id;
    private String ext_name;
    private long id;
    private String name;

    public List<CityBean> getChilds() {
        return childs;
    }

    public long getExt_id() {
        return ext_id;
    }

    public String getExt_name() {
        return ext_name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setChilds(List<CityBean> childs) {
        this.childs = childs;
    }

    public void setExt_id(long ext_id) {
        this.ext_id = ext_id;
    }

    public void setExt_name(String ext_name) {
        this.ext_name = ext_name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Static nested, so CityBean and Area can be created without an enclosing instance. Their full
     * names are NewAreaBean.CityBean and NewAreaBean.CityBean.Area.
     */
    public static class CityBean {

        private List<Area> childs;
        private long ext_id;
        private String ext_name;
        private long id;
        private String name;
        /**
         * Only the middle level carries pinyin. It is null unless set, so any sorting or indexing
         * by it must handle null.
         */
        private String pinyin;

        public List<Area> getChilds() {
            return childs;
        }

        public long getExt_id() {
            return ext_id;
        }

        public String getExt_name() {
            return ext_name;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setChilds(List<Area> childs) {
            this.childs = childs;
        }

        public void setExt_id(long ext_id) {
            this.ext_id = ext_id;
        }

        public void setExt_name(String ext_name) {
            this.ext_name = ext_name;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public static class Area {

            private long ext_id;
            private String ext_name;
            private long id;
            private String name;

            public long getExt_id() {
                return ext_id;
            }

            public String getExt_name() {
                return ext_name;
            }

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setExt_id(long ext_id) {
                this.ext_id = ext_id;
            }

            public void setExt_name(String ext_name) {
                this.ext_name = ext_name;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
