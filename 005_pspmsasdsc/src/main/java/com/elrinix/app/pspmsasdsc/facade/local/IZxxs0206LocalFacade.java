/*
 * Local view of IZxxs0206Facade; it declares no additional methods.
 */
package com.elrinix.app.pspmsasdsc.facade.local;

import com.elrinix.app.pspmsasdsc.facade.remote.IZxxs0206Facade;

public interface IZxxs0206LocalFacade extends IZxxs0206Facade {

}
