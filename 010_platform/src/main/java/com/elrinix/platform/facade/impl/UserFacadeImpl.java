/*
 * Stateless session bean that serves user operations to remote and local callers by forwarding
 * almost every call to the injected IUserService. The getCurrent… and …ForCurrentUser methods, and
 * the no-argument isAdministrator, look up the caller's name with PlatformUtil.getCurrentUsername
 * and then reuse the matching username-based method, so both share its error handling. The Lazy
 * variants fetch through the plain lookup and then pass the result to EjbUtil.initialize with
 * association paths; each LazyAll method stacks two more paths on its LazyRoles counterpart. The
 * user, picture and display-name lookups catch failures and log them, while the remaining methods
 * let service exceptions reach the caller.
 */
package com.elrinix.platform.facade.impl;

import com.google.common.base.Joiner;
import com.elrinix.platform.cache.UserNameCache;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.facade.local.IUserLocalFacade;
import com.elrinix.platform.facade.remote.IUserFacade;
import com.elrinix.platform.service.IUserService;
import com.elrinix.platform.utilities.EjbUtil;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.UserSearchCriteria;
import com.elrinix.platform.vo.UserSetting;

import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 用户操作门面实现类
 */
@Stateless
@Remote(IUserFacade.class)
@Local(IUserLocalFacade.class)
public class UserFacadeImpl implements IUserFacade, IUserLocalFacade {
    /**
     * Shared by all instances and written to only from the three catch blocks, which log the
     * message together with the full stack trace before falling back.
     */
    private static Logger logger = LogManager
            .getLogger(UserFacadeImpl.class);

    /**
     * Injected by the EJB container. It is the bean's only instance field, so any pooled instance
     * can serve any call.
     */
    @EJB
    private IUserService userService;

