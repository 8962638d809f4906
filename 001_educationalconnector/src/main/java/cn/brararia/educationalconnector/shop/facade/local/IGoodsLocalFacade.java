package cn.brararia.educationalconnector.shop.facade.local;

import cn.brararia.educationalconnector.shop.facade.remote.IGoodsFacade;

/**
 * Goods facade layer interface.
 */
public interface IGoodsLocalFacade extends IGoodsFacade {

}
