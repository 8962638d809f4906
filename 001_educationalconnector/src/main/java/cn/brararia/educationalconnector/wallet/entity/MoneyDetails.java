package cn.brararia.educationalconnector.wallet.entity;

import java.io.Serializable;

/**
 * MoneyDetails entity of the connector server. This client only names it, in the types of Deal,
 * IMoneyDetailsFacade; its fields and mapping are the server's. It is Serializable because
 * IBaseFacade requires it; serialVersionUID 1L as in the entities beside it.
 */
public class MoneyDetails implements Serializable {

	private static final long serialVersionUID = 1L;
}
