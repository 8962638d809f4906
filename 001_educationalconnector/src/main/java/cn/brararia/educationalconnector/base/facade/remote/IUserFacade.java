/*
 * Declares user account operations on top of the generic User CRUD: creation, password changes and
 * recovery, avatar storage as byte arrays, role assignment, criteria search, spreadsheet import
 * and school reassignment. Password changes come in two forms, one taking old, new and repeated
 * new passwords, the other setting a new password for a given user id. Most lookups return Users,
 * user ids or names and declare no checked exceptions, while the write operations may throw
 * Exception.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.User;
import cn.brararia.educationalconnector.vo.OrganizationVo;
import cn.brararia.educationalconnector.vo.UserSearchCriteria;

import java.io.InputStream;
import java.util.List;

public interface IUserFacade extends IBaseFacade<User> {

    /**
     * 该用户原始密码为登录密码
     */
    User addOriginalPassword(User user) throws Exception;

    List<String> getUserIds(UserSearchCriteria userSearchCriteria);

    List<User> getUsers(Long id) throws Exception;

    List<User> getNoCardUsers(UserSearchCriteria criteria) throws Exception;

    List<User> getUsers(UserSearchCriteria userSearchCriteria);

    void modifyPassword(String old, String newpwd, String txtpasswordTwo) throws Exception;

    /**
     * This overload names the target user by id, whereas the three-argument form takes no user id.
     */
    void modifyPassword(String userId, String newPassword) throws Exception;

    void modifyUserPicture(String userId, byte[] picture) throws Exception;

    public User add(User user, Long fid) throws Exception;

    void assigningRoles(String id, Long[] rId, Long fid) throws Exception;

    public User getCurrentUser();

    /**
     * Combines the user lookup and a password check in one call, returning a User.
     */
    User getUserAndValidatePassword(String userId, String password);

    byte[] getAvatarByUserId(String userId);

    public List<User> getUsersWithoutOrganization(String schoolCode);

    List<User> getOperators();

    /**
     * Imports users from an InputStream with its content type into a school code and organization
     * id, returning a list of Strings.
     */
    List<String> importFromExcel(String schoolCode, Long orgId, InputStream inputStream, String contentType) throws Exception;

    List<OrganizationVo> getOrganizationVos(String schoolCode);

    String getUserNameByUserId(String userId);

    void notInUseUser(String userId) throws Exception;

    void changeUserSchool(String userId, String schoolCode) throws Exception;

    String findPwd(String userId, String userAnswer);

    /**
     * Checks a signature string for a user id and reports the outcome as a boolean.
     */
    boolean validateSignature(String userId, String signature);
}
