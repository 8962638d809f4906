/*
 * Method-level annotation for an administrative permission check, whose one flag defaults to
 * false.
 */
package com.elrinix.platform.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * 行政 权限校验
 *
 */
@Target({ElementType.METHOD})
public @interface AdministrativePermissionCheck {
	public boolean systemAdministrator() default false;//是否管理员
}
