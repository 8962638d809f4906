/*
 * Service for ApplyInfo entities, with only the inherited base operations.
 */
package com.elrinix.app.pspmsaoa.main.service;

import com.elrinix.app.pspmsaoa.main.entity.ApplyInfo;

public interface IApplyInfoService extends IBaseService<ApplyInfo> {
}
