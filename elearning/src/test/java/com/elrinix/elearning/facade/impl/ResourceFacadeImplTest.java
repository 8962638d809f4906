/*
 * Runs ResourceFacadeImpl.listByCriteria against Mockito mocks of EntityManager and Query, so no
 * database or container is needed, and checks the exact query text, parameter bindings and paging
 * calls.
 */
package com.elrinix.elearning.facade.impl;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.junit.Test;

import com.elrinix.elearning.entity.resource.ResourceCriteria;

public class ResourceFacadeImplTest {

	/** Only the set fields become conditions, and each value is bound to its own "?" in order. */
	@Test
	public void bindsTheSetConditionsInOrderAndPages() throws Exception {
		EntityManager em = mock(EntityManager.class);
		Query query = mock(Query.class);
		// Any query string returns the same mock, so the text is checked separately by verify.
		when(em.createQuery(anyString())).thenReturn(query);
		ResourceFacadeImpl facade = new ResourceFacadeImpl();
		// em is private and injected by the container, so reflection sets it here.
		Field field = ResourceFacadeImpl.class.getDeclaredField("em");
		field.setAccessible(true);
		field.set(facade, em);

		ResourceCriteria criteria = new ResourceCriteria();
		// openDegree stays null, so its condition is left out and owner moves to position 2.
		criteria.setStatus(1);
		criteria.setOwner("teacher");
		criteria.setStartSize(20);
		criteria.setPageSize(10);
		facade.listByCriteria(criteria);

		// Any change in spacing or clause order of the built string fails this check.
		verify(em).createQuery("select o from ThreeResource as o where 1 = 1 and o.status = ? and o.owner = ?"
				+ " order by o.uploadDtm desc, o.id");
		verify(query).setParameter(1, 1);
		verify(query).setParameter(2, "teacher");
		verify(query).setFirstResult(20);
		verify(query).setMaxResults(10);
	}

}
