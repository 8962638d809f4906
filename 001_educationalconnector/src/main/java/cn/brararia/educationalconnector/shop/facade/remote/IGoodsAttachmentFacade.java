package cn.brararia.educationalconnector.shop.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.shop.entity.GoodsAttachment;

/**
 * GoodsAttachment facade layer interface.
 */
public interface IGoodsAttachmentFacade extends IBaseFacade<GoodsAttachment> {

}
