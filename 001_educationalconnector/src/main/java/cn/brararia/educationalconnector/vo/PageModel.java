package cn.brararia.educationalconnector.vo;

import java.io.Serializable;

/**
 * Value object of the connector server, passed through its remote facades. This client only names
 * it, in the signatures of ICardMachineFacade, ICardMappingFacade, ICardScanDetailsFacade,
 * ICardSupplierFacade, IDealFacade, IGoodsFacade, IMessageInfoFacade, IMoneyDetailsFacade,
 * IReissueCardFacade, IRolePrivilegesFacade, IShopFacade, IUserPrivilegesFacade; its fields are the
 * server's.
 */
public class PageModel implements Serializable {

    private static final long serialVersionUID = 1L;
}
