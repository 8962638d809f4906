package com.elrinix.app.pspmsaoa.attendance.facade.local;

import com.elrinix.app.pspmsaoa.attendance.facade.remote.ICardMappingFacade;

/**
 * 卡号映射表。
 *
 */
public interface ICardMappingLocalFacade extends ICardMappingFacade {
}
