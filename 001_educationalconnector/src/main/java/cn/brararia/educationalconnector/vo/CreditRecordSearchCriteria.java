/*
 * Mutable filter bean holding a goods id and a credit evaluation as nullable wrappers, read and
 * written through plain getters and setters with no validation.
 */
package cn.brararia.educationalconnector.vo;

public class CreditRecordSearchCriteria {

    private Long goodsId;

    private Integer creditEvaluation;

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getCreditEvaluation() {
        return creditEvaluation;
    }

    public void setCreditEvaluation(Integer creditEvaluation) {
        this.creditEvaluation = creditEvaluation;
    }
}
