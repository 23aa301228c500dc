/*
 * Pairs a Vaccine object with a separate vaccineType string; both start null, and the accessors
 * store and return them unchanged.
 */
package cn.qualator.app.model.bean;

public class Deworm {

    private Vaccine vaccine;
    private String vaccineType;

    public Vaccine getVaccine() {
        return vaccine;
    }

    public String getVaccineType() {
        return vaccineType;
    }

    public void setVaccine(Vaccine vaccine) {
        this.vaccine = vaccine;
    }

    public void setVaccineType(String vaccineType) {
        this.vaccineType = vaccineType;
    }
}
