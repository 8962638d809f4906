package cn.brararia.educationalconnector.card.entity;

import java.io.Serializable;

/**
 * CardMapping entity of the connector server. This client only names it, in the types of
 * CardScanDetails, CardSupplier, ICardMappingFacade, IReissueCardFacade; its fields and mapping are
 * the server's. It is Serializable because IBaseFacade requires it; serialVersionUID 1L as in the
 * entities beside it.
 */
public class CardMapping implements Serializable {

	private static final long serialVersionUID = 1L;
}
