/*
 * Stand-in for the connector server's StuParentRelationFacadeImpl (remote view IStuParentRelationFacade): only
 * saveParentStudentRelation, which the platform calls (BaseController.syncUser), over the stand-in's tables.
 */
package org.elrinix.stub.connector;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import cn.brararia.educationalconnector.base.facade.remote.IStuParentRelationFacade;
import cn.brararia.educationalconnector.common.enums.StudentParentRelationType;

@Stateless
@Remote(IStuParentRelationFacade.class)
public class StuParentRelationFacadeImpl {

	@PersistenceContext
	private EntityManager em;

	/** stores the relation of the two users as received */
	public void saveParentStudentRelation(String sId, String uId, StudentParentRelationType type) {
		em.persist(new ParentStudent(sId, uId, type.getCode()));
	}
}
