/*
 * Declares the CreditRecord facade contract, adding one shop-keyed lookup that returns a String to
 * the inherited IBaseFacade operations.
 */
package cn.brararia.educationalconnector.shop.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.shop.entity.CreditRecord;

/**
 * CreditRecord facade layer interface.
 */
public interface ICreditRecordFacade extends IBaseFacade<CreditRecord> {

    public String getHighCommentRate(Long shopId);

}
