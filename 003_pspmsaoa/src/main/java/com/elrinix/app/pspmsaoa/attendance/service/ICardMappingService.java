/*
 * Service contract for CardMapping: paged search, editing a mapping, lookup of a single mapping
 * from CardSearchCriteria, and hasCardUserIds, which reduces the matching user ids to one String.
 */
package com.elrinix.app.pspmsaoa.attendance.service;

import com.elrinix.app.pspmsaoa.attendance.entity.CardMapping;
import com.elrinix.app.pspmsaoa.attendance.vo.CardSearchCriteria;
import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.platform.vo.PageModel;

/**
 * 卡号映射表。
 *
 */
public interface ICardMappingService extends IBaseService<CardMapping> {

	public abstract PageModel getResultPageModel(CardSearchCriteria schCriteria, PageModel pageModel);

	public abstract void editCardMappingInfo(CardMapping cardMapping) throws Exception;

	public abstract CardMapping getCardMapping(CardSearchCriteria criteria);

	public abstract String hasCardUserIds(CardSearchCriteria criteria);

}
