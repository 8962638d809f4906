package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IZxxs0101ParentsRelationFacade;

/** 
 * 学生家长-关系服务端接口
 */
public interface IZxxs0101ParentsRelationLocalFacade extends IZxxs0101ParentsRelationFacade{
	
}
