/*
 * Local view of the ApplyInfo facade, adding no members of its own.
 */
package com.elrinix.app.pspmsaoa.main.facade.local;

import com.elrinix.app.pspmsaoa.main.facade.remote.IApplyInfoFacade;

public interface IApplyInfoLocalFacade extends IApplyInfoFacade {
}
