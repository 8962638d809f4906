/*
 * Fixed Long role ids 1, 2 and 4; compare with equals.
 */
package cn.brararia.educationalconnector.common.constants;

public class RoleIdConstants {
	public static final Long SCHOOL_ADMIN = 1L;
	public static final Long SCHOOL_MASTER = 2L;
	public static final Long MEMBER = 4l;
}
