package com.elrinix.app.pspmsaoa.print.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.print.entity.PrintPermission;

import java.util.List;

/**
 * Permissions are stored as one row per role and type. Updating a type replaces all of its rows.
 */
public interface IPrintPermissionService extends IBaseService<PrintPermission> {
	/**
	 *  根据类型 查询用户印的列表
	 * @return 所有的对象
	 */
	List<PrintPermission> getPrintPermissionListByType(Integer type);
	/**
	 *  根据类型更新用户印，先删除该类型原有的权限，再保存选中的角色
	 *  @param roleIdstr   以逗号分隔的角色ID
	 *  @param type        权限类型
	 */
	public void doUpdatePrintPermissionByType(String roleIdstr,String type) throws Exception;

}
