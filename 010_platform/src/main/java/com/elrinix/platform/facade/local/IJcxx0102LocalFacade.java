/*
 * Local-side facade contract that inherits every IJcxx0102Facade operation and adds none.
 */
package com.elrinix.platform.facade.local;

import com.elrinix.platform.facade.remote.IJcxx0102Facade;

public interface IJcxx0102LocalFacade extends IJcxx0102Facade {
}
