/*
 * Each test runs one BaseDaoImpl call against a mocked EntityManager whose createQuery always
 * returns the same mocked Query. It then captures the one HQL string built with hql() and checks
 * how parameters, paging and updates reached the Query. The tests expect positional "?"
 * placeholders to be renumbered as ?1, ?2 in order and order-by keys to be prefixed with the alias
 * "o". When one test checks a second scenario, it calls setUp() again first, because hql() allows
 * only one createQuery call per set of mocks.
 */
package com.elrinix.platform.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoMoreInteractions;
import static org.mockito.Mockito.when;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

/**
 * Checks the HQL that BaseDaoImpl builds and how it binds parameters, against a mocked
 * EntityManager and Query.
 */
public class BaseDaoImplTest {

    static class Thing {
    }

    /**
     * The expected HQL uses the annotation's name "Named" rather than the class name.
     */
    @Entity(name = "Named")
    static class NamedThing {
    }

    /**
     * setUp() replaces all three fields, which clears every earlier stubbing and recorded call.
     */
    private EntityManager em;
    private Query query;
    private BaseDaoImpl dao;

    @Before
    public void setUp() {
        em = mock(EntityManager.class);
        query = mock(Query.class);
        // Any statement text yields the same query mock, so checks on query cover whatever HQL was
        // built.
        when(em.createQuery(anyString())).thenReturn(query);
        dao = new BaseDaoImpl() {
        };
        // Set directly because the test shares BaseDaoImpl's package; no container injects it
        // here.
        dao.em = em;
    }

    /** The HQL passed to em.createQuery (exactly one call expected). */
    private String hql() {
        ArgumentCaptor<String> captor = ArgumentCaptor.forClass(String.class);
        // Fails if createQuery ran zero times or more than once.
        verify(em).createQuery(captor.capture());
        return captor.getValue();
    }

    /**
     * Arguments come as key, value pairs; the LinkedHashMap keeps the order of the pairs, and the
     * expected order-by clause follows that order.
     */
    private static LinkedHashMap<String, String> order(String... keyValues) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    // ------------------------------------------------------------ where / order by / binding

    @Test
    public void listNumbersPlaceholdersAndBindsInOrder() throws Exception {
        List<Object> rows = Collections.<Object>singletonList("row");
        when(query.getResultList()).thenReturn(rows);

        // The null is the order-by map. "x", 2 and 3L bind to ?1, ?2 and ?3, and the leading and
        // trailing spaces of the condition do not appear in the HQL.
        assertSame(rows, dao.getResultList(Thing.class, " where o.a = ? and o.b in (?, ?) ", null, "x", 2, 3L));

        assertEquals("select o from Thing o where o.a = ?1 and o.b in (?2, ?3)", hql());
        verify(query).setParameter(1, "x");
        verify(query).setParameter(2, 2);
        verify(query).setParameter(3, 3L);
        // With no offset or page size given, no paging is applied.
        verify(query, never()).setFirstResult(anyInt());
        verify(query, never()).setMaxResults(anyInt());
    }

    @Test
    public void orderByKeepsInsertionOrderAliasAndEmptyDirection() throws Exception {
        // "pid" gains the "o." prefix, "o.name" is kept as written, and the empty direction adds
        // no keyword.
        dao.getResultList(Thing.class, "", order("pid", "asc", "id.codeId", "", "o.name", "desc"));

        assertEquals("select o from Thing o order by o.pid asc, o.id.codeId, o.name desc", hql());
    }

    @Test
    public void joinClauseAndEntityNameFromAnnotation() throws Exception {
        // A join clause is appended after "from Named o" as given, and only its "?" is numbered.
        dao.getResultList(NamedThing.class, "inner join o.userOrgRoles as b where b.organization.id = ?", null, 9L);

        assertEquals("select o from Named o inner join o.userOrgRoles as b where b.organization.id = ?1", hql());
        verify(query).setParameter(1, 9L);
    }

    @Test
    public void questionMarksInsideQuotedLiteralsAreNotPlaceholders() throws Exception {
        // A "?" inside single quotes, including after a doubled quote as in 'it''s ?', stays
        // literal, so only two placeholders are numbered.
        dao.createQueryReturnObjects("select o from Thing o where o.a = 'wh?' and o.b = ? and o.c = 'it''s ?' and o.d = ?",
                "b", "d");

        assertEquals("select o from Thing o where o.a = 'wh?' and o.b = ?1 and o.c = 'it''s ?' and o.d = ?2", hql());
        verify(query).setParameter(1, "b");
        verify(query).setParameter(2, "d");
    }

    @Test
    public void numberDoesNotGlueOntoTheNextWord() throws Exception {
        // "?and" must become "?1 and", or the parser would read a token such as "1and".
        dao.createQueryReturnObjects("select o from Thing o where 1=1 and o.a >= ?and o.a <= ?", 1, 2);

        assertEquals("select o from Thing o where 1=1 and o.a >= ?1 and o.a <= ?2", hql());
    }

    @Test(expected = IllegalArgumentException.class)
    public void numberedPlaceholdersAreRejected() throws Exception {
        // Text that already has a numbered placeholder is expected to be refused.
        dao.createQueryReturnObjects("select o from Thing o where o.a = ?1", "a");
    }

    // ------------------------------------------------------------ surplus (null) arguments

