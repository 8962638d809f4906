/*
 * Local-side interface for scan details; adds nothing to ICardScanDetailsFacade.
 */
package cn.brararia.educationalconnector.card.facade.local;

import cn.brararia.educationalconnector.card.facade.remote.ICardScanDetailsFacade;

public interface ICardScanDetailsLocalFacade extends ICardScanDetailsFacade {
}
