package cn.brararia.educationalconnector.shop.facade.local;

import cn.brararia.educationalconnector.shop.facade.remote.IGoodsAttachmentFacade;

/**
 * GoodsAttachment facade layer interface.
 */
public interface IGoodsAttachmentLocalFacade extends IGoodsAttachmentFacade {

}
