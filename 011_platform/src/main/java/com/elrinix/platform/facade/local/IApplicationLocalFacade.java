package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IApplicationFacade;
import com.elrinix.platform.vo.AppView;

import java.util.List;
import java.util.Map;

/** 
 * 应用
 */
public interface IApplicationLocalFacade extends IApplicationFacade{
	
	/*
	 * 
	 * 功能描述：获得所有已部署，未部署的应用的VO类；
	 * 参数说明：installedAppViews=已部署；applicationViews=未部署；其它为查询条件；
	 * 返回值描述：无返回值
	 */
	void getAllAppViews(List<AppView> installedAppViews, List<AppView> applicationViews, List<AppView> allAppViews,
			String appName, Map<Long, Boolean> appLogoUrlMap,String unitName,String unitCode);
	
	/**
	 * 
	 * 功能描述：双击已选应用的卸载处理
	 * 返回值描述：无返回值
	 */
	void unDoDeployApplication();
	
	/**
	 * 
	 * 功能描述：双击已选应用的卸载处理；此方法供客户端调用
	 * 参数说明：id 应用ID
	 * 返回值描述：无返回值
	 */
	void unDoDeployApplication(Long id);

	/** 
	 * 
	 * 功能描述：双击引用部署的应用
	 * 返回值描述：无返回值
	 */
	void doDeployApplication();
}
