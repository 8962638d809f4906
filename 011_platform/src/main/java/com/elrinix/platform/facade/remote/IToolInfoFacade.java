/*
 * Declares no members beyond generic CRUD for ToolInfo entities.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.ToolInfo;

public interface IToolInfoFacade extends IBaseFacade<ToolInfo> {

}
