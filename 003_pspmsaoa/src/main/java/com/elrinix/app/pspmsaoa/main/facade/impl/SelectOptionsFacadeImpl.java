/*
 * Gives remote and local clients access to dropdown option records by forwarding each call
 * unchanged to the injected select options service. Besides record maintenance, it exposes the
 * options of one type and the largest sort value within a type.
 */
package com.elrinix.app.pspmsaoa.main.facade.impl;

import com.elrinix.app.pspmsaoa.main.entity.SelectOptions;
import com.elrinix.app.pspmsaoa.main.facade.local.ISelectOptionsLocalFacade;
import com.elrinix.app.pspmsaoa.main.facade.remote.ISelectOptionsFacade;
import com.elrinix.app.pspmsaoa.main.service.ISelectOptionsService;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(ISelectOptionsFacade.class)
@Local(ISelectOptionsLocalFacade.class)
public class SelectOptionsFacadeImpl implements ISelectOptionsFacade, ISelectOptionsLocalFacade {
	/**
	 * Injected by the container; every method here is a one-line forward to it with no checks of
	 * its own.
	 */
	@EJB
	private ISelectOptionsService selectOptionsService;

	@Override
	public SelectOptions add(SelectOptions obj) throws Exception {
		return  selectOptionsService.add(obj);
	}

	@Override
	public SelectOptions update(SelectOptions obj) throws Exception {
		return  selectOptionsService.update(obj);
	}

	@Override
	public void delete(Object objkey) throws Exception {
		selectOptionsService.delete(objkey);
	}

	@Override
	public SelectOptions get(Object primaryKey) throws Exception {
		return  selectOptionsService.get(primaryKey);
	}

	/**
	 * 通过类型获取下拉框选项
	 *
	 */
	@Override
	public List<SelectOptions> getSelectOptionsByType(Long selectType) {
		// The selectType argument, including null, reaches the service as given.
		return selectOptionsService.getSelectOptionsByType(selectType);
	}

	/**
	 * 通过类型获获取下拉框最大排序值
	 *
	 */
	@Override
	public Integer getMaxSelectSortByType(Long type) {
		// No conversion or default is applied here; whatever the service returns for the type is
		// passed back.
		return selectOptionsService.getMaxSelectSortByType(type);
	}

}
