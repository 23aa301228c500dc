/*
 * Declares a type with no fields or methods, so every instance carries no data.
 */
package cn.qualator.app.model.bean;

public class GroupRecommend {
}
