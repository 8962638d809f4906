/*
 * Local-side interface for card mappings; adds nothing to ICardMappingFacade.
 */
package cn.brararia.educationalconnector.card.facade.local;

import cn.brararia.educationalconnector.card.facade.remote.ICardMappingFacade;

public interface ICardMappingLocalFacade extends ICardMappingFacade {
}
