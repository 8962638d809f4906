package com.elrinix.platform.service;

import com.elrinix.platform.entity.IMessageGroupReadUser;

/**
 * Adds nothing beyond the IBaseService operations.
 */
public interface IMessageGroupReadUserService extends IBaseService<IMessageGroupReadUser>{

}
