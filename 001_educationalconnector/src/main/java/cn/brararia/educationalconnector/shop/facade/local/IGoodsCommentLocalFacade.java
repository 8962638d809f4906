package cn.brararia.educationalconnector.shop.facade.local;

import cn.brararia.educationalconnector.shop.facade.remote.IGoodsCommentFacade;

/**
 * GoodsComment facade layer interface.
 */
public interface IGoodsCommentLocalFacade extends IGoodsCommentFacade {

}
