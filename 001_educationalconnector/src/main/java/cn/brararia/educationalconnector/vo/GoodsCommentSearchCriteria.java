/*
 * Declares a single private goods id field and no methods.
 */
package cn.brararia.educationalconnector.vo;

public class GoodsCommentSearchCriteria {

    private Long goodsId;
}