    @Override
    public Jctb0201 getUserByUsername(String username) {
        // Any exception from the service, checked or runtime, is logged and turned into null. A
        // null result can therefore mean either that the service returned null or that it threw.
        try{
            return userService.getUserByUsername(username);
        }catch(Exception e){
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    @Override
    public Jctb0201 getUserByUsernameLazyRoles(String username) {
        // The lookup goes through getUserByUsername, so it inherits that method's
        // log-and-return-null handling before the "roles" path is passed to EjbUtil.initialize.
        Jctb0201 jctb0201 = this.getUserByUsername(username);
        EjbUtil.initialize(jctb0201, "roles");
        return jctb0201;
    }

    @Override
    public Jctb0201 getCurrentUser() {
        // Resolves the caller's name first and reuses the username lookup, so failures are handled
        // the same way as for an explicit username.
        return this.getUserByUsername(PlatformUtil.getCurrentUsername());
    }

    @Override
    public Jctb0201 getCurrentUserLazyRoles() {
        Jctb0201 jctb0201 = this.getCurrentUser();
        EjbUtil.initialize(jctb0201, "roles");
        return jctb0201;
    }

    @Override
    public Jctb0201 getCurrentUserLazyAll() {
        // Built on getCurrentUserLazyRoles, so "roles" is passed to EjbUtil first and the two
        // userOrgRoles paths follow. Calling getCurrentUser here instead would skip the roles
        // step.
        Jctb0201 jctb0201 = this.getCurrentUserLazyRoles();
        EjbUtil.initialize(jctb0201, "userOrgRoles.organization", "userOrgRoles.role");
        return jctb0201;
    }

    @Override
    public Jctb0201 getUserByUsernameLazyAll(String username) {
        // Same chain as getCurrentUserLazyAll, but for an explicit username: the roles path first,
        // then userOrgRoles.organization and userOrgRoles.role.
        Jctb0201 jctb0201 = this.getUserByUsernameLazyRoles(username);
        EjbUtil.initialize(jctb0201, "userOrgRoles.organization", "userOrgRoles.role");
        return jctb0201;
    }

    @Override
    public boolean isAdministrator(String username){
        // Unlike the lookups above, there is no try/catch here, so a service exception reaches the
        // caller.
        return userService.isAdministrator(username);
    };

    @Override
    public boolean isAdministrator() {
        return this.isAdministrator(PlatformUtil.getCurrentUsername());
    }

    @Override
    public String getUserName(String username){
        // Display names come from UserNameCache, not IUserService. Only ExecutionException is
        // caught: it is logged and the login name itself is returned, so a failed load for "u01"
        // yields "u01". Any other exception propagates.
        try {
            return UserNameCache.get(username);
        } catch (ExecutionException e) {
            logger.error(e.getMessage(), e);
        }
        return username;
    }

    @Override
    public String getCurrentUserName() {
        return this.getUserName(PlatformUtil.getCurrentUsername());
    }

    @Override
    public com.elrinix.platform.entity.Jctb0201 add(com.elrinix.platform.entity.Jctb0201 obj)
            throws Exception {
        return this.userService.add(obj);
    }

    @Override
    public com.elrinix.platform.entity.Jctb0201 update(com.elrinix.platform.entity.Jctb0201 user)
            throws Exception {
        // Maps to the service's updateUser rather than a generic update, unlike add, delete and
        // get, which map one-to-one.
        return this.userService.updateUser(user);
    }

    @Override
    public void delete(Object objkey) throws Exception {
        this.userService.delete(objkey);
    }

    @Override
    public com.elrinix.platform.entity.Jctb0201 get(Object obj) throws Exception {
        return this.userService.get(obj);
    }

    @Override
    public PageModel getUsersWithoutOrganization(PageModel pageModel) {
        return this.userService.getUsersWithoutOrganization(pageModel);
    }

    @Override
    public PageModel getUsersByOrgId(PageModel pageModel, Long orgId) {
        return this.userService.getUsersByOrgId(pageModel, orgId);
    }

    @Override
    public PageModel getUsersByCriteria(PageModel pageModel, UserSearchCriteria criteria) {
        return this.userService.getUsersByCriteria(pageModel, criteria);
    }

    @Override
    public List<Jctb0201> getUserByCriteria(UserSearchCriteria criteria) {
        return this.userService.getUserByCriteria(criteria);
    }

    @Override
    public boolean validatePassword(String username, String prePassword) {
        return this.userService.validatePassword(username, prePassword);
    }

    @Override
    public boolean validatePasswordForCurrentUser(String prePassword) {
        // Resolves the caller and delegates to validatePassword. The other ForCurrentUser methods
        // below follow the same pattern for password, picture and settings.
        return this.validatePassword(PlatformUtil.getCurrentUsername(), prePassword);
    }

    @Override
    public boolean updateUserPassword(String username, String password) throws Exception {
        return this.userService.updateUserPassword(username, password);
    }

    @Override
    public boolean updateUserPasswordForCurrentUser(String password) throws Exception {
        return this.updateUserPassword(PlatformUtil.getCurrentUsername(), password);
    }

    @Override
    public boolean updateUserPicture(String username, byte[] picture) throws Exception {
        return this.userService.updateUserPicture(username, picture);
    }

    @Override
    public boolean updateUserPictureForCurrentUser(byte[] picture) throws Exception {
        return this.updateUserPicture(PlatformUtil.getCurrentUsername(), picture);
    }

    @Override
    public byte[] getUserPicture(String username) {
        try {
            // As in getUserByUsername, any exception is logged and null is returned, so a null
            // picture can also mean a failed read.
            return this.userService.getUserPicture(username);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return null;
        }
    }

    @Override
    public byte[] getUserPictureForCurrentUser() {
        return this.getUserPicture(PlatformUtil.getCurrentUsername());
    }

    @Override
    public boolean updatePersonalizeSetting(String username, UserSetting userSetting)
            throws Exception {
        return this.userService.updatePersonalizeSetting(username, userSetting);
    }

    @Override
    public boolean updatePersonalizeSettingForCurrentUser(UserSetting userSetting) throws Exception {
        return this.updatePersonalizeSetting(PlatformUtil.getCurrentUsername(), userSetting);
    }

    @Override
    public void deleteUserOrgRoleRelation(String username) throws Exception {
        this.userService.deleteUserOrgRoleRelation(username);
    }

    @Override
    public List<Jctb0201> getUsersWithoutOrganizationsNoCurrentUser(
            String CurrentUserName) {
        // Unlike the ForCurrentUser methods, these CurrentUserName variants take the name from the
        // caller; nothing here reads PlatformUtil.
        return this.userService.getUsersWithoutOrganizationsNoCurrentUser(CurrentUserName);
    }

    @Override
    public void batchDelete(String[] usernames) throws Exception {
        this.userService.batchDelete(usernames);
    }

    @Override
    public List<Jctb0201> getUsersOrganizationsNoCurrentUser(
            String CurrentUserName, Long orgId) {
        return this.userService.getUsersOrganizationsNoCurrentUser(CurrentUserName, orgId);
    }

    @Override
    public int getUsersWithoutOrganizationsNoCurrentUserCount(
            String CurrentUserName) {
        return this.userService.getUsersWithoutOrganizationsNoCurrentUserCount(CurrentUserName);
    }

    @Override
    public int getUsersOrganizationsNoCurrentUserCount(String CurrentUserName,
                                                       Long orgId) {
        return this.userService.getUsersOrganizationsNoCurrentUserCount(CurrentUserName, orgId);
    }

    @Override
    public List<Jctb0201> getUsersByOrgId(Long orgId, String CurrentUserName) {
        return this.userService.getUsersByOrgId(orgId, CurrentUserName);
    }

    @Override
    public boolean checkUsernameExists(String username) {
        return this.userService.checkUsernameExists(username);
    }

    @Override
    public List<com.elrinix.platform.entity.Jctb0201> getUsersByCriteria(String name) {
        return this.userService.getUsersByCriteria(name);
    }

    @Override
    public List<Jctb0201> getUsersByOrgIdAndStudent(Long orgid) {
        // The student, teacher and parent lookups share one service call and differ only in the
        // UserType passed: STUDENT, STAFF for teachers, and PARENT.
        return this.userService.getUsersByOrgIdAndUserType(orgid, UserType.STUDENT);
    }

    @Override
    public List<Jctb0201> getUsersByOrgIdAndTeacher(Long orgid) {
        return this.userService.getUsersByOrgIdAndUserType(orgid, UserType.STAFF);
    }

    @Override
    public List<Jctb0201> getUsersByOrgIdAndParent(Long orgid) {
        return this.userService.getUsersByOrgIdAndUserType(orgid, UserType.PARENT);
    }

    @Override
    public PageModel getUsersByOrgIds(PageModel pageModel, String orgIds) {
        return this.userService.getUsersByOrgIds(pageModel, orgIds);
    }

    @Override
    public PageModel getUsersByOrgIdsLazyUserOrgRole(PageModel pageModel, String orgIds) {
        // The page returned by the service replaces the argument, and its page data is then passed
        // to EjbUtil.initializeForList with "userOrgRoles".
        pageModel = this.userService.getUsersByOrgIds(pageModel, orgIds);
        EjbUtil.initializeForList(pageModel.getPageData(), "userOrgRoles");
        return pageModel;
    }

    @Override
    public String getUserIds(String name) {
        // Searches by name only: a fresh UserSearchCriteria is built with just the name set.
        UserSearchCriteria userCriteria  = new UserSearchCriteria();
        userCriteria.setName(name);
        List<String> users = this.getUseIdsrByCriteria(userCriteria);
        // Puts ',' between the ids and wraps the whole string in quotes, skipping null ids. For
        // example, ["a", null, "b"] gives 'a','b', and an empty list gives ''.
        return new StringBuilder().append("'").append(Joiner.on("','").skipNulls().join(users)).append("'").toString();
    }

    @Override
    public String getUseIdsStrByCriteria(UserSearchCriteria criteria){
        List<String> userIds = this.getUseIdsrByCriteria(criteria);
        // Same quoting as getUserIds, but for any criteria object.
        return new StringBuilder().append("'").append(Joiner.on("','").skipNulls().join(userIds)).append("'").toString();
    }

    @Override
    public  List<String> getUseIdsrByCriteria(UserSearchCriteria criteria) {
        return  userService.getUseIdsrByCriteria(criteria);
    }

    @Override
    public List<Jctb0201> getParentByCriteria(UserSearchCriteria criteria) {
        return userService.getParentByCriteria(criteria);
    }

    /**
     * One of three getUsersByCriteria overloads: this one returns an int from the service, the
     * PageModel overload returns a page, and the String overload returns a list.
     */
    @Override
    public int getUsersByCriteria(UserSearchCriteria criteria) {
        return this.userService.getUsersByCriteria(criteria);
    }


}
