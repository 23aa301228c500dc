/*
 * Forms a category tree: each node keeps its id, its parent's id, display fields, two price ranges
 * and a list of child nodes of the same type, so a whole subtree hangs off one root. Implementing
 * Serializable lets Java serialization write the tree as one object graph.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class OrganismCategory implements Serializable {

    /**
     * breedMaxPrice : 0.0
     * breedMinPrice : 0.0
     * id : 0
     * maxPrice : 0.0
     * minPrice : 0.0
     * name : name
     * parentId : 0
     * url : url
     * weight : 0
     */

    private Double breedMaxPrice;
    private Double breedMinPrice;
    /**
     * Self-referencing list that holds the nodes below this one; it is null until set. Java
     * serialization succeeds only if the runtime List class is serializable too.
     */
    private List<OrganismCategory> children;
    private int id;
    private Double maxPrice;
    private Double minPrice;
    private String name;
    /**
     * Plain int, so an unset parent reads as 0; nothing here checks that it matches the node whose
     * children list holds this one.
     */
    private int parentId;
    private String url;
    private int weight;

    public Double getBreedMaxPrice() {
        return breedMaxPrice;
    }

    public Double getBreedMinPrice() {
        return breedMinPrice;
    }

    public List<OrganismCategory> getChildren() {
        return children;
    }

    public int getId() {
        return id;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public String getUrl() {
        return url;
    }

    public int getWeight() {
        return weight;
    }

    public void setBreedMaxPrice(Double breedMaxPrice) {
        this.breedMaxPrice = breedMaxPrice;
    }

    public void setBreedMinPrice(Double breedMinPrice) {
        this.breedMinPrice = breedMinPrice;
    }

    public void setChildren(List<OrganismCategory> children) {
        this.children = children;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
