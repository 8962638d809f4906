package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IZxjx01Facade;

/** 
 * 学籍主表Facade
 */
public interface IZxjx01LocalFacade extends IZxjx01Facade{
	
}
