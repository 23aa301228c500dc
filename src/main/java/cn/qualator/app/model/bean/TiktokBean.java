/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package cn.qualator.app.model.bean;

public class TiktokBean {
}
