/*
 * Serves navigation bar operations to remote and local clients by forwarding each call to the
 * navigation bar service. Where the interface takes a NavigationBarType or ChangeSortType enum,
 * the facade converts it to its integer code before the call, so the service receives codes. Other
 * arguments and every result pass through unchanged.
 */
package com.elrinix.app.pspmsaoa.main.facade.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.common.enums.NavigationBarType;
import com.elrinix.app.pspmsaoa.main.entity.NavigationBarCustom;
import com.elrinix.app.pspmsaoa.main.facade.local.INavigationBarCustomLocalFacade;
import com.elrinix.app.pspmsaoa.main.facade.remote.INavigationBarCustomFacade;
import com.elrinix.app.pspmsaoa.main.service.INavigationBarCustomService;
import com.elrinix.platform.entity.Application;

import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(INavigationBarCustomFacade.class)
@Local(INavigationBarCustomLocalFacade.class)
public class NavigationBarCustomFacadeImpl implements INavigationBarCustomFacade, INavigationBarCustomLocalFacade {
	@EJB
	private INavigationBarCustomService navigationBarCustomService;

	@Override
	public NavigationBarCustom add(NavigationBarCustom obj) throws Exception {
		return  navigationBarCustomService.add(obj);
	}

	@Override
	public NavigationBarCustom update(NavigationBarCustom obj) throws Exception {
		return  navigationBarCustomService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		navigationBarCustomService.delete(objkey);
	}

	@Override
	public NavigationBarCustom get(Object primaryKey) throws Exception {
		return  navigationBarCustomService.get(primaryKey);
	}

	/**
	 * 通过类型获取需要显示的最顶级目录
	 *
	 */
	@Override
	public List<NavigationBarCustom> getTopNavigationBarsByType(NavigationBarType navigationBarType) {
		// A null navigationBarType throws NullPointerException at getCode() before the service is
		// reached; the same holds for the enum arguments of the other converting methods.
		return navigationBarCustomService.getTopNavigationBarsByType(navigationBarType.getCode());
	}

	/**
	 * 获取某菜项下的所有子菜单
	 *
	 */
	@Override
	public List<NavigationBarCustom> getSubNavigationBarsByPid(Long pid) {
		return navigationBarCustomService.getSubNavigationBarsByPid(pid);
	}


	@Override
	public Map<Long, List<NavigationBarCustom>> getSubNavigationBarMap() {
		return navigationBarCustomService.getSubNavigationBarMap();
	}

	/**
	 * 通过类型和pid获取所有状态目录
	 *
	 */
	@Override
	public List<NavigationBarCustom> getAllStatusNavigationBarsByTypeAndPid(NavigationBarType navigationBarType, Long pid) {
		// Bars in every status are returned here, hidden ones included, unlike
		// getTopNavigationBarsByType.
		return navigationBarCustomService.getAllStatusNavigationBarsByTypeAndPid(navigationBarType.getCode(), pid);
	}

	/**
	 * 改变菜单目录的排序
	 *
	 */
	@Override
	public void changeSort(Long barId, ChangeSortType changeSortType) throws Exception {
		// The enum is reduced to its code; a null changeSortType fails here rather than in the
		// service.
		navigationBarCustomService.changeSort(barId, changeSortType.getCode());
	}

	/**
	 * 生成一个menu排序字段值
	 *
	 */
	@Override
	public Integer generateSort(Long pid, NavigationBarType navigationBarType) {
		return navigationBarCustomService.generateSort(pid, navigationBarType.getCode());
	}

	@Override
	public byte[] getBarIcon(Long barId) {
		return navigationBarCustomService.getBarIcon(barId);
	}

	/**
	 * 初始化菜项
	 *
	 */
	@Override
	public void initNavigation(List<Application> apps) {
			// Passes the application list to the service unchanged.
			navigationBarCustomService.initNavigation(apps);
	}
}
