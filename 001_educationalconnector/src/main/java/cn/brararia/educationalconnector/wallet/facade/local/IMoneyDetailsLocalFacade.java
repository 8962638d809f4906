package cn.brararia.educationalconnector.wallet.facade.local;

import cn.brararia.educationalconnector.wallet.facade.remote.IMoneyDetailsFacade;

/**
 * 流水记录的本地门面接口 
 */
public interface IMoneyDetailsLocalFacade extends IMoneyDetailsFacade {
	
}
