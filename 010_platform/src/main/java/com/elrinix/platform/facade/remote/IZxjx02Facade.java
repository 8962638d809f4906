/*
 * Zxjx02 facade that adds only a parameterless list getter to the inherited operations.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.Zxjx02;

import java.util.List;

public interface IZxjx02Facade extends IBaseFacade<Zxjx02> {


    List<Zxjx02> getZxjx02s();

}
