/*
 * Holds one named setting with both a boolean and an integer value slot. The slot a setting does
 * not use keeps its default of false or 0, so reading that slot gives no sign that it was never
 * set.
 */
package cn.qualator.app.model.bean;

public class Config {
    private boolean bool_value;
    private int id;
    private int integer_value;
    private String name;

    public int getId() {
        return id;
    }

    public int getInteger_value() {
        return integer_value;
    }

    public String getName() {
        return name;
    }

    public boolean isBool_value() {
        return bool_value;
    }

    public void setBool_value(boolean bool_value) {
        this.bool_value = bool_value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInteger_value(int integer_value) {
        this.integer_value = integer_value;
    }

    public void setName(String name) {
        this.name = name;
    }
}
