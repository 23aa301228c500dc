/*
 * Carries a named description with a list of picture URLs and an int type code. The setter stores
 * the list reference and the getter returns it, with no copy, so a caller's later changes to that
 * list show through getPictureUrl().
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 宠物描述对象
 */
public class PetShopDesc implements Serializable {

    private String description;
    private String name;
    private List<String> pictureUrl;
    private int type;

    public String getDescription() {
        return this.description;
    }

    public String getName() {
        return this.name;
    }

    public List<String> getPictureUrl() {
        return this.pictureUrl;
    }

    public int getType() {
        return this.type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureUrl(List<String> pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
