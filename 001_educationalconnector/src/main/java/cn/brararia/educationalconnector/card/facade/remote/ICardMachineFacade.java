/*
 * Extends the generic IBaseFacade contract for CardMachine with a paged search and a count that
 * take the same CardSearchCriteria, an edit that may throw any checked Exception, and a lookup.
 */
package cn.brararia.educationalconnector.card.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.card.entity.CardMachine;
import cn.brararia.educationalconnector.vo.CardSearchCriteria;
import cn.brararia.educationalconnector.vo.PageModel;

public interface ICardMachineFacade extends IBaseFacade<CardMachine> {
	public PageModel getResultPageModel(CardSearchCriteria criteria, PageModel pageModel);

	public int getCardMachineCount(CardSearchCriteria criteria);

	public void editCardMachineInfo(CardMachine cardMachine) throws Exception;

	/**
	 * Looks a machine up by both uuid and picPacketNo together.
	 */
	public CardMachine getCardMachine(String uuid, String picPacketNo);
}
