package cn.brararia.educationalconnector.shop.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.shop.entity.GoodsComment;

/**
 * GoodsComment facade layer interface.
 */
public interface IGoodsCommentFacade extends IBaseFacade<GoodsComment> {

}
