package cn.brararia.educationalconnector.shop.facade.local;

import cn.brararia.educationalconnector.shop.facade.remote.ICreditRecordFacade;

/**
 * CreditRecord facade layer interface.
 */
public interface ICreditRecordLocalFacade extends ICreditRecordFacade {

}
