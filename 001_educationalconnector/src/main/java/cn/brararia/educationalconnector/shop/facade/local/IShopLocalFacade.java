package cn.brararia.educationalconnector.shop.facade.local;

import cn.brararia.educationalconnector.shop.facade.remote.IShopFacade;

/**
 * Shop facade layer interface.
 */
public interface IShopLocalFacade extends IShopFacade {

}
