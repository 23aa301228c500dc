/*
 * Declares SellerOrder as an empty class with no fields or behavior.
 */
package cn.qualator.app.model.bean;

public class SellerOrder {}
