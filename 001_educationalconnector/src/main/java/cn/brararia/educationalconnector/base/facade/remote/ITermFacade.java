/*
 * Adds listing of all Term records and a count of terms matching SetupSearchCriteria to the
 * generic operations.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.Term;
import cn.brararia.educationalconnector.vo.SetupSearchCriteria;

import java.util.List;

public interface ITermFacade extends IBaseFacade<Term> {
    List<Term> getAllTerm() throws Exception;

    int getTermCount(SetupSearchCriteria searchCriteria);

}
