/*
 * UnitHistory facade that adds a parameterless findAll to the inherited IBaseFacade operations.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.UnitHistory;

import java.util.List;

/**
 * 部室变动历史表
 *
 */
public interface IUnitHistoryFacade extends IBaseFacade<UnitHistory> {

    public List<UnitHistory> findAll();

}
