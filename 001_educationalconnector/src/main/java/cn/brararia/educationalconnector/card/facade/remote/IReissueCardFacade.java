/*
 * Extends the generic IBaseFacade contract for ReissueCard with a criteria-based page query and a
 * combined save.
 */
package cn.brararia.educationalconnector.card.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.card.entity.CardMapping;
import cn.brararia.educationalconnector.card.entity.ReissueCard;
import cn.brararia.educationalconnector.vo.CardSearchCriteria;
import cn.brararia.educationalconnector.vo.PageModel;

public interface IReissueCardFacade extends IBaseFacade<ReissueCard> {

	public PageModel getResultPageModel(CardSearchCriteria criteria, PageModel pageModel);

	/**
	 * Takes the CardMapping and its ReissueCard record in one call rather than two separate saves.
	 */
	public void saveCardMappingAndReissueCard(CardMapping cardMapping, ReissueCard reissueCard);
}
