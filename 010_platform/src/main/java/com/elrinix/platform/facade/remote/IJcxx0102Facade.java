/*
 * Jcxx0102 facade providing a list getter, a campus-number existence check, and an init step that
 * declares a checked Exception.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.Jcxx0102;

import java.util.List;

public interface IJcxx0102Facade extends IBaseFacade<Jcxx0102> {

    List<Jcxx0102> getJcxx0102s();

    boolean hasCampusNum(String Jcxx0103Num);

    void init()throws Exception;
}
