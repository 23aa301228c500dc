/*
 * Holds two min/max ranges as doubles and two flags, with a getter and setter for each field.
 */
package cn.qualator.app.model.bean;

public class CategoryTypeInfo {

    /**
     * No check keeps min at or below max in either pair. Each setter accepts any double on its
     * own, so a range such as 10 to 5 can be stored.
     */
    private double breed_min;
    private double breed_max;
    private double single_min;
    private double single_max;
    /**
     * Both flags default to false, and their accessors keep the is_ prefix, as in isIs_mammal.
     */
    private boolean is_mammal;
    private boolean need_vaccine;

    public double getBreed_max() {
        return breed_max;
    }

    public double getBreed_min() {
        return breed_min;
    }

    public double getSingle_max() {
        return single_max;
    }

    public double getSingle_min() {
        return single_min;
    }

    public boolean isIs_mammal() {
        return is_mammal;
    }

    public boolean isNeed_vaccine() {
        return need_vaccine;
    }

    public void setBreed_max(double breed_max) {
        this.breed_max = breed_max;
    }

    public void setBreed_min(double breed_min) {
        this.breed_min = breed_min;
    }

    public void setIs_mammal(boolean is_mammal) {
        this.is_mammal = is_mammal;
    }

    public void setNeed_vaccine(boolean need_vaccine) {
        this.need_vaccine = need_vaccine;
    }

    public void setSingle_max(double single_max) {
        this.single_max = single_max;
    }

    public void setSingle_min(double single_min) {
        this.single_min = single_min;
    }
}
