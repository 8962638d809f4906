package cn.brararia.educationalconnector.shop.facade.local;

import cn.brararia.educationalconnector.shop.facade.remote.IGoodsCategoryFacade;

/**
 * GoodsCategory facade layer interface.
 */
public interface IGoodsCategoryLocalFacade extends IGoodsCategoryFacade {

}
