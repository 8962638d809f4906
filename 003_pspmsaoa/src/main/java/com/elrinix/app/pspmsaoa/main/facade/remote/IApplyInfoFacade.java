/*
 * Remote facade for ApplyInfo entities, with only the inherited base operations.
 */
package com.elrinix.app.pspmsaoa.main.facade.remote;

import com.elrinix.app.pspmsaoa.main.entity.ApplyInfo;

public interface IApplyInfoFacade extends IBaseFacade<ApplyInfo> {
}
