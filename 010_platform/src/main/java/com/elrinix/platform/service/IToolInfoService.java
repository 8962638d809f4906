/*
 * Service for ToolInfo records that adds nothing beyond the inherited IBaseService CRUD methods.
 */
package com.elrinix.platform.service;

import com.elrinix.platform.entity.ToolInfo;

public interface IToolInfoService extends IBaseService<ToolInfo>{
	
}
