/*
 * Carries an address together with a delete flag, both fixed by the constructor.
 */
package cn.qualator.app.model.event;

import cn.qualator.app.model.bean.AddressInfo;

public class SameAddressEvent {
    public AddressInfo addressInfo;
    public boolean isDelete;//true删除地址

    public SameAddressEvent(AddressInfo addressInfo, boolean isDelete) {
        this.addressInfo = addressInfo;
        this.isDelete = isDelete;
    }
}
