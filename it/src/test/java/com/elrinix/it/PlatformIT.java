/*
 * Calls the platform's remote facades directly, as an outside client would, without the web pages.
 * Each facade is looked up by host and port through RemoteEjbInvoke or RemoteEjbUtil, and the
 * tests create organisations, users, roles and code-table rows, then read them back through query
 * methods. The users facade is a field built per instance; the others are looked up inside the
 * test that needs them.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.common.enums.RoleType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.CodeTable;
import com.elrinix.platform.entity.CodeTableId;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.facade.impl.CodeTableFacadeImpl;
import com.elrinix.platform.facade.impl.RoleFacadeImpl;
import com.elrinix.platform.facade.remote.ICodeTableFacade;
import com.elrinix.platform.facade.remote.IOrganizationFacade;
import com.elrinix.platform.facade.remote.IRoleFacade;
import com.elrinix.platform.facade.remote.IUserFacade;
import com.elrinix.platform.utilities.RemoteEjbInvoke;
import com.elrinix.platform.utilities.RemoteEjbUtil;
import com.elrinix.platform.vo.PageModel;

/** The platform as a remote caller reaches it: RemoteEjbInvoke / RemoteEjbUtil and the @Remote views. */
public class PlatformIT {

    private static final String HOST = "localhost", PORT = "8080";

    private final IUserFacade users = RemoteEjbInvoke.getUserFacade(HOST, PORT);

    /**
     * Builds an unsaved staff user whose display name is the username plus " name", the value the
     * first test reads back.
     */
    private static Jctb0201 user(String username) {
        Jctb0201 user = new Jctb0201();
        user.setJctb020120(username);
        user.setJctb020101(username + " name");
        user.setUserType(UserType.STAFF);
        return user;
    }

    @Test
    public void organisationAndUserInIt() throws Exception {
        IOrganizationFacade orgs = RemoteEjbInvoke.getOrganizationFacade(HOST, PORT);
        Organization org = new Organization();
        org.setName("IT department");
        org.setOrgType(OrganizationType.DEPARTMENT);
        // The object add returns carries the generated id, which the later lookups use.
        org = orgs.add(org);
        assertNotNull(org.getId());

        Jctb0201 user = user("it-user");
        UserOrgRoleRelation relation = new UserOrgRoleRelation();
        relation.setJctb0201(user);
        relation.setOrganization(org);
        // The membership is held on the user side, so adding the user also stores the user's place
        // in the organisation.
        user.getUserOrgRoles().add(relation);
        users.add(user);

        assertEquals("it-user name", users.getUserByUsername("it-user").getJctb020101());
        assertEquals("IT department", orgs.getOrganizationById(org.getId()).getName());
        // Looking up organisations by username must find exactly the one organisation the user was
        // put in.
        List<Organization> hers = orgs.getOrganizationsByUsername("it-user");
        assertEquals(1, hers.size());
        assertEquals(org.getId(), hers.get(0).getId());
    }

    @Test
    public void noOrganisationsGiveAnEmptyPageOfUsers() throws Exception {
        // An empty org-id string yields a page with a total of 0 and an empty data list, not an
        // error.
        PageModel page = users.getUsersByOrgIds(new PageModel(), "");
        assertEquals(0, page.getTotalRecord());
        assertEquals(Collections.emptyList(), page.getPageData());
    }

    @Test
    public void roleAndItsMembers() throws Exception {
        IRoleFacade roles = (IRoleFacade) RemoteEjbUtil.getEjb(RoleFacadeImpl.class.getSimpleName(), IRoleFacade.class.getName(), HOST, PORT);
        Role role = new Role();
        role.setId(101L); // assigned ids, as the web's RoleInit seeds them (saveOrUpdateRole needs a role to exist)
        role.setName("IT role");
        role.setRoleType(RoleType.GENERALROLE.getCode());
        roles.add(role);

        Jctb0201 member = user("it-member");
        // The role is loaded back by its assigned id and added to the new user's roles before the
        // user is saved.
        member.getRoles().add(roles.get(101L));
        users.update(member);

        // The role's member list, fetched with its users, must hold only the one username.
        List<String> members = roles.getRoleLazyJctb0201(101L).getJctb0201s().stream()
                .map(Jctb0201::getJctb020120).collect(Collectors.toList());
        assertEquals(Collections.singletonList("it-member"), members);
    }

    @Test
    public void codeTableRowAndItsMap() throws Exception {
        ICodeTableFacade codes = (ICodeTableFacade) RemoteEjbUtil.getEjb(CodeTableFacadeImpl.class.getSimpleName(), ICodeTableFacade.class.getName(), HOST, PORT);
        CodeTableId id = new CodeTableId();
        id.setCodeType("ITTYPE");
        id.setCodeId("7");
        CodeTable row = new CodeTable();
        row.setId(id);
        row.setName("seven");
        codes.add(row);

        // The map for a code type is keyed by code id with the row's name as value, so the single
        // row gives 7 to seven.
        assertEquals(Collections.singletonMap("7", "seven"), codes.getCodeTableMapByCodeType("ITTYPE"));
    }
}
