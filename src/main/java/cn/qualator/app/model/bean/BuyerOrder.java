package cn.qualator.app.model.bean;

/**
 * Has no fields, so an instance carries no data of its own.
 */
public class BuyerOrder {
}
