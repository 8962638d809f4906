/*
 * Local-side facade contract that inherits every IZxjx02Facade operation and adds none.
 */
package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IZxjx02Facade;

public interface IZxjx02LocalFacade extends IZxjx02Facade {

}
