/*
 * Adds ScConfigure listing and counting by type string, plus an initialization call that may
 * throw.
 */
package com.elrinix.app.pspmsasdsc.facade.remote;

import com.elrinix.app.pspmsasdsc.entity.ScConfigure;

import java.util.List;

public interface IScConfigureFacade extends IBaseFacade<ScConfigure> {
	List<ScConfigure> getConfiguresByType(String type);

	int getConfigureCountByType(String type);

	void initConfigure() throws Exception;
}
