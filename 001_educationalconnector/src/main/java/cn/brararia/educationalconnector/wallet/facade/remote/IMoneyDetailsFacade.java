package cn.brararia.educationalconnector.wallet.facade.remote;

import cn.brararia.educationalconnector.base.facade.remote.IBaseFacade;
import cn.brararia.educationalconnector.vo.PageModel;
import cn.brararia.educationalconnector.vo.WalletSearchCriteria;
import cn.brararia.educationalconnector.wallet.entity.MoneyDetails;

/**
 * 流水记录的远程门面接口 
 */
public interface IMoneyDetailsFacade extends IBaseFacade<MoneyDetails> {
	/**
	 * 根据条件分页查询流水记录
	 * @param searchCriteria
	 * @param pageModel
	 * @return
	 */
	public PageModel getResultPageModel(WalletSearchCriteria searchCriteria, PageModel pageModel);
	
	/**
	 * 根据条件获取分页数
	 * @param searchCriteria
	 * @return
	 */
	public int getMoneyValueCount(WalletSearchCriteria searchCriteria);

	
	/**
	 * 根据用户id获取用户的余额
	 * @param userId用户id
	 * @return 余额
	 */
	public int getBalance(String userId);
	
	/**
	 * 根据用户id获取用户的余额,并以字符串形式表示，如7348 -> 73.48
	 * @param userId  用户id
	 * @return  余额字符串
	 */
	public String getBalanceStr(String userId);
	
	/**
	 * 存入现金
	 * @param userId  用户Id
	 * @param orderId  订单Id
	 * @param moneyValue  存入的money值
	 * @param detailRemark  详情备注
	 * @throws Exception  
	 */
	public void deposit(String userId, String orderId, int moneyValue, String detailRemark) throws Exception;
	
	/**
	 * 判断本次存款是否已经被确认
	 * @return
	 */
	public boolean isDepositSuccess(String orderId);

	/**
	 * 	当充值业务成功时调用
	 * @param orderId  订单Id
	 * @throws Exception 
	 */
	public void depositSuccess(String orderId) throws Exception;
	
	/**
	 * 当充值业务失败时调用
	 * @param orderId  订单Id
	 * @throws Exception
	 */
	public void depositFailed(String orderId) throws Exception;
	
	/**
	 * 
	 * 用户取消充值
	 * @param orderId
	 * @throws Exception 
	 */
	public void depositCancel(String orderId) throws Exception;

	/**
	 * 	用户支出现金
	 * @param userId  用户Id
	 * @param orderId  本次动作Id，或订单Id
	 * @param moneyValue  支出的现金数额
	 * @param detailRemark  详情备注
	 * @throws Exception  
	 */
	public void expenditure(String userId, String orderId, int moneyValue, String detailRemark) throws Exception;
}
