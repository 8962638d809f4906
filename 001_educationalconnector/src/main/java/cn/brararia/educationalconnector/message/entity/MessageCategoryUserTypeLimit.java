package cn.brararia.educationalconnector.message.entity;

import java.io.Serializable;

/**
 * MessageCategoryUserTypeLimit entity of the connector server. This client only names it, in the
 * types of IMessageCategoryUserTypeLimitFacade, MessageCategory; its fields and mapping are the
 * server's. It is Serializable because IBaseFacade requires it; serialVersionUID 1L as in the
 * entities beside it.
 */
public class MessageCategoryUserTypeLimit implements Serializable {

	private static final long serialVersionUID = 1L;
}
