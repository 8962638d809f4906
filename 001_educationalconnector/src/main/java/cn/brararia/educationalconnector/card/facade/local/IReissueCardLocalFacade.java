/*
 * Local-side interface for reissued cards; adds nothing to IReissueCardFacade.
 */
package cn.brararia.educationalconnector.card.facade.local;

import cn.brararia.educationalconnector.card.facade.remote.IReissueCardFacade;

public interface IReissueCardLocalFacade extends IReissueCardFacade {
}