    @Test
    public void loneNullWithoutPlaceholderBindsNothing() {
        when(query.getSingleResult()).thenReturn(4L);

        // The Long 4L from the count query comes back as int 4, and a null argument with no
        // placeholder is never bound.
        assertEquals(4, dao.getResultCount(Thing.class, "", (Object) null));

        assertEquals("select count(o) from Thing o", hql());
        verify(query).getSingleResult();
        verifyNoMoreInteractions(query);
    }

    @Test
    public void nullForAnOmittedConditionIsDropped() throws Exception {
        // OrganizationDaoImpl.getOrganizationsByPidAndType: (hasType ? type : null, hasPid ? pid : null)
        dao.getMyResult(Thing.class, "distinct o", " where  o.pid  = ?", null, null, 5L);
        // Arguments (null, null, 5L) meet one placeholder, so the surplus nulls are dropped and 5L
        // goes to ?1.
        verify(query).setParameter(1, 5L);

        // Resets the mocks so the second call has its own single createQuery.
        setUp();
        // Arguments (null, 2, null) meet one placeholder, so 2 binds as ?1 and nothing is bound at
        // index 2.
        dao.getMyResult(Thing.class, "distinct o", " where o.orgType = ? and o.pid is null", null, 2, null);
        verify(query).setParameter(1, 2);
        verify(query, never()).setParameter(eq(2), any());
    }

    @Test
    public void nullBoundWhenItHasAPlaceholder() throws Exception {
        // Here there are as many arguments as placeholders, so the null is bound to ?1 rather than
        // dropped.
        dao.createQueryWithoutReturn("update Thing set a = ? where id = ?", null, 1L);

        assertEquals("update Thing set a = ?1 where id = ?2", hql());
        verify(query).setParameter(1, null);
        verify(query).setParameter(2, 1L);
        verify(query).executeUpdate();
    }

    // ------------------------------------------------------------ count / distinct / select / paging

    @Test
    public void countDistinctAndSelectForms() throws Exception {
        when(query.getSingleResult()).thenReturn(7L);
        // The select expression is wrapped in count(...), and the Long 7L is returned as int 7.
        assertEquals(7, dao.getResultCountDistinct(Thing.class, "distinct o.jctb020120",
                " inner join o.userOrgRoles as b where b.organization.id = ?", 3L));
        assertEquals("select count(distinct o.jctb020120) from Thing o inner join o.userOrgRoles as b"
                + " where b.organization.id = ?1", hql());
        verify(query).setParameter(1, 3L);

        setUp();
        // "distinct o" replaces the default select. The order-by clause follows the condition, and
        // the lone null binds nothing.
        dao.getMyResult(Thing.class, "distinct o", " where o.pid is null", order("orgType", "asc"), (Object) null);
        assertEquals("select distinct o from Thing o where o.pid is null order by o.orgType asc", hql());
        verify(query, never()).setParameter(anyInt(), any());
    }

    @Test
    public void pagingSetsOffsetAndLimitButNotForAll() throws Exception {
        // Offset 20 and page size 10 become setFirstResult(20) and setMaxResults(10).
        dao.getResultList(Thing.class, "where o.a = ?", 20, 10, order("id", "desc"), "a");
        assertEquals("select o from Thing o where o.a = ?1 order by o.id desc", hql());
        verify(query).setFirstResult(20);
        verify(query).setMaxResults(10);

        setUp();
        // A page size of Integer.MAX_VALUE means all rows, so no maximum is set.
        dao.getResultList(Thing.class, "", 0, Integer.MAX_VALUE, null);
        verify(query, never()).setMaxResults(anyInt());
    }

    // ------------------------------------------------------------ named :pN and deletes

    @Test
    public void namedParametersBindByIndexIncludingCollections() throws Exception {
        List<String> names = Arrays.asList("u1", "u2");
        String statement = "delete UserOrgRoleRelation where jctb0201.jctb020120 in (:p1) and organization.id = :p2";

        // The statement is passed through unchanged. Argument i binds to the name "p" + i, and the
        // list is bound whole for "in (:p1)".
        dao.createQueryWithoutReturnForStrPrama(statement, names, 8L);

        assertEquals(statement, hql());
        verify(query).setParameter("p1", names);
        verify(query).setParameter("p2", 8L);
        verify(query).executeUpdate();
    }

    @Test
    public void deleteForms() throws Exception {
        // The id 4L binds to ?1, and the condition is trimmed after "delete from Thing o".
        dao.delete(Thing.class, 4L, " where id.cid = ? ");
        assertEquals("delete from Thing o where id.cid = ?1", hql());
        verify(query).setParameter(1, 4L);
        verify(query).executeUpdate();

        setUp();
        List<Long> ids = Arrays.asList(1L, 2L);
        // The property name builds "o.cid in (?1)", and the id list binds as one parameter.
        dao.delete(Thing.class, ids, "cid");
        assertEquals("delete from Thing o where o.cid in (?1)", hql());
        verify(query).setParameter(1, ids);

        setUp();
        dao.batchDelete(Thing.class, "where o.id.yearMonth = ?", "2024-01");
        assertEquals("delete from Thing o where o.id.yearMonth = ?1", hql());
        verify(query).setParameter(1, "2024-01");

        setUp();
        Thing thing = new Thing();
        // Deleting by id alone looks the entity up with find and passes it to remove instead of
        // running HQL.
        when(em.find(Thing.class, 6L)).thenReturn(thing);
        dao.delete(Thing.class, 6L);
        verify(em).remove(thing);
    }
}
