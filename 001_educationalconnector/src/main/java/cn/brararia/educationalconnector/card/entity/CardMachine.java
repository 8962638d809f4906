package cn.brararia.educationalconnector.card.entity;

import java.io.Serializable;

/**
 * CardMachine entity of the connector server. This client only names it, in the types of
 * CardScanDetails, CardSupplier, ICardMachineFacade; its fields and mapping are the server's. It is
 * Serializable because IBaseFacade requires it; serialVersionUID 1L as in the entities beside it.
 */
public class CardMachine implements Serializable {

	private static final long serialVersionUID = 1L;
}
