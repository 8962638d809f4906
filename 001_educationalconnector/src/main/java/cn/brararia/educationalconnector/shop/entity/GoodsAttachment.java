package cn.brararia.educationalconnector.shop.entity;

import java.io.Serializable;

/**
 * GoodsAttachment entity of the connector server. This client only names it, in the types of Goods,
 * IGoodsAttachmentFacade; its fields and mapping are the server's. It is Serializable because
 * IBaseFacade requires it; serialVersionUID 1L as in the entities beside it.
 */
public class GoodsAttachment implements Serializable {

	private static final long serialVersionUID = 1L;
}
