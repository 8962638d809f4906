/*
 * Local-side interface for card machines; adds nothing to ICardMachineFacade.
 */
package cn.brararia.educationalconnector.card.facade.local;

import cn.brararia.educationalconnector.card.facade.remote.ICardMachineFacade;

public interface ICardMachineLocalFacade extends ICardMachineFacade {
}
