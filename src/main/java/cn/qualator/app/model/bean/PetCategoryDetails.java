/*
 * Flattens a three-level category path into one object: an id and a name for each of the first,
 * second and third levels, plus two price ranges. Values are kept as given, with no check that the
 * levels belong together or that a minimum is below its maximum.
 */
package cn.qualator.app.model.bean;

public class PetCategoryDetails {

    /**
     * breedMaxPrice : 0.0
     * breedMinPrice : 0.0
     * firstCategoryId : 0
     * firstCategoryName : firstCategoryName
     * maxPrice : 0.0
     * minPrice : 0.0
     * secondCategoryId : 0
     * secondCategoryName : secondCategoryName
     * thirdCategoryId : 0
     * thirdCategoryName : thirdCategoryName
     */

    private Double breedMaxPrice;
    private Double breedMinPrice;
    /**
     * Level ids are ints that default to 0 when unset, so a missing level reads as id 0 with a
     * null name.
     */
    private int firstCategoryId;
    private String firstCategoryName;
    private Double maxPrice;
    private Double minPrice;
    /**
     * For example, an object filled only through setFirstCategoryId(5) returns 5, 0 and 0 for the
     * three ids.
     */
    private int secondCategoryId;
    private String secondCategoryName;
    private int thirdCategoryId;
    private String thirdCategoryName;

    public Double getBreedMaxPrice() {
        return breedMaxPrice;
    }

    public Double getBreedMinPrice() {
        return breedMinPrice;
    }

    public int getFirstCategoryId() {
        return firstCategoryId;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public int getThirdCategoryId() {
        return thirdCategoryId;
    }

    public String getThirdCategoryName() {
        return thirdCategoryName;
    }

    public void setBreedMaxPrice(Double breedMaxPrice) {
        this.breedMaxPrice = breedMaxPrice;
    }

    public void setBreedMinPrice(Double breedMinPrice) {
        this.breedMinPrice = breedMinPrice;
    }

    public void setFirstCategoryId(int firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setThirdCategoryId(int thirdCategoryId) {
        this.thirdCategoryId = thirdCategoryId;
    }

    public void setThirdCategoryName(String thirdCategoryName) {
        this.thirdCategoryName = thirdCategoryName;
    }
}
