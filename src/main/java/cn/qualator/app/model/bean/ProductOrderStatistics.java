/*
 * Carries five order counts as Integer fields with plain accessors. Each is null, not 0, until its
 * setter is called, so callers must null-check before unboxing or doing arithmetic.
 */
package cn.qualator.app.model.bean;

public class ProductOrderStatistics {

//• 待付款订单的数量-dfkstateNum   • 待发货订单的数量-dfhstateNum   • 待收货订单的数量-dshstateNum   • 待评价订单的数量-dpjstateNum
    private Integer	dfhstateNum;
    private Integer	dfkstateNum;
    /**
     * djdstateNum is read and written the same way as the other four counts. No sum of the counts
     * is kept in this class.
     */
    private Integer	djdstateNum;
    private Integer	dpjstateNum;
    private Integer	dshstateNum;

    public Integer getDfhstateNum() {
        return dfhstateNum;
    }

    public Integer getDfkstateNum() {
        return dfkstateNum;
    }

    public Integer getDjdstateNum() {
        return djdstateNum;
    }

    public Integer getDpjstateNum() {
        return dpjstateNum;
    }

    public Integer getDshstateNum() {
        return dshstateNum;
    }

    public void setDfhstateNum(Integer dfhstateNum) {
        this.dfhstateNum = dfhstateNum;
    }

    public void setDfkstateNum(Integer dfkstateNum) {
        this.dfkstateNum = dfkstateNum;
    }

    public void setDjdstateNum(Integer djdstateNum) {
        this.djdstateNum = djdstateNum;
    }

    public void setDpjstateNum(Integer dpjstateNum) {
        this.dpjstateNum = dpjstateNum;
    }

    public void setDshstateNum(Integer dshstateNum) {
        this.dshstateNum = dshstateNum;
    }
}
